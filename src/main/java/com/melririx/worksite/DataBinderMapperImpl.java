/*
 * Finds the data-binding class for each of fifteen layouts in this module. A layout resource id is
 * first mapped through layoutKeys to a local constant from 1 to 15. The root view's tag must then
 * equal the matching "layout/<name>_0" string before the binding object is built.
 * InnerLayoutIdLookup maps those tag strings back to layout ids, InnerBrLookup names binding ids,
 * and collectDependencies supplies the mappers of three other modules for layouts not listed here.
 */
package com.melririx.worksite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melririx.worksite.databinding.AcFuncTimerBindingImpl;
import com.melririx.worksite.databinding.AcFuncUnitBindingImpl;
import com.melririx.worksite.databinding.AcFuncUnitTypeBindingImpl;
import com.melririx.worksite.databinding.ActivityFbyBindingImpl;
import com.melririx.worksite.databinding.ActivityFlashMoneyHelpBindingImpl;
import com.melririx.worksite.databinding.ActivityFormulaTypeLayoutBindingImpl;
import com.melririx.worksite.databinding.ActivityMainBindingImpl;
import com.melririx.worksite.databinding.CommonHeaderLytBindingImpl;
import com.melririx.worksite.databinding.FragmentWorkCalculateBindingImpl;
import com.melririx.worksite.databinding.FragmentWorkSiteBindingImpl;
import com.melririx.worksite.databinding.ItemCalculateBindingImpl;
import com.melririx.worksite.databinding.ItemFileTypeBindingImpl;
import com.melririx.worksite.databinding.UnitTabDigitalBindingImpl;
import com.melririx.worksite.databinding.UnitTabPerUnitBindingImpl;
import com.melririx.worksite.databinding.UnitTabPerUnitOldBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every lookup table is static and filled once when its class loads, so
 * all instances answer the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * can only mean that the layout is not one of these.
   */
  public static final int LAYOUT_ACFUNCTIMER = 1;

  public static final int LAYOUT_ACFUNCUNIT = 2;

  public static final int LAYOUT_ACFUNCUNITTYPE = 3;

  public static final int LAYOUT_ACTIVITYFBY = 4;

  public static final int LAYOUT_ACTIVITYFLASHMONEYHELP = 5;

  public static final int LAYOUT_ACTIVITYFORMULATYPELAYOUT = 6;

  public static final int LAYOUT_ACTIVITYMAIN = 7;

  public static final int LAYOUT_COMMONHEADERLYT = 8;

  public static final int LAYOUT_FRAGMENTWORKCALCULATE = 9;

  public static final int LAYOUT_FRAGMENTWORKSITE = 10;

  public static final int LAYOUT_ITEMCALCULATE = 11;

  public static final int LAYOUT_ITEMFILETYPE = 12;

  public static final int LAYOUT_UNITTABDIGITAL = 13;

  public static final int LAYOUT_UNITTABPERUNIT = 14;

  public static final int LAYOUT_UNITTABPERUNITOLD = 15;

  /**
   * Keys are R.layout ids and values are the local constants above. The static block fills all
   * fifteen entries when the class loads.
   */
  public static final SparseIntArray layoutKeys = new SparseIntArray(15);

  static {
    layoutKeys.put(R.layout.ac_func_timer, LAYOUT_ACFUNCTIMER);
    layoutKeys.put(R.layout.ac_func_unit, LAYOUT_ACFUNCUNIT);
    layoutKeys.put(R.layout.ac_func_unit_type, LAYOUT_ACFUNCUNITTYPE);
    layoutKeys.put(R.layout.activity_fby, LAYOUT_ACTIVITYFBY);
    layoutKeys.put(R.layout.activity_flash_money_help, LAYOUT_ACTIVITYFLASHMONEYHELP);
    layoutKeys.put(R.layout.activity_formula_type_layout, LAYOUT_ACTIVITYFORMULATYPELAYOUT);
    layoutKeys.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutKeys.put(R.layout.common_header_lyt, LAYOUT_COMMONHEADERLYT);
    layoutKeys.put(R.layout.fragment_work_calculate, LAYOUT_FRAGMENTWORKCALCULATE);
    layoutKeys.put(R.layout.fragment_work_site, LAYOUT_FRAGMENTWORKSITE);
    layoutKeys.put(R.layout.item_calculate, LAYOUT_ITEMCALCULATE);
    layoutKeys.put(R.layout.item_file_type, LAYOUT_ITEMFILETYPE);
    layoutKeys.put(R.layout.unit_tab_digital, LAYOUT_UNITTABDIGITAL);
    layoutKeys.put(R.layout.unit_tab_per_unit, LAYOUT_UNITTABPERUNIT);
    layoutKeys.put(R.layout.unit_tab_per_unit_old, LAYOUT_UNITTABPERUNITOLD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the three mappers added below, and each call builds new instances of
    // them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.valrotia.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module looks up as 0, so the method skips the switch and returns
    // null instead of throwing.
    int localizedLayoutId = layoutKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a root without a tag fails with RuntimeException
      // for every layout listed here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its own layout, e.g. ac_func_timer maps to
      // 1 and needs the tag "layout/ac_func_timer_0". Any other tag throws
      // IllegalArgumentException, and the message includes the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACFUNCTIMER: {
          if("layout/ac_func_timer_0".equals(tag)) {
            return new AcFuncTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_func_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFUNCUNIT: {
          if("layout/ac_func_unit_0".equals(tag)) {
            return new AcFuncUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_func_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACFUNCUNITTYPE: {
          if("layout/ac_func_unit_type_0".equals(tag)) {
            return new AcFuncUnitTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_func_unit_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFBY: {
          if("layout/activity_fby_0".equals(tag)) {
            return new ActivityFbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fby is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLASHMONEYHELP: {
          if("layout/activity_flash_money_help_0".equals(tag)) {
            return new ActivityFlashMoneyHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flash_money_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMULATYPELAYOUT: {
          if("layout/activity_formula_type_layout_0".equals(tag)) {
            return new ActivityFormulaTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_formula_type_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONHEADERLYT: {
          if("layout/common_header_lyt_0".equals(tag)) {
            return new CommonHeaderLytBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_header_lyt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKCALCULATE: {
          if("layout/fragment_work_calculate_0".equals(tag)) {
            return new FragmentWorkCalculateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_calculate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKSITE: {
          if("layout/fragment_work_site_0".equals(tag)) {
            return new FragmentWorkSiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_site is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALCULATE: {
          if("layout/item_calculate_0".equals(tag)) {
            return new ItemCalculateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calculate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILETYPE: {
          if("layout/item_file_type_0".equals(tag)) {
            return new ItemFileTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_type is invalid. Received: " + tag);
        }
        case  LAYOUT_UNITTABDIGITAL: {
          if("layout/unit_tab_digital_0".equals(tag)) {
            return new UnitTabDigitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unit_tab_digital is invalid. Received: " + tag);
        }
        case  LAYOUT_UNITTABPERUNIT: {
          if("layout/unit_tab_per_unit_0".equals(tag)) {
            return new UnitTabPerUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unit_tab_per_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_UNITTABPERUNITOLD: {
          if("layout/unit_tab_per_unit_old_0".equals(tag)) {
            return new UnitTabPerUnitOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unit_tab_per_unit_old is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one missing from InnerLayoutIdLookup, gives 0, the same value layoutKeys uses
    // for an unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapped to "_all". Any other id gives null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag checks in getDataBinder: each "layout/<name>_0" string maps to its
     * R.layout id, fifteen entries in all.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/ac_func_timer_0", R.layout.ac_func_timer);
      sKeys.put("layout/ac_func_unit_0", R.layout.ac_func_unit);
      sKeys.put("layout/ac_func_unit_type_0", R.layout.ac_func_unit_type);
      sKeys.put("layout/activity_fby_0", R.layout.activity_fby);
      sKeys.put("layout/activity_flash_money_help_0", R.layout.activity_flash_money_help);
      sKeys.put("layout/activity_formula_type_layout_0", R.layout.activity_formula_type_layout);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/common_header_lyt_0", R.layout.common_header_lyt);
      sKeys.put("layout/fragment_work_calculate_0", R.layout.fragment_work_calculate);
      sKeys.put("layout/fragment_work_site_0", R.layout.fragment_work_site);
      sKeys.put("layout/item_calculate_0", R.layout.item_calculate);
      sKeys.put("layout/item_file_type_0", R.layout.item_file_type);
      sKeys.put("layout/unit_tab_digital_0", R.layout.unit_tab_digital);
      sKeys.put("layout/unit_tab_per_unit_0", R.layout.unit_tab_per_unit);
      sKeys.put("layout/unit_tab_per_unit_old_0", R.layout.unit_tab_per_unit_old);
    }
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
