/*
 * Builds the editing panel and the on-photo watermark view for a chosen WaterMarkConfigModel, and
 * supplies the preset model lists grouped by category. The model's name selects the watermark view
 * class in createWatermarkView. Its input flags and value flags decide which rows createEditor
 * adds, and its format is passed to the editor together with the WaterMarkData. The editor rows
 * and the watermark view both take their text from the same WaterMarkData object. Each row copies
 * a field's content when it is built, so it shows any preset text that createWatermarkView wrote
 * before it. The category names from getCategoryNames are the keys that getModelsByCategory
 * switches on, and dpToPx gives every row its height.
 */
package app.watermark;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrotia.base.RootApp;
import com.melririx.watercameralib.R;
import com.melririx.watercameralib.base.BaseWatermarkView;
import com.melririx.watercameralib.data.DataFormat;
import com.melririx.watercameralib.data.WaterMarkConfigModel;
import com.melririx.watercameralib.data.WaterMarkData;
import com.melririx.watercameralib.editor.BaseEditorView;
import com.melririx.watercameralib.editor.ItemEditorView;
import com.melririx.watercameralib.editor.ItemInputView;
import com.melririx.watercameralib.editor.WatermarkEditor;
import com.melririx.watercameralib.watermark.checkwork.CheckWork_01;
import com.melririx.watercameralib.watermark.checkwork.CheckWork_02;
import com.melririx.watercameralib.watermark.checkwork.CheckWork_03;
import com.melririx.watercameralib.watermark.checkwork.CheckWork_04;
import com.melririx.watercameralib.watermark.checkwork.CheckWork_05;
import com.melririx.watercameralib.watermark.checkwork.CheckWork_06;
import com.melririx.watercameralib.watermark.home.Home_01;
import com.melririx.watercameralib.watermark.home.Home_02;
import com.melririx.watercameralib.watermark.home.Home_03;
import com.melririx.watercameralib.watermark.home.Home_04;
import com.melririx.watercameralib.watermark.home.Home_05;
import com.melririx.watercameralib.watermark.home.Home_06;
import com.melririx.watercameralib.watermark.project.Project_01;
import com.melririx.watercameralib.watermark.project.Project_02;
import com.melririx.watercameralib.watermark.project.Project_03;
import com.melririx.watercameralib.watermark.project.Project_04;
import com.melririx.watercameralib.watermark.project.Project_05;
import com.melririx.watercameralib.watermark.project.Project_06;
import com.melririx.watercameralib.watermark.work.Work_01;
import com.melririx.watercameralib.watermark.work.Work_02;
import com.melririx.watercameralib.watermark.work.Work_03;
import com.melririx.watercameralib.watermark.work.Work_04;
import com.melririx.watercameralib.watermark.work.Work_05;
import com.melririx.watercameralib.watermark.work.Work_06;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and no field is kept between calls, so each call works only on its
 * arguments and the app resources. Every list method builds new objects on each call.
 */
public class WatermarkFactory {

    /**
     * Creates a WatermarkEditor and hands it the data and the model's format before any row
     * exists. It then fills the editor_rooter container and binds the save button last. The result
     * is declared as BaseEditorView, but it is always the WatermarkEditor built here.
     */
    public static BaseEditorView createEditor(Context context, WaterMarkConfigModel model, WaterMarkData data) {
        DataFormat format = model.getFormat();
        WatermarkEditor editorView = new WatermarkEditor(context);
        //初始化数据
        editorView.initData(data, format);
        //定位容器，动态添加编辑item
        LinearLayout rooter = editorView.findViewById(R.id.editor_rooter);
        // If the layout has no editor_rooter container, no rows are added at all. The editor is
        // still returned with its save button bound.
        if (rooter != null) {
            int inputItemFlags = model.getInputType();
            int editorItemFlags = model.getValueType();
            // Input rows are added before value rows, so in the container every text input sits
            // above the time, date and other value rows. Swapping these two calls swaps the
            // on-screen groups.
            addInputItems(context, editorView, inputItemFlags, rooter, data);
            addEditorItems(context, editorView, editorItemFlags, rooter, data);
        }
        //保存按钮ui绑定
        TextView ivSave = editorView.findViewById(R.id.iv_save);
        // The save view is looked up even when the container is missing. If that id is absent too,
        // null is what setIvSave receives.
        editorView.setIvSave(ivSave);
        return editorView;
    }

