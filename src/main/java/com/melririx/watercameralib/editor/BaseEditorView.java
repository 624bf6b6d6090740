package com.melririx.watercameralib.editor;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valrotia.base.util.UserSettings;
import com.melririx.watercameralib.data.DataFormat;
import com.melririx.watercameralib.data.WaterMarkData;
import com.melririx.watercameralib.dialog.InputDialog;

import picker.PickerBuilder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;

import usage.WatermarkUsage;

import app.executor.FormatUtil;
import app.executor.LocationHelper;

import listener.OnTimeSelectChangeListener;
import listener.OnTimeSelectListener;

public abstract class BaseEditorView extends LinearLayout {
    public static final String TAG = "EditorBaseView";
    /**
     * Sticky flag: once setEditedOnce stores true it never returns to false, and save() reads it
     * to choose the callback.
     */
    public boolean edited = false;
    public Context context;
    public DataFormat dataFormat;
    public ItemEditorView dateView;
    public ItemEditorView timeView;
    public ItemEditorView locationView;
    public ItemEditorView weatherView;
    public ItemEditorView tempView;
    public ItemEditorView langitudeView;
    public ItemEditorView latitudeView;
    public TextView saveView;
    /**
     * May be null; the notify methods then drop the event.
     */
    public EditorCallback editorCallback;
    public boolean isVip;
    public WaterMarkData waterMark;
    public ItemInputView proLocationView;
    public ItemInputView proNameView;
    public ItemInputView proThemeView;
    public ItemInputView proRemarkView;
    public ItemInputView companyNameView;
    public ItemInputView proDefaultView;
    public ItemInputView proContentView;

    public BaseEditorView(Context context) {
        this(context, null);
    }

