/*
 * Resolves either a layout resource id or a root-view tag string to the binding for one of this
 * module's twelve layouts. getDataBinder first turns the resource id into a local constant from 1
 * to 12 through layoutKeys. It then checks that the root view's tag equals the expected
 * "layout/<name>_0" string before it builds the matching Impl. getLayoutId goes the other way,
 * from tag to resource id, through InnerLayoutIdLookup. Both tables and the switch must list the
 * same layouts: a new layout needs a constant, a layoutKeys entry, a case and an sKeys entry.
 */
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
import com.melririx.watercameralib.databinding.MediaPickerPageBindingImpl;
import com.melririx.watercameralib.databinding.MediaShowPageBindingImpl;
import com.melririx.watercameralib.databinding.PageCameraBindingImpl;
import com.melririx.watercameralib.databinding.PageCameraPicShowBindingImpl;
import com.melririx.watercameralib.databinding.PageLocalImageBindingImpl;
import com.melririx.watercameralib.databinding.PagePicShowBindingImpl;
import com.melririx.watercameralib.databinding.PagePicShowDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value not above 0 as a layout that is not in this table.
   */
  public static final int LAYOUT_FRAGMENTDIALOGWATERMARKTYPE = 1;

  public static final int LAYOUT_FRAGMENTTABWATERMARKTYPE = 2;

  public static final int LAYOUT_FRAGMENTWATERMARK = 3;

  public static final int LAYOUT_PAGEWATERMARKTYPE = 4;

  public static final int LAYOUT_TABWATERMARK = 5;

  public static final int LAYOUT_MEDIAPICKERPAGE = 6;

  public static final int LAYOUT_MEDIASHOWPAGE = 7;

  public static final int LAYOUT_PAGECAMERA = 8;

  public static final int LAYOUT_PAGECAMERAPICSHOW = 9;

  public static final int LAYOUT_PAGELOCALIMAGE = 10;

  public static final int LAYOUT_PAGEPICSHOW = 11;

  public static final int LAYOUT_PAGEPICSHOWDETAIL = 12;

  /**
   * Maps a resource id to its local key; the capacity of 12 matches the twelve entries put below.
   */
  public static final SparseIntArray layoutKeys = new SparseIntArray(12);

  static {
    // Resource ids carry no useful order, so this table gives the switch in getDataBinder small
    // fixed constants to branch on.
    layoutKeys.put(R.layout.fragment_dialog_watermark_type, LAYOUT_FRAGMENTDIALOGWATERMARKTYPE);
    layoutKeys.put(R.layout.fragment_tab_watermark_type, LAYOUT_FRAGMENTTABWATERMARKTYPE);
    layoutKeys.put(R.layout.fragment_water_mark, LAYOUT_FRAGMENTWATERMARK);
    layoutKeys.put(R.layout.page_watermark_type, LAYOUT_PAGEWATERMARKTYPE);
    layoutKeys.put(R.layout.tab_watermark, LAYOUT_TABWATERMARK);
    layoutKeys.put(R.layout.media_picker_page, LAYOUT_MEDIAPICKERPAGE);
    layoutKeys.put(R.layout.media_show_page, LAYOUT_MEDIASHOWPAGE);
    layoutKeys.put(R.layout.page_camera, LAYOUT_PAGECAMERA);
    layoutKeys.put(R.layout.page_camera_pic_show, LAYOUT_PAGECAMERAPICSHOW);
    layoutKeys.put(R.layout.page_local_image, LAYOUT_PAGELOCALIMAGE);
    layoutKeys.put(R.layout.page_pic_show, LAYOUT_PAGEPICSHOW);
    layoutKeys.put(R.layout.page_pic_show_detail, LAYOUT_PAGEPICSHOWDETAIL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No other mappers are chained, so lookups cover only the layouts listed here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that is not in the table, get returns 0, the check below fails, and the
    // method returns null.
    int localizedLayoutId = layoutKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant, so it fails with an
      // exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDIALOGWATERMARKTYPE: {
          // Each layout has only its _0 variant. Any other tag reaching a case throws: for
          // example, a root tagged "layout/page_camera_0" and passed with the id of
          // fragment_dialog_watermark_type fails this check and reaches the
          // IllegalArgumentException.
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
        case  LAYOUT_MEDIAPICKERPAGE: {
          if("layout/media_picker_page_0".equals(tag)) {
            return new MediaPickerPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_picker_page is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIASHOWPAGE: {
          if("layout/media_show_page_0".equals(tag)) {
            return new MediaShowPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_show_page is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGECAMERA: {
          if("layout/page_camera_0".equals(tag)) {
            return new PageCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGECAMERAPICSHOW: {
          if("layout/page_camera_pic_show_0".equals(tag)) {
            return new PageCameraPicShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_camera_pic_show is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGELOCALIMAGE: {
          if("layout/page_local_image_0".equals(tag)) {
            return new PageLocalImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_local_image is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEPICSHOW: {
          if("layout/page_pic_show_0".equals(tag)) {
            return new PagePicShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_pic_show is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEPICSHOWDETAIL: {
          if("layout/page_pic_show_detail_0".equals(tag)) {
            return new PagePicShowDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_pic_show_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id missing from layoutKeys; every known id either returns a
    // binding or throws above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, so the result is checked before unboxing and
    // null becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts is bound from several root views, so this overload always returns
    // null.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Maps each tag string to its resource id. It is the inverse of the tag checks in getDataBinder,
   * so the strings must match exactly.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/fragment_dialog_watermark_type_0", R.layout.fragment_dialog_watermark_type);
      sKeys.put("layout/fragment_tab_watermark_type_0", R.layout.fragment_tab_watermark_type);
      sKeys.put("layout/fragment_water_mark_0", R.layout.fragment_water_mark);
      sKeys.put("layout/page_watermark_type_0", R.layout.page_watermark_type);
      sKeys.put("layout/tab_watermark_0", R.layout.tab_watermark);
      sKeys.put("layout/media_picker_page_0", R.layout.media_picker_page);
      sKeys.put("layout/media_show_page_0", R.layout.media_show_page);
      sKeys.put("layout/page_camera_0", R.layout.page_camera);
      sKeys.put("layout/page_camera_pic_show_0", R.layout.page_camera_pic_show);
      sKeys.put("layout/page_local_image_0", R.layout.page_local_image);
      sKeys.put("layout/page_pic_show_0", R.layout.page_pic_show);
      sKeys.put("layout/page_pic_show_detail_0", R.layout.page_pic_show_detail);
    }
  }

  public static class InnerBrLookup {
    /**
     * Holds a single entry, for id 0.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
