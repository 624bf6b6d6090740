/*
 * Holds one formula entry's metadata and the logic that opens its screen. Registration code fills
 * it through setters. toBundle packs the display fields into a Bundle, and startFormula puts that
 * Bundle under KEY_FORMULA in an Intent for the activity class held in clazzName. The @Expose
 * fields are the ones Gson includes when it is built to honour that annotation, so fields such as
 * the activity and config classes are left out of that JSON. The tag, icon and ui getters
 * substitute defaults when the value was never set.
 */
package app.formula3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.annotations.Expose;
import com.melririx.worksite.R;

import app.formula.FormulaNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Formula implements Serializable {
    private static final long serialVersionUID = 2773994732100037788L;

    @Expose
    private boolean commit;
    @Expose
    private String createTime;
    @Expose
    private String formulaID;
    @Expose
    private String state;
    @Expose
    private String updateTime;

    public static final int TYPE_DEFAULT = 0;
    public static final String KEY_CATEGORY = "category";
    public static final String KEY_NAME = "formulaname";
    public static final String KEY_FORMULA = "FORMULA";

    public static final String KEY_CONFIG_CLASS = "formulaConifg";

    public static final String KEY_IS_VIP = "isFVip";

    public static final String KEY_IS_TEST = "istest";

    //公式库对应公式Id
    private int id = 0;

    private int categoryId = 0;
    @Expose
    private String formulaname;

    /**
     * Activity class that startFormula and startFormulaWithBundle open; when it is null, both
     * methods do nothing.
     */
    private Class<?> clazzName = null;
    private int fromulaStringId = 0;
    /**
     * toBundle writes this class's name under KEY_CONFIG_CLASS. The category helpers set it to the
     * per-formula class, while clazzName holds the shared detail page.
     */
    private Class<?> configClazz = null;
    /**
     * Zero means no icon was set; getIconResId then falls back to the default drawable.
     */
    private int iconid = 0;
    private boolean isFVip = false;
    @Expose
    private String formulaTag = null;
    private String categoryName = null;

    public static final String KEY_STRING_ID = "formulastr";
    public static final String KEY_TAG = "formulatag";
    public static final int NO_CATEGORY = 0;
    @Expose
    private List<FormulaNode> ui = null;

    public Formula(String name) {
        formulaname = name;
    }

    public void setFromulaStringId(int id) {
        fromulaStringId = id;
    }

    public void setFormulaTag(String tag) {
        // A null tag is ignored, so an existing tag is kept rather than cleared.
        if (tag != null)
            formulaTag = tag;
    }

    public void setIconId(int id) {
        iconid = id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setClazzName(Class<?> clazz) {
        clazzName = clazz;
    }

    public Formula(String name, Class<?> clazz) {
        formulaname = name;
        clazzName = clazz;
    }

    public void setFormulaName(String name) {
        formulaname = name;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUi(List<FormulaNode> ui) {
        this.ui = ui;
    }

    public void setConfigClazz(Class<?> clazz) {
        configClazz = clazz;
    }

    public void setUpdateTime(String time) {
        updateTime = time;
    }

    public void addUi(FormulaNode node) {
        // Creates the list on first use, so nodes can be added to a formula that was built without
        // one.
        if (ui == null) {
            ui = new ArrayList<FormulaNode>();
        }
        ui.add(node);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_VIP, isFVip);
        bundle.putString(KEY_CATEGORY, categoryName);
        bundle.putString(KEY_NAME, formulaname);
        bundle.putInt(KEY_STRING_ID, fromulaStringId);
        // Goes through getFormulaTag, so an unset tag is sent as the default text and is also
        // stored on this object.
        bundle.putString(KEY_TAG, getFormulaTag());
        // The config class is sent by name and only when it is set; otherwise the Bundle has no
        // KEY_CONFIG_CLASS entry.
        if (configClazz != null)
            bundle.putString(KEY_CONFIG_CLASS, configClazz.getName());
        return bundle;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFormulaId() {
        return formulaID;
    }

    public int getFromulaStringId() {
        return fromulaStringId;
    }

    public String getFormulaTag() {
        // Replaces a null tag with the fixed default string and keeps it, so later calls and
        // toBundle return the same value.
        if (formulaTag == null)
            formulaTag = "未分类";
        return formulaTag;
    }

    public int getIconResId() {
        // Example: an entry registered with icon id 0 shows R.drawable.ic_formula, while any
        // non-zero id is returned as given.
        if (iconid == 0) {
            return R.drawable.ic_formula;
        }
        return iconid;
    }

    public int getId() {
        return id;
    }

    public Class<?> getClazzName() {
        return clazzName;
    }

    public String getFormulaName() {
        return formulaname;
    }

    public String getState() {
        return state;
    }

    public Class<?> getConfigClazz() {
        return configClazz;
    }

    public List<FormulaNode> getUi() {
        // Never returns null. The list returned is the stored one, so changes to it change this
        // formula.
        if (ui == null) {
            ui = new ArrayList<FormulaNode>();
        }
        return ui;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isCommit() {
        return commit;
    }

    public boolean isFVip() {
        return isFVip;
    }

    public void startFormula(Activity at) {
        // Without an activity class, no Intent is built and the call returns quietly.
        if (clazzName != null) {
            Intent intent = new Intent(at, clazzName);
            intent.putExtra(KEY_FORMULA, toBundle());
            at.startActivity(intent);

        }
    }

    /**
     * Unlike startFormula, this sends the caller's Bundle instead of toBundle. A null Bundle still
     * starts the activity, just with no KEY_FORMULA extra.
     */
    public void startFormulaWithBundle(Activity at, Bundle bundle) {
        if (clazzName != null) {
            Intent intent = new Intent(at, clazzName);
            if (bundle != null)
                intent.putExtra(KEY_FORMULA, bundle);
            at.startActivity(intent);
        }
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommit(boolean commit) {
        this.commit = commit;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFVip(boolean isFVip) {
        this.isFVip = isFVip;
    }

    public void setFormulaId(String formulaID) {
        this.formulaID = formulaID;
    }
}
