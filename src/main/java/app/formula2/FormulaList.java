/*
 * Groups formulas that share one CellStore and tracks the names the group defines and the names it
 * still needs from elsewhere. addFormula builds a ConditionalFormula for if: headers and a plain
 * Formula otherwise, gives it the shared store, and merges its names and dependencies. The
 * constructor that takes a FormulaNode loads every name/body pair at once. validateAll then solves
 * each formula and shows a toast when any of them fails.
 */
package app.formula2;

import android.content.Context;

import com.melririx.worksite.R;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.formula.FormulaNode;

// 计算表达式列表，维护一组共享同一单元格环境、相互联系的表达式
public class FormulaList {
	// 隶属于当前环境下的表达式
	public List<Formula> formulas = new ArrayList<Formula>();
	// 表达式从属的运行环境
	public CellStore context = null;
	// 名称集合、依赖关系, a=2x+3y，则 a 是名称、x、y 是依赖关系
	public Set<String> names = new LinkedHashSet<String>();
	/**
	 * After each merge only unresolved names stay here, so a name defined by a later formula
	 * removes the earlier dependency.
	 */
	public Set<String> dependencies = new LinkedHashSet<String>();
	// 公式来源
	public FormulaNode source;

	public FormulaList() {}

	// 将环境事先构造好
	public FormulaList(CellStore context) {
		this.context = context;
	}

	public FormulaList(FormulaNode source, CellStore context) {
		this.source = source;
		this.context = context;
		// Loading needs the store already set, so context is assigned before it.
		this.loadFromSource();
	}

	public boolean validateAll(Context uicontext) {
		boolean isOk = true;
		// Formulas are solved in list order and all of them are attempted, so one that reads a
		// cell defined further down can fail on this pass.
		for (Formula f : formulas) {
			if (!f.solve()) isOk = false;
		}
		if (!isOk) ToastUtils.show(uicontext, R.string.promptAttention);
		return isOk;
	}

	// 在当前环境下添加新的计算表达式
	public void addFormula(String name, String body) {
		Boolean isIfLine = ConditionalFormula.isIfLine(name);
		// The test uses the name, which for a conditional block is its if: header line.
		Formula formula = isIfLine ? new ConditionalFormula() : new Formula();
		// 条件表达式的 names 和 dependencies 已包含其下一级子表达式的名称和依赖

		formula.setContext(getContext());
		formula.assignExpression(name, body);
		names.addAll(formula.getNames());
		dependencies.addAll(formula.getDependencies());
		dependencies.removeAll(names); // 本集合中名称已提供的，不写在 dependencies 里面
		formulas.add(formula);
	}

	public List<Formula> getFormulas() {
		return formulas;
	}

	public CellStore getContext() {
		if (context == null) context = new CellStore();
		return context;
	}

	public Set<String> getNames() {
		return names;
	}

	public Set<String> getDependencies() {
		return dependencies;
	}

	// 本列表还未解的公式
	public boolean hasUnevaluable() {
		for (Formula f : formulas) {
			String expression = f.substituteValues(true);
			if (expression == null) return true;
		}
		return false;

	}

	public void loadFromSource() {
		if (source != null) {
			// Formulas are added in the iteration order of getExpresses()'s key set.
			for (String name : source.getExpresses().keySet()) {
				String body = (String) source.getExpresses().get(name);
				addFormula(name, body);
			}
		}
	}

	public void setContext(CellStore context) {
		this.context = context;
	}

	public String render(boolean isHtml) {
		StringBuilder builder = new StringBuilder();

		builder.append((isHtml ? "<br/>" : "\n"));

		for (Formula formula : formulas) {
			builder.append(formula.render(isHtml));
		}

		return builder.toString();
	}
}
