/*
 * Resolves the app module's three layouts to their binding classes and translates between layout
 * tags, layout ids and BR ids. getDataBinder looks up the resource id in layoutKeys, checks the
 * root view's tag against the expected layout tag and builds the matching Impl. getLayoutId goes
 * the other way, from tag to resource id, through InnerLayoutIdLookup. All the tables are filled
 * in static initialisers.
 */
package com.melririx.mymain;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melririx.mymain.databinding.ActivityMainBindingImpl;
import com.melririx.mymain.databinding.ActivitySplashBindingImpl;
import com.melririx.mymain.databinding.DialogSplashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app module's layout resources to their binding classes. Layouts from the library modules
 * are handled by the mappers that collectDependencies returns.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  public static final int LAYOUT_ACTIVITYMAIN = 1;

  public static final int LAYOUT_ACTIVITYSPLASH = 2;

  public static final int LAYOUT_DIALOGSPLASH = 3;

  /**
   * Maps a layout resource id to the local constant that the switch in getDataBinder uses.
   */
  public static final SparseIntArray layoutKeys = new SparseIntArray(3);

  static {
    layoutKeys.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutKeys.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutKeys.put(R.layout.dialog_splash, LAYOUT_DIALOGSPLASH);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id, and the constants start at 1, so a layout
    // from another module skips the block and gets null.
    int localizedLayoutId = layoutKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must match the exact _0 string. Any other tag on a known layout throws rather
          // than returning null.
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPLASH: {
          if("layout/dialog_splash_0".equals(tag)) {
            return new DialogSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_splash is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dialog_splash_0" gives R.layout.dialog_splash, while an unknown tag gives
    // 0, just as null does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, and it gives "_all". SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_splash_0", R.layout.dialog_splash);
    }
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
