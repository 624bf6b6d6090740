/*
 * Turns this module's layout resource ids into binding objects and back. getDataBinder looks the
 * layout id up in layoutKeys to get a local index from 1 to 17, checks that the root view's tag
 * equals the exact string for that layout, and builds the matching BindingImpl class on that view.
 * getLayoutId goes the other way, from tag string to R.layout id, through InnerLayoutIdLookup.
 * Each layout must therefore appear in step in three places: layoutKeys, the switch in
 * getDataBinder, and InnerLayoutIdLookup.sKeys. If one is left out, one direction of the lookup
 * returns 0 or null. convertBrIdToString answers only for variable id 0, and collectDependencies
 * names no other mappers.
 */
package com.melririx.modelmain;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melririx.modelmain.databinding.ActivityAboutUsBindingImpl;
import com.melririx.modelmain.databinding.ActivityFanKuiBindingImpl;
import com.melririx.modelmain.databinding.ActivityKeFuBindingImpl;
import com.melririx.modelmain.databinding.ActivityLoginNewBindingImpl;
import com.melririx.modelmain.databinding.ActivityServiceQqBindingImpl;
import com.melririx.modelmain.databinding.ActivitySettingBindingImpl;
import com.melririx.modelmain.databinding.ActivityVipBindingImpl;
import com.melririx.modelmain.databinding.ActivityWebBindingImpl;
import com.melririx.modelmain.databinding.DialogChehuiBindingImpl;
import com.melririx.modelmain.databinding.DialogFankuiBindingImpl;
import com.melririx.modelmain.databinding.DialogLoginBindingImpl;
import com.melririx.modelmain.databinding.DialogUpdataBindingImpl;
import com.melririx.modelmain.databinding.DialogZhuxiaoBindingImpl;
import com.melririx.modelmain.databinding.FragmentCenterBindingImpl;
import com.melririx.modelmain.databinding.FragmentMyBindingImpl;
import com.melririx.modelmain.databinding.ItemMyBindingImpl;
import com.melririx.modelmain.databinding.ItemVipMoneyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout that is not this module's. Reusing 0, or giving two layouts
   * the same index, would send a layout to the wrong case.
   */
  public static final int LAYOUT_ACTIVITYABOUTUS = 1;

  public static final int LAYOUT_ACTIVITYFANKUI = 2;

  public static final int LAYOUT_ACTIVITYKEFU = 3;

  public static final int LAYOUT_ACTIVITYLOGINNEW = 4;

  public static final int LAYOUT_ACTIVITYSERVICEQQ = 5;

  public static final int LAYOUT_ACTIVITYSETTING = 6;

  public static final int LAYOUT_ACTIVITYVIP = 7;

  public static final int LAYOUT_ACTIVITYWEB = 8;

  public static final int LAYOUT_DIALOGCHEHUI = 9;

  public static final int LAYOUT_DIALOGFANKUI = 10;

  public static final int LAYOUT_DIALOGLOGIN = 11;

  public static final int LAYOUT_DIALOGUPDATA = 12;

  public static final int LAYOUT_DIALOGZHUXIAO = 13;

  public static final int LAYOUT_FRAGMENTCENTER = 14;

  public static final int LAYOUT_FRAGMENTMY = 15;

  public static final int LAYOUT_ITEMMY = 16;

  public static final int LAYOUT_ITEMVIPMONEY = 17;

  /**
   * Keyed by R.layout id and valued by the local indexes above, with capacity for the 17 entries
   * put in the static block below.
   */
  public static final SparseIntArray layoutKeys = new SparseIntArray(17);

  static {
    // Every R.layout id put here also needs a case in getDataBinder's switch. An id that is mapped
    // here but has no case passes the tag check, falls out of the switch and returns null.
    layoutKeys.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    layoutKeys.put(R.layout.activity_fan_kui, LAYOUT_ACTIVITYFANKUI);
    layoutKeys.put(R.layout.activity_ke_fu, LAYOUT_ACTIVITYKEFU);
    layoutKeys.put(R.layout.activity_login_new, LAYOUT_ACTIVITYLOGINNEW);
    layoutKeys.put(R.layout.activity_service_qq, LAYOUT_ACTIVITYSERVICEQQ);
    layoutKeys.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutKeys.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    layoutKeys.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    layoutKeys.put(R.layout.dialog_chehui, LAYOUT_DIALOGCHEHUI);
    layoutKeys.put(R.layout.dialog_fankui, LAYOUT_DIALOGFANKUI);
    layoutKeys.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    layoutKeys.put(R.layout.dialog_updata, LAYOUT_DIALOGUPDATA);
    layoutKeys.put(R.layout.dialog_zhuxiao, LAYOUT_DIALOGZHUXIAO);
    layoutKeys.put(R.layout.fragment_center, LAYOUT_FRAGMENTCENTER);
    layoutKeys.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    layoutKeys.put(R.layout.item_my, LAYOUT_ITEMMY);
    layoutKeys.put(R.layout.item_vip_money, LAYOUT_ITEMVIPMONEY);
  }

  /**
   * Returns an empty list, so no other module's mapper is consulted through this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here, which skips the tag check and the switch and ends in the
    // null return at the bottom. Example: R.layout.activity_web gives 8, which selects the
    // LAYOUT_ACTIVITYWEB case.
    int localizedLayoutId = layoutKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout id is not enough: the root view must also carry its layout tag, and a
      // missing tag throws RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The tag must equal this string exactly. Any other tag on a known layout throws
          // IllegalArgumentException with the received tag, so a root inflated from a different
          // layout file cannot be bound to this class.
          if("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFANKUI: {
          if("layout/activity_fan_kui_0".equals(tag)) {
            return new ActivityFanKuiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fan_kui is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKEFU: {
          if("layout/activity_ke_fu_0".equals(tag)) {
            return new ActivityKeFuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ke_fu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINNEW: {
          if("layout/activity_login_new_0".equals(tag)) {
            return new ActivityLoginNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEQQ: {
          if("layout/activity_service_qq_0".equals(tag)) {
            return new ActivityServiceQqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_qq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHEHUI: {
          if("layout/dialog_chehui_0".equals(tag)) {
            return new DialogChehuiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chehui is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFANKUI: {
          if("layout/dialog_fankui_0".equals(tag)) {
            return new DialogFankuiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fankui is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATA: {
          if("layout/dialog_updata_0".equals(tag)) {
            return new DialogUpdataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_updata is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGZHUXIAO: {
          if("layout/dialog_zhuxiao_0".equals(tag)) {
            return new DialogZhuxiaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_zhuxiao is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCENTER: {
          if("layout/fragment_center_0".equals(tag)) {
            return new FragmentCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMY: {
          if("layout/item_my_0".equals(tag)) {
            return new ItemMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPMONEY: {
          if("layout/item_vip_money_0".equals(tag)) {
            return new ItemVipMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_money is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in layoutKeys; every known id either returns a
    // binding or throws above.
    return null;
  }

  /**
   * Inverse of the tag check: a null tag, or one not in InnerLayoutIdLookup.sKeys, gives 0.
   * Example: "layout/item_my_0" gives R.layout.item_my.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A miss yields null, which becomes 0 below, so callers cannot tell an unknown tag from a null
    // one.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Always returns null, so no layout in this mapper is bound from an array of root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Only id 0 is registered, as "_all"; SparseArray.get gives null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Kept in its own static class, so the tag map is filled when getLayoutId first touches sKeys,
   * not when the mapper class loads.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each key must match, character for character, the string compared in the matching
      // getDataBinder case. A mismatch lets getLayoutId resolve a tag that getDataBinder then
      // rejects.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_fan_kui_0", R.layout.activity_fan_kui);
      sKeys.put("layout/activity_ke_fu_0", R.layout.activity_ke_fu);
      sKeys.put("layout/activity_login_new_0", R.layout.activity_login_new);
      sKeys.put("layout/activity_service_qq_0", R.layout.activity_service_qq);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/dialog_chehui_0", R.layout.dialog_chehui);
      sKeys.put("layout/dialog_fankui_0", R.layout.dialog_fankui);
      sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
      sKeys.put("layout/dialog_updata_0", R.layout.dialog_updata);
      sKeys.put("layout/dialog_zhuxiao_0", R.layout.dialog_zhuxiao);
      sKeys.put("layout/fragment_center_0", R.layout.fragment_center);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/item_my_0", R.layout.item_my);
      sKeys.put("layout/item_vip_money_0", R.layout.item_vip_money);
    }
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
