/*
 * Walks from the calculate tab to a formula page and drives it as a user would. open lays the tab
 * out at 1080×1920 so its category row can be clicked, follows the intents through the type grid
 * to the detail page and returns that page. type taps a field to bring up the app's keypad and
 * presses keys by their labels, and calculate presses the keypad's result key. Results are read
 * from a CommonPanel, or from a TabPanel whose shared inputs sit in commonPanel and whose per-tab
 * inputs sit in the current panel. initGlobals runs first so the globals the pages read are set.
 */
package com.melririx.worksite.project.formula.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melririx.worksite.R;
import com.melririx.worksite.fragment.WorkCalculateFragment;
import com.melririx.worksite.project.formula.componet.panel.CommonPanel;
import com.melririx.worksite.project.formula.componet.panel.TabPanel;
import com.melririx.worksite.project.formula.keyboard.KeyBoardButton;
import com.melririx.worksite.project.formula.widget.BaseWidget;
import com.melririx.worksite.project.formula.widget.CoordinateInputWidget;
import com.melririx.worksite.project.formula.widget.ParamEditWidget;
import com.melririx.worksite.project.formula.widget.SaveRecordWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.formula3.RecordRepository;
import com.melririx.worksite.project.formula.data.UserRecord;

/**
 * Formulas from the calculate tab: category row → grid → formula page → keypad → calculate → result.
 */
@RunWith(RobolectricTestRunner.class)
public class FormulaPagesTest {

