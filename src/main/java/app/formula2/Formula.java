/*
 * Holds one formula as a list of tokens built by a character state machine, and solves it against
 * a CellStore of named cells. parseLine splits "name=expression", registers the name as a cell,
 * closes missing parentheses and calls tokenize. tokenize inserts implied multiplications and
 * records each non-numeric operand as both a cell and a dependency. solve replaces cell tokens
 * with their values through substituteValues, evaluates the text with the shared engine and writes
 * the number into the target cell, which is the first entry in names. Formulas cooperate by
 * sharing one CellStore through setContext; without one, getContext creates a private store.
 */
package app.formula2;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.melririx.worksite.project.formula.calculator.CalculatorLogic;

import evaluator.EvaluationException;

/** 单条公式计算引擎，支持四则运算和变量替换。 */
public class Formula {
	/**
	 * Methods reach this through getContext, so it is created on first use.
	 */
	public CellStore context = null;
	/**
	 * tokenize appends here and never clears the list, so a second parse adds to the earlier
	 * tokens; replaceToken clears the list before parsing again.
	 */
	public List<String> tokens = new ArrayList<String>();
	// names 是整体表达式的全局变量名，可用于其它的表达式引用；dependencies 是对其它变量的使用
	public Set<String> names = new LinkedHashSet(1);
	/**
	 * Created lazily by addDependency or getDependencies, so it can be null until one of them
	 * runs.
	 */
	public Set<String> dependencies;

	// 四则运算符号
	public static final char PI_SYMBOL = 'π';
	public static final char MULTIPLY_SYMBOL = '×';
	public static final char DIVIDE_SYMBOL = '÷';
	public static final char MINUS_SYMBOL = '−';
	public static final char SQRT_SYMBOL = '√';

	// 拆分算式时的状态
	public static final int STATE_NONE = 0;
	/**
	 * tokenize uses STATE_OPERAND while reading a name or number and STATE_SYMBOL right after an
	 * operator; STATE_NONE follows a flushed operand.
	 */
	public static final int STATE_OPERAND = 2;
	public static final int STATE_NUMBER = 3;
	public static final int STATE_SYMBOL = 4;

	public Formula() {}

	/**
	 * Tokenizes line as a bare expression: no name is split off, so an "=" stays an operator
	 * token.
	 */
	public Formula(CellStore context, String line) {
		setContext(context);
		setExpression(line);
	}

	public void assignExpression(String name, String body) {
		// Unlike parseLine, the name arrives separately and the body is not checked for balanced
		// parentheses.
		tokenize(body);
		names.add(name);
		// ensureCell makes sure the target exists in the shared store, so other formulas can
		// reference it.
		getContext().ensureCell(name);
	}

	public void parseLine(String line) {
		String name = null;
		// Only a single '=' counts as an assignment; with none or several, the whole line is
		// tokenized as it is.
		if (FormulaUtils.countMatches(line, "=") == 1) {
			// 非条件表达式，按等号形式。例如
			// x=y+bz
			// y=1-b+c
			// c=z+2bz+23
			// b=32z+d
			String[] pair = line.split("=");
			// split drops trailing empty strings, so "x=" gives one part and the line becomes
			// empty. "=y" gives an empty name, which is not recorded.
			if (pair.length >= 2) {
				name = pair[0];
				line = pair[1];
				if (!StringUtils.isEmpty(name)) {
					names.add(name);
					getContext().ensureCell(name);
				}
			} else line = "";

		}

		// Missing closing parentheses are added at the end before tokenizing.
		if (!isBalanced(line)) {
			// e.g. 24+10(2+3 to 24+10(2+3)
			line = closeParentheses(line);
		}

		// 开始解析字符串, 由算数表达式生成算符集合
		tokenize(line);
	}

	// 设置当前公式的单元格环境
	public void setContext(CellStore context) {
		this.context = context;
	}

	public FormulaError checkError() {
		// An error from checkAssignment wins; the syntax check runs only when the assignment is
		// fine.
		FormulaError error = checkAssignment();
		if (error == null) {
			StringBuffer expr = new StringBuffer();
			for (String token : tokens) {
				// Any token that is a key anywhere in the store becomes 1, not only this formula's
				// dependencies, so a×b+2 is checked as 1×1+2.
				if (getVariables().containsKey(token)) token = "1"; // 以 1 代替变量，仅检查格式
				expr.append(token);
			}
			// ConditionalFormula overrides evaluate, so for conditions this check runs through
			// JavaScript.
			Double value = evaluate(expr.toString());
			if (value == null) {
				error = new FormulaError();
				error.setExpression(getExpression());
				error.setMessage("表达式输入有误,请检查格式！");
			}
		}
		return error;
	}