    /**
     * Appends one ItemInputView to rooter for each INPUT_ flag whose bits are all set. Each row is
     * prefilled from its matching WaterMarkData field and handed to the editor through the
     * matching setInput method. Rows appear in the fixed order custom, theme, title, content,
     * location, company, remark, however the flags were combined. The data field behind each set
     * flag must be non-null, or the getContent call on it throws.
     */
    public static void addInputItems(Context context, BaseEditorView editorView, int inputItemFlags,
            LinearLayout rooter, WaterMarkData waterMarkData) {
        // One LayoutParams object, full width and 55 dp high, is shared by every row added in this
        // call, so changing it later would resize all of them. At density 3.0, 55 dp becomes 165
        // px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(55));
        // Each test requires all bits of the flag to be set, not just one of them. When every bit
        // of INPUT_NONE (no input rows) is present, nothing is added even if other input bits are also set.
        if ((ModuleFlags.INPUT_NONE & inputItemFlags) == ModuleFlags.INPUT_NONE) {
            return;
        }
        // The flags are independent of each other. A combined value such as INPUT_CONTENT (content) |
        // INPUT_REMARK (remark) adds both rows, content first.
        if ((ModuleFlags.INPUT_CUSTOM & inputItemFlags) == ModuleFlags.INPUT_CUSTOM) {
            ItemInputView editorItem = new ItemInputView(context);
            editorItem.setHeaderText("自定义");
            // The row starts with the current content of the pro_default field. Any preset text
            // written earlier by createWatermarkView shows up here.
            editorItem.setContentText(waterMarkData.getPro_default().getContent());
            editorItem.setLayoutParams(layoutParams);
            rooter.addView(editorItem);
            // Every block pairs addView with one editor setter, so the editor keeps a reference to
            // each row it shows.
            editorView.setInputProDefault(editorItem);
        }
        if ((ModuleFlags.INPUT_THEME & inputItemFlags) == ModuleFlags.INPUT_THEME) {
            ItemInputView editorItem_1 = new ItemInputView(context);
            editorItem_1.setHeaderText("主题");
            editorItem_1.setContentText(waterMarkData.getPro_theme().getContent());
            editorItem_1.setLayoutParams(layoutParams);
            rooter.addView(editorItem_1);
            editorView.setInputProTheme(editorItem_1);
        }
        if ((ModuleFlags.INPUT_TITLE & inputItemFlags) == ModuleFlags.INPUT_TITLE) {
            ItemInputView editorItem_2 = new ItemInputView(context);
            editorItem_2.setHeaderText("标题");
            // The title row reads the pro_name field and is registered with setInputProName; no
            // separate title field is used.
            editorItem_2.setContentText(waterMarkData.getPro_name().getContent());
            editorItem_2.setLayoutParams(layoutParams);
            rooter.addView(editorItem_2);
            editorView.setInputProName(editorItem_2);
        }
        if ((ModuleFlags.INPUT_CONTENT & inputItemFlags) == ModuleFlags.INPUT_CONTENT) {
            ItemInputView editorItem_3 = new ItemInputView(context);
            editorItem_3.setHeaderText("内容");
            editorItem_3.setContentText(waterMarkData.getPro_content().getContent());
            editorItem_3.setLayoutParams(layoutParams);
            rooter.addView(editorItem_3);
            editorView.setInputProContent(editorItem_3);
        }
        // This input location row is backed by pro_location. The value location row in
        // addEditorItems uses the separate getLocation field, so a model can show two location
        // rows holding different text.
        if ((ModuleFlags.INPUT_LOCATION & inputItemFlags) == ModuleFlags.INPUT_LOCATION) {
            ItemInputView editorItem_4 = new ItemInputView(context);
            editorItem_4.setHeaderText("位置");
            editorItem_4.setContentText(waterMarkData.getPro_location().getContent());
            editorItem_4.setLayoutParams(layoutParams);
            rooter.addView(editorItem_4);
            editorView.setInputProLocation(editorItem_4);
        }
        if ((ModuleFlags.INPUT_COMPANY & inputItemFlags) == ModuleFlags.INPUT_COMPANY) {
            ItemInputView editorItem_5 = new ItemInputView(context);
            editorItem_5.setHeaderText("单位");
            // The company row reads company_name, the field that the HOME_KEY_3 and HOME_KEY_5
            // branches of createWatermarkView preset.
            editorItem_5.setContentText(waterMarkData.getCompany_name().getContent());
            editorItem_5.setLayoutParams(layoutParams);
            rooter.addView(editorItem_5);
            editorView.setInputCompanyName(editorItem_5);
        }
        if ((ModuleFlags.INPUT_REMARK & inputItemFlags) == ModuleFlags.INPUT_REMARK) {
            ItemInputView editorItem_6 = new ItemInputView(context);
            editorItem_6.setHeaderText("备注");
            editorItem_6.setContentText(waterMarkData.getPro_remark().getContent());
            editorItem_6.setLayoutParams(layoutParams);
            rooter.addView(editorItem_6);
            editorView.setInputProRemark(editorItem_6);
        }
    }

