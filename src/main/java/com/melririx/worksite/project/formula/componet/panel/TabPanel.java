/*
 * Lays out a tabbed formula: an optional shared CommonPanel at the top, an optional image that
 * follows the selected tab, a header of tab views, and one GCommonTabPage fragment per tab in the
 * tab_content container. Clicking a tab highlights it, shows its fragment, hides the others and
 * switches the image. In shared mode all pages write into one CellStore, and checks, reset and
 * prefs cover every page. Otherwise only the current page is validated or reset, and each page's
 * prefs name gets its index appended. setShared must be called before buildView, because addTabs
 * hands each page the result field as it is then.
 */
package com.melririx.worksite.project.formula.componet.panel;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.data.UserRecord;
import com.melririx.worksite.project.formula.widget.ImageItem;
import com.melririx.worksite.project.formula.widget.ImageWidget;

import java.util.ArrayList;

import app.formula2.CellStore;
import app.formula.FormulaTabs;
import app.formula.ItemBase;

public class TabPanel extends BasePanel implements View.OnClickListener {
    public ImageWidget imageWidget;
    public CommonPanel commonPanel;
    public FragmentManager fragmentManager;
    public LinearLayout tabHeader;
    /**
     * pages, tabIds and tabViews are parallel lists filled together in addTabs, so position i in
     * each one refers to the same tab.
     */
    public ArrayList<GCommonTabPage> pages = new ArrayList<>();
    public ArrayList<Integer> tabIds = new ArrayList<>();
    public ArrayList<View> tabViews = new ArrayList<>();
    /**
     * addImageWidget fills this first, one id per tab, and addTabs then appends again. Lookups by
     * tab index therefore read the entries from addImageWidget.
     */
    public ArrayList<Integer> tabImageIds = new ArrayList<>();
    public int currentIndex = 0;

    public FormulaTabs config;
    /**
     * When true, one CellStore created by setShared serves every page.
     */
    public boolean shared = false;

    public TabPanel(Context context, ItemBase config) {
        this.context = context;
        this.config = (FormulaTabs) config;
    }

    public final void addCommonPanel() {
        // The shared panel uses this panel's keyboard and result store, and its divider is hidden.
        if (getConfig().commonpanel != null) {
            commonPanel = new CommonPanel(context, getConfig().commonpanel);
            commonPanel.setHideDivider(true);
            commonPanel.setKeyBoard(getKeyBoard());
            commonPanel.setResult(getResult());
            commonPanel.buildView();
            layout.addView(commonPanel.getLayout());
        }
    }

