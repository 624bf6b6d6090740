/*
 * Parses and runs an if-block made of an "if:condition" header, a "{" line, body lines and a "}"
 * line. The condition is tokenized by the inherited Formula logic. Each body line becomes a child
 * Formula, or a nested ConditionalFormula when it opens another if-block. Children share the
 * parent's CellStore, and their names and dependencies are merged upward, so the outermost block
 * reports what the whole tree defines and still needs. The condition is evaluated by Rhino
 * JavaScript after formula symbols are mapped to JavaScript operators, and solve runs the children
 * only when that result is above zero.
 */
package app.formula2;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mozilla.javascript.ScriptableObject;

// 条件表达式携带的是包含表达式的内部公式列表，用于表达条件关系
public class ConditionalFormula extends Formula {
	/**
	 * Marks a condition header: isIfLine finds it anywhere in a line, while stripIfPrefix drops
	 * the line's first three characters.
	 */
	public static final String IF_PREFIX = "if:";
	public static final String openBraceRegex = "\\n\\{\\n";
	public static final String openBrace = "{";
	/**
	 * The lazy match stops at the first newline, so parseLine splits the source right after the
	 * first header line.
	 */
	public static final String ifLineRegex = "if:.*?\\n";
	public static final String ifHeaderRegex = "if:.*?\\n\\{";
	public static final String closeBraceRegex = "\\n\\}\\n";
	public static final String closeBrace = "}";
	public static final String newline = "\n";
	// 公式符号到 Javascript 写法的替换表
	public static HashMap<String, String> symbolMap = new HashMap<String, String>() {{
		put("√", "Math.sqrt");
		put("π", "Math.PI");
		put("−", "-");
		put("÷", "/");
		put("×", "*");
		put("≡", "==");
		put("≤", "<=");
		put("≠", "!=");
		put("≥", ">=");
		put("&", "&&");
		put("|", "||");
	}};

	// 比较符号集合，需要用括号将一个式子分开，再进行比较
	public static Set<String> comparisonOps = new HashSet<String>() {{
		add("≡");
		add("≠");
		add("≤");
		add("≥");
		add(">");
		add("<");
		add("&");
		add("|");
	}};

	// 嵌套效果，根据 if 所包含的内容给出 names 和 dependencies，即便是多层嵌套，也只访问子嵌套的属性，
	// 所以不需要复杂算法。
	// 从叶子节点向上回溯，每一个条件表达式得到的 names 和 dependencies 都考虑到了它的下一级子
	// 表达式，但是不需要考虑更下一级，因为更下一级已经被子表达式负责，所以不会出现由祖父表达式修改
	// 更下一级情形，一直到最后变成树根，包含有各级表达式对树根有效的 names 和 dependencies

	public List<Formula> children = new ArrayList<Formula>();

	// 模板
	public static String emptyTemplate() {
		// Yields "\nif:\n{\n\n\n}\n", an empty header with a blank body for the user to fill in.
		return newline + IF_PREFIX + newline + openBrace + newline +
			newline + newline + closeBrace + newline;
	}

	public static boolean isIfLine(String line) {
		return line.indexOf(IF_PREFIX) >= 0;
	}

	@Override
	public void assignExpression(String expression, String body) {
		// The name argument carries the header; without an if: prefix nothing is tokenized and the
		// body is ignored.
		String if_expression = stripIfPrefix(expression);
		if (if_expression != null) {
			// Tokenizing the condition records its variables as dependencies; the body later adds
			// its own names and removes those names from the dependencies.
			tokenize(if_expression);
			parseBody(body);
		}
	}

	@Override
	public void parseLine(String line) {
		Pattern p = Pattern.compile(ConditionalFormula.ifLineRegex);
		Matcher m = p.matcher(line);
		if (m.find(0)) {
			// m.end() points past the newline, so "if:x>1\n{\na=2\n}" gives the expression
			// "if:x>1" and the body "{\na=2\n}".
			String expression = line.substring(0, m.end() - 1);
			String body = line.substring(m.end(), line.length());
			assignExpression(expression, body);
		}
	}