    /**
     * Adds value rows in a fixed order: time, date, location, weather, temperature, latitude,
     * longitude. Each VALUE_ flag maps to exactly one row, the one its name says.
     */
    public static void addEditorItems(Context context, BaseEditorView editorView, int flags, LinearLayout rooter,
            WaterMarkData waterMarkData) {
        // If all bits of VALUE_NONE are present, no value rows are added, whatever other bits are
        // set.
        if ((ModuleFlags.VALUE_NONE & flags) == ModuleFlags.VALUE_NONE) {
            return;
        }
        // Unlike addInputItems, the shared params are created only after the VALUE_NONE check. As
        // there, one object serves every row of this call.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(55));
        if ((ModuleFlags.VALUE_TIME & flags) == ModuleFlags.VALUE_TIME) {
            ItemEditorView editorItem = new ItemEditorView(context);
            // setTypeMode gets 1 for time, 2 for date, 3 for location and 4 for weather.
            // Temperature, latitude and longitude all get 0, so those three rows share one mode.
            editorItem.setTypeMode(1);
            // Value rows set their content before their header, the reverse of the input rows.
            // Each row is still filled from the data as it was at the moment createEditor ran.
            editorItem.setContentText(waterMarkData.getTime().getContent());
            editorItem.setHeaderText("时间");
            editorItem.setLayoutParams(layoutParams);
            rooter.addView(editorItem);
            editorView.setEditorTime(editorItem);
        }
        if ((ModuleFlags.VALUE_DATE & flags) == ModuleFlags.VALUE_DATE) {
            ItemEditorView editorItem_1 = new ItemEditorView(context);
            editorItem_1.setTypeMode(2);
            editorItem_1.setContentText(waterMarkData.getDate().getContent());
            editorItem_1.setHeaderText("日期");
            editorItem_1.setLayoutParams(layoutParams);
            rooter.addView(editorItem_1);
            editorView.setEditorDate(editorItem_1);
        }
        if ((ModuleFlags.VALUE_LOCATION & flags) == ModuleFlags.VALUE_LOCATION) {
            ItemEditorView editorItem_2 = new ItemEditorView(context);
            editorItem_2.setTypeMode(3);
            // The location value row reads getLocation(), not the pro_location field used by the
            // input location row.
            editorItem_2.setContentText(waterMarkData.getLocation().getContent());
            editorItem_2.setHeaderText("地点");
            editorItem_2.setLayoutParams(layoutParams);
            rooter.addView(editorItem_2);
            editorView.setEditorLoc(editorItem_2);
        }
        if ((ModuleFlags.VALUE_WEATHER & flags) == ModuleFlags.VALUE_WEATHER) {
            ItemEditorView editorItem_3 = new ItemEditorView(context);
            editorItem_3.setTypeMode(4);
            editorItem_3.setContentText(waterMarkData.getWeather().getContent());
            editorItem_3.setHeaderText("天气");
            editorItem_3.setLayoutParams(layoutParams);
            rooter.addView(editorItem_3);
            editorView.setEditorWeather(editorItem_3);
        }
        if ((ModuleFlags.VALUE_TEMPERATURE & flags) == ModuleFlags.VALUE_TEMPERATURE) {
            ItemEditorView editorItem_4 = new ItemEditorView(context);
            editorItem_4.setTypeMode(0);
            editorItem_4.setContentText(waterMarkData.getTemp().getContent());
            editorItem_4.setHeaderText("温度");
            editorItem_4.setLayoutParams(layoutParams);
            rooter.addView(editorItem_4);
            editorView.setEditorTemp(editorItem_4);
        }
        if ((ModuleFlags.VALUE_LATITUDE & flags) == ModuleFlags.VALUE_LATITUDE) {
            ItemEditorView editorItem_5 = new ItemEditorView(context);
            editorItem_5.setTypeMode(0);
            // Concatenating with the empty string turns whatever getContent returns into a String.
            // A null content would show as the text null.
            editorItem_5.setContentText(waterMarkData.getLatitude().getContent() + "");
            editorItem_5.setHeaderText("纬度");
            editorItem_5.setLayoutParams(layoutParams);
            rooter.addView(editorItem_5);
            editorView.setEditorLatitude(editorItem_5);
        }
        if ((ModuleFlags.VALUE_LONGITUDE & flags) == ModuleFlags.VALUE_LONGITUDE) {
            ItemEditorView editorItem_6 = new ItemEditorView(context);
            editorItem_6.setTypeMode(0);
            // The longitude row uses getLangitude and setEditorLangitude as spelled, and the
            // editor must expose that same setter name.
            editorItem_6.setContentText(waterMarkData.getLangitude().getContent());
            editorItem_6.setHeaderText("经度");
            editorItem_6.setLayoutParams(layoutParams);
            rooter.addView(editorItem_6);
            editorView.setEditorLangitude(editorItem_6);
        }
    }

