/*
 * Builds the fixed catalogue of formula categories once, when the class is loaded, and serves it
 * through a lazily created singleton. The static block creates four categories and fills each with
 * formulas whose config classes come from app.formula4. It registers each category both in the
 * ordered categories list and in categoryById, keyed by its id. Lookups by name and search text
 * use a flat list that getFormulas builds on its first call from every category in list order.
 * Lookups by category and formula id walk the categories directly, and notifyChanged tells
 * registered observers of changes.
 */
package app.formula3;

import android.util.SparseArray;

import com.melririx.worksite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;

import app.formula4.ArcLowEndPanel;
import app.formula4.ArcSpacingPanel;
import app.formula4.BackfillFormula;
import app.formula4.BarrelFormula;
import app.formula4.AsphaltFormula;
import app.formula4.BoxFormula;
import app.formula4.Circle;
import app.formula4.CircularArc;
import app.formula4.CircularPitFormula;
import app.formula4.CarpetFormula;
import app.formula4.CeilingFormula;
import app.formula4.CementBoxFormula;
import app.formula4.CementCylinderFormula;
import app.formula4.ConeFormula;
import app.formula4.ConeFrustum;
import app.formula4.ConeVolumeFormula;
import app.formula4.CylinderFormula;
import app.formula4.EqualSpacingChordFormula;
import app.formula4.FlooringFormula;
import app.formula4.FootingExcavationFormula;
import app.formula4.FoundationFormulas;
import app.formula4.FrustumFormula;
import app.formula4.FrustumFormula2;
import app.formula4.GridPitFormula;
import app.formula4.HollowCylinderFormula;
import app.formula4.IrregularTriangleFormula;
import app.formula4.LandAreaFormula;
import app.formula4.OvalFormula;
import app.formula4.PaintFormula;
import app.formula4.PavingFormula;
import app.formula4.PostHoleFormula;
import app.formula4.PolygonHoleSpacingFormula;
import app.formula4.PrismFrustum;
import app.formula4.PyramidFormula;
import app.formula4.QuadrilateralFormula;
import app.formula4.RectPitFormula;
import app.formula4.RectangleFormula;
import app.formula4.RegularPolygonFormula;
import app.formula4.RhombusFormula;
import app.formula4.RightTriangle;
import app.formula4.Ring;
import app.formula4.SlopeFormula;
import app.formula4.SphereFormula;
import app.formula4.SphericalCapFormula;
import app.formula4.SphericalFrustumFormula;
import app.formula4.TileFormula;
import app.formula4.TorusFormula;
import app.formula4.TrapezoidAreaFormula;
import app.formula4.TrenchExcavationFormula;
import app.formula4.TrenchSlopeFormula;
import app.formula4.TriangleAreaFormula;
import app.formula4.TriangleFormula;
import app.formula4.Wedge;

/**
 * Observable supplies the observer list and the changed flag; within this class, notifyChanged is
 * the method that signals observers.
 */
public class FormulaRegistry extends Observable {
    public static String MODIFY_ACTION = "modify";
    public static String ADD_ACTION = "add";
    public static String DELETE_ACTION = "delete";
    public static String LOADED_ACTION = "loaded";
    public static String REPEAT_MODIFY_ACTION = "repeatmodify";
    public static final int TYPE_CUSTOM = 4;
    public static final int TYPE_GROUP = 2;
    public static final int TYPE_SINGLE = 1;
    public static final String CUSTOM_FORMULA_NAME = "自定义公式";

    public static FormulaRegistry instance;
    /**
     * Static and starts empty, so getFirstCategory returns null until some code adds to it.
     */
    public static ArrayList<FormulaCategory> categoryQueue = new ArrayList<FormulaCategory>();
    public FormulaCategory currentCategory = null;
    public FormulaCategory pendingCategory = null;
    public FormulaCategory editingCategory = null;
    public FormulaCategory lastCategory = null;
    public boolean ready = true;
    /**
     * Flat list of every category's formulas. It stays null until the first getFormulas call fills
     * it, and it is a snapshot: formulas added to a category afterwards are not in it.
     */
    public ArrayList<Formula> formulas;
    /**
     * Static, so the catalogue is shared by the singleton and any other instance; the static block
     * fills it before any instance exists.
     */
    public static ArrayList<FormulaCategory> categories = null;
    /**
     * Maps a category id to its category for getCategoryById; SparseArray keeps the int keys
     * unboxed.
     */
    public  static SparseArray<FormulaCategory> categoryById = new SparseArray<FormulaCategory>();