	// 拆散算式，分成数字和算符
	public boolean tokenize(String line) {
		// Returns false only for empty input; otherwise it appends tokens and returns true.
		if (StringUtils.isEmpty(line))
			return false;
		line = line.trim();
		line = StringUtils.normalize(line);
		char[] expr = line.toCharArray();

		int state = STATE_NONE;

		int start = 0;
		int n = expr.length;
		boolean condense = false;
		// For "2x+y", the operand 2x is flushed by addToken when '+' is reached, then '+' is
		// added, and y is flushed after the loop.
		for (int i = 0; i < n; i++) {
			char op = expr[i];
			switch (op) {
				case '!':
				case '/':
				case '^':
				case '|':
				case MULTIPLY_SYMBOL:
				case DIVIDE_SYMBOL:
				case PI_SYMBOL:
				case MINUS_SYMBOL:
				case SQRT_SYMBOL:
				case '%':
				case '&':
				case '≠':
				case '≡':
				case '≤':
				case '≥':
				case '(':
				case ')':
				case '*':
				case '+':
				case ',':
				case '-':
				case '<':
				case '=':
				case '>':
					// 正在读取名称或数字时，先结束它，再重新处理当前算符
					if (state == STATE_OPERAND)
						condense = true;

					// While an operand is pending the operator is held back: condense makes the
					// block below flush the operand and step i back, so the same operator is
					// handled on the next pass.
					if (!condense) {
						tokens.add(String.valueOf(op));
						start = i + 1;
						state = STATE_SYMBOL;
					}
					break;
				default:
					// 紧跟在 ) 或 π 之后的名称或数字，补上乘号
					if (state == STATE_SYMBOL) {
						// An operand right after ")" or π gets a × token, so "(a)b" becomes (, a,
						// ), ×, b.
						if (i - 1 >= 0) {
							char prev = expr[i - 1];
							if (prev == ')' || prev == PI_SYMBOL)
								tokens.add(String.valueOf(MULTIPLY_SYMBOL));
						}
					}

					if (condense == false) {
						state = STATE_OPERAND;
					}
					break;
			}

			if (condense) {
				if (state == STATE_OPERAND) {
					addToken(line, start, i);
				}

				if (state == STATE_NUMBER) {
					String name = line.substring(start, i);
					tokens.add(name);
				}

				start = i;
				condense = false;
				state = STATE_NONE;
				// Stepping back by one makes the loop revisit the operator now that the state is
				// NONE.
				i--;
			}
		}

		// 处理算式末尾剩余的部分
		if (start < n) {
			if (state == STATE_OPERAND) {
				addToken(line, start, n);
			}

			if (state == STATE_NUMBER) {
				tokens.add(line.substring(start));
			}
		}

		return true;
	}

	// 当前公式表达式引用其它公式中的变量，在其它列表中做记录
	public void addDependency(String name) {
		if (dependencies == null)
			dependencies = new HashSet<String>();

		if (dependencies != null && !dependencies.contains(name))
			dependencies.add(name);
	}

	public FormulaError checkAssignment() {
		FormulaError error = null;
		String expression = getExpression();
		// The count uses the rejoined tokens, which after parseLine no longer contain the
		// assignment's own sign, so a line like a=b=c, kept whole, counts two.
		if (FormulaUtils.countMatches(expression, "=") > 1) {
			error = new FormulaError();
			error.setExpression(expression);
			error.setMessage("等号只能输入一次，格式有误!");
		}
		String key = getTargetName();
		// A numeric target such as "3=x+1" replaces any earlier error, so only one message is
		// reported.
		if (!StringUtils.isEmpty(key) && StringUtils.isNumeric(key)) {
			error = new FormulaError();
			error.setExpression(key + "=" + expression);
			error.setMessage("数字不能作为表达式左边的变量名，请修改！");
		}
		return error;
	}

	public boolean isTrigFunction(String expression) {
		// True when sin, tan or cos appears anywhere in the text.
		Pattern pattern = Pattern.compile(".*sin.*|.*tan.*|.*cos.*");
		Matcher m = pattern.matcher(expression);
		return m.matches();
	}

	public Double evaluateCurrent() {
		// Strict substitution is used, so a cell without a usable value makes the result null.
		String expression = substituteValues(false);
		return evaluate(expression);
	}

	public Double evaluate(String expression) {
		// Returns null for empty input or when the engine throws EvaluationException; other
		// exceptions propagate.
		if (StringUtils.isEmpty(expression))
			return null;

		expression = CalculatorLogic.restoreTrigCase(expression);
		Double value = null;
		try {
			value = FormulaUtils.getEngine().evaluate(expression);
		} catch (EvaluationException e) {
			// 无法计算时返回 null
		}
		return value;
	}