    /**
     * Picks the watermark view class by an exact, case-sensitive match of model.getName() against
     * the WatermarkResources keys, checked in order. Many branches first overwrite text fields of
     * data with preset text, replacing whatever those fields held. Returns null when no key
     * matches. A null name throws NullPointerException at the first equals call.
     */
    public static BaseWatermarkView createWatermarkView(Context context, WaterMarkConfigModel model, WaterMarkData data) {
        String type = model.getName();
        // The model is stored on data before any branch runs, so each view constructor can read
        // the config from the data it receives. The model stays stored even when null is returned.
        data.setMarkConfigModel(model);
        // The branches for the first four attendance keys and the first two work keys write no
        // preset text. They pass data on changed only by the stored model.
        if (type.equals(WatermarkResources.WATERMARK_KEY_1)) {
            return new CheckWork_01(context, data);
        } else if (type.equals(WatermarkResources.WATERMARK_KEY_2)) {
            return new CheckWork_02(context, data);
        } else if (type.equals(WatermarkResources.WATERMARK_KEY_3)) {
            return new CheckWork_03(context, data);
        } else if (type.equals(WatermarkResources.WATERMARK_KEY_4)) {
            return new CheckWork_04(context, data);
        } else if (type.equals(WatermarkResources.WATERMARK_KEY_5)) {
            // Presets are written before the constructor runs, so the view is built with them.
            // Because data belongs to the caller, the new text also outlasts this call.
            data.getPro_theme().setContent("打卡");
            return new CheckWork_05(context, data);
        } else if (type.equals(WatermarkResources.WATERMARK_KEY_6)) {
            data.getPro_theme().setContent("打卡");
            return new CheckWork_06(context, data);
        } else if (type.equals(WatermarkResources.RECORDER_KEY_1)) {
            // Each project key writes its own theme text. Only the theme field is preset for these
            // keys.
            data.getPro_theme().setContent("工程记录");
            return new Project_01(context, data);
        } else if (type.equals(WatermarkResources.RECORDER_KEY_2)) {
            data.getPro_theme().setContent("工程记录");
            return new Project_02(context, data);
        } else if (type.equals(WatermarkResources.RECORDER_KEY_3)) {
            data.getPro_theme().setContent("项目巡检");
            return new Project_03(context, data);
        } else if (type.equals(WatermarkResources.RECORDER_KEY_4)) {
            data.getPro_theme().setContent("班点统计");
            return new Project_04(context, data);
        } else if (type.equals(WatermarkResources.RECORDER_KEY_5)) {
            data.getPro_theme().setContent("施工前");
            return new Project_05(context, data);
        } else if (type.equals(WatermarkResources.RECORDER_KEY_6)) {
            data.getPro_theme().setContent("施工中");
            return new Project_06(context, data);
        } else if (type.equals(WatermarkResources.HOME_KEY_1)) {
            data.getPro_theme().setContent("物业巡逻");
            return new Home_01(context, data);
        } else if (type.equals(WatermarkResources.HOME_KEY_2)) {
            data.getPro_theme().setContent("执勤打卡");
            return new Home_02(context, data);
        } else if (type.equals(WatermarkResources.HOME_KEY_3)) {
            // Besides the theme, this branch presets prompt text in the name and company fields.
            // HOME_KEY_5 below also fills the content field.
            data.getPro_theme().setContent("保安巡检");
            data.getPro_name().setContent("输入巡检人");
            data.getCompany_name().setContent("输入单位");
            return new Home_03(context, data);
        } else if (type.equals(WatermarkResources.HOME_KEY_4)) {
            data.getPro_theme().setContent("值班巡检");
            return new Home_04(context, data);
        } else if (type.equals(WatermarkResources.HOME_KEY_5)) {
            data.getPro_theme().setContent("故障维修");
            data.getPro_name().setContent("输入维修人");
            data.getPro_content().setContent("输入维修内容");
            data.getCompany_name().setContent("输入维修单位");
            return new Home_05(context, data);
        } else if (type.equals(WatermarkResources.HOME_KEY_6)) {
            data.getPro_theme().setContent("日常保洁");
            return new Home_06(context, data);
        } else if (type.equals(WatermarkResources.WORK_KEY_1)) {
            return new Work_01(context, data);
        } else if (type.equals(WatermarkResources.WORK_KEY_2)) {
            return new Work_02(context, data);
        } else if (type.equals(WatermarkResources.WORK_KEY_3)) {
            // Work keys 3 to 5 preset the theme, name and remark fields with their own texts.
            data.getPro_theme().setContent("今日工作打卡");
            data.getPro_name().setContent("工作主题");
            data.getPro_remark().setContent("请输入工作内容、备注");
            return new Work_03(context, data);
        } else if (type.equals(WatermarkResources.WORK_KEY_4)) {
            data.getPro_theme().setContent("工作汇报");
            data.getPro_name().setContent("工作主题");
            data.getPro_remark().setContent("请输入工作内容、备注");
            return new Work_04(context, data);
        } else if (type.equals(WatermarkResources.WORK_KEY_5)) {
            data.getPro_theme().setContent("学习培训");
            data.getPro_name().setContent("培训主题");
            data.getPro_remark().setContent("请输入学习培训内容");
            return new Work_05(context, data);
        } else if (type.equals(WatermarkResources.WORK_KEY_6)) {
            // WORK_KEY_6 presets only the remark, so the theme keeps whatever text data already
            // held.
            data.getPro_remark().setContent("请输入内容");
            return new Work_06(context, data);
        }
        // Reached for any name that is not one of the 24 keys listed above.
        return null;
    }