    public BaseEditorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseEditorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Runs before any subclass constructor body, while waterMark and dataFormat are still
        // null, so initLayout must not touch them.
        initLayout();
    }

    /**
     * Static wrapper used from the anonymous picker listeners; it goes through setEditedOnce, so a
     * stored true cannot be undone.
     */
    public static void updateEditState(BaseEditorView v, boolean flag) {
        v.setEditedOnce(flag);
    }

    private void onDateClick(View v) {
        // Needs initData first: dataFormat is read here and waterMark is read in the picker
        // result.
        showDatePicker(dateView, dataFormat.getDateFormat());
    }

    private void onLangitudeClick(View v) {
        // Type 1 is shared with the latitude and temperature dialogs; the current longitude is
        // passed as oldText only for the edited comparison and is not shown in the dialog.
        showInputDialog("修改经度", "输入新经度", 1, waterMark.getLangitude().getContent(), this::setLangitude);
    }

    /**
     * Stores the raw text in the model and the row; formatLongitude is not applied here.
     */
    private void setLangitude(String s) {
        waterMark.getLangitude().setContent(s);
        langitudeView.setContentText(s);
    }

    private void setLatitude(String s) {
        waterMark.getLatitude().setContent(s);
        latitudeView.setContentText(s);
    }

    private void onLatitudeClick(View v) {
        showInputDialog("修改纬度", "输入新纬度", 1, waterMark.getLatitude().getContent(), this::setLatitude);
    }

    private void setLocation(String s) {
        waterMark.getLocation().setContent(s);
        locationView.setContentText(s);
    }

    private void onLocationClick(View v) {
        showInputDialogText("修改地址", "输入新地址", waterMark.getLocation().getContent(), this::setLocation);
    }

    private void setTemp(String s) {
        // Appends the unit when it is missing: "25" becomes "25°C", "25°C" stays as it is, and an
        // empty entry becomes "°C".
        if (!s.contains("°C")) {
            s += "°C";
        }
        waterMark.getTemp().setContent(s);
        tempView.setContentText(s);
    }

    private void onTempClick(View v) {
        showInputDialog("修改温度", "输入新温度", 1, waterMark.getTemp().getContent(), this::setTemp);
    }

    private void onTimeClick(View v) {
        final String format = dataFormat.getTimeFormat();
        boolean is12Hour = false;
        // The flag is true only when the format is exactly "HH:mm:ss"; showTimePicker passes it as
        // the sixth setType entry, and any other format leaves it false.
        if (format.equals("HH:mm:ss")) {
            is12Hour = true;
        }
        showTimePicker(timeView, format, is12Hour);
    }

    private void setWeather(String s) {
        waterMark.getWeather().setContent(s);
        weatherView.setContentText(s);
    }

    private void onWeatherClick(View v) {
        showInputDialogText("修改天气", "输入新天气", waterMark.getWeather().getContent(), this::setWeather);

    }

    private void setCompanyName(String s) {
        waterMark.getCompany_name().setContent(s);
        companyNameView.setContentText(s);
    }

    private void onCompanyNameClick(View v) {
        // Goes through showSimpleInputDialog, so unlike the latitude, longitude, address, weather
        // and temperature dialogs it leaves the edited flag as it was.
        showSimpleInputDialog("修改单位", "请输入单位名称", this::setCompanyName);
    }

    private void setProContent(String s) {
        waterMark.getPro_content().setContent(s);
        proContentView.setContentText(s);
    }

    private void onProContentClick(View v) {
        showSimpleInputDialog("修改内容", "请输入内容", this::setProContent);
    }

    private void setProDefault(String s) {
        waterMark.getPro_default().setContent(s);
        proDefaultView.setContentText(s);
    }

    private void onProDefaultClick(View v) {
        showSimpleInputDialog("修改自定义文字", "请输入自定义文字", this::setProDefault);
    }

    private void setProLocation(String s) {
        waterMark.getPro_location().setContent(s);
        proLocationView.setContentText(s);
    }

    private void onProLocationClick(View v) {
        showSimpleInputDialog("修改地址", "请输入地址", this::setProLocation);
    }

    private void setProName(String s) {
        waterMark.getPro_name().setContent(s);
        proNameView.setContentText(s);
    }

    private void onProNameClick(View v) {
        showSimpleInputDialog("修改标题", "请输入标题", this::setProName);

    }

    private void setProRemark(String s) {
        waterMark.getPro_remark().setContent(s);
        proRemarkView.setContentText(s);
    }

    private void onProRemarkClick(View v) {
        showSimpleInputDialog("修改备注", "请输入内容", this::setProRemark);
    }

    private void setProTheme(String s) {
        waterMark.getPro_theme().setContent(s);
        proThemeView.setContentText(s);
    }

    private void onProThemeClick(View v) {
        showSimpleInputDialog("修改主题", "请输入主题", this::setProTheme);
    }

    private void onSaveClick(View v) {
        save();
    }

    /**
     * Dialog callback of showInputDialog: it compares against the value captured when the dialog
     * opened, and TextUtils.equals treats two nulls as equal; the new text is applied even when
     * unchanged.
     */
    private void handleInput(String oldValue, InputCallback callback, String newValue) {
        // Marks the editor as edited when the new value differs from the old one
        setEditedOnce(!TextUtils.equals(oldValue, newValue));
        callback.onInput(newValue);
    }

    public static void invokeCallback(InputCallback callback, String text) {
        callback.onInput(text);
    }

    public String formatLatitude(String latitude, String format) {
        // Returns "" for null, empty or digit-only text, so a whole number such as "30" with no
        // decimal point yields ""; other non-numeric text such as "abc" reaches parseDouble and
        // throws NumberFormatException.
        if (TextUtils.isEmpty(latitude) || TextUtils.isDigitsOnly(latitude)) {
            return "";
        }

        // Rounds to four decimals with '.' as the separator whatever the device locale:
        // "30.123456" becomes "30.1235", and "0.5" becomes ".5000" because '#' drops the leading
        // zero.
        String gpsText = new DecimalFormat("#.0000", DecimalFormatSymbols.getInstance(Locale.US))
                .format(Double.parseDouble(latitude));
        // format must not be null. "latlang_format_1" appends °N to the decimal text
        // ("30.1235°N"). "latlang_format_3" and every other value pass the rounded number to
        // LocationHelper.toDegreeMinute: the former adds a °N suffix and the others add the 北纬
        // prefix.
        if (format.equals("latlang_format_1")) {
            return gpsText + "°N";
        } else if (format.equals("latlang_format_3")) {
            return LocationHelper.toDegreeMinute(Double.parseDouble(gpsText)) + "°N";
        } else {
            return "北纬" + LocationHelper.toDegreeMinute(Double.parseDouble(gpsText));
        }
    }

    /**
     * Same steps as formatLatitude, with °E suffixes and the 东经 prefix in place of the northern
     * ones.
     */
    public String formatLongitude(String longitude, String format) {
        if (TextUtils.isEmpty(longitude) || TextUtils.isDigitsOnly(longitude)) {
            return "";
        }

        String gpsText = new DecimalFormat("#.0000", DecimalFormatSymbols.getInstance(Locale.US))
                .format(Double.parseDouble(longitude));

        if (format.equals("latlang_format_1")) {
            return gpsText + "°E";
        } else if (format.equals("latlang_format_3")) {
            return LocationHelper.toDegreeMinute(Double.parseDouble(gpsText)) + "°E";
        } else {
            return "东经" + LocationHelper.toDegreeMinute(Double.parseDouble(gpsText));
        }

    }

    public boolean isEdited() {
        return edited;
    }

    /**
     * Each notify method is final and passes waterMark on unchanged; with no callback set the
     * event is dropped.
     */
    public final void notifySave() {
        if (editorCallback != null) {
            editorCallback.onApply(waterMark);
        }
    }

    public final void notifyExport() {
        if (editorCallback != null) {
            editorCallback.onVipRequired(waterMark);
        }
    }

    public final void notifyUpload() {
        if (editorCallback != null) {
            editorCallback.onOpenVip(waterMark);
        }
    }

    /**
     * Overwrites the watermark's time and date content with the current time in the configured
     * patterns, but refreshes no row view; both fields must be set before any click handler or
     * picker runs.
     */
    public void initData(WaterMarkData waterMark, DataFormat dataFormat) {
        this.waterMark = waterMark;
        this.dataFormat = dataFormat;
        long time = System.currentTimeMillis();
        // 设置默认时间
        String timeStr = FormatUtil.formatTimestamp(time, dataFormat.getTimeFormat());
        String dateStr = FormatUtil.formatTimestamp(time, dataFormat.getDateFormat());
        waterMark.getTime().setContent(timeStr);
        waterMark.getDate().setContent(dateStr);

    }

    public abstract void initLayout();

    /**
     * Picking a date writes the formatted date and its weekday name into the watermark, shows the
     * date in the given row and marks the editor edited even when the same date is picked again;
     * the setType flags turn on only the first three of six picker columns.
     */
    public void showDatePicker(ItemEditorView itemView, final String pattern) {
        new PickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateStr = FormatUtil.formatDateWithPattern(date, pattern);
                waterMark.getDate().setContent(dateStr);
                String weekName = FormatUtil.getWeekdayNameFromDate(date);
                waterMark.getWeek().setContent(weekName);

                itemView.setContentText(dateStr);
                updateEditState(BaseEditorView.this, true);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setItemsVisibleCount(6).setLineSpacingMultiplier(2.0f).setCancelable(true).build().show();
    }

    /**
     * oldText is only compared in handleInput; the dialog shows msg as its content, and inputType
     * goes to InputDialog unchanged.
     */
    public void showInputDialog(String title, String msg, int inputType,
                                String oldText, InputCallback callback) {
        new InputDialog.Builder()
                .setContext(context)
                .setTitle(title)
                .setInputType(inputType)
                .setContent(msg)
                .setCallback((text) -> handleInput(oldText, callback, text))
                .builder()
                .show();
    }

    /**
     * Type 0 variant, used here for the address and weather dialogs.
     */
    public void showInputDialogText(String title, String msg, String oldText, InputCallback callback) {
        showInputDialog(title, msg, 0, oldText, callback);
    }

    /**
     * The result goes straight to the callback with no old-value comparison, so the edited flag is
     * not touched.
     */
    public void showSimpleInputDialog(String title, String msg, InputCallback callback) {
        new InputDialog.Builder()
                .setContext(context)
                .setTitle(title)
                .setContent(msg)
                .setCallback((text) -> invokeCallback(callback, text))
                .builder()
                .show();
    }

    public void setEditorCallback(EditorCallback editorCallback) {
        this.editorCallback = editorCallback;
    }

    /**
     * The setOnClickListener override in ItemEditorView wraps this handler in its VIP/usage gate,
     * so onDateClick runs only when the gate lets the click through; the same holds for every
     * ItemEditorView row below.
     */
    public void setEditorDate(ItemEditorView dateView) {
        this.dateView = dateView;
        this.dateView.setOnClickListener(v -> onDateClick(v));
    }

    /**
     * dataFormat must already be set by initData, or this throws NullPointerException; the same
     * holds for setEditorLatitude.
     */
    public void setEditorLangitude(ItemEditorView lang) {
        this.langitudeView = lang;
        dataFormat.getLatLangFormat();
        langitudeView.setOnClickListener(v -> onLangitudeClick(v));
    }

    public void setEditorLatitude(ItemEditorView lati) {
        this.latitudeView = lati;
        dataFormat.getLatLangFormat();
        latitudeView.setOnClickListener(v -> onLatitudeClick(v));
    }


    public void setEditorLoc(ItemEditorView itemView) {
        this.locationView = itemView;
        this.locationView.setOnClickListener(v -> onLocationClick(v));
    }

    public void setEditorTemp(ItemEditorView itemView) {
        this.tempView = itemView;
        this.tempView.setOnClickListener(v -> onTempClick(v));
    }

    public void setEditorTime(ItemEditorView itemView) {
        this.timeView = itemView;
        this.timeView.setOnClickListener(v -> onTimeClick(v));
    }

    public void setEditorWeather(ItemEditorView itemView) {
        this.weatherView = itemView;
        this.weatherView.setOnClickListener(v -> onWeatherClick(v));
    }

    /**
     * ItemInputView attaches the handler only to its content text, so taps elsewhere on the row do
     * nothing; this holds for every setInput* method.
     */
    public void setInputCompanyName(ItemInputView itemInputView) {
        this.companyNameView = itemInputView;
        this.companyNameView.setOnClickListener(v -> onCompanyNameClick(v));
    }

    public void setInputProContent(ItemInputView itemInputView) {
        this.proContentView = itemInputView;
        proContentView.setOnClickListener(v -> onProContentClick(v));
    }

    public void setInputProDefault(ItemInputView itemInputView) {
        this.proDefaultView = itemInputView;
        proDefaultView.setOnClickListener(v -> onProDefaultClick(v));
    }

    public void setInputProLocation(ItemInputView itemInputView) {
        this.proLocationView = itemInputView;
        proLocationView.setOnClickListener(v -> onProLocationClick(v));
    }

    public void setInputProName(ItemInputView itemInputView) {
        this.proNameView = itemInputView;
        itemInputView.setOnClickListener(v -> onProNameClick(v));
    }

    public void setInputProRemark(ItemInputView itemInputView) {
        this.proRemarkView = itemInputView;
        proRemarkView.setOnClickListener(v -> onProRemarkClick(v));
    }

    public void setInputProTheme(ItemInputView itemInputView) {
        this.proThemeView = itemInputView;
        itemInputView.setOnClickListener(v -> onProThemeClick(v));
    }

    public void setIsvip(boolean is) {
        this.isVip = is;
    }

    /**
     * The save button is a plain TextView, so its clicks reach save() without the row-level VIP
     * gate.
     */
    public void setIvSave(TextView view) {
        this.saveView = view;
        view.setOnClickListener(v -> onSaveClick(v));
    }

    public void setLogo(String logo) {
    }

    /**
     * The selection is formatted with the same pattern and written to both the row and the
     * watermark time; every selection sets the edited flag.
     */
    public void showTimePicker(ItemEditorView itemView, final String pattern, boolean is12Hour) {

        new PickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                String dateStr = FormatUtil.formatDateWithPattern(date, pattern);
                itemView.setContentText(dateStr);
                waterMark.getTime().setContent(dateStr);
                updateEditState(BaseEditorView.this, true);

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{false, false, false, true, true, is12Hour}).setItemsVisibleCount(6).setLineSpacingMultiplier(2.0f).setCancelable(true).build().show();
    }

    /**
     * Usage is recorded before the count is read below. An edited, non-vip2 watermark goes to
     * onOpenVip when the count is zero or less and to onVipRequired otherwise. Unedited or vip2
     * saves go to onApply.
     */
    public void save() {
        // Recording runs on every save, before either branch is chosen.
        WatermarkUsage.recordUsage(context,
                waterMark.getWatermarkName(), waterMark.toString());

        // Only edited saves by users without vip2 reach the usage check.
        boolean needExport = isEdited()
                && !UserSettings.INSTANCE.isVip2();
        if (needExport) {
            int usageCount = WatermarkUsage.getUsageCount();
            if (usageCount <= 0) {
                notifyUpload();
            } else {
                notifyExport();
            }
        } else {
            notifySave();
        }
    }


    /**
     * Ignores every call once true is stored; before that it copies the argument, so passing false
     * changes nothing.
     */
    public final void setEditedOnce(boolean edited) {
        if (this.edited) {
            return;
        }
        this.edited = edited;
    }

    /**
     * Receives the text entered in an InputDialog.
     */
    public interface InputCallback {
        void onInput(String text);
    }


    /**
     * Receiver for the three outcomes of save(); each method gets the same WaterMarkData.
     */
    public interface EditorCallback {
        void onApply(WaterMarkData markData);

        void onVipRequired(WaterMarkData markData);

        void onOpenVip(WaterMarkData mWatermarkData);
    }
}