    @Before
    public void initGlobals() {
        // what the app's Application does at start for these screens
        calc.app.AppGlobals.init(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication());
        com.valrotia.base.RootApp.init(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        // Runs only tasks due now on the main looper, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the nearest clickable view holding the given text. */
    private static boolean clickText(View view, String text) {
        // Matches the whole text exactly, not a substring.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // Walks up from the matching text view, itself included, to the first view with a
            // click listener, so a label inside a clickable cell clicks the cell.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    v.performClick();
                    return true;
                }
            }
        }
        // Depth-first over the children, stopping at the first successful click, so at most one
        // view is clicked.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Opens a formula from the calculate tab: the category row, then the grid cell. */
    private static FormulaDetailPage open(String category, String formula) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WorkCalculateFragment()).commitNow();
        idle();
        View tab = host.findViewById(android.R.id.content);
        // Measures and lays out the tab by hand so its views have sizes before the text click.
        tab.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tab.layout(0, 0, 1080, 1920);
        assertTrue(clickText(tab, category));
        // The category click must have started the type page; its intent is popped and the page
        // built from it.
        Intent typeIntent = shadowOf(host).getNextStartedActivity();
        FormulaTypePage typePage = Robolectric.buildActivity(FormulaTypePage.class, typeIntent).setup().get();
        assertTrue(clickText(typePage.getWindow().getDecorView(), formula));
        Intent detail = shadowOf(typePage).getNextStartedActivity();
        FormulaDetailPage page = Robolectric.buildActivity(FormulaDetailPage.class, detail).setup().get();
        idle();
        // The detail page's title must equal the formula name clicked in the grid.
        assertEquals(formula, page.titleText.getText().toString());
        return page;
    }

    /** Focuses the field and presses the keypad keys for each character. */
    private static void type(FormulaDetailPage page, EditText edit, String keys) {
        // a tap on the field opens the app's keypad instead of the system keyboard
        edit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        edit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // Focus moves to this field before any key is pressed.
        edit.requestFocus();
        assertTrue(page.panel.getKeyBoard().isPanelVisible());
        // Keys are looked up on the first keypad page only; a character with no key there fails
        // the assert below.
        View pad = page.panel.getKeyBoard().panelPager.pageViews.get(0);
        for (char c : keys.toCharArray()) {
            assertTrue("key " + c, clickKey(pad, String.valueOf(c)));
        }
    }

    private static boolean clickKey(View view, String label) {
        // Matches only a KeyBoardButton whose label equals the character exactly.
        if (view instanceof KeyBoardButton && label.equals(((Button) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickKey(((ViewGroup) view).getChildAt(i), label)) return true;
            }
        }
        return false;
    }

    private static void calculate(FormulaDetailPage page) {
        View pad = page.panel.getKeyBoard().panelPager.pageViews.get(0);
        // calculator_result is the keypad's calculate key.
        pad.findViewById(R.id.calculator_result).performClick();
        idle();
    }

    private static EditText edit(CommonPanel panel, String name) {
        // Widgets are keyed by the formula's parameter name; an unknown name gives null and the
        // cast below throws.
        BaseWidget widget = panel.getInputWidgets().get(name);
        // For a coordinate widget, the primary field is the one typed into.
        if (widget instanceof CoordinateInputWidget) return CoordinateInputWidget.getPrimaryEdit((CoordinateInputWidget) widget);
        return ((ParamEditWidget) widget).getEditText();
    }

    private static String result(CommonPanel panel, String name) {
        // Returns the full shown label, such as name=value, not just the number.
        return panel.getResultWidgets().get(name).getLabelView().getText().toString();
    }

    @Test
    public void geometryArcFromRadiusAndAngle() {
        FormulaDetailPage page = open("几何形状公式", "圆弧/扇形/弓形");
        CommonPanel panel = (CommonPanel) page.panel;
        // the diagram stands whole and centred in its frame, reaching two of its sides
        ImageView diagram = panel.widgets.get(0).imageView;
        // Mapping the drawable's bounds through the image matrix gives the rectangle actually
        // drawn, in view coordinates.
        RectF shown = new RectF(diagram.getDrawable().getBounds());
        diagram.getImageMatrix().mapRect(shown);
        assertEquals(diagram.getWidth() / 2f, shown.centerX(), 1);
        assertEquals(diagram.getHeight() / 2f, shown.centerY(), 1);
        // One side must fill the view to within a pixel, so the diagram is scaled as large as fits
        // while the other side leaves room.
        assertTrue(shown.toString(), Math.abs(shown.width() - diagram.getWidth()) < 1 || Math.abs(shown.height() - diagram.getHeight()) < 1);
        type(page, edit(panel, "r"), "10");
        type(page, edit(panel, "a"), "60");
        calculate(page);
        // chord 2×10×sin(30°) = 10; sector area π×100×60/360 ≈ 52.3599
        assertEquals(10.0, panel.getResult().getNumber("cl"), 1e-6);
        assertTrue(result(panel, "area"), result(panel, "area").startsWith("扇形面积=52.3599"));
    }

    /** The texts of a view and its children, one per line. */
    private static String texts(View view) {
        // Each TextView adds its text and a newline, then its children follow in order.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void oddHoleCountsAndSwappedEllipseAxesGiveTheirResults() {
        FormulaDetailPage page = open("几何形状公式", "等分圆");
        CommonPanel panel = (CommonPanel) page.panel;
        type(page, edit(panel, "d"), "10");
        type(page, edit(panel, "N"), "3");
        calculate(page);
        // three holes: one spacing, 10×sin(60°)
        String rows = texts(panel.getResultWidgets().get("L").rootLayout);
        // Three holes on a circle of diameter 10 are 10 × sin(180°/3) = 8.66 apart, and only L1
        // appears.
        assertTrue(rows, rows.contains("L1=8.66") && !rows.contains("L2="));

        page = open("几何形状公式", "椭圆");
        panel = (CommonPanel) page.panel;
        // sb is entered larger than sa; the perimeter must still match the one for the axes the
        // other way round.
        type(page, edit(panel, "sb"), "5");
        type(page, edit(panel, "sa"), "3");
        calculate(page);
        // 2π×3 + 4×|3−5|, as with the axes the other way round
        assertEquals(6 * Math.PI + 8, panel.getResult().getNumber("p"), 1e-6);
    }

    @Test
    public void concreteBoxTakesAnExpressionAsInput() {
        FormulaDetailPage page = open("混凝土计算", "矩形混凝土");
        CommonPanel panel = (CommonPanel) page.panel;
        // The × key becomes part of the field, and 2×3 = 6 is used as the length, so 6 × 2 × 0.5 =
        // 6.
        type(page, edit(panel, "l"), "2×3");
        type(page, edit(panel, "w"), "2");
        type(page, edit(panel, "d"), "0.5");
        calculate(page);
        assertEquals(6.0, panel.getResult().getNumber("v"), 1e-9);
        // The shown label must contain =6.
        assertTrue(result(panel, "v"), result(panel, "v").contains("=6"));
    }

    @Test
    public void houseTilesOverSharedInputsAndTwoTabs() {
        FormulaDetailPage page = open("房屋计算", "瓷砖");
        TabPanel tabs = (TabPanel) page.panel;
        // The five shared inputs go into commonPanel, not into a tab.
        type(page, edit(tabs.commonPanel, "l"), "400");
        type(page, edit(tabs.commonPanel, "w"), "300");
        type(page, edit(tabs.commonPanel, "h"), "250");
        type(page, edit(tabs.commonPanel, "cl"), "30");
        type(page, edit(tabs.commonPanel, "cw"), "30");
        calculate(page);
        // waste rate defaults to 15%: 350000/900/0.85 → 458 wall tiles, 120000/900/0.85 → 157 floor tiles
        assertEquals(458.0, tabs.getResult().getNumber("na"), 0);
        assertEquals(157.0, tabs.getResult().getNumber("nb"), 0);
    }

    @Test
    public void ellipseLayoutTabsComputeTheSelectedTab() {
        FormulaDetailPage page = open("几何形状公式", "椭圆放样");
        TabPanel tabs = (TabPanel) page.panel;
        type(page, edit(tabs.commonPanel, "A"), "5");
        type(page, edit(tabs.commonPanel, "B"), "3");
        // The second tab is chosen by its label, so getCurrentIndex is then 1.
        assertTrue(clickText(tabs.getLayout(), "定距求高"));
        idle();
        assertEquals(1, tabs.getCurrentIndex());
        // d belongs to the selected tab's own panel, not to the shared inputs.
        type(page, edit(tabs.getCurrentPanel(), "d"), "4");
        calculate(page);
        // h = B√(1−(d/A)²) = 3×0.6
        assertEquals(1.8, tabs.getResult().getNumber("h"), 1e-9);
        assertTrue(result(tabs.getCurrentPanel(), "h"), result(tabs.getCurrentPanel(), "h").contains("=1.8"));
    }

    @Test
    public void malformedInputReachesTheErrorToastAndNoResult() {
        FormulaDetailPage page = open("混凝土计算", "矩形混凝土");
        CommonPanel panel = (CommonPanel) page.panel;
        // A trailing × leaves an incomplete expression in the length.
        type(page, edit(panel, "l"), "2×");
        type(page, edit(panel, "w"), "2");
        type(page, edit(panel, "d"), "1");
        calculate(page);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("输入数据不正确"));
        // No number is stored for v when the input is rejected.
        assertNull(panel.getResult().getNumber("v"));
    }

    @Test
    public void aResultIsSavedAsARecord() {
        // LitePal is initialised before any record is saved or read.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        FormulaDetailPage page = open("混凝土计算", "矩形混凝土");
        CommonPanel panel = (CommonPanel) page.panel;
        type(page, edit(panel, "l"), "3");
        type(page, edit(panel, "w"), "2");
        type(page, edit(panel, "d"), "1");
        calculate(page);
        SaveRecordWidget volume = (SaveRecordWidget) panel.getResultWidgets().get("v");
        // After calculate, the volume widget's save button is visible.
        assertEquals(View.VISIBLE, volume.saveButton.getVisibility());
        volume.saveButton.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Confirms the dialog through the view holding the save label.
        clickText(dialog.getWindow().getDecorView(), "保存");
        // Read back through the repository; the single save is expected to leave exactly one
        // record.
        List<UserRecord> records = RecordRepository.getInstance().getAllRecords();
        assertEquals(1, records.size());
        // The value is stored as text and parsed back: 3 × 2 × 1 = 6.
        assertEquals(6.0, Double.parseDouble(records.get(0).getValue()), 1e-9);
    }
}