    /**
     * Six mixed entries drawn from the work, attendance and property keys, each paired with an
     * image resource, a category label, value flags and input flags. The name key is what
     * createWatermarkView later matches on.
     */
    public static List<WaterMarkConfigModel> getDefaultModels() {
        List<WaterMarkConfigModel> models = new ArrayList<>();
        models.add(new WaterMarkConfigModel(WatermarkResources.WORK_IMAGE_1, WatermarkResources.WORK_KEY_1,
                DataFormat.DATAFORMAT1, "工作记录", ModuleFlags.VALUES_TIME_DATE_LOCATION, ModuleFlags.INPUT_REMARK));
        models.add(new WaterMarkConfigModel(WatermarkResources.WATERMARK_IMAGE_1, WatermarkResources.WATERMARK_KEY_1,
                DataFormat.DATAFORMAT0, "考勤打卡", ModuleFlags.VALUES_WITH_WEATHER, ModuleFlags.INPUT_REMARK));
        models.add(new WaterMarkConfigModel(WatermarkResources.WORK_IMAGE_2, WatermarkResources.WORK_KEY_2,
                DataFormat.DATAFORMAT2, "工作记录", ModuleFlags.VALUES_WITH_WEATHER, ModuleFlags.INPUT_NONE));
        models.add(new WaterMarkConfigModel(WatermarkResources.HOME_IMAGE_1, WatermarkResources.HOME_KEY_1,
                DataFormat.DATAFORMAT5, "物业管理", ModuleFlags.VALUES_TIME_DATE_LOCATION, ModuleFlags.INPUTS_THEME_COMPANY));
        // This entry and the next pass no DataFormat, so their format is whatever the shorter
        // WaterMarkConfigModel constructor sets.
        models.add(new WaterMarkConfigModel(WatermarkResources.WATERMARK_IMAGE_2, WatermarkResources.WATERMARK_KEY_2,
                "考勤打卡", ModuleFlags.VALUES_WITH_WEATHER, ModuleFlags.INPUTS_THEME_REMARK));
        models.add(new WaterMarkConfigModel(WatermarkResources.WATERMARK_IMAGE_3, WatermarkResources.WATERMARK_KEY_3,
                "考勤打卡", ModuleFlags.VALUES_WITH_WEATHER, ModuleFlags.INPUTS_THEME_REMARK));
        return models;
    }