	@Override
	public FormulaError checkError() {
		// Formula.checkError calls this class's checkAssignment, which returns null, and then this
		// class's evaluate, so the condition is validated by JavaScript with every variable
		// replaced by 1.
		FormulaError error = super.checkError();
		if (error == null)
			for (Formula f : children) {
				error = f.checkError();
				if (error != null) return error;
			}
		return error;
	}

	public final void parseBody(String body) {
		// Trimming removes the blank lines around the braces, for example those left by
		// emptyTemplate.
		String[] lines = body.trim().split(newline);
		// isCollect is true between a nested header and its closing brace; the collected lines,
		// including that block's own "{", go whole to a child ConditionalFormula.
		Boolean isCollect = false;
		StringBuilder collector = new StringBuilder();
		String header = null;
		for (String line : lines) {
			// Inside a nested block every line except "}" is copied as is, so the first "}" ends
			// the block.
			if (!line.equals(closeBrace) && isCollect) {
				collector.append(line);
				collector.append(newline);
			} else if ((!line.equals(closeBrace) && !line.equals(openBrace)) || isCollect) {
				// This branch is reached for a nested block's closing brace or for any line that
				// is not a bare brace, so this block's own "{" and "}" lines are skipped.
				if (line.equals(closeBrace) && isCollect) {
					// 收集 if 表达式的内容
					collector.append(closeBrace);
					// The child gets the same CellStore, so the names it defines are cells its
					// siblings can read.
					ConditionalFormula ifFormula = new ConditionalFormula();
					ifFormula.setContext(getContext());
					ifFormula.assignExpression(header, collector.toString()); // 给出内部 if 表达式的计算公式
					// 记录 ifFormula 的下级 names 和 dependencies
					this.getNames().addAll(ifFormula.getNames()); // if 表达式的外部，本级别的名称集合中加上下级名称集合
					this.getDependencies().addAll(ifFormula.getDependencies());
					// Removing names after each merge keeps anything defined in this block out of
					// its dependencies; for example, lines a=b+1 and then b=2 leave names {a, b}
					// and no dependencies.
					this.getDependencies().removeAll(this.getNames());
					children.add(ifFormula);
					// 恢复收集器变量
					collector.delete(0, collector.length());
					isCollect = false;
					header = null;
				} else if (isIfLine(line)) { // 当前行是 if: 开头
					isCollect = true;
					header = line;
				} else if (!StringUtils.isEmpty(line)) {
					// 当前行是普通表达式
					Formula formula = new Formula();
					formula.setContext(getContext());
					// Each plain line is split into name and expression by Formula.parseLine.
					formula.parseLine(line);
					this.getNames().addAll(formula.getNames()); // if 表达式的外部
					this.getDependencies().addAll(formula.getDependencies());
					this.getDependencies().removeAll(this.getNames());
					children.add(formula);
				}
			}
		}
	}

	// 清除 if: 开头
	public final String stripIfPrefix(String expression) {
		if (isIfLine(expression)) {
			// Exactly the first three characters are dropped, so the prefix is expected at the
			// start; "if:x>1" gives "x>1".
			return expression.substring(IF_PREFIX.length(), expression.length());
		}
		// A null result tells assignExpression to leave this formula empty.
		return null;
	}

	public List<Formula> getChildren() {
		return children;
	}

	public final String childrenSourceText() {
		String text = "";
		for (Formula f : children) {
			// Each child line is preceded by a newline, so getBody can put the braces on their own
			// lines.
			text += newline + f.toSourceLine();
		}
		return text;
	}