    public final void findTabHeader() {
        if (context instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            // An existing tab frame in the activity is used first. Only when none is found is
            // tab_frame inflated and attached to this layout.
            View tabFrame = ((Activity)context).findViewById(R.id.tab_frame);
            if (tabFrame == null) {
                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context
                        .LAYOUT_INFLATER_SERVICE);
                tabFrame = mInflater.inflate(R.layout.tab_frame, layout, true);
            }
            tabHeader = (LinearLayout) tabFrame.findViewById(R.id.tab_header);
        }
    }

    /**
     * 创建Tab标题
     */
    public void addTabs() {
        // With no tab pages there is no header and there are no fragments.
        int count = getConfig().tabpages.size();
        if (count == 0) return;

        findTabHeader();
        GCommonTabPage page;
        for (int i = 0; i < count; ++i) {
            String title = getConfig().tabpages.get(i).getTitle();
            ItemBase conf = getConfig().tabpages.get(i);
            // The image id is stored here and then zeroed in the config, so the page's own
            // CommonPanel shows no image and the tab image is shown by imageWidget instead.
            tabImageIds.add(conf.imageid);
            conf.imageid = 0;
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE);
            View tabView = mInflater.inflate(R.layout.tab_item, tabHeader, false);
            // Ids start at 1 and grow with the page count. onClick maps a clicked id back to its
            // index through tabIds.
            int index = pages.size() + 1;
            tabView.setId(index);
            ((TextView) tabView.findViewById(R.id.tab_item_text)).setText(title);
            tabHeader.addView(tabView);
            // The tag joins title and index, so title "A" at index 1 gives "A1". A fragment the
            // manager already holds under that tag is reused instead of being added again.
            String tag = title + String.valueOf(index);
            page = (GCommonTabPage) fragmentManager.findFragmentByTag(tag);
            if (page == null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // The page receives the result field as it is now, so shared mode must already be
                // set.
                page = new GCommonTabPage(conf, result, getKeyBoard(), checker);
                ft.add(R.id.tab_content, page, tag);
                // The new page is not yet in pages, so this hides only the earlier pages. The new
                // page stays visible until selectTab hides it.
                hideAllPages(ft);
                ft.commit();
            }
            tabIds.add(index);
            pages.add(page);
            tabViews.add(tabView);
            tabView.setOnClickListener(this);
        }
    }

    public void setShared(boolean share) {
        shared = share;
        if (shared) {
            // Turning sharing on gives a fresh store. Turning it off keeps the current store.
            setResult(new CellStore());
        }
    }

    public void selectTab(int index) {
        // An index out of range is ignored, so selectTab(0) with no tabs does nothing.
        if (index < 0 || index >= pages.size()) {
            return;
        }
        clearHighlights();
        highlightTab(index, true);
        currentIndex = index;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideAllPages(ft);
        GCommonTabPage target = pages.get(index);
        if (target != null) {
            ft.show(target);
            // commitAllowingStateLoss lets the switch go through even after the activity has saved
            // its state.
            ft.commitAllowingStateLoss();
        }
    }

    public final void highlightTab(int index, boolean focus) {
        View view = tabViews.get(index);
        TextView text = (TextView) view.findViewById(R.id.tab_item_text);
        if (focus) {
            view.setBackgroundColor(context.getResources().getColor(R.color.tabFocus));
            text.setTextColor(context.getResources().getColor(R.color.tabTextFocus));
        } else {
            view.setBackgroundColor(context.getResources().getColor(R.color.tab));
            text.setTextColor(context.getResources().getColor(R.color.tabText));
        }
    }

    public final void selectImage(int index) {
        if (index < 0 || index >= tabImageIds.size()) {
            return;
        }
        int id = tabImageIds.get(index);
        // A zero id or a missing image widget leaves the current image as it is.
        if (id == 0 || imageWidget == null) {
            return;
        }
        imageWidget.setImageMode(id);
    }

    @Override
    public boolean validate() {
        boolean share = false;
        // Without a checker, the shared panel validates and applies its own results here. With a
        // checker, it only checks inputs here and applies its values at the end if the tabs pass.
        if (commonPanel != null && checker == null) {
            //独立检测
            if (!commonPanel.validate()) {
                return false;
            }
        }
        if (commonPanel != null && checker != null) {
            //统一检测
            if (!commonPanel.checkInputs()) {
                return false;
            }
        }
        // When pages are not shared, only the current page decides the outcome.
        if (!shared) {
            CommonPanel pn = getCurrentPanel();
            if (pn != null) {
                share = pn.validate();
            }
        } else {
            // With a checker in shared mode, the inputs of every page are checked and the checker
            // judges the common store. Every page then applies its values whether or not the check
            // passed.
            if (checker != null) {
                if (!checkInputs()) {
                    return false;
                }
                share = checker.check(getResult());
                applyValues();
            } else {
                try {
                    // Every page with a panel is validated, and so fills its results; the outcome
                    // fails if any page fails. An exception is printed and the outcome so far is kept.
                    boolean failed = false;
                    for (GCommonTabPage page : pages) {
                        CommonPanel pn = page.getPanel();
                        if (pn != null) {
                            failed |= !pn.validate();
                            share = !failed;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (share) {
            if (commonPanel != null && checker != null) {
                commonPanel.applyValues();
            }
        }
        return share;
    }

    @Override
    public void applyValues() {
        for (GCommonTabPage page : pages) {
            page.getPanel().applyValues();
        }
    }

    @Override
    public boolean checkInputs() {
        // Stops at the first failing page in tab order. Pages whose panel is not built yet are
        // skipped.
        for (GCommonTabPage page : pages) {
            CommonPanel pn = page.getPanel();
            if (pn != null && !pn.checkInputs()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void resetInputs(){
        // The shared panel is always reset. After that, the current page is reset, or every page
        // when shared.
        if (commonPanel != null) commonPanel.resetInputs();
        if (!shared) {
            CommonPanel pn = getCurrentPanel();
            if (pn != null) {
                pn.resetInputs();
            }
        } else {
            for (GCommonTabPage page : pages) {
                CommonPanel pn = page.getPanel();
                if (pn != null) {
                    pn.resetInputs();
                }
            }
        }
    }

    @Override
    public void flushWidgets() {
        super.flushWidgets();
        for (GCommonTabPage page : pages) {
            CommonPanel pn = page.getPanel();
            if (pn != null) {
                pn.flushWidgets();
            }
        }
        if (commonPanel != null) {
            commonPanel.flushWidgets();
        }
    }

    @Override
    public String getFormulaText() {
        StringBuilder builder = new StringBuilder();
        for (GCommonTabPage page : pages) {
            CommonPanel pn = page.getPanel();
            if (pn != null) {
                builder.append(pn.getFormulaText());
            }
        }
        return builder.toString();
    }

    @Override
    public CellStore getResult() {
        // With no store of its own, the current page's store is used. This needs a current page
        // whose panel is already built.
        return result == null ? getCurrentPanel().getResult() : result;
    }

    @Override
    public void loadPrefs(String name) {
        if (commonPanel != null) {
            commonPanel.loadPrefs(name);
        }
        for (int i = 0; i < pages.size(); ++i) {
            CommonPanel pn = pages.get(i).getPanel();
            if (pn != null) {
                // For example, with name "calc" and two pages, unshared pages use "calc0" and
                // "calc1". When shared, both pages use "calc", which is also the name the shared
                // panel always uses.
                String prefs = shared ? name : (name + i);
                pn.loadPrefs(prefs);
            }
        }
    }

    @Override
    public void savePrefs(String name) {
        if (commonPanel != null) {
            commonPanel.savePrefs(name);
        }
        for (int i = 0; i < pages.size(); ++i) {
            CommonPanel pn = pages.get(i).getPanel();
            if (pn != null) {
                String prefs = shared ? name : (name + i);
                pn.savePrefs(prefs);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The view id is looked up in tabIds to find the tab index.
        int index = tabIds.indexOf(id);
        if (index < 0 || index >= pages.size()) {
            return;
        }
        selectTab(index);
        selectImage(index);
    }

    @Override
    public void setRecord(String name, UserRecord rcd) {
        if (commonPanel != null) {
            commonPanel.setRecord(name, rcd);
        }
        // Records go only to the shared panel and the current page.
        CommonPanel panel = getCurrentPanel();
        if (panel != null) {
            panel.setRecord(name, rcd);
        }
    }

    @Override
    public void buildView() {
        layout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        buildLayout();
        layout.setLayoutParams(params);
        // Selecting tab 0 after the build highlights the first tab and hides the other pages.
        selectTab(0);
    }

    public final void clearHighlights() {
        for (int i = 0; i < tabViews.size(); ++i) {
            highlightTab(i, false);
        }
    }

    public FormulaTabs getConfig() {
        return config;
    }

    public GCommonTabPage getCurrentPage() {
        return pages.get(currentIndex);
    }

    public CommonPanel getCurrentPanel() {
        GCommonTabPage page = getCurrentPage();
        if (page != null) {
            CommonPanel pn = page.getPanel();
            if (pn != null) {
                return pn;
            }
        }
        return null;
    }

    public String getCurrentTabName() {
        int index = getCurrentIndex();
        if (index < 0 || index >= tabViews.size()) {
            return null;
        }
        View v = tabViews.get(index);
        TextView tx = (TextView) v.findViewById(R.id.tab_item_text);
        return tx.getText().toString();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public final void hideAllPages(FragmentTransaction ft) {
        for (int i = 0; i < pages.size(); ++i) {
            ft.hide(pages.get(i));
        }
    }

    public final void buildLayout() {
        // The order matters: addImageWidget reads each config's image id before addTabs zeroes it.
        if (getConfig() != null) {
            addCommonPanel();
            addImageWidget();
            addTabs();
        }
    }

    public final void addImageWidget() {
        for(ItemBase base:config.tabpages){
            tabImageIds.add(base.imageid);
        }
        // Only the image for the current index, which is 0 at build time, is built here.
        // selectImage later switches this one widget, so if the first tab's id is zero no widget
        // is created and selectImage does nothing.
        int index = getCurrentIndex();

        if (index < 0 || index >= tabImageIds.size()) {
            return;
        }
        int id = tabImageIds.get(index);
        if (id == 0) {
            return;
        }

        ImageItem info = new ImageItem("",id);
        imageWidget = new ImageWidget(context, info);
        imageWidget.build();
        layout.addView(imageWidget.getContainer());
        addWidget(imageWidget);
    }
}