    static {
        categories = new ArrayList<FormulaCategory>();
        categoryById.clear();
        // 加入单个的公式
        FormulaCategory ffc = new FormulaCategory(100, "几何形状公式");
        ffc.addFormulaWithOptions(1, "圆弧/扇形/弓形", CircularArc.class, R.mipmap.ic_yuanhu, R.string.formulaArc, false);
        // A string id of 0, as in this entry and the next two, is passed on as 0 under
        // KEY_STRING_ID by toBundle.
        ffc.addFormulaWithOptions(2, "圆弧放样Ⅰ", ArcSpacingPanel.class, R.mipmap.ic_arcave, 0, false);
        ffc.addFormulaWithOptions(3, "圆弧放样Ⅱ", ArcLowEndPanel.class, R.mipmap.ic_arcave2, 0, false);
        ffc.addFormulaWithOptions(4, "等分圆", PolygonHoleSpacingFormula.class, R.mipmap.ic_kongju, 0, false);
        ffc.addFormulaWithOptions(5, "圆形", Circle.class, R.mipmap.ic_yuanxing, R.string.formulaCircle, false);
        ffc.addFormulaWithOptions(6, "圆环/椭圆环", Ring.class, R.mipmap.ic_yuanhuan, R.string.yh_famula, false);
        ffc.addFormulaWithOptions(7, "直角三角形", TriangleFormula.class, R.mipmap.ic_sanjiaoxing1, R.string.formulaRra, false);
        ffc.addFormulaWithOptions(8, "三角形面积", TriangleAreaFormula.class, R.mipmap.ic_sanjiaoxing2, R.string.formulaTriangle, false);
        ffc.addFormulaWithOptions(9, "任意三角形", IrregularTriangleFormula.class, R.mipmap.ic_sanjiaoxing3, R.string.formulaIrThree, false);
        ffc.addFormulaWithOptions(10, "任意四边形", QuadrilateralFormula.class, R.mipmap.ic_irrect, R.string.formula_irrect, false);
        ffc.addFormulaWithOptions(11, "梯形", TrapezoidAreaFormula.class, R.mipmap.ic_tixing, R.string.formulaTrapezoid, false);
        ffc.addFormulaWithOptions(12, "矩形", RectangleFormula.class, R.mipmap.ic_juxing, R.string.formulaRectangle, false);
        ffc.addFormulaWithOptions(13, "内斜撑", RightTriangle.class, R.mipmap.ic_neixiecheng, R.string.formulaXieCheng, false);
        ffc.addFormulaWithOptions(14, "菱形", RhombusFormula.class, R.mipmap.ic_lingxing, R.string.formulaLinxing, false);
        ffc.addFormulaWithOptions(15, "正多边形", RegularPolygonFormula.class, R.mipmap.ic_polygon, R.string.formula_polygon, false);
        ffc.addFormulaWithOptions(16, "椭圆", OvalFormula.class, R.mipmap.ic_tuoyuan, R.string.oval_famula, false);
        ffc.addFormulaWithOptions(17, "椭圆放样", EqualSpacingChordFormula.class, R.mipmap.ic_ovalave, 0, false);
        ffc.addFormulaWithOptions(18, "楔体", Wedge.class, R.mipmap.ic_xieti, R.string.formulaXieti, false);
        ffc.addFormulaWithOptions(19, "立方体/长方体", BoxFormula.class, R.mipmap.ic_lifangti, R.string.formulaCube, false);
        ffc.addFormulaWithOptions(20, "圆柱体", CylinderFormula.class, R.mipmap.ic_yuanzhuti, R.string.formulaCylinder, false);
        ffc.addFormulaWithOptions(21, "斜切圆柱体", ConeFrustum.class, R.mipmap.ic_xieqieyuanzhu, R.string.formulaxieqieyuanzhu, false);

        ffc.addFormulaWithOptions(22, "圆锥体", ConeFormula.class, R.mipmap.ic_yuanzhuiti, R.string.formulaCone, false);
        ffc.addFormulaWithOptions(23, "圆台", FrustumFormula2.class, R.mipmap.ic_yuantai, R.string.formulacircular_c, false);
        ffc.addFormulaWithOptions(24, "圆球体", SphereFormula.class, R.mipmap.ic_yuanqiu, R.string.formulaSphere, false);
        ffc.addFormulaWithOptions(25, "球台", SphericalFrustumFormula.class, R.mipmap.ic_qiutai, R.string.qiutai_famula, false);
        ffc.addFormulaWithOptions(26, "球缺", SphericalCapFormula.class, R.mipmap.ic_qiuque, R.string.qiuque_famula, false);
        ffc.addFormulaWithOptions(27, "棱锥体", PyramidFormula.class, R.mipmap.ic_lengzhuiti, R.string.formulaPyramid, false);
        ffc.addFormulaWithOptions(28, "梯形体", FrustumFormula.class, R.mipmap.ic_tixingti, R.string.formulaTrapezoid_t, false);
        ffc.addFormulaWithOptions(29, "棱台", PrismFrustum.class, R.mipmap.ic_lengtai, R.string.formulaBevel_t, false);
        ffc.addFormulaWithOptions(30, "三角锥", ConeVolumeFormula.class, R.mipmap.ic_sanjiaozhui, R.string.threepyramid_famula, false);
        ffc.addFormulaWithOptions(31, "空心圆柱", HollowCylinderFormula.class, R.mipmap.ic_kongxinyuanzhu, R.string.xkyz_famula, false);
        ffc.addFormulaWithOptions(32, "圆环体", TorusFormula.class, R.mipmap.ic_yuanhuanti, R.string.yuanhuanti_famula, false);
        ffc.addFormulaWithOptions(33, "桶状体", BarrelFormula.class, R.mipmap.ic_tongzhuagnti, R.string.tongzhuangti_famula, false);

        // Category and formula ids are not contiguous: this is 102 with ids 301 to 310, followed
        // by 104 with 501 to 505 and 105 with 601 to 605.
        FormulaCategory npc = new FormulaCategory(102, "土方公式");
        npc.addFormulaWithOptions(301, "基础", FoundationFormulas.class, R.mipmap.ic_foundray_pile, R.string.formulaBase, false);
        npc.addFormulaWithOptions(302, "斜面", SlopeFormula.class, R.mipmap.ic_foundray_grade, R.string.formulaGrad, false);
        npc.addFormulaWithOptions(303, "地亩数", LandAreaFormula.class, R.mipmap.ic_foundray_field, R.string.formulaField, false);
        npc.addFormulaWithOptions(304, "回填土", BackfillFormula.class, R.mipmap.ic_foundray_back, R.string.formulaBackfill, false);
        npc.addFormulaWithOptions(305, "边坡回填", TrenchSlopeFormula.class, R.mipmap.ic_foundray_back2, R.string.formulaBos, false);

        npc.addFormulaWithOptions(306, "常用方格网算土方", GridPitFormula.class, R.mipmap.ic_foundray_fanggewang, R.string.formulaFangewang, false);
        npc.addFormulaWithOptions(307, "开挖/基础回填", FootingExcavationFormula.class, R.mipmap.ic_foundray_ebb, R.string.formulaEbfft, false);
        npc.addFormulaWithOptions(308, "开挖/沟渠回填", TrenchExcavationFormula.class, R.mipmap.ic_foundray_ebt, R.string.formulagouqu, false);
        npc.addFormulaWithOptions(309, "挖方形/长方形坑放坡工程量", RectPitFormula.class, R.mipmap.ic_foundray_tufangfangxing, R.string.tufangfangxing_famula, false);
        npc.addFormulaWithOptions(310, "挖圆形坑放坡工程量", CircularPitFormula.class, R.mipmap.ic_foundray_tufangyuanxing, R.string.tufangyuanxing_famula, false);

        FormulaCategory npb = new FormulaCategory(104, "混凝土计算");
        npb.addFormulaWithOptions(501, "矩形混凝土", CementBoxFormula.class, R.mipmap.ic_road_concreterl, R.string.formulaConcreterl, false);
        npb.addFormulaWithOptions(502, "混凝土圆柱", CementCylinderFormula.class, R.mipmap.ic_road_concreterd, R.string.formulaConcreterd, false);
        npb.addFormulaWithOptions(503, "混凝土柱孔", PostHoleFormula.class, R.mipmap.ic_road_concreteph, R.string.formulaConcreteph, false);
        npb.addFormulaWithOptions(504, "沥青", AsphaltFormula.class, R.mipmap.ic_road_asphalt, R.string.formulaAsphalt, false);
        npb.addFormulaWithOptions(505, "铺装路面", PavingFormula.class, R.mipmap.ic_road_paving, R.string.formulaPaving, false);

        FormulaCategory room = new FormulaCategory(105, "房屋计算");
        room.addFormulaWithOptions(601, "地毯和乙烯地板", CarpetFormula.class, R.mipmap.ic_decorate_carpetving, R.string.formulaCarpetVinglF, false);
        room.addFormulaWithOptions(602, "镶嵌地板", FlooringFormula.class, R.mipmap.ic_decorate_tongue, R.string.formulaTongueGrooveF, false);
        room.addFormulaWithOptions(603, "吊顶", CeilingFormula.class, R.mipmap.ic_decorate_dc, R.string.formulaDropCeiling, false);
        room.addFormulaWithOptions(604, "油漆", PaintFormula.class, R.mipmap.ic_decorate_dropceiling, R.string.formulaPaint, false);
        room.addFormulaWithOptions(605, "瓷砖", TileFormula.class, R.mipmap.ic_decorate_tile, R.string.formulaTile, false);

        // The same four objects go into both structures, so a category reached through
        // getCategoryById and one reached through categories are the same object.
        categoryById.put(ffc.getCategoryId(), ffc);
        categoryById.put(npc.getCategoryId(), npc);
        categoryById.put(npb.getCategoryId(), npb);
        categoryById.put(room.getCategoryId(), room);

        // The order of adding fixes the order of getCategories and of the flat list built by
        // getFormulas.
        categories.add(ffc);
        categories.add(npc);
        categories.add(npb);
        categories.add(room);
    }