    /**
     * The six work keys in order, all under the 工作记录 label. WORK_KEY_4 to WORK_KEY_6 share
     * DATAFORMAT5.
     */
    public static List<WaterMarkConfigModel> getWorkModels() {
        List<WaterMarkConfigModel> models = new ArrayList<>();
        models.add(new WaterMarkConfigModel(WatermarkResources.WORK_IMAGE_1, WatermarkResources.WORK_KEY_1,
                DataFormat.DATAFORMAT1, "工作记录", ModuleFlags.VALUES_TIME_DATE_LOCATION, ModuleFlags.INPUT_REMARK));
        models.add(new WaterMarkConfigModel(WatermarkResources.WORK_IMAGE_2, WatermarkResources.WORK_KEY_2,
                DataFormat.DATAFORMAT2, "工作记录", ModuleFlags.VALUES_WITH_WEATHER, ModuleFlags.INPUT_NONE));
        // With INPUT_NONE the editor builds no input rows for this model. This holds even though
        // createWatermarkView presets theme, name and remark text for WORK_KEY_3.
        models.add(new WaterMarkConfigModel(WatermarkResources.WORK_IMAGE_3, WatermarkResources.WORK_KEY_3,
                DataFormat.DATAFORMAT3, "工作记录", ModuleFlags.VALUES_WITH_WEATHER, ModuleFlags.INPUT_NONE));
        models.add(new WaterMarkConfigModel(WatermarkResources.WORK_IMAGE_4, WatermarkResources.WORK_KEY_4,
                DataFormat.DATAFORMAT5, "工作记录", ModuleFlags.VALUES_TIME_DATE_LOCATION, ModuleFlags.INPUTS_THEME_CONTENT));
        models.add(new WaterMarkConfigModel(WatermarkResources.WORK_IMAGE_5, WatermarkResources.WORK_KEY_5,
                DataFormat.DATAFORMAT5, "工作记录", ModuleFlags.VALUES_TIME_DATE_LOCATION, ModuleFlags.INPUTS_THEME_CONTENT));
        models.add(new WaterMarkConfigModel(WatermarkResources.WORK_IMAGE_6, WatermarkResources.WORK_KEY_6,
                DataFormat.DATAFORMAT5, "工作记录", ModuleFlags.VALUES_WITH_WEATHER, ModuleFlags.INPUT_REMARK));
        return models;
    }

    /**
     * Five project entries in the order keys 1, 2, 3, 4 and 6, each with its own image resource.
     */
    public static List<WaterMarkConfigModel> getProjectModels() {
        List<WaterMarkConfigModel> models = new ArrayList<>();
        // VALUES_ALL asks addEditorItems for every value row its flags test for.
        models.add(new WaterMarkConfigModel(WatermarkResources.RECORDER_IMAGE_1, WatermarkResources.RECORDER_KEY_1,
                DataFormat.DATAFORMAT3, "工程记录", ModuleFlags.VALUES_ALL, ModuleFlags.INPUTS_THEME_CONTENT));
        models.add(new WaterMarkConfigModel(WatermarkResources.RECORDER_IMAGE_2, WatermarkResources.RECORDER_KEY_2,
                DataFormat.DATAFORMAT3, "工程记录", ModuleFlags.VALUES_ALL, ModuleFlags.INPUTS_THEME_CONTENT));
        // VALUE_TIME alone as the value flags gives only the time row.
        models.add(new WaterMarkConfigModel(WatermarkResources.RECORDER_IMAGE_3, WatermarkResources.RECORDER_KEY_3,
                DataFormat.DATAFORMAT2, "工程记录", ModuleFlags.VALUE_TIME, ModuleFlags.INPUTS_THEME_CONTENT_COMPANY_REMARK));
        models.add(new WaterMarkConfigModel(WatermarkResources.RECORDER_IMAGE_4, WatermarkResources.RECORDER_KEY_4,
                DataFormat.DATAFORMAT2, "工程记录", ModuleFlags.VALUE_TIME, ModuleFlags.INPUTS_THEME_CONTENT_COMPANY_REMARK));
        models.add(new WaterMarkConfigModel(WatermarkResources.RECORDER_IMAGE_6, WatermarkResources.RECORDER_KEY_6,
                DataFormat.DATAFORMAT2, "工程记录", ModuleFlags.VALUES_WITH_WEATHER, ModuleFlags.INPUTS_THEME_CONTENT_COMPANY_REMARK));
        return models;
    }

