/*
 * Builds the first check-in template's overlay and editor over one shared WaterMarkData on a plain
 * activity, and wires the editor's callback as the camera page does. Apply updates the overlay, a
 * VIP requirement shows the free-edit dialog, and opening VIP is only recorded. Tests drive the
 * editor by row header through its input and date dialogs and read the overlay's texts. Every
 * callback's name goes into calls, so a test can check which path a save took. The location comes
 * from a system property, which tearDown clears after stopping the server.
 */
package com.melririx.watercameralib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.rxbus.RxBus;
import com.melririx.watercameralib.base.BaseWatermarkView;
import com.melririx.watercameralib.data.WaterMarkConfigModel;
import com.melririx.watercameralib.data.WaterMarkData;
import com.melririx.watercameralib.dialog.DialogMgr;
import com.melririx.watercameralib.editor.BaseEditorView;
import com.melririx.watercameralib.vip.VipEvent;
import com.valrotia.base.RootApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.watermark.WatermarkFactory;
import standin.ServerStandIn;
import v6.VipUtil;
import vip.VipHelper;

/**
 * The overlay and its editor as the camera page joins them: a template from the tab's list, the
 * location stand-in set to a place the server stand-in knows, the editor built for the same data.
 */
@RunWith(RobolectricTestRunner.class)
public class WatermarkOverlayTest {
    private ServerStandIn server;
    private AppCompatActivity activity;
    private WaterMarkData data;
    private BaseWatermarkView overlay;
    private BaseEditorView editor;
    /**
     * Names of the editor callbacks, in the order they fired.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        RootApp.init(RuntimeEnvironment.getApplication());
        server = ServerStandIn.start();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The tab's first check-in template (time, date, weather, place, content, remark) and its editor. */
    private void open() {
        WaterMarkConfigModel model = WatermarkFactory.getAttendanceModels().get(0);
        data = new WaterMarkData();
        // The overlay and the editor get the same data object; the date test reads that object
        // directly after an edit.
        overlay = WatermarkFactory.createWatermarkView(activity, model, data);
        editor = WatermarkFactory.createEditor(activity, model, data);
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(overlay);
        page.addView(editor);
        activity.setContentView(page);
        // what the camera page does with the editor's answers
        editor.setEditorCallback(new BaseEditorView.EditorCallback() {
            @Override
            public void onApply(WaterMarkData markData) {
                calls.add("apply");
                overlay.updateData(markData);
            }

            @Override
            public void onVipRequired(WaterMarkData markData) {
                calls.add("vipDialog");
                DialogMgr.get().createVipModifyDialog(activity, new DialogMgr.VipNotifyCallback() {
                    @Override
                    public void onLeft(int time) {
                        // The left button passes the dialog's time value to VipUtil.setChoice and
                        // then applies the held edit to the overlay.
                        VipUtil.setChoice(time);
                        overlay.updateData(markData);
                    }

                    @Override
                    public void onRight() {
                    }
                }).showBottomMargin();
            }

            @Override
            public void onOpenVip(WaterMarkData markData) {
                calls.add("vipPage");
            }
        });
    }

    @After
    public void tearDown() {
        overlay.onDataRefresh();
        server.stop();
        // System properties outlive a test, so clearing this one keeps one test's location out of
        // the next.
        System.clearProperty("amap.location");
    }

    private static void waitFor(BooleanSupplier condition) {
        // Unlike AppStartTest's await, this bounds the wait by wall-clock time and always fails
        // with an AssertionError when time runs out.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private TextView overlayText(int id) {
        return overlay.findViewById(id);
    }