    /**
     * Synchronized so two threads calling it first at the same time cannot both create an
     * instance. The catalogue itself is static and is ready before this runs.
     */
    public synchronized static FormulaRegistry getInstance() {
        if (instance == null) {
            instance = new FormulaRegistry();
        }
        return instance;
    }

    /**
     * Scans the flat list in category order and returns the first formula whose name equals the
     * argument, or null if none does.
     */
    public Formula findFormulaByName(String name) {
        for (Formula f : getFormulas()) {
            if (f.getFormulaName().equals(name)) {
                return f;
            }
        }
        return null;
    }

    /**
     * 公式搜索
     */
    public ArrayList<Formula> searchFormulas(String key) {
        ArrayList<Formula> calc = new ArrayList<Formula>();
        for (Formula formula : getFormulas()) {
            // Case-sensitive substring match, with results in flat-list order. Example: the key 圆柱
            // returns 圆柱体, 斜切圆柱体, 空心圆柱 and then 混凝土圆柱.
            if (formula.getFormulaName().indexOf(key) >= 0) {
                calc.add(formula);
            }
        }
        return calc;
    }

    public ArrayList<Formula> getFormulas() {
        // The field is assigned before loadFormulas runs because loadFormulas calls getFormulas
        // again. With the field already non-null, that inner call returns the new list instead of
        // starting another load.
        if (formulas == null) {
            formulas = new ArrayList<Formula>();
            loadFormulas();
        }
        return formulas;
    }