    /**
     * The six property keys in order, mixing three formats. HOME_KEY_3 takes no input rows.
     */
    public static List<WaterMarkConfigModel> getPropertyModels() {
        List<WaterMarkConfigModel> models = new ArrayList<>();
        models.add(new WaterMarkConfigModel(WatermarkResources.HOME_IMAGE_1, WatermarkResources.HOME_KEY_1,
                DataFormat.DATAFORMAT5, "物业管理", ModuleFlags.VALUES_TIME_DATE_LOCATION, ModuleFlags.INPUTS_THEME_COMPANY));
        models.add(new WaterMarkConfigModel(WatermarkResources.HOME_IMAGE_2, WatermarkResources.HOME_KEY_2,
                DataFormat.DATAFORMAT5, "物业管理", ModuleFlags.VALUES_TIME_DATE_LOCATION, ModuleFlags.INPUTS_THEME_REMARK_COMPANY_CONTENT));
        // INPUT_NONE here means the name and company prompts that createWatermarkView writes for
        // HOME_KEY_3 get no input rows in the editor.
        models.add(new WaterMarkConfigModel(WatermarkResources.HOME_IMAGE_3, WatermarkResources.HOME_KEY_3,
                DataFormat.DATAFORMAT5, "物业管理", ModuleFlags.VALUES_WITH_WEATHER, ModuleFlags.INPUT_NONE));
        models.add(new WaterMarkConfigModel(WatermarkResources.HOME_IMAGE_4, WatermarkResources.HOME_KEY_4,
                DataFormat.DATAFORMAT2, "物业管理", ModuleFlags.VALUES_TIME_DATE_LOCATION, ModuleFlags.INPUTS_THEME_TITLE_COMPANY));
        models.add(new WaterMarkConfigModel(WatermarkResources.HOME_IMAGE_5, WatermarkResources.HOME_KEY_5,
                DataFormat.DATAFORMAT3, "物业管理", ModuleFlags.VALUES_WITH_WEATHER, ModuleFlags.INPUT_REMARK));
        models.add(new WaterMarkConfigModel(WatermarkResources.HOME_IMAGE_6, WatermarkResources.HOME_KEY_6,
                DataFormat.DATAFORMAT3, "物业管理", ModuleFlags.VALUES_WITH_WEATHER, ModuleFlags.INPUT_REMARK));
        return models;
    }

    /**
     * Attendance entries, two of which build their flag sets inline with the | operator instead of
     * using a named combined constant.
     */
    public static List<WaterMarkConfigModel> getAttendanceModels() {
        List<WaterMarkConfigModel> models = new ArrayList<>();
        // The same key appears in several lists with different formats and flags. Each list builds
        // its own model object, so the config that applies depends on which list the model was
        // taken from.
        models.add(new WaterMarkConfigModel(WatermarkResources.WATERMARK_IMAGE_1, WatermarkResources.WATERMARK_KEY_1,
                DataFormat.DATAFORMAT6, "考勤打卡", ModuleFlags.VALUES_WITH_TEMPERATURE,
                ModuleFlags.INPUT_CONTENT | ModuleFlags.INPUT_REMARK));
        models.add(new WaterMarkConfigModel(WatermarkResources.WATERMARK_IMAGE_2, WatermarkResources.WATERMARK_KEY_2,
                DataFormat.DATAFORMAT1, "考勤打卡", ModuleFlags.VALUES_WITH_WEATHER, ModuleFlags.INPUT_NONE));
        // VALUES_WITH_COORDINATES is passed as the value flags for this entry; which of the
        // latitude and longitude rows appear depends on its bits.
        models.add(new WaterMarkConfigModel(WatermarkResources.WATERMARK_IMAGE_3, WatermarkResources.WATERMARK_KEY_3,
                DataFormat.DATAFORMAT6, "考勤打卡", ModuleFlags.VALUES_WITH_COORDINATES, ModuleFlags.INPUT_REMARK));
        models.add(new WaterMarkConfigModel(WatermarkResources.WATERMARK_IMAGE_4, WatermarkResources.WATERMARK_KEY_4,
                DataFormat.DATAFORMAT6, "考勤打卡", ModuleFlags.VALUES_TIME_DATE_LOCATION, ModuleFlags.INPUT_NONE));
        models.add(new WaterMarkConfigModel(WatermarkResources.WATERMARK_IMAGE_5, WatermarkResources.WATERMARK_KEY_5,
                DataFormat.DATAFORMAT6, "考勤打卡", ModuleFlags.VALUES_WITH_WEATHER, ModuleFlags.INPUT_REMARK));
        // VALUE_TIME | VALUE_LOCATION gives only the time row and the location row.
        models.add(new WaterMarkConfigModel(WatermarkResources.WATERMARK_IMAGE_6, WatermarkResources.WATERMARK_KEY_6,
                DataFormat.DATAFORMAT1, "考勤打卡", ModuleFlags.VALUE_TIME | ModuleFlags.VALUE_LOCATION,
                ModuleFlags.INPUT_CONTENT | ModuleFlags.INPUT_REMARK));
        return models;
    }

