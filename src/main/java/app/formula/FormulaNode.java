/*
 * Holds a set of named formulas with the input widgets (params) and output widgets (results) built
 * from them, and keeps both lists in line with the formulas. The formula text is parsed lazily
 * into one FormulaList: its dependency names become number inputs and its target names become
 * value outputs. resolveFormula is the entry point. It builds both lists from scratch when they
 * are empty, or reconciles existing lists through bindParams, which then calls resolveResults.
 * resolveResults turns results that a button param drives, directly or through a chain of
 * formulas, into expression items.
 */
package app.formula;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.melririx.worksite.project.formula.widget.ButtonItem;
import com.melririx.worksite.project.formula.widget.ExpressionItem;
import com.melririx.worksite.project.formula.widget.WidgetConfig;
import com.melririx.worksite.project.formula.widget.ImageItem;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.formula2.ConditionalFormula;
import app.formula2.CellStore;
import app.formula2.Formula;
import app.formula2.FormulaList;

public class FormulaNode extends ItemBase {
    @Expose
    private Map<String, String> expresses = null;//存储公式
    @Expose
    private List<WidgetConfig> params = new ArrayList<>();
    @Expose
    private List<WidgetConfig> results = new ArrayList<>();
    private FormulaList mExpressCore = null;

    public void applyResults(List<WidgetConfig> results) {
    }

    public void resolveFormula() {

        // Both lists empty means no widget was defined, so fillDefaults builds every widget from
        // the formulas; otherwise bindParams keeps the defined widgets and adds only the missing
        // ones.
        if (params.size() == 0 && results.size() == 0) {
            this.fillDefaults();
        } else {
            bindParams();
        }
    }


    public FormulaNode putExpress(String name, String formula) {
        if (expresses == null) {
            expresses = new LinkedHashMap<>();
        }
        // A repeated name replaces the earlier formula but keeps its original position in the map.
        expresses.put(name, formula);
        return this;
    }


    public void addParamFirst(WidgetConfig param) {
        // Inserts at index 0 on a non-empty list; on an empty list appending gives the same
        // one-element result.
        if (params != null && params.size() > 0) {
            params.add(0, param);
        } else {
            appendParam(param);
        }
    }

    public void addResultFirst(WidgetConfig result) {
        if (results != null && results.size() > 0) {
            results.add(0, result);
        } else {
            appendResult(result);
        }
    }

    public FormulaNode appendParam(WidgetConfig param) {
        params.add(param);
        return this;
    }

    public FormulaNode appendResult(WidgetConfig result) {
        results.add(result);
        return this;
    }

    public List<WidgetConfig> getParams() {
        return params;
    }

    public List<WidgetConfig> getResults() {
        return results;
    }


    public List<WidgetConfig> copyParams() {
        // Deep copy by a JSON round trip: only @Expose fields survive, and each element is rebuilt
        // through the registered WidgetConfig adapter, so the returned objects are new ones.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().registerTypeAdapter(WidgetConfig.class, new WidgetConfig.FormItemDeserializer()).create();
        return gson.fromJson(gson.toJson(params), new TypeToken<List<WidgetConfig>>() {
        }.getType());
    }


    public List<WidgetConfig> copyResults() {
        // Same JSON round-trip copy as copyParams, applied to results.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().registerTypeAdapter(WidgetConfig.class, new WidgetConfig.FormItemDeserializer()).create();
        return gson.fromJson(gson.toJson(results), new TypeToken<List<WidgetConfig>>() {
        }.getType());
    }

    public void applyParams(List<WidgetConfig> params) {
    }

    /**
     * 自动绑定子类定义的规则表达式的参数，如果规则表达式的参数在子类中没定义，则会追加
     */
    public void bindParams() {
        // Each param whose name is still in out is kept and its name struck off, so a later param
        // with the same name is not kept again; image params are kept whatever their name.
        // Example: dependencies {a, b} with params [a] leave out = {b}, so the loop below appends
        // a NumberInputItem for b. Results are matched the same way against target names.
        Set<String> out = getExpressCore().getDependencies();
        Set<String> tar = getExpressCore().getNames();

        List<WidgetConfig> tempParams = new ArrayList<>();
        List<WidgetConfig> tempResults = new ArrayList<>();
        for (WidgetConfig p : params) {
            if (out.contains(p.getName())) {
                tempParams.add(p);
                out.remove(p.getName());
            }
            if (p instanceof ImageItem) {
                tempParams.add(p);
            }
        }


        for (WidgetConfig r : results) {
            if (tar.contains(r.getName())) {
                tempResults.add(r);
                tar.remove(r.getName());
            }
            if (r instanceof ImageItem) {
                tempResults.add(r);
            }
        }


        applyParams(tempParams);
        applyResults(tempResults);


        // Names still left in out or tar have no widget yet, so each gets a default input or value
        // item before resolveResults links expressions.
        for (String s : out) {
            appendParam(new NumberInputItem(s));
        }

        for (String s : tar) {
            appendResult(new ValueItem(s));
        }

        resolveResults();

    }