	/** 把数值写入本公式的目标单元格。 */
	public void setValues(Double value) {
		// The cell name comes from getTargetName(), which is empty when the formula has no name.
		getContext().setNumber(getTargetName(), value);
	}

	public boolean solve() {
		// Strict substitution returns null as soon as a referenced cell has no usable value.
		String expression = substituteValues(false);
		if (StringUtils.isEmpty(expression))
			return false;

		// A "$" comes from a list cell in substituteValues. Such formulas are stored as text
		// instead of evaluated: target a with expression $L+1 puts "$func_$L+1" into cell
		// "a_func".
		if (expression.indexOf("$") >= 0) {
			String display = String.format("%s_func", getTargetName());
			String function = String.format("$func_%s", expression);
			getContext().find(display).setValue(function);
			return true;
		}

		Double d = evaluate(expression);
		if (d != null) {
			// NaN or infinite results are rejected without touching the cell.
			if (d.isNaN() || d.isInfinite())
				return false;
			getContext().setNumber(getTargetName(), d);
			return true;
		}
		return false;
	}

	public void assignDefaultName() {
		// Only unnamed formulas get a name: the first symbol that is not already a key in the
		// shared store.
		if (names.size() == 0) {
			String freeSymbol = pickUnusedName(getVariables().keySet());
			getContext().getOrCreate(freeSymbol);
			names.add(freeSymbol);
		}
	}

	public String pickUnusedName(Set<String> excludes) {
		String freeSymbol = "";
		CharSequence symbols = FormulaSymbols.getSymbols();
		// Symbols are scanned in order, so with a and b taken the result is "c"; when all of them
		// are excluded the loop ends on the last symbol, Φ, and returns it.
		for (int i = 0; i < symbols.length(); i++) {
			freeSymbol = String.valueOf(symbols.charAt(i));
			if (!excludes.contains(freeSymbol)) {
				break;
			}
		}
		return freeSymbol;
	}

	public String getExpression() {
		// Tokens are joined without separators, so implied × tokens show up in the text: "(a)b"
		// reads back as "(a)×b".
		StringBuilder builder = new StringBuilder();
		for (String token : tokens) {
			builder.append(token);
		}
		return builder.toString();
	}

	public String toSourceLine() {
		// Rebuilds "name=expression" from the tokens.
		return getName() + "=" + getBody();
	}

	public String getName() {
		return getTargetName();
	}

	/** 表达式涉及的所有变量集合。 */
	public Map<String, FormulaCell> getVariables() {
		// Every cell in the shared store counts, not only the cells this formula references.
		return getContext().getCells();
	}

	public CellStore getContext() {
		// A formula without a context gets a fresh store of its own and cannot see other formulas'
		// cells.
		if (context == null) context = new CellStore();
		return context;
	}

	public String render(boolean isHtml) {
		String e = substituteNames();
		// The left side shows the target cell's expression from the store and the right side shows
		// the text from substituteNames; in HTML the name is coloured red.
		String n = getContext().getExpression(getTargetName());
		if (isHtml) {
			return String.format("<font color='red'>%s</font>=%s<br/>", n, e);
		} else {
			return String.format("%s=%s\n", n, e);
		}
	}

	public String substituteValues(boolean force) {
		StringBuffer buffer = new StringBuffer();
		for (String token : tokens) {
			// Only tokens that are cell keys are replaced; everything else is copied through.
			Map<String, FormulaCell> bindings = getVariables();
			if (bindings.containsKey(token)) {
				FormulaCell cell = bindings.get(token);
				String assured;
				if (cell.isString()) {
					String content = cell.getText();
					// Negative text is put in parentheses, so a−b with b = -3 becomes a−(-3)
					// rather than a−-3.
					if (content.indexOf("-") == 0) {
						content = "(" + content + ")";
					}
					assured = content;
				} else assured = null;
				// A list cell is replaced by "$" plus its key, which solve then detects.
				if (cell.isList()) {
					assured = "$" + cell.getKey();
				}

				// 作为计算值时，如果获取不到值则将整个表达式中断，强制不作计算，
				// 但如果作为显示名称时，无论是否取到，都要显示出来
				if (!force && assured != null)
					token = assured;

				// In strict mode a missing value aborts the whole substitution with null. With
				// force the name itself is kept, so force mode never returns null.
				if (!force && assured == null)
					return null;

				// 作为显示名称时，不需要把不能确定的值排查出去
				if (force && assured != null)
					token = assured;
			}
			buffer.append(token);
		}
		return buffer.toString();
	}

	public String substituteNames() {
		StringBuffer buffer = new StringBuffer();
		String expression;
		for (String token : tokens) {
			Map<String, FormulaCell> bindings = getVariables();
			if (bindings.containsKey(token)) {
				FormulaCell cell = bindings.get(token);
				// The cell's own expression is preferred for display; its key is the fallback when
				// the expression is empty.
				expression = cell.getExpression();
				if (StringUtils.isEmpty(expression))
					expression = cell.getKey();
				buffer.append(expression);
			} else
				buffer.append(token);
		}
		return buffer.toString();
	}