    /** Clicks an editor row by its header, types into the input dialog it opens and confirms. */
    private void editRow(String header, String text) {
        // Comparing the latest dialog before and after the click proves that the row opened a new
        // dialog that is showing, not an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        clickRow(header);
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input != before && input.isShowing());
        ((EditText) input.findViewById(R.id.et_content)).setText(text);
        input.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickRow(String header) {
        LinearLayout rows = editor.findViewById(R.id.editor_rooter);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_header);
            // Rows are found by their header text, so a header renamed in the editor makes the
            // lookup fail with "no row".
            if (header.contentEquals(title.getText())) {
                // a text row takes taps on its content only, a value row on the whole row
                View content = row.findViewById(R.id.tv_content);
                (content.hasOnClickListeners() ? content : row).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + header);
    }

    private void save() {
        editor.findViewById(R.id.iv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void templateShowsTheAddressAndWeatherTheStandInsComputedForTheSetLocation() {
        System.setProperty("amap.location", "31.2397,121.5064");
        open();
        TextView weather = overlayText(R.id.tvWeather);
        TextView place = overlayText(R.id.tvLocation);
        // Both texts fill in only after the location and weather answers arrive; the wait watches
        // for the °C unit and the dot between the place's parts.
        waitFor(() -> weather.getText().toString().contains("°C") && place.getText().toString().contains("."));
        assertEquals("地点：上海市.浦东新区.世纪大道", place.getText().toString());
        assertEquals("多云 16°C", weather.getText().toString());
    }

    @Test
    public void editorChangesATextFieldOnTheOverlay() {
        open();
        editRow("备注", "夜班巡逻");
        save();
        // A changed text row is applied directly: apply is the only callback, with no VIP dialog.
        assertEquals(List.of("apply"), calls);
        assertEquals("备注：夜班巡逻", overlayText(R.id.tvBeiZhu).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the platform's own wheels, showing their labels
    public void datePickerSetsTheDateAndCountsAsAnEdit() {
        open();
        clickRow("日期");
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker year = picker.getWindow().getDecorView().findViewWithTag(Calendar.YEAR);
        // The year and month wheels are found by their Calendar field tags. Calendar months count
        // from 0, so DECEMBER is 11 while the wheel shows 12.
        year.setValue(2020);
        NumberPicker month = picker.getWindow().getDecorView().findViewWithTag(Calendar.MONTH);
        month.setValue(Calendar.DECEMBER);
        // the month wheel shows 1-12
        assertEquals("12", ((EditText) month.getChildAt(0)).getText().toString());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmed date lands in the shared data at once, before saving; the save then goes
        // to the VIP dialog instead of apply.
        assertTrue(data.getDate().getContent().startsWith("2020-12-"));
        save();
        assertEquals(List.of("vipDialog"), calls);
    }

    @Test
    public void vipGateCountsTheFreeEditsThenRefusesAUserWithoutVip() {
        open();
        List<VipEvent> events = new ArrayList<>();
        // Collects every VipEvent posted on the bus while the test runs.
        RxBus.getDefault().subscribe(this, "VipEvent", new RxBus.Callback<VipEvent>() {
            @Override
            public void onEvent(VipEvent event) {
                events.add(event);
            }
        });
        // One round per free edit. If totalFreeTimes were 3, the rounds would run with left at 3,
        // 2 and 1, leaving 2, 1 and 0 edits.
        for (int left = VipHelper.totalFreeTimes; left > 0; left--) {
            // Each round types its own counter into the text, so an overlay still showing the
            // previous round's value fails the check.
            editRow("天气", "小雨" + left);
            save();
            // changed value rows need a free edit: the dialog spends one and applies the edit
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(left - 1, VipHelper.getRemainingTimes());
            assertEquals("小雨" + left + " ", overlayText(R.id.tvWeather).getText().toString());
        }
        Dialog before = ShadowDialog.getLatestDialog();
        clickRow("天气");
        // With no free edits left, tapping the row opens no input dialog and posts a single
        // VipEvent with times 0; saving then asks for the VIP page.
        assertTrue("no input dialog once the free edits are spent", ShadowDialog.getLatestDialog() == before);
        assertEquals(1, events.size());
        assertEquals(0, events.get(0).getTimes());
        save();
        assertEquals("vipPage", calls.get(calls.size() - 1));
        RxBus.getDefault().unregister(this);
    }
}
