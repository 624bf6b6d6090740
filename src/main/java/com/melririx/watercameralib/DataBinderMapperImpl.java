package com.melririx.watercameralib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melririx.watercameralib.databinding.FragmentDialogWatermarkTypeBindingImpl;
import com.melririx.watercameralib.databinding.FragmentTabWatermarkTypeBindingImpl;
import com.melririx.watercameralib.databinding.FragmentWaterMarkBindingImpl;
import com.melririx.watercameralib.databinding.PageWatermarkTypeBindingImpl;
import com.melririx.watercameralib.databinding.TabWatermarkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  public static final int LAYOUT_FRAGMENTDIALOGWATERMARKTYPE = 1;

  public static final int LAYOUT_FRAGMENTTABWATERMARKTYPE = 2;

  public static final int LAYOUT_FRAGMENTWATERMARK = 3;

  public static final int LAYOUT_PAGEWATERMARKTYPE = 4;

  public static final int LAYOUT_TABWATERMARK = 5;

  public static final SparseIntArray layoutKeys = new SparseIntArray(5);

  static {
    layoutKeys.put(R.layout.fragment_dialog_watermark_type, LAYOUT_FRAGMENTDIALOGWATERMARKTYPE);
    layoutKeys.put(R.layout.fragment_tab_watermark_type, LAYOUT_FRAGMENTTABWATERMARKTYPE);
    layoutKeys.put(R.layout.fragment_water_mark, LAYOUT_FRAGMENTWATERMARK);
    layoutKeys.put(R.layout.page_watermark_type, LAYOUT_PAGEWATERMARKTYPE);
    layoutKeys.put(R.layout.tab_watermark, LAYOUT_TABWATERMARK);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDIALOGWATERMARKTYPE: {
          if("layout/fragment_dialog_watermark_type_0".equals(tag)) {
            return new FragmentDialogWatermarkTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_watermark_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABWATERMARKTYPE: {
          if("layout/fragment_tab_watermark_type_0".equals(tag)) {
            return new FragmentTabWatermarkTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_watermark_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATERMARK: {
          if("layout/fragment_water_mark_0".equals(tag)) {
            return new FragmentWaterMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_water_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEWATERMARKTYPE: {
          if("layout/page_watermark_type_0".equals(tag)) {
            return new PageWatermarkTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_watermark_type is invalid. Received: " + tag);
        }
        case  LAYOUT_TABWATERMARK: {
          if("layout/tab_watermark_0".equals(tag)) {
            return new TabWatermarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_watermark is invalid. Received: " + tag);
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_dialog_watermark_type_0", R.layout.fragment_dialog_watermark_type);
      sKeys.put("layout/fragment_tab_watermark_type_0", R.layout.fragment_tab_watermark_type);
      sKeys.put("layout/fragment_water_mark_0", R.layout.fragment_water_mark);
      sKeys.put("layout/page_watermark_type_0", R.layout.page_watermark_type);
      sKeys.put("layout/tab_watermark_0", R.layout.tab_watermark);
    }
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