	public String getTargetName() {
		// names keeps insertion order, so the first name added is the target; an unnamed formula
		// yields the empty string.
		return names.isEmpty() ? "" : names.iterator().next();
	}

	public Set<String> getNames() {
		return names;
	}

	public String getBody() {
		return getExpression();
	}

	public Set<String> getDependencies() {
		if (dependencies == null)
			dependencies = new HashSet();
		return dependencies;
	}

	// ==============================================================
	// 辅助函数
	// ==============================================================

	public boolean isBalanced(String line) {
		// Only the counts are compared, so ")(" counts as balanced.
		char[] chars = line.toCharArray();
		int lopen = 0;
		int ropen = 0;
		for (int i = 0; i < chars.length; i++) {
			char c = chars[i];
			if (c == '(')
				lopen++;
			if (c == ')')
				ropen++;
		}
		return lopen == ropen;
	}

	public final void addToken(String line, int start, int index) {
		String token;
		// index can be past the end when the final operand is flushed.
		if (index >= line.length())
			token = line.substring(start);
		else {
			token = line.substring(start, index);
		}
		// Evaluate what kind of that is:
		if (FormulaUtils.isNumber(token)) {
			tokens.add(token);

			if (index < line.length()) {
				if (line.charAt(index) == PI_SYMBOL || line.charAt(index) == '(') {
					tokens.add(String.valueOf(MULTIPLY_SYMBOL));
				}
			}
		} else {
			TextRange range = FormulaUtils.firstNumberRange(token);
			// A leading numeric run reported by firstNumberRange is split off with a ×, and the
			// rest stays as the name.
			if (!range.isEmpty() && range.getStart() == 0) {
				String num = token.substring(range.getStart(), range.getEnd());
				tokens.add(num);
				tokens.add(String.valueOf(MULTIPLY_SYMBOL));
				token = token.substring(range.getEnd());
			}
			range = FormulaUtils.lastFunctionRange(token);
			// When lastFunctionRange ends at the token's end and '(' follows, the token is a
			// function call. Any text before the function becomes its own name, multiplied in, and
			// only that text is recorded as a dependency.
			if (range.getEnd() == token.length()) {
				if (index < line.length() && line.charAt(index) == '(') {
					String fname = token.substring(0, range.getStart());
					if (!StringUtils.isEmpty(fname)) {
						tokens.add(fname);
						tokens.add(String.valueOf(MULTIPLY_SYMBOL));
					}
					tokens.add(token.substring(range.getStart()));
					token = fname;
				} else {
					// Otherwise the remainder is one name, again with a × before π or '('.
					tokens.add(token);
					if (index < line.length()) {
						if (line.charAt(index) == PI_SYMBOL || line.charAt(index) == '(') {
							tokens.add(String.valueOf(MULTIPLY_SYMBOL));
						}
					}
				}
			} else {
				tokens.add(token);
				if (index < line.length()) {
					if (line.charAt(index) == PI_SYMBOL || line.charAt(index) == '(') {
						tokens.add(String.valueOf(MULTIPLY_SYMBOL));
					}
				}
			}
			// 非数字的名称记录为变量依赖
			if (!StringUtils.isEmpty(token) && !FormulaUtils.isNumber(token)) {
				// Each name becomes a cell and a dependency; function names and pure numbers do
				// not.
				getContext().ensureCell(token);
				addDependency(token);
			}
		}
	}

	public String closeParentheses(String line) {
		char[] chars = line.toCharArray();
		int lopen = 0;
		int ropen = 0;
		for (int i = 0; i < chars.length; i++) {
			char c = chars[i];
			if (c == '(')
				lopen++;
			if (c == ')')
				ropen++;
		}
		// One ")" is appended per unmatched "(", so "24+10(2+3" gets one; when there are extra ")"
		// the line is left unchanged.
		int missing = lopen - ropen;
		if (missing >= 0)
			for (int i = 1; i < missing + 1; i++)
				line += ")";
		return line;
	}

	public void replaceToken(String oldToken, String newToken) {
		for (String token : tokens) {
			if (token.equals(oldToken)) {
				// Earlier matches have already been replaced, so indexOf lands on the token being
				// visited.
				int index = tokens.indexOf(token);
				tokens.set(index, newToken);
			}
		}
		// Rejoining and tokenizing again splits a multi-character replacement and records its
		// names as dependencies.
		String line = getExpression();
		tokens.clear();
		setExpression(line);
	}

	public void setExpression(String expression) {
		// Appends to any existing tokens rather than replacing them.
		tokenize(expression);
	}
}