    public FormulaNode fillDefaults() {
        Set<String> out = getExpressCore().getDependencies();
        Set<String> tar = getExpressCore().getNames();
        for (String s : out) {
            appendParam(new NumberInputItem(s).setName(s));
        }

        for (String s : tar) {
            appendResult(new ValueItem(s).setName(s));
        }
        return this;
    }

    public FormulaList getExpressCore() {
        // Creates the parser on the first call with a fresh CellStore and returns the same
        // instance afterwards, so a later initExpressCore call cannot change its store.
        if (mExpressCore == null) {
            mExpressCore = new FormulaList(this, new CellStore());
        }
        return mExpressCore;
    }

    public FormulaList initExpressCore(CellStore cellStore) {
        // Must run before any getExpressCore call for the given CellStore to be used; once the
        // core exists the argument is ignored.
        if (mExpressCore == null) {
            mExpressCore = new FormulaList(this, cellStore);
        }
        return mExpressCore;
    }

    public Map<String, String> getExpresses() {
        if (expresses == null) {
            expresses = new LinkedHashMap<>();
        }
        return expresses;
    }

    public String getExpressText(boolean render2HTML) {
        return getExpressCore().render(render2HTML);
    }

    public ExpressionItem matchNode(Formula formula, List<String> rs) {
        // Conditional formulas never match here; collectMatches descends into their children
        // instead. A formula matches when it depends on any name in rs, and its target is then
        // added to rs so later formulas can match through it. Example: rs = [btn], x depends on
        // btn and y depends on x: x matches with relation [btn], rs becomes [btn, x], then y
        // matches with relation [x]. Chains only link forward in list order.
        if (formula instanceof ConditionalFormula) {
            return null;
        }
        List<String> relations = new ArrayList<>();

        for (String r : rs) {
            if (formula.getDependencies().contains(r)) {
                relations.add(r);
            }
        }
        if (!relations.isEmpty()) {
            rs.add(formula.getTargetName());
            ExpressionItem expressionItem = new ExpressionItem("");
            expressionItem.setName(formula.getTargetName());
            expressionItem.setRelation(relations);
            expressionItem.setExpress(formula.getExpression());
            return expressionItem;
        } else {
            return null;
        }
    }

    public void collectMatches(Formula formula, List<String> rs, List<ExpressionItem> matches) {
        // Walks the formula tree depth first, so the children of a conditional are matched in
        // order and share the growing rs list.
        if (formula instanceof ConditionalFormula) {
            for (Formula child : ((ConditionalFormula) formula).getChildren()) {
                collectMatches(child, rs, matches);
            }
        } else {
            ExpressionItem expressionItem = matchNode(formula, rs);
            if (expressionItem != null) {
                matches.add(expressionItem);
            }
        }
    }


    /**
     * 解析表达式，提取表达式中的参数
     */

    public void resolveResults() {
        int i;

        // Turns any ExpressionItem left by an earlier run back into a ValueItem with the same name
        // and label, so each call starts from plain results.
        for (i = 0; i < this.results.size(); i++) {
            WidgetConfig it = this.results.get(i);
            if (it instanceof ExpressionItem) {
                this.results.set(i, new ValueItem(it.getLabel()).setName(it.getName()));
            }
        }

        List<String> rs = new ArrayList<>();
        // Names of button params are the roots of every chain; with no button param the method
        // stops here and no result becomes an expression item.
        for (WidgetConfig it : this.params) {
            if (it instanceof ButtonItem) {
                rs.add(it.getName());
            }
        }


        if (!rs.isEmpty()) {
            List<Formula> formulas = this.getExpressCore().getFormulas();
            List<ExpressionItem> matches = new ArrayList<>();
            for (Formula formula : formulas) {
                collectMatches(formula, rs, matches);
            }

            for (i = 0; i < this.results.size(); i++) {


                // Replaces the result with the expression item of the same name and carries over
                // its label; if several matches share that name, the last one in matches ends up
                // in the list.
                for (WidgetConfig it : matches) {
                    if (this.results.get(i).getName().equals(it.getName())) {
                        it.setLabel(this.results.get(i).getLabel());
                        this.results.set(i, it);
                    }
                }
            }
        }
    }

}
