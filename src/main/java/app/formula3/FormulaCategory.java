/*
 * Groups formulas under one category name and id, and offers lookups and screen launches for them.
 * The add helpers build or take Formula objects and copy this category's name into each one at the
 * time of adding; two of them also copy its id. Later calls to setName or setCategoryId therefore
 * do not update formulas already added. The list keeps insertion order, except that prependFormula
 * puts an entry first. Lookups by name or id return the first match.
 */
package app.formula3;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.annotations.Expose;
import com.melririx.worksite.project.formula.ac.FormulaDetailPage;
import com.melririx.worksite.project.formula.ac.FormulaTypePage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FormulaCategory {
    @Expose
    public String name;

    public int categoryId = 0;

    @Expose
    public List<Formula> formulas = new LinkedList<Formula>();

    /**
     * Set only through setCount here; it is not tied to the size of formulas.
     */
    @Expose
    public int count = 0;

    public int flag = 1;
    public static String LABEL = "意见薄";

    public static final String KEY_INDEX = "INDEX";

    public FormulaCategory(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public FormulaCategory(int categoryId, String name) {
        this.categoryId = categoryId;
        this.name = name;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 加入公式
     */
    public void addNamedFormula(String formulaName, Class<?> clazz) {
        // Uses the given class directly as the activity to open, with no config class, id or icon.
        Formula formula = new Formula(formulaName, clazz);
        formula.setCategoryName(name);
        formulas.add(formula);
    }

    public void addFormulaWithIcon(int formulaFmId, String formulaName, Class<?> clazz, int iconId) {
        Formula formula = new Formula(formulaName);
        // Every formula added this way opens FormulaDetailPage. The given class becomes the config
        // class, which toBundle passes on by name.
        formula.setClazzName(FormulaDetailPage.class);
        formula.setConfigClazz(clazz);
        formula.setCategoryName(name);
        formula.setIconId(iconId);
        formula.setId(formulaFmId);
        formula.setCategoryId(this.getCategoryId());
        formulas.add(formula);
    }

    /**
     * Same as addFormulaWithIcon, plus the VIP flag and a string resource id that toBundle sends
     * under KEY_STRING_ID.
     */
    public void addFormulaWithOptions(int formulaFmId, String formulaName, Class<?> clazz, int iconId, int stringId, boolean isVip) {
        Formula formula = new Formula(formulaName);
        formula.setFVip(isVip);
        formula.setClazzName(FormulaDetailPage.class);
        formula.setId(formulaFmId);
        formula.setCategoryId(this.getCategoryId());
        formula.setConfigClazz(clazz);
        formula.setCategoryName(name);
        formula.setIconId(iconId);
        formula.setFromulaStringId(stringId);
        formulas.add(formula);
    }

    public void appendFormula(Formula formula) {
        // Overwrites any category name the formula already had.
        formula.setCategoryName(name);
        formulas.add(formula);
    }

    public void prependFormula(Formula formula) {
        formula.setCategoryName(name);
        formulas.add(0, formula);
    }

    public void removeFormula(Formula formula) {
        // Formula does not override equals, so this removes only that same object, never another
        // entry with equal fields; indexOfFormula matches the same way.
        formulas.remove(formula);
    }

    public Formula findFormulaById(String id) {
        for (Formula f : formulas) {
            if (f.getFormulaId().equals(id)) {
                return f;
            }
        }
        return null;
    }

    /**
     * 依名找到公式
     */
    public Formula findFormulaByName(String name) {
        for (Formula f : formulas) {
            if (f.getFormulaName().equals(name)) {
                return f;
            }
        }
        return null;
    }

    public Formula getFormula(int n) {
        // Indexing a LinkedList walks the list; an index outside 0 to size minus one throws
        // IndexOutOfBoundsException.
        return formulas.get(n);
    }

    public int indexOfFormula(Formula formula) {
        return formulas.indexOf(formula);
    }

    public List<Formula> getFormulas() {
        return formulas;
    }

    /**
     * 获取全部公式名称
     */
    public ArrayList<String> getFormulaNames() {
        // Builds a new list in the current order, so editing it does not touch the formulas.
        ArrayList<String> names = new ArrayList<String>();
        for (Formula f : getFormulas()) {
            names.add(f.getFormulaName());
        }
        return names;
    }

    public int getCount() {
        return count;
    }

    public int getCategoryId() {
        return categoryId;
    }

    /**
     * 依名称查找公式的位置，找不到时返回公式数量
     */
    public int indexOfName(String name) {
        // Example: with three formulas, a match at index 1 breaks out and returns 1, while no
        // match lets the loop run on to 3.
        int sizec = getFormulas().size();
        int n;
        for (n = 0; n < sizec; n++) {
            if (formulas.get(n).getFormulaName().equals(name))
                break;
        }
        return n;
    }

    public String getName() {
        return name;
    }

    /**
     * 选择子类
     */
    public void openTypePage(Activity at) {
        Intent intent = new Intent(at, FormulaTypePage.class);
        // FormulaTypePage reads the category id under "EXAM_DATA".
        intent.putExtra("EXAM_DATA", getCategoryId());
        at.startActivity(intent);
    }

    /**
     * 打开指定页面
     *
     * @param clazz 页面类
     */
    public void openPage(Activity at, Class<?> clazz) {
        Intent intent = new Intent(at, clazz);
        at.startActivity(intent);
    }

    /**
     * 重置标记
     */
    public void resetFlag() {
        this.flag = 1;
    }
}