    public ArrayList<FormulaCategory> getCategories() {
        // Returns the shared static list itself, not a copy.
        return categories;
    }

    /**
     * 获取分组在列表中的位置
     */
    public int indexOfCategory(FormulaCategory category) {
        return getCategories().indexOf(category);
    }

    /**
     * 获取队列中的第一个分组
     */
    public FormulaCategory getFirstCategory() {
        if (categoryQueue != null && categoryQueue.size() > 0)
            return categoryQueue.get(0);
        return null;
    }

    /**
     * 遍历分组
     */
    public Formula findFormula(int categoryId, int formulaId) {
        // Wraps the category list in a one-element outer list and walks both levels. Only
        // categories whose id equals categoryId are scanned, and the first formula with a matching
        // id is returned. Example: findFormula(102, 305) reaches category 102 second and returns
        // the TrenchSlopeFormula entry, while findFormula(100, 305) returns null.
        ArrayList<ArrayList<FormulaCategory>> target = new ArrayList<ArrayList<FormulaCategory>>();
        target.add(getCategories());
        Iterator<ArrayList<FormulaCategory>> tCategory = target.iterator();

        while (tCategory.hasNext()) {
            FormulaCategory category;
            ArrayList<FormulaCategory> test;
            Iterator<FormulaCategory> it;
            test = tCategory.next();
            it = test.iterator();
            while (it.hasNext()) {
                category = it.next();
                if (category.getCategoryId() == categoryId) {
                    for (Formula f : category.getFormulas()) {
                        if (f.getId() == formulaId) {
                            return f;
                        }
                    }
                }
            }
        }

        return null;
    }

    public FormulaCategory getCategoryById(int id) {
        // SparseArray.get returns null for an id with no entry, such as 101.
        return categoryById.get(id);
    }

    /**
     * Each call appends every category's formulas to the flat list again, so a second call would
     * list each formula twice; getFormulas calls it only when it first creates the list.
     */
    public final void loadFormulas() {
        for (FormulaCategory cat : getCategories()) {
            getFormulas().addAll(cat.getFormulas());
        }
    }

    public void notifyChanged() {
        // 先 setChanged()，notifyObservers() 才会通知观察者
        setChanged();
        // Each observer's update receives Integer 2 as its argument; Observable clears the changed
        // flag as part of notifying.
        notifyObservers(Integer.valueOf(2));
    }
}