    /**
     * Eight entries. The first six repeat those of getDefaultModels, except that the
     * WATERMARK_KEY_1 entry here passes no DataFormat. Attendance key 4 and property key 2 follow
     * them.
     */
    public static List<WaterMarkConfigModel> getGeneralModels() {
        List<WaterMarkConfigModel> models = new ArrayList<>();
        models.add(new WaterMarkConfigModel(WatermarkResources.WORK_IMAGE_1, WatermarkResources.WORK_KEY_1,
                DataFormat.DATAFORMAT1, "工作记录", ModuleFlags.VALUES_TIME_DATE_LOCATION, ModuleFlags.INPUT_REMARK));
        models.add(new WaterMarkConfigModel(WatermarkResources.WATERMARK_IMAGE_1, WatermarkResources.WATERMARK_KEY_1,
                "考勤打卡", ModuleFlags.VALUES_WITH_WEATHER, ModuleFlags.INPUT_REMARK));
        models.add(new WaterMarkConfigModel(WatermarkResources.WORK_IMAGE_2, WatermarkResources.WORK_KEY_2,
                DataFormat.DATAFORMAT2, "工作记录", ModuleFlags.VALUES_WITH_WEATHER, ModuleFlags.INPUT_NONE));
        models.add(new WaterMarkConfigModel(WatermarkResources.HOME_IMAGE_1, WatermarkResources.HOME_KEY_1,
                DataFormat.DATAFORMAT5, "物业管理", ModuleFlags.VALUES_TIME_DATE_LOCATION, ModuleFlags.INPUTS_THEME_COMPANY));
        models.add(new WaterMarkConfigModel(WatermarkResources.WATERMARK_IMAGE_2, WatermarkResources.WATERMARK_KEY_2,
                "考勤打卡", ModuleFlags.VALUES_WITH_WEATHER, ModuleFlags.INPUTS_THEME_REMARK));
        models.add(new WaterMarkConfigModel(WatermarkResources.WATERMARK_IMAGE_3, WatermarkResources.WATERMARK_KEY_3,
                "考勤打卡", ModuleFlags.VALUES_WITH_WEATHER, ModuleFlags.INPUTS_THEME_REMARK));
        // DATAFORMAT4 is used only by this entry among all the lists here.
        models.add(new WaterMarkConfigModel(WatermarkResources.WATERMARK_IMAGE_4, WatermarkResources.WATERMARK_KEY_4,
                DataFormat.DATAFORMAT4, "考勤打卡", ModuleFlags.VALUES_ALL, ModuleFlags.INPUT_THEME));
        models.add(new WaterMarkConfigModel(WatermarkResources.HOME_IMAGE_2, WatermarkResources.HOME_KEY_2,
                "物业管理", ModuleFlags.VALUES_TIME_DATE_LOCATION, ModuleFlags.INPUTS_THEME_REMARK_COMPANY_CONTENT));
        return models;
    }

    /**
     * These strings must match the case labels in getModelsByCategory exactly; a changed spelling
     * makes that category return an empty list. The first entry maps to getGeneralModels.
     */
    public static List<String> getCategoryNames() {
        List<String> result = new ArrayList<>();
        result.add("通用");
        result.add("考勤打卡");
        result.add("工程记录");
        result.add("物业管理");
        result.add("工作记录");
        return result;
    }

    /**
     * Returns null for a null or empty name. A name matching no case returns an empty list;
     * otherwise the result is a freshly built list from the matching method. Example: 工程记录 returns
     * the five project entries, while an unknown name returns a list of size 0.
     */
    public static List<WaterMarkConfigModel> getModelsByCategory(String name) {
        if (TextUtils.isEmpty(name)) return null;
        // This empty list is kept only when no case matches, which separates an unknown name from
        // a null or empty one.
        List<WaterMarkConfigModel> result = new ArrayList<>();
        switch (name) {
        case "通用":
            result = getGeneralModels();
            break;
        case "考勤打卡":
            result = getAttendanceModels();
            break;
        case "工程记录":
            result = getProjectModels();
            break;
        case "物业管理":
            result = getPropertyModels();
            break;
        case "工作记录":
            result = getWorkModels();
            break;
        }
        return result;
    }

    /**
     * Converts dp to pixels using the display metrics of RootApp.instance rather than any passed
     * Context, so RootApp.instance must be set before the first call. The cast truncates toward
     * zero: 55 dp at density 2.75 gives 151.25, returned as 151.
     */
    public static int dpToPx(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                RootApp.instance.getResources()
                        .getDisplayMetrics());
    }
}