	// 将公式表达式转换为 Javascript 表达式
	public final String toJsExpression(String expression) {
		if (StringUtils.isEmpty(expression))
			return "";

		// The whole expression is wrapped in one pair of parentheses.
		StringBuilder jsBuilder = new StringBuilder();
		int n = expression.length();
		jsBuilder.append("(");

		int index = 0;
		while (index < n) {
			char op = expression.charAt(index);
			String replace = String.valueOf(op);
			if (index - 1 >= 0 && comparisonOps.contains(op))
				jsBuilder.append(")");
			// Each character is replaced on its own, so "√(4)" becomes "Math.sqrt(4)" and the
			// parenthesis serves as the argument list.
			if (symbolMap.containsKey(replace))
				replace = symbolMap.get(replace);
			// An opening parenthesis right after π becomes "*(", so "2×π(3)" turns into
			// "(2*Math.PI*(3))".
			if (index - 1 >= 0 && op == '(' && expression.charAt(index - 1) == PI_SYMBOL)
				replace = "*(";
			// index is advanced here, so charAt(index) reads the next character; a ")" before π
			// becomes ")*", and "(1)π" gives "((1)*Math.PI)".
			if (++index < n && op == ')' && expression.charAt(index) == PI_SYMBOL)
				replace = ")*";
			jsBuilder.append(replace);
			if (index < n && comparisonOps.contains(op))
				jsBuilder.append("(");
		}
		jsBuilder.append(")");
		return jsBuilder.toString();
	}

	@Override
	public FormulaError checkAssignment() {
		// The header has no assignment, so the inherited equals-sign and numeric-name checks are
		// skipped.
		return null;
	}

	@Override
	public Double evaluate(String expression) {
		if (StringUtils.isEmpty(expression))
			return null;
		// Rhino runs the text as JavaScript, unlike the engine used by Formula.evaluate, so the
		// condition is rewritten first.
		String formula = toJsExpression(expression);

		Object value = null;
		org.mozilla.javascript.Context cx = org.mozilla.javascript.Context.enter();
		try {
			ScriptableObject scope = cx.initStandardObjects();
			cx.setOptimizationLevel(-1); // 解释执行
			// Any exception raised here is swallowed, which leaves value null.
			value = cx.evaluateString(scope, formula, "JavaScript", 1, null);
		} catch (Exception e) {
		} finally {
			// 退出 Context
			org.mozilla.javascript.Context.exit();
		}

		if (value == null) return null;

		// Only a Boolean counts: true gives 1.0 and false gives 0.0. A numeric result, for example
		// from "x+1", gives null, which checkError reports as an error.
		if (value instanceof Boolean) {
			return ((Boolean) value == Boolean.FALSE ? (double) 0 : (double) 1);
		} else return null;
	}

	@Override
	public boolean solve() {
		// evaluateCurrent substitutes cell values and then calls this class's evaluate; a missing
		// value or a non-Boolean result gives null.
		Double ifValue = evaluateCurrent();
		Boolean solved = true;
		// A false or unevaluable condition skips the body and still reports success.
		if (ifValue != null && ifValue > 0) {
			// ifValue 的值不为零则执行分支内部的计算公式
			for (Formula formula : children) {
				// Every child is solved even after one fails, so later independent lines still get
				// values.
				if (!formula.solve()) solved = false;
			}
		}
		return solved;
	}

	@Override
	public void assignDefaultName() {
		// The header itself gets no name; each child picks a free symbol only if it has no name
		// yet.
		for (Formula f : children) {
			f.assignDefaultName();
		}
	}

	@Override
	public String getExpression() {
		// Putting the prefix back lets getName and toSourceLine reproduce the header line.
		return IF_PREFIX + super.getExpression();
	}

	@Override
	public String toSourceLine() {
		// For condition x>1 with child a=2 this gives "if:x>1\n\n{\na=2\n}".
		return getName() + newline + getBody();
	}

	@Override
	public String getName() {
		return getExpression();
	}

	@Override
	public String render(boolean isHtml) {
		StringBuilder builder = new StringBuilder();
		String e = getExpression();
		// Angle brackets in the condition are escaped so the HTML view shows them as text.
		if (isHtml) e = e.replaceAll("<", "&lt;").replaceAll(">", "&gt;");
		builder.append(e);
		builder.append((isHtml ? "<br/>{<br/>" : newline + openBrace + newline));
		// An empty body still renders a blank line between the braces.
		if (children.isEmpty()) {
			builder.append((isHtml ? "<br/>" : newline));
		} else {
			for (Formula formula : children) {
				builder.append(formula.render(isHtml));
			}
		}
		builder.append((isHtml ? "}<br/>" : closeBrace + newline));
		return builder.toString();
	}

	@Override
	public String getBody() {
		return newline + openBrace +
			childrenSourceText() +
			newline + closeBrace;
	}
}
