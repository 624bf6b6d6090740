/*
 * Builds a bottom navigation bar that sits under a ViewPager2 and places an extra image button in
 * the middle of the row of tabs. The constructor reads XML attributes and inflates a layout that
 * holds the pager, the bar and a divider. The chainable setters then overwrite those values,
 * converting dimensions from dp to pixels. Calling applyBarStyle styles the bar and divider and
 * runs buildTabs, which clears old tabs, attaches a fragment adapter and adds one tab view per
 * title. Tab taps change the pager page, and the pager's page-selected callback recolors icons,
 * titles and item backgrounds, so the selection state follows the pager.
 */
package com.melririx.watercameralib.bar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import cn.vellavex.util.DensityUtil;
import cn.vellavex.util.LogUtil;

import com.bumptech.glide.Glide;
import com.melririx.watercameralib.R;
import com.lanrevan.viewpagedialog.ScreenUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class CenterBtnBar extends LinearLayout {
    public static final String LOG_TAG = "HiBottomBars";
    public static int DEFAULT_TAB_COUNT = 4;
    public RelativeLayout rootView;
    public ViewPager2 viewPager;
    public LinearLayout navBar;
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * -1 means ViewPager2's own offscreen limit is left untouched; setupPager forwards only other
     * values.
     */
    public int offscreenPageLimit = -1;
    public View divider;

    /**
     * addTab reads these values to hide the icon or the title of every tab; any other value shows
     * both.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NavMode {
        int MODE_DEFAULT = 0;
        int MODE_HIDE_ICON = 1;
        int MODE_HIDE_TEXT = 2;
    }

    /**
     * buildTabs sets this from titles.size(). The loops in selectPage and addAllTabs run over this
     * count, and addTab uses it to place the center button and to split the width.
     */
    public int tabCount = 0;

    /**
     * The dimensions below are stored in pixels: the attribute reader gets pixel offsets, and the
     * setters convert their dp argument with DensityUtil.dp2px.
     */
    public float iconSize;
    public float iconDefaultHeight;
    public float iconTop;
    public float textSize;
    public float textTopMargin;

    public float barHeight;
    public float dividerHeight;
    public int dividerColor;


    public int barBackground;
    public int textDefaultColor;
    public int textSelectedColor;
    public int itemBackground;


    public Context context;
    public boolean showDivider = false;
    public boolean scrollable = false;
    public boolean applyBottomPadding = true;
    @NavMode
    public int navMode = 0;
    public boolean itemHasBackground = false;


    /**
     * The three input lists are matched by index, one entry per tab, and buildTabs refuses to
     * build unless their sizes are equal. Icon entries may be Integer resource ids or String
     * values loaded through Glide.
     */
    public List<String> titles = new ArrayList<>();
    public List<Object> unselectedIcons = new ArrayList<>();
    public List<Object> selectedIcons = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * addTab fills these in tab order, so index i is tab i. The center button is not added here,
     * which keeps the indices aligned with the page positions that updateTabState uses.
     */
    public List<ImageView> iconViews = new ArrayList<>();
    public List<TextView> titleViews = new ArrayList<>();
    public List<View> itemViews = new ArrayList<>();


    /**
     * setupPager prefers the activity as the adapter host and falls back to the fragment.
     */
    public FragmentActivity activity;
    public Fragment fragment;
    public HiPageAdapter pageAdapter;

    public ImageView.ScaleType iconScaleType = ImageView.ScaleType.CENTER_INSIDE;

    public CenterBtnBar(@NonNull Context context) {
        this(context, null);
    }

    public CenterBtnBar(@NonNull Context context,
                        @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterBtnBar(@NonNull Context context,
                        @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before initViews, so XML values become the defaults that the
        // setters can later override.
        readStyledAttributes(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Called on page selection and after the tabs are added. It indexes iconViews and titleViews
     * up to tabCount, so it must run after addAllTabs has built them.
     */
    public final void selectPage(int position, boolean withAnim) {
        new StringBuilder().append("selectPage(), position = ").append(position);
        for (int i = 0; i < tabCount; i++) {
            updateTabState(position, i);
        }
        setSelectedItemUIMode(position);
    }

    /**
     * Matches navBar's children by view id. The child whose id equals position gets
     * itemBackground, or the translate color when itemBackground is 0. Every other child loses its
     * background, including the center button, whose id is 100 plus its index.
     */
    private void setSelectedItemUIMode(int position) {
        if (navBar != null) {
            int count = navBar.getChildCount();
            for (int i = 0; i < count; i++) {
                View childAt = navBar.getChildAt(i);
                //设置背景
                if (childAt != null && childAt.getId() == position) {
                    int bgId = itemBackground != 0 ? itemBackground
                            : R.color.translate;
                    childAt.setBackgroundResource(bgId);
                } else {
                    childAt.setBackground(null);
                }
            }
        }
    }

    /**
     * 中间的按钮
     *
     * @param view
     */
    private void onCenterButtonClick(View view) {
        if (listener != null) {
            listener.onCenterClick();
        }
    }

    /**
     * The tab's view id equals its page index (set in addTab), so it is used directly as the pager
     * target. Switching without animation triggers onPageSelected, which updates the tab colors. A
     * listener that returns true keeps both the current page and the current colors.
     */
    private void onTabClick(View view) {
        if (listener != null) {
            //复写了点击过程，处理自己的业务逻辑
            if (listener.onTabIntercept(view,
                    view.getId())) {
                //拦截之后不做事情
            } else {
                //处理正常切换逻辑
                viewPager.setCurrentItem(view.getId(), false);
            }
        } else {
            //处理正常切换逻辑
            viewPager.setCurrentItem(view.getId(), false);
        }

    }

    /**
     * These setters only store values; they take effect the next time applyBarStyle or buildTabs
     * runs.
     */
    public CenterBtnBar setItemBackground(int itemBackground) {
        this.itemBackground = itemBackground;
        return this;
    }

    public CenterBtnBar setItemHasBackground(boolean itemHasBackground) {
        this.itemHasBackground = itemHasBackground;
        return this;

    }

    public CenterBtnBar setBarHeight(float barHeight) {
        this.barHeight = DensityUtil.dp2px(context, barHeight);
        return this;

    }

    public CenterBtnBar setUnselectedIcons(List<Object> unselectedIcons) {
        this.unselectedIcons = unselectedIcons;
        return this;

    }

    public CenterBtnBar setTextDefaultColor(int textDefaultColor) {
        this.textDefaultColor = textDefaultColor;
        return this;
    }

    public CenterBtnBar setOffscreenPageLimit(int offscreenPageLimit) {
        this.offscreenPageLimit = offscreenPageLimit;
        return this;
    }

    /**
     * Unregisters the callback created in setupPager; after this, page changes no longer update
     * the tab state.
     */
    public void detachPageCallback() {
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
    }

    /**
     * Removes every child of navBar's parent whose tag is null, walking from the last index down
     * so that removals do not shift children still to be visited. initViews tags navBar and
     * divider with -100, so they survive. The view lists and navBar's own children are then
     * cleared, so addTab can rebuild them from index 0.
     */
    public final void removeAllTabs() {
        ViewGroup parentView = (ViewGroup) navBar.getParent();
        if (parentView != null) {
            int count = parentView.getChildCount();
            for (int j = count - 1; j >= 0; j--) {
                if (parentView.getChildAt(j) != null
                        && parentView.getChildAt(j).getTag() == null) {
                    parentView.removeViewAt(j);
                }
            }
        }
        iconViews.clear();
        titleViews.clear();
        itemViews.clear();
        navBar.removeAllViews();
    }

    public CenterBtnBar setSelectedIcons(List<Object> selectedIcons) {
        this.selectedIcons = selectedIcons;
        return this;
    }

    /**
     * Optional; when it is null, tab taps switch pages directly and center-button taps do nothing.
     */
    public OnTabSelectListener listener;

    public CenterBtnBar setTextSelectedColor(int textSelectedColor) {
        this.textSelectedColor = textSelectedColor;
        return this;
    }

    public CenterBtnBar setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unlike a tab tap, this scrolls with animation; the page callback still updates the tab state
     * once the page is selected.
     */
    public void scrollToPage(int page) {
        viewPager.setCurrentItem(page, true);
    }

    public CenterBtnBar setIconTop(float iconTop) {
        this.iconTop = DensityUtil.dp2px(context, iconTop);
        return this;
    }

    /**
     * The dp-converted value is later applied with COMPLEX_UNIT_PX, so the argument is a dp size,
     * not sp, and it does not follow the user's font scale.
     */
    public CenterBtnBar setTextSize(float textSize) {
        this.textSize = DensityUtil.dp2px(context, textSize);
        return this;
    }

    public CenterBtnBar setTextTopMargin(float textTopMargin) {
        this.textTopMargin = DensityUtil.dp2px(context, textTopMargin);
        return this;
    }

    public CenterBtnBar setTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public CenterBtnBar setNavMode(int navMode) {
        this.navMode = navMode;
        return this;
    }

    /**
     * The setters must run first. This applies the bar height and background, shows or hides the
     * divider and sets its height and color, then rebuilds the tabs. The casts require navBar and
     * the divider to carry RelativeLayout parameters, including a divider passed to setDivider.
     */
    public void applyBarStyle() {
        RelativeLayout.LayoutParams barLp = (RelativeLayout.LayoutParams) navBar.getLayoutParams();
        barLp.height = (int) barHeight;
        navBar.setLayoutParams(barLp);
        navBar.setBackgroundResource(barBackground);
        divider.setVisibility(showDivider ? VISIBLE : GONE);
        RelativeLayout.LayoutParams dividerLp = (RelativeLayout.LayoutParams) divider.getLayoutParams();
        dividerLp.height = (int) dividerHeight;
        divider.setBackgroundColor(dividerColor);
        divider.setLayoutParams(dividerLp);
        buildTabs();
    }

    /**
     * Builds only when titles, unselected icons and selected icons have the same size. For
     * example, 4 titles with 3 selected icons only logs a message and leaves the existing tabs.
     * Old views are cleared before setupPager and addAllTabs because addTab appends to the view
     * lists and selectPage indexes into them.
     */
    public final void buildTabs() {
        if (this.titles.size() == this.unselectedIcons.size()
                && this.titles.size() == this.selectedIcons.size()) {
            tabCount = titles.size();
            removeAllTabs();
            setupPager();
            addAllTabs();
        } else {
            LogUtil.log("请传入相同数量的Tab文字集合、未选中图标集合、选中图标集合");
        }
    }

    public CenterBtnBar setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
        return this;
    }

    public int screenWidth;

    public CenterBtnBar setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public CenterBtnBar setDividerHeight(float dividerHeight) {
        this.dividerHeight = DensityUtil.dp2px(context, dividerHeight);
        return this;
    }

    public CenterBtnBar setDivider(View divider) {
        this.divider = divider;
        return this;
    }

    public CenterBtnBar setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public CenterBtnBar setActivity(FragmentActivity activity) {
        this.activity = activity;
        return this;
    }

    public CenterBtnBar setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    /**
     * Reads the screen width through the application context. initViews stores it in screenWidth,
     * which addTab only logs.
     */
    public final int getPhoneWindowWidth(Context context) {
        return ScreenUtil.getScreenWidth(context.getApplicationContext());
    }

    public CenterBtnBar setApplyBottomPadding(boolean applyBottomPadding) {
        this.applyBottomPadding = applyBottomPadding;
        return this;
    }

    public CenterBtnBar setIconDefaultHeight(float iconDefaultHeight) {
        this.iconDefaultHeight = DensityUtil.dp2px(context, iconDefaultHeight);
        return this;
    }

    public CenterBtnBar setIconSize(float iconSize) {
        this.iconSize = DensityUtil.dp2px(context, iconSize);
        return this;
    }

    public float centerIconWidth;
    public float centerIconHeight;
    public float centerIconTop;


    /**
     * Adds one tab, and before tab tabCount / 2 it also adds the center button. With 4 tabs the
     * row is tab0, tab1, center, tab2, tab3; with 5 tabs the center also sits before tab2.
     */
    @SuppressLint("ResourceType")
    public final void addTab(final int position) {

        if (position == tabCount / 2){
            ImageView centerView = new ImageView(context);
            // The center button's size and top margin come only from the nav_center_icon
            // attributes, which default to 0.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) centerIconWidth, (int) centerIconHeight);
            lp.topMargin = (int) centerIconTop;
            centerView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            centerView.setLayoutParams(lp);
            // The offset of 100 keeps this id apart from the tab ids 0..tabCount-1 that onTabClick
            // and setSelectedItemUIMode match against.
            centerView.setId(100 + position);
            Glide.with(context).load(R.mipmap.tab_btn_paizhao).into(centerView);
            centerView.setOnClickListener(view -> onCenterButtonClick(view));
            navBar.addView(centerView);
        }


        View tabView = inflate(context, R.layout.nav_bottom_bar_item, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Each tab gets an equal share of the screen width left after the center button. A 1080 px
        // screen with a 200 px center icon and 4 tabs gives (1080 - 200) / 4 = 220 px per tab.
        params.width = (int) ((ScreenUtil.getScreenWidth(getContext()) - centerIconWidth) / tabCount);
        params.height = (int) barHeight;
        LogUtil.log("phoneWindowWidth = " + screenWidth + " ; navBottomItem Width =" + params.width);
        LogUtil.log("navBottomItem Height = " + barHeight + " ; itemView =" + tabView);
        tabView.setLayoutParams(params);
        // The id doubles as the page index read by onTabClick and setSelectedItemUIMode.
        tabView.setId(position);
        TextView titleView = tabView.findViewById(R.id.nav_bottom_title);
        RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        titleView.setText(titles.get(position));
        ImageView iconView = tabView.findViewById(R.id.nav_bottom_icon);
        RelativeLayout.LayoutParams iconLp =
                (RelativeLayout.LayoutParams) iconView.getLayoutParams();
        iconView.setScaleType(iconScaleType);
        iconLp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Height priority: iconSize if nonzero, else iconDefaultHeight if nonzero, else wrap
        // content; the width wraps content in every case.
        if (iconSize == 0) {
            if (iconDefaultHeight == 0) {
                iconLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                iconLp.height = (int) iconDefaultHeight;
            }
        } else {
            iconLp.height = (int) iconSize;
        }
        // Only the element that stays visible gets its configured top margin; the hidden one is
        // set to GONE.
        if (navMode == NavMode.MODE_HIDE_ICON) {
            iconView.setVisibility(View.GONE);
            titleLp.topMargin = (int) textTopMargin;
        } else if (navMode == NavMode.MODE_HIDE_TEXT) {
            titleView.setVisibility(View.GONE);
            iconLp.topMargin = (int) iconTop;
        } else {
            iconLp.topMargin = (int) iconTop;
            titleLp.topMargin = (int) textTopMargin;
        }
        LogUtil.log("iconParams.topMargin = " + iconLp.topMargin + " ; textParams.topMargin =" +
                titleLp.topMargin);
        // The parameters are set again after editing so that the changed margins and sizes reach
        // the views.
        titleView.setLayoutParams(titleLp);
        iconView.setLayoutParams(iconLp);
        tabView.setOnClickListener(view -> onTabClick(view));
        iconViews.add(iconView);
        titleViews.add(titleView);
        itemViews.add(tabView);
        navBar.addView(tabView);
    }

    /**
     * Builds the adapter from the fragments list, hosted by the activity if one is set, otherwise
     * by the fragment. If neither is set, pageAdapter keeps its earlier value. It also sets
     * horizontal paging, allows swiping only when scrollable is true, and registers the page
     * callback that drives tab selection.
     */
    public final void setupPager() {
        if (activity != null) {
            pageAdapter = new HiPageAdapter(activity, fragments);
        } else if (fragment != null) {
            pageAdapter = new HiPageAdapter(fragment, fragments);
        }
        viewPager.setAdapter(pageAdapter);
        /**
         * 设置方向
         */
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setUserInputEnabled(scrollable);
        /**
         * 默认是发相临Item的所以不用设置
         */
        if (offscreenPageLimit != -1) {
            viewPager.setOffscreenPageLimit(offscreenPageLimit);
        }
        //设置页面状态改变回调
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                new StringBuilder().append("onPageScrollStateChanged() , state = ").append(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                new StringBuilder().append("onPageScrolled(), position = ").append(position)
                        .append(" ; positionOffset = ").append(positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                new StringBuilder().append("onPageSelected(), position = ").append(position);

                /**
                 * 页面滑动完成了，更新下导航tab选中状态
                 */
                selectPage(position, false);
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Pads the pager's bottom by the bar height plus the divider height. For example, a 147 px
        // bar and a 2 px divider give 149 px of padding.
        if (applyBottomPadding) {
            if (viewPager != null) {
                viewPager.setPadding(0, 0, 0,
                        (int) (barHeight + dividerHeight));
            }
        }
    }

    /**
     * 添加所有的TabView
     */
    public final void addAllTabs() {
        LogUtil.log("tabCount = " + tabCount);
        for (int i = 0; i < tabCount; i++) {
            addTab(i);

        }
        // Selecting page 0 here gives the first tab its selected colors and background right after
        // the build, before any page callback fires.
        selectPage(0, false);
    }

    /**
     * Tab i gets its selected icon and textSelectedColor when i equals position, otherwise its
     * unselected icon and textDefaultColor. Integer entries are set as resource ids and String
     * entries are loaded through Glide. Entries of any other type leave the current image in
     * place.
     */
    public final void updateTabState(int position, int i) {
        if (position == i) {
            if (selectedIcons.get(i) instanceof Integer) {
                iconViews.get(i).setImageResource((int) selectedIcons.get(i));
            } else if (selectedIcons.get(i) instanceof String) {
                Glide.with(context).load(selectedIcons.get(i)).into(iconViews.get(i));
            }
            titleViews.get(i).setTextColor(textSelectedColor);
        } else {
            if (unselectedIcons.get(i) instanceof Integer) {
                iconViews.get(i).setImageResource((int) unselectedIcons.get(i));
            } else if (unselectedIcons.get(i) instanceof String) {
                Glide.with(context)
                        .load(unselectedIcons.get(i))
                        .into(iconViews.get(i));
            }
            titleViews.get(i).setTextColor(textDefaultColor);
        }
    }

    /**
     * Reads the BottomBarNavigation attributes into the fields. Missing attributes fall back to a
     * 49 dp bar, a hidden 0.5 dp divider, a 3 dp text margin, 12 dp text, and zero for the icon
     * and center-icon sizes. navMode keeps its field value 0 when unset. The TypedArray is
     * recycled at the end, so it must not be used afterwards.
     */
    public final void readStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomBarNavigation, defStyleAttr, 0);
        /**
         * 底部条的高度
         */
        barHeight = typedArray.getDimensionPixelOffset(R.styleable.BottomBarNavigation_nav_bottombar_height,
                DensityUtil.dp2px(context, 49.0f));
        /**
         * 底部条的背景色
         */
        barBackground =
                typedArray.getResourceId(R.styleable.BottomBarNavigation_nav_bottombar_bg, 0);
        /**
         * 分割线的颜色
         */
        dividerColor = typedArray.getColor(R.styleable.BottomBarNavigation_nav_bottom_devider_line
                , Color.parseColor("#EEEEEE"));
        dividerHeight = typedArray.getDimensionPixelOffset(R.styleable.BottomBarNavigation_nav_bottom_devider_height,
                DensityUtil.dp2px(context, 0.5f));
        showDivider = typedArray.getBoolean(R.styleable.BottomBarNavigation_nav_bottom_show_devider,
                false);
        /**
         * 文本距离顶部的距离
         */
        textTopMargin =
                typedArray.getDimensionPixelOffset(R.styleable.BottomBarNavigation_nav_bottom_text_top,
                        DensityUtil.dp2px(context, 3.0f));
        /**
         * 文本大小
         */
        textSize =
                typedArray.getDimensionPixelOffset(R.styleable.BottomBarNavigation_nav_bottom_text_size,
                        DensityUtil.dp2px(context, 12.0f));
        /**
         * 未选中的文本颜色
         */
        textDefaultColor =
                typedArray.getColor(R.styleable.BottomBarNavigation_nav_bottom_text_default,
                        Color.parseColor("#666666"));
        /**
         * 选中的文本颜色
         */
        textSelectedColor =
                typedArray.getColor(R.styleable.BottomBarNavigation_nav_bottom_text_selected,
                        Color.parseColor("#333333"));
        iconTop =
                typedArray.getDimensionPixelOffset(R.styleable.BottomBarNavigation_nav_bottom_icon_top, 0);
        iconSize =
                typedArray.getDimensionPixelOffset(R.styleable.BottomBarNavigation_nav_bottom_icon_size, 0);
        iconDefaultHeight = typedArray.getDimensionPixelOffset(R.styleable.BottomBarNavigation_nav_bottom_icon_default_height, 0);
        /**
         * 是否支持滑动
         */
        scrollable =
                typedArray.getBoolean(R.styleable.BottomBarNavigation_nav_bottom_can_scroll, false);

        itemBackground =
                typedArray.getResourceId(R.styleable.BottomBarNavigation_nav_bottom_item_bg, 0);

        itemHasBackground =
                typedArray.getBoolean(R.styleable.BottomBarNavigation_nav_bottom_item_has_bg, false);

        navMode =
                typedArray.getInt(R.styleable.BottomBarNavigation_nav_mode, navMode);

        centerIconWidth = typedArray.getDimensionPixelOffset( R.styleable.BottomBarNavigation_nav_center_icon_width, 0);
        centerIconHeight = typedArray.getDimensionPixelOffset( R.styleable.BottomBarNavigation_nav_center_icon_height,0);
        centerIconTop = typedArray.getDimensionPixelOffset( R.styleable.BottomBarNavigation_nav_center_icon_top,0);
        typedArray.recycle();
    }

    /**
     * Inflates the bar layout without a parent and adds it as a child of this horizontal layout.
     * The -100 tags mark navBar and the divider so that removeAllTabs leaves them in place.
     */
    public final void initViews(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
        screenWidth = getPhoneWindowWidth(context);
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.nav_bottom_bar,
                null);
        new StringBuilder().append("initViews()----rootView = ").append(rootView);
        viewPager = rootView.findViewById(R.id.nav_bottom_viewpager2);
        navBar = rootView.findViewById(R.id.nav_bottom_bar);
        divider = rootView.findViewById(R.id.nav_bottom_devider);
        divider.setTag(-100);
        navBar.setTag(-100);
        addView(rootView);
    }

    public CenterBtnBar setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        return this;
    }

    public CenterBtnBar setBarBackground(int barBackground) {
        this.barBackground = barBackground;
        return this;
    }

    /**
     * Callback for the center button and for intercepting tab taps. onTabIntercept receives the
     * tapped view and its id, which is its page index.
     */
    public interface OnTabSelectListener {
        void onCenterClick();
        /**
         * 切换之前回调
         *
         * @param view
         * @param position
         * @return true 后续不做tab切换逻辑，自己消耗掉点击事件，该Tab将无法切换
         * false 正常切换Tab
         */
        boolean onTabIntercept(View view, int position);
    }
}
