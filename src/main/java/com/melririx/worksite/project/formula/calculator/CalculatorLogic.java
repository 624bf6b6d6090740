/*
 * Runs a calculator screen: it keeps a spannable copy of the typed expression in the expression
 * field and pushes it into a CalculatorEditText after each edit, then evaluates it with
 * ExpressionEvaluator and shows the result in a TextView. Input helpers such as insertText,
 * applyUnitSpan and appendDigitOrSymbol work relative to the cursor and the number before it found
 * by findTokenStart. calculate runs the pipeline: angle-mode conversion through
 * buildDisplaySpannable, then evaluateExpression closes parentheses, rewrites trig calls and
 * percent signs, then computeResult formats the double; each successful result is saved as a
 * UserRecord. angleMode 1 is normal input and 0 is degree-minute-second input with coloured unit
 * marks and relabelled buttons. The inner InputWatcher, armed by calculate, lets the next operator
 * typed after a result continue from that result.
 */
package com.melririx.worksite.project.formula.calculator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.data.UserRecord;

import geo.DmsCoordinate;
import evaluator.EvaluationException;
import evaluator.ExpressionEvaluator;
import app.formula3.RecordRepository;
import app.util.StringUtils;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.util.ViewStateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives picks from the history popup through onRecordSelected; all other state lives in the
 * public fields below, which many methods read and write directly.
 */
public class CalculatorLogic implements CalHistoryPopWin.RecordListener {
    public static final String EMPTY = "";
    public static final int ZERO_VALUE = 0;
    public static final int ONE_VALUE = 1;
    public static final String INFINITY_TEXT = "Infinity";
    public static final String SYMBOL_S = "";
    public static final String SYMBOL_U = "";
    public static final String SYMBOL_V = "";
    /**
     * 计数
     */
    public static final int REPEAT_LIMIT = 6;
    /**
     * Unicode minus sign, compared against each character in the mode 1 branch of
     * buildDisplaySpannable.
     */
    public static final char MINUS_SIGN = '\u2212';
    /**
     * Turns a prepared expression string into a double inside computeResult; it throws
     * EvaluationException for input it cannot evaluate.
     */
    public ExpressionEvaluator evaluator;
    public Context context;
    public ViewGroup container;
    public CalculatorEditText editor;
    public TextView resultView;
    /**
     * Model of the input. Editing methods change this builder first and then copy it into the
     * editor with setText, so the two are separate buffers that must be kept in step.
     */
    public SpannableStringBuilder expression;
    /**
     * Reused by showSpannedResult, which clears it at the start of every call.
     */
    public SpannableStringBuilder resultBuffer;
    public String resultText;
    /**
     * Taken from the editor in the constructor; used as the field width in the format strings of
     * formatNumber and formatFixed, and computeResult also passes it as formatFixed's precision.
     */
    public int maxDigits;
    /**
     * Text and offset recorded by insertPending and read by calculate when the editor has a
     * selection; reset empties both.
     */
    public String pendingText;
    /**
     * 1 for normal input (the starting value) and 0 for degree-minute-second input;
     * updateAngleMode toggles between them.
     */
    public int angleMode;
    public int cursorOffset;
    /**
     * The ten digit strings scanned one by one in hasRepeatedDigits.
     */
    public String[] digitStrings;
    /**
     * Watcher that stays disabled until calculate arms it, so ordinary typing passes through
     * untouched.
     */
    public InputWatcher textWatcher;

    /**
     * The view group must contain a CalculatorEditText with id editDisplay and a TextView with id
     * result_view, otherwise the casts or the calls on them fail.
     */
    public CalculatorLogic(Context context, ViewGroup viewGroup) {
        this.evaluator = new ExpressionEvaluator();
        this.resultText = "";
        this.maxDigits = 0;
        this.angleMode = 1;
        this.expression = new SpannableStringBuilder("");// 输入内容
        this.resultBuffer = new SpannableStringBuilder("");// 结果
        this.pendingText = "";
        this.cursorOffset = 0;
        this.digitStrings = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        this.textWatcher = new InputWatcher();
        this.context = context;
        this.container = viewGroup;
        this.editor = (CalculatorEditText) viewGroup.findViewById(R.id.editDisplay);
        this.editor.requestFocus();
        // maxDigits is read once here; later changes to the editor's limit are not picked up.
        setMaxDigits(this.editor.getMaxDigits());
        this.resultView = (TextView) viewGroup.findViewById(R.id.result_view);
        // The watcher is attached last, after every field it reads has been set.
        this.editor.addTextChangedListener(this.textWatcher);
    }

    /**
     * Static accessors used by InputWatcher and the anonymous drawable span to reach the outer
     * instance.
     */
    public static CalculatorEditText getEditor(CalculatorLogic logic) {
        return logic.editor;
    }

    /**
     * Returns the value it stored, so the call can be used inside an expression.
     */
    public static int setCursorOffset(CalculatorLogic logic, int i) {
        logic.cursorOffset = i;
        return i;
    }

    public static Context getContext(CalculatorLogic logic) {
        return logic.context;
    }

    /**
     * matches() must match the whole string and "." does not cross line breaks, so input with a
     * line break before or after the call returns false here; containsSin and containsCos behave
     * the same way.
     */
    public static boolean containsTan(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return Pattern.compile(".*tan\\(.*").matcher(str).matches();
    }

    public static boolean isSymbolChar(char c) {
        return "".indexOf(c) != -1;
    }

    /**
     * Inverse names are uppercased first so that "ASIN(" is not found by the "sin(" search; then
     * the arguments of sin, cos and tan calls are rewritten in that order. Because the result is
     * assigned only after all three calls finish, any exception leaves the input string as it was,
     * and the uppercase names are then turned back to lowercase.
     */
    public static String restoreTrigCase(String str) {
        try {
            str = closeTrigParens(closeTrigParens(closeTrigParens(uppercaseInverseTrig(str), "sin("), "cos("), "tan(");
        } catch (Exception e) {
        }
        return str.replace("ASIN", "asin").replace("ACOS", "acos").replace("ATAN", "atan");
    }

    public static boolean isSingleSymbol(String str) {
        return str.length() == 1 && isSymbolChar(str.charAt(0));
    }

    /**
     * Receives the text between a trig call's opening parenthesis and its matching closing one, as
     * cut out by closeTrigParens; the returned text replaces that whole parenthesised part.
     */
    public static String wrapArgument(String str) {
        if (Pattern.compile("ASIN|ACOS|ATAN").matcher(str).find()) {
            return "" + str + "))";
        }
        return str.indexOf("") >= 0 ? "(" + str + ")" : "" + str + "))";
    }

    /**
     * Collects the start of every inverse-trig name, then rebuilds the string from the last offset
     * to the first so that a change at a later offset cannot shift the earlier offsets still
     * waiting; input with no such name is returned unchanged.
     */
    public static String uppercaseInverseTrig(String str) {
        Matcher matcher = Pattern.compile("asin|acos|atan").matcher(str);
        List arrayList = new ArrayList();
        while (matcher.find()) {
            arrayList.add(Integer.valueOf(matcher.start()));
        }
        if (!arrayList.isEmpty()) {
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                String substring = str.substring(((Integer) arrayList.get(size)).intValue(), str.length());
                str = str.substring(0, ((Integer) arrayList.get(size)).intValue()) + "" + substring;
            }
            return str.replace("asin", "ASIN").replace("acos", "ACOS").replace("atan", "ATAN");
        }
        return str;
    }

    /**
     * Rewrites every call of the function str2 in turn. For each call it steps through the
     * following "(" and ")" positions in pairs; the first ")" that comes before the next "(", or
     * once no "(" remains, closes the argument. For "sin(2*(3+4))" the pairs are (6,10) then
     * (-1,11), so "2*(3+4)" is passed to wrapArgument. A call with no closing parenthesis makes
     * substring throw, which restoreTrigCase catches.
     */
    public static String closeTrigParens(String str, String str2) {
        if (!hasFunctionCall(str, str2)) {
            return str;
        }
        int indexOf = str.indexOf("(", str.indexOf(str2));
        String remainder;
        do {
            int argStart = indexOf + 1;
            // Taken before the rewrite, this text after the current call's "(" decides whether the
            // outer loop looks for another call.
            remainder = str.substring(argStart, str.length());
            int openIndex = indexOf;
            int closeIndex = openIndex;
            do {
                openIndex++;
                openIndex = str.indexOf("(", openIndex);
                closeIndex++;
                closeIndex = str.indexOf(")", closeIndex);
                // 找到函数参数的右括号后包裹参数
                if (openIndex == -1 || closeIndex < openIndex) {
                    str = str.substring(0, indexOf) + wrapArgument(str.substring(argStart, closeIndex)) + str.substring(closeIndex + 1, str.length());
                    break;
                }
            } while (closeIndex > openIndex);
            // The next search starts at the previous opening parenthesis, so calls already handled
            // before it are not found again.
            indexOf = str.indexOf("(", str.indexOf(str2, indexOf));
        } while (hasFunctionCall(remainder, str2));
        return str;
    }

    /**
     * Returns the last character as a one-character string, or an empty string for empty input.
     */
    public static String lastChar(String str) {
        return str.length() <= 0 ? "" : str.substring(str.length() - 1, str.length());
    }

    /**
     * Any function name other than the three listed, and any null or empty text, gives false.
     */
    public static boolean hasFunctionCall(String str, String str2) {
        if (str != null && str.length() != 0) {
            if (str2.equals("sin(")) {
                return containsSin(str);
            }
            if (str2.equals("cos(")) {
                return containsCos(str);
            }
            if (str2.equals("tan(")) {
                return containsTan(str);
            }
        }
        return false;
    }

    public static boolean containsCos(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return Pattern.compile(".*cos\\(.*").matcher(str).matches();
    }

    public static boolean containsSin(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        return Pattern.compile(".*sin\\(.*").matcher(str).matches();
    }

    /**
     * num is the offset of a percent sign. The operand before it, either a parenthesised group
     * found by counting brackets backwards or a run of digits and points, is wrapped in
     * parentheses together with the sign. For "8+50%" with num 4 the scan stops at "+", giving
     * "8+(50%)"; "(2+3)%" becomes "((2+3)%)". An unmatched ")" leaves the string unchanged, as
     * does num 0 or less.
     */
    public final String wrapPrecedingOperand(String str, Integer num) {
        if (num.intValue() <= 0) {
            return str;
        }
        int i;
        int intValue = num.intValue() - 1;
        if (str.charAt(num.intValue() - 1) == ')') {
            i = 1;
        } else {
            i = 0;
        }
        String str2;
        if (i != 0) {
            int i3 = 0;
            int i4 = intValue;
            while (i4 >= 0) {
                if (str.charAt(i4) == ')') {
                    i3++;
                }
                if (str.charAt(i4) == '(') {
                    i3--;
                }
                if (i3 == 0) {
                    break;
                }
                i4--;
            }
            if (i3 == 0) {
                // The group runs from its opening parenthesis through the percent sign at num, and
                // intValue now marks the last character kept before it.
                str2 = str.substring(i4, num.intValue() + 1);
                intValue = i4 - 1;
            } else {
                str2 = "";
                intValue = i4;
            }
        } else {
            int i5 = intValue;
            while (i5 >= 0 && ((str.charAt(i5) >= '0' && str.charAt(i5) <= '9') || str.charAt(i5) == '.')) {
                i5--;
            }
            str2 = str.substring(i5 + 1, num.intValue() + 1);
            intValue = i5;
        }
        if (!StringUtils.isEmpty(str2)) {
            String str3;
            if (num.intValue() + 1 < str.length()) {
                str3 = str.substring(num.intValue() + 1);
            } else {
                str3 = "";
            }
            str = str.substring(0, intValue + 1) + "(" + str2 + ")" + str3;
        }
        return str;
    }

    /**
     * appendSpannable, insertSpannable and appendText all copy the whole builder into the editor
     * and put the cursor at the end, even when the insertion was made in the middle.
     */
    public void appendSpannable(SpannableStringBuilder spannableStringBuilder) {
        this.expression.append(spannableStringBuilder);
        this.editor.setText(this.expression);
        this.editor.setSelection(this.expression.length());
    }

    public void insertSpannable(SpannableStringBuilder spannableStringBuilder, int i) {
        this.expression.insert(i, spannableStringBuilder);
        this.editor.setText(this.expression);
        this.editor.setSelection(this.expression.length());
    }

    public void appendText(String str) {
        this.expression.append(str);
        this.editor.setText(this.expression);
        this.editor.setSelection(this.expression.length());
    }

    /**
     * i must lie between 0 and the expression length, or subSequence throws. The expression is
     * split at i and rebuilt from plain strings, so spans already set on it, such as the unit
     * colours, do not survive this path. The cursor ends right after the inserted text.
     */
    public void insertText(String str, int i) {
        if (StringUtils.isEmpty(str)) {
            return;
        }
        if (this.expression.length() > 0) {
            String substring = this.expression.subSequence(0, i).toString();
            String substring2 = this.expression.subSequence(i, this.expression.length()).toString();
            if (substring.lastIndexOf("") <= substring.lastIndexOf("(")) {
                substring = substring + str;
            } else {
                substring = substring + "" + str;
            }
            this.expression.clear();
            this.expression.append(substring + substring2);
        } else {
            this.expression.insert(this.expression.length(), str);
        }
        this.editor.setText(this.expression);
        this.editor.setSelection(i + str.length());
    }

    /**
     * c is the degree, minute or second mark typed after a number. The number runs from
     * findTokenStart to the cursor, and the mark is inserted and coloured together with it.
     * Nothing happens when the token start is at or past the end, which is the case when the
     * cursor sits at the end after a non-digit.
     */
    public void applyUnitSpan(char c) {
        int findTokenStart = findTokenStart();
        if (findTokenStart < this.expression.length() && findTokenStart >= 0) {
            int cursorPosition = getCursorPosition();
            String charSequence = this.expression.subSequence(findTokenStart, cursorPosition).toString();
            if (c == '\u2032' || c == '\u2033') {
                try {
                    // A minute or second value above 60 is capped: typing 75 and then the minute
                    // mark gives 60 and the mark. If the text cannot be parsed, for example an
                    // empty number, the method returns before any mark is inserted.
                    if (Double.valueOf(Double.parseDouble(charSequence)).doubleValue() > 60.0d) {
                        ToastUtils.showToast(this.context, "分秒不能超过60");
                        this.expression.replace(findTokenStart, cursorPosition, "60");
                        this.editor.setSelection(findTokenStart + 2);
                    }
                } catch (Exception e) {
                    return;
                }
            }
            ForegroundColorSpan foregroundColorSpan;
            switch (c) {
                case '°':
                    foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    break;
                case '′':
                    foregroundColorSpan = new ForegroundColorSpan(Color.YELLOW);
                    break;
                case '″':
                    foregroundColorSpan = new ForegroundColorSpan(Color.CYAN);
                    break;
                default:
                    foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);
                    break;
            }
            insertText(String.valueOf(c), getCursorPosition());
            // After insertText the cursor sits just past the new mark, so the span covers the
            // digits and the mark; EXCLUSIVE_EXCLUSIVE keeps text typed at either edge uncoloured.
            this.expression.setSpan(foregroundColorSpan, findTokenStart, getCursorPosition(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cursorPosition = getCursorPosition();
            // The span was set on the model only, so the editor gets the text again and the cursor
            // is put back where it was.
            this.editor.setText(this.expression);
            this.editor.setSelection(cursorPosition);
        }
    }

    /**
     * str is allowed at most once per number: if the number before the cursor already contains it,
     * nothing is inserted. If there is no number before the cursor, a "0" is put in front, so with
     * "." the text "12" becomes "12." while "12+" becomes "12+0.".
     */
    public void appendDigitOrSymbol(String str) {
        int length;
        int findTokenStart = findTokenStart();
        // A token start of -1, or one at or past the end, means no number stands before the
        // cursor.
        if (findTokenStart >= this.expression.length() || findTokenStart < 0) {
            insertText("0" + str, getCursorPosition());
            return;
        }
        int cursorPosition = getCursorPosition();
        // Clamps the cursor so subSequence cannot run past the end of the model.
        if (cursorPosition > this.expression.length()) {
            length = this.expression.length();
        } else {
            length = cursorPosition;
        }
        String charSequence = this.expression.subSequence(findTokenStart, length).toString();
        if (charSequence.indexOf(str) < 0 && charSequence.length() > 0) {
            insertText(str, getCursorPosition());
        }
        if (StringUtils.isEmpty(charSequence)) {
            insertText("0" + str, getCursorPosition());
        }
    }

    /**
     * Compares only the counts of the two brackets, not their order, so ")(" also counts as
     * balanced.
     */
    public boolean isParenthesesBalanced(String str) {
        int i2 = 0;
        char[] toCharArray = str.toCharArray();
        int i3 = 0;
        int i4 = 0;
        while (i2 < toCharArray.length) {
            if (toCharArray[i2] == '(') {
                i3++;
            }
            if (toCharArray[i2] == ')') {
                i4++;
            }
            i2++;
        }
        if (i3 == i4) {
            return true;
        }
        return false;
    }

    /**
     * Returns true once any single digit occurs REPEAT_LIMIT (six) or more times anywhere in str,
     * whether or not the occurrences are adjacent. computeResult passes it the fractional digits,
     * so 0.30000000000000004 qualifies because of its run of zeros.
     */
    public final boolean hasRepeatedDigits(String str) {
        boolean z = false;
        for (int i = 0; i < this.digitStrings.length; i++) {
            int i2 = ZERO_VALUE;
            for (int i3 = 0; i3 < str.length(); i3++) {
                if (str.contains(this.digitStrings[i])) {
                    if (this.digitStrings[i].equals(String.valueOf(str.charAt(i3)))) {
                        i2++;
                        if (i2 >= REPEAT_LIMIT) {
                            new StringBuilder().append(this.digitStrings[i]).append("------------").append(i2);
                            z = true;
                            break;
                        }
                    }
                } else {
                    i2 = ZERO_VALUE;
                }
            }
            if (i2 >= REPEAT_LIMIT) {
                break;
            }
        }
        return z;
    }

    /**
     * Moves the decimal point i places to the right and pads with zeros when the digits run out:
     * "1.5" with 3 becomes "15" plus two zeros, "1500", while "1.2345" with 2 becomes "123.45".
     * Input with no point gives an empty string.
     */
    public final String shiftDecimalPoint(String str, int i) {
        int indexOf = str.indexOf(".");
        if (indexOf == -1) {
            return "";
        }
        indexOf += i;
        StringBuilder stringBuilder = new StringBuilder(str);
        stringBuilder.delete(indexOf - i, (indexOf - i) + 1);
        int length = stringBuilder.toString().length();
        if (length <= indexOf) {
            for (int i2 = 0; i2 < i - ((length - indexOf) + i); i2 += 1) {
                stringBuilder.append("0");
            }
        } else {
            stringBuilder.insert(indexOf, ".");
        }
        return stringBuilder.toString();
    }

    /**
     * Toggles angleMode between 1 and 0. Entering mode 0 on an empty input shows a hint made of
     * the sample text and the angle icon at 70 percent size. The current expression and result are
     * then redrawn for the new mode, and the three operator buttons are relabelled.
     */
    public void updateAngleMode() {
        RelativeLayout relativeLayout = (RelativeLayout) this.container.findViewById(R.id.anglecal_layout);
        ViewStateUtils.update(this.context, relativeLayout, "angle_cal", false);
        if (getAngleMode() == 0) {
            setAngleMode(1);
            this.editor.setHint(null);
        } else {
            setAngleMode(0);
            if (StringUtils.isEmpty(getExpression())) {//角度模式进行占位符填充
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(this.context.getString(R.string.sample));
                spannableStringBuilder.append("");
                spannableStringBuilder.append(createAngleIcon());
                spannableStringBuilder.append("");
                spannableStringBuilder.setSpan(new RelativeSizeSpan(0.7f), ZERO_VALUE, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                this.editor.setHint(spannableStringBuilder);
            }
        }
        setExpression(buildDisplaySpannable(getExpression(), getAngleMode()));
        this.resultView.setText(buildDisplaySpannable(this.resultView.getText().toString(), getAngleMode()).toString());
        updateOperatorButtons();
    }

    /**
     * Clears input, result, pending text and offset through reset and disarms the watcher.
     */
    public void clear() {
        reset(false);
    }

    /**
     * Removes the character before the end of the selection, not the selected text; at offset 0
     * nothing changes, and an empty model leads to a full clear.
     */
    public void deleteCharacter() {
        if (this.expression.toString().equals("")) {
            clear();
            return;
        }
        int selectionEnd = this.editor.getSelectionEnd();
        int start = selectionEnd - 1;
        if (start < 0) {
            return;
        }
        // 带颜色的度分秒符号与前一个字符一起删除
        if (this.expression.getSpans(start, selectionEnd, CharacterStyle.class).length > 0 && start - 1 >= 0) {
            start--;
        }
        this.expression.replace(start, selectionEnd, "");
        this.editor.setText(this.expression);
        this.editor.setSelection(start);
    }

    /**
     * Evaluates the input, shows the result and saves it to the history. In mode 0 the text is
     * first rewritten through the mode 1 branch of buildDisplaySpannable. On success the whole
     * input is selected and the watcher stays armed, so the next operator continues from the
     * result; on failure a toast is shown and the watcher is disarmed again.
     */
    public void calculate() {
        String expression = getExpression();
        if (getAngleMode() == 0) {
            expression = buildDisplaySpannable(expression, ONE_VALUE).toString();
        }
        if (getAngleMode() == ONE_VALUE && this.editor.getSelectionStart() != this.editor.getSelectionEnd() && !StringUtils.isEmpty(this.pendingText)) {
            try {
                // 选中状态下拼接待插入内容与其后的输入
                String tail = expression.substring(this.cursorOffset + ONE_VALUE);
                if (Pattern.compile("").matcher(tail).matches()) {
                    expression = expression + this.pendingText + tail;
                    this.cursorOffset = (tail.length() + this.cursorOffset) + ONE_VALUE;
                    this.expression.clear();
                    this.expression.append(expression);
                    // The listener is removed while the text is set from code, so the watcher does
                    // not treat this change as user typing.
                    this.editor.removeTextChangedListener(this.textWatcher);
                    this.editor.setText(expression);
                    this.editor.selectAll();
                    this.editor.addTextChangedListener(this.textWatcher);
                }
            } catch (Exception e) {
            }
        }
        // Armed before evaluation; each failure branch below disarms it again.
        this.textWatcher.setEnabled(true);
        this.resultText = evaluateExpression(expression, getCursorPosition());
        // evaluateExpression reports failure as either null or an empty string, and both land
        // here.
        if (TextUtils.isEmpty(this.resultText)) {
            if (getAngleMode() == 0) {
                ToastUtils.showResToast(this.context, R.string.angleformat_error, 1000, 0, 0);
                this.textWatcher.setEnabled(false);
                return;
            }
            ToastUtils.showResToast(this.context, R.string.grammar_error, 1000, ZERO_VALUE, ZERO_VALUE);
            this.textWatcher.setEnabled(false);
            return;
        }
        //结果正常时进行存储和相关操作
        UserRecord userRecord = new UserRecord();
        // The record keeps the text as sent to evaluation, with value type 1, the only type
        // onRecordSelected reuses.
        userRecord.setExpress(expression);
        userRecord.setValue(this.resultText);
        userRecord.setValuetype(ONE_VALUE);
        userRecord.setCreatetime(TimeUtils.now());
        RecordRepository.getInstance().saveRecord(userRecord);
        // Results in mode 0 are shown as degree-minute-second spans only when the input has no
        // trig call; otherwise they are shown as plain text.
        if (getAngleMode() == 0 && hasNoTrig(expression)) {
            showSpannedResult(this.resultText);
        } else {
            showResult(this.resultText);
        }
        this.editor.selectAll();
    }

    /**
     * Wraps each percent sign's operand and then turns every percent sign into "/100", so "8+50%"
     * becomes "8+(50/100)". Offsets are handled from last to first because each wrap inserts
     * characters after the offsets still waiting.
     */
    public String replacePercent(String str) {
        Matcher matcher = Pattern.compile("%").matcher(str);
        List arrayList = new ArrayList();
        while (matcher.find()) {
            arrayList.add(Integer.valueOf(matcher.start()));
        }
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            str = wrapPrecedingOperand(str, (Integer) arrayList.get(size));
        }
        return str.replace("%", "/100");
    }

    /**
     * Appends one ")" for each "(" without a count match, so "(2+(3" becomes "(2+(3))"; extra ")"
     * are left as they are.
     */
    public String closeUnmatchedParens(String str) {
        int i = ZERO_VALUE;
        char[] toCharArray = str.toCharArray();
        int i2 = 0;
        int i3 = 0;
        for (i = ZERO_VALUE; i < toCharArray.length; i++) {
            if (toCharArray[i] == '(') {
                i2++;
            }
            if (toCharArray[i] == ')') {
                i3++;
            }
        }
        i = i2 - i3;
        if (i >= 0) {
            for (i2 = ONE_VALUE; i2 < i + ONE_VALUE; i2++) {
                str = str + ")";
            }
        }
        return str;
    }

    /**
     * Returns false when sin, cos or tan appears anywhere in the text, including inside asin, acos
     * and atan.
     */
    public final boolean hasNoTrig(String str) {
        boolean z = true;
        Matcher matcher = Pattern.compile("sin|cos|tan").matcher(str);
        if (matcher.find()) {
            int start = matcher.start() - 1;
            if (start >= 0) {
                char charAt = str.charAt(start);
            }
            z = false;
        }
        return z;
    }

    /**
     * Stores the text and offset for calculate's selection handling, then inserts the text at that
     * offset.
     */
    public void insertPending(String str, int cursorOffset) {
        this.pendingText = str;
        this.cursorOffset = cursorOffset;
        insertText(str, cursorOffset);
    }

    public void setCursor(int i) {
        this.editor.setSelection(i);
    }

    public void setMaxDigits(int i) {
        this.maxDigits = i;
    }

    public void setAngleMode(int i) {
        this.angleMode = i;
    }

    /**
     * Replaces the model with the given text, keeping its spans, and puts the cursor at the end.
     */
    public void setExpression(SpannableStringBuilder spannableStringBuilder) {
        this.expression.clear();
        this.expression.append(spannableStringBuilder);
        this.editor.setText(spannableStringBuilder);
        this.editor.setSelection(this.expression.length());
    }

    /**
     * Exceptions raised while showing the result or moving the cursor are ignored.
     */
    public void showResult(CharSequence charSequence) {
        try {
            this.resultView.setText(charSequence);
            this.editor.setSelection(this.expression.length());
        } catch (Exception e) {
        }
    }

    /**
     * 历史记录选择后结果显示
     */
    @Override
    public void onRecordSelected(UserRecord userRecord, Object obj) {
        // Only records of value type 1, the type calculate saves, are used. obj must be null or an
        // Integer, or the cast fails; the chosen text is converted for the current angle mode
        // before use.
        if (userRecord.getValuetype() == 1) {
            String value = userRecord.getValue();
            //标记为1时取表达式，否则取结果值
            SpannableStringBuilder buildDisplaySpannable = buildDisplaySpannable((obj != null && ((Integer) obj).intValue() == 1) ? userRecord.getExpress() : value, getAngleMode());
            //有选中内容时替换，否则追加
            if (this.editor.hasSelection()) {
                setExpression(buildDisplaySpannable);
            } else {
                appendSpannable(buildDisplaySpannable);
            }
        }
    }

    /**
     * The square, origin and Percent buttons become degree, minute and second keys in mode 0 and
     * get their normal images back in mode 1. If any of the three is missing, none of them is
     * changed.
     */
    public final void updateOperatorButtons() {
        if (this.container != null) {
            ColorButton colorButton = (ColorButton) this.container.findViewById(R.id.square);
            ColorButton colorButton2 = (ColorButton) this.container.findViewById(R.id.origin);
            ColorButton colorButton3 = (ColorButton) this.container.findViewById(R.id.Percent);
            if (colorButton != null && colorButton2 != null && colorButton3 != null) {
                if (getAngleMode() == 0) {
                    colorButton.setBackgroundResource(R.drawable.dms_selector);
                    colorButton.setText(String.valueOf('°'));
                    colorButton.setGravity(Gravity.CENTER);
                    colorButton2.setBackgroundResource(R.drawable.dms_selector);
                    colorButton2.setText(String.valueOf('′'));
                    colorButton2.setGravity(Gravity.CENTER);
                    colorButton3.setBackgroundResource(R.drawable.dms_selector);
                    colorButton3.setText(String.valueOf('″'));
                    colorButton3.setGravity(Gravity.CENTER);
                    return;
                } else if (getAngleMode() == ONE_VALUE) {
                    colorButton.setBackgroundResource(R.drawable.btn_x2_selector);
                    colorButton.setText("");
                    colorButton2.setBackgroundResource(R.drawable.btn_xx_selector);
                    colorButton2.setText("");
                    colorButton3.setBackgroundResource(R.drawable.btn_100_selector);
                    colorButton3.setText("");
                    return;
                } else {
                    return;
                }
            }
            return;
        }
    }

    /**
     * Mode 1 turns each matched part into DmsCoordinate.format() output, collecting its degree,
     * minute and second marks; mode 0 parses each match with fromDecimal and puts toSpannable() in
     * its place. Text between and after matches is copied as is, and the coordinate is cleared
     * after each match so values do not carry over. Any other mode, or empty input, gives an empty
     * builder.
     */
    public final SpannableStringBuilder buildDisplaySpannable(String str, int i) {
        if (StringUtils.isEmpty(str)) {
            return new SpannableStringBuilder("");
        }
        DmsCoordinate dmsCoordinate = new DmsCoordinate();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String str2;
        int i2, i3;
        if (i == ONE_VALUE) {
            str2 = "";
            Matcher matcher = Pattern.compile(str2).matcher(str);
            i2 = ZERO_VALUE;
            while (matcher.find()) {
                str2 = (String) str.subSequence(matcher.start(), matcher.end());
                i3 = ZERO_VALUE;
                while (i3 < str2.length()) {
                    if (str2.charAt(i3) == '°') {
                        dmsCoordinate.setDegrees(EMPTY);
                    } else if (str2.charAt(i3) == '′') {
                        dmsCoordinate.setMinutes(EMPTY);
                    } else if (str2.charAt(i3) == '″') {
                        dmsCoordinate.setSeconds(EMPTY);
                    } else if (str2.charAt(i3) == MINUS_SIGN) {
                    }
                    i3++;
                }
                spannableStringBuilder.append(str.subSequence(i2, matcher.start()));
                spannableStringBuilder.append(dmsCoordinate.format());
                i2 = matcher.end();
                dmsCoordinate.clear();
            }
            if (i2 < str.length()) {
                spannableStringBuilder.append(str.subSequence(i2, str.length()));
            }
        }
        if (i == 0) {
            str2 = "";
            Matcher matcher2 = Pattern.compile(str2).matcher(str);
            i3 = ZERO_VALUE;
            while (matcher2.find()) {
                dmsCoordinate.fromDecimal((String) str.subSequence(matcher2.start(), matcher2.end()));
                spannableStringBuilder.append(str.subSequence(i3, matcher2.start()));
                spannableStringBuilder.append(dmsCoordinate.toSpannable());
                i3 = matcher2.end();
                dmsCoordinate.clear();
            }
            if (i3 < str.length()) {
                spannableStringBuilder.append(str.subSequence(i3, str.length()));
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Splits off an exponent after "e", drops a leading "+" and parses it, so "05" becomes "5".
     * Trailing zeros after a "." or "," separator are then trimmed, along with a separator left
     * bare, and the exponent is joined back on. For example "1.2500e+05" gives the parts "1.25"
     * and "5".
     */
    public final String formatNumber(double d, int i) {
        String format = String.format(Locale.US, "%" + this.maxDigits + "." + i + "", new Object[]{Double.valueOf(d)});
        if (format.trim().equals("")) {
            return "";
        }
        int indexOf = format.indexOf('e');
        String str = null;
        if (indexOf != -1) {
            str = format.substring(ZERO_VALUE, indexOf);
            int parseInt = Integer.parseInt(format.substring(indexOf + ONE_VALUE).startsWith("+") ? format.substring(indexOf + 2) : format.substring(indexOf + ONE_VALUE));
            format = str;
            str = String.valueOf(parseInt);
        }
        indexOf = format.indexOf('.');
        if (indexOf == -1) {
            indexOf = format.indexOf(',');
        }
        if (indexOf != -1) {
            while (format.length() > 0 && format.endsWith("0")) {
                format = format.substring(ZERO_VALUE, format.length() - 1);
            }
            if (format.length() == indexOf + ONE_VALUE) {
                format = format.substring(ZERO_VALUE, format.length() - 1);
            }
        }
        if (str != null) {
            return format + "" + str;
        }
        return format;
    }

    /**
     * The single space carries a span that draws the angle-mode image at 40 by 40 pixels; the
     * drawable is loaded each time the span asks for it.
     */
    public final SpannableString createAngleIcon() {
        SpannableString spannableString = new SpannableString(" ");
        spannableString.setSpan(new DynamicDrawableSpan(ZERO_VALUE) {
            @Override
            public Drawable getDrawable() {
                Drawable drawable = CalculatorLogic.getContext(CalculatorLogic.this).getResources().getDrawable(R.mipmap.btn_angle_mode);
                drawable.setBounds(ZERO_VALUE, ZERO_VALUE, 40, 40);
                return drawable;
            }
        }, ZERO_VALUE, ONE_VALUE, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The flag is not read; any call empties input, result, pending text and offset. It also
     * disarms the watcher, so the next edit is not taken as continuing a result.
     */
    public void reset(boolean z) {
        this.expression.clear();
        this.textWatcher.setEnabled(false);
        this.editor.setText("");
        this.resultView.setText("");
        this.pendingText = "";
        this.cursorOffset = ZERO_VALUE;
    }

    /**
     * Prepares the text in order: close missing parentheses, rewrite trig calls, then percent
     * signs. An empty prepared string gives null and an EvaluationException gives an empty string;
     * the cursor argument is not read.
     */
    public String evaluateExpression(String str, int i) {
        if (!isParenthesesBalanced(str)) {
            str = closeUnmatchedParens(str);
        }
        String replacePercent = replacePercent(restoreTrigCase(str));
        if (TextUtils.isEmpty(replacePercent)) {
            return null;
        }
        try {
            return computeResult(replacePercent);
        } catch (EvaluationException e) {
            return "";
        }
    }

    /**
     * Builds the degree-minute-second form of a result: each match is parsed with fromDecimal and
     * replaced by its spannable form, and the rest is copied unchanged.
     */
    public final void showSpannedResult(String str) {
        this.resultBuffer.clear();
        Matcher matcher = Pattern.compile("").matcher(str);
        DmsCoordinate dmsCoordinate = new DmsCoordinate();
        int i = 0;
        while (matcher.find()) {
            dmsCoordinate.fromDecimal((String) str.subSequence(matcher.start(), matcher.end()));
            this.resultBuffer.append(str.subSequence(i, matcher.start()));
            this.resultBuffer.append(dmsCoordinate.toSpannable());
            i = matcher.end();
            dmsCoordinate.clear();
        }
        if (i < str.length()) {
            this.resultBuffer.append(str.subSequence(i, str.length()));
        }
        this.resultView.setText(this.resultBuffer);
    }

    /**
     * A blank string gives an empty result; otherwise the evaluator's double is turned into text.
     * EvaluationException is not caught here and reaches evaluateExpression.
     */
    public String computeResult(String str) throws EvaluationException {
        if (str.trim().equals("")) {
            return "";
        }
        double i = this.evaluator.evaluate(str);
        String valueOf = String.valueOf(i).toLowerCase();
        if (valueOf.toLowerCase().contains("")) {
            int parseInt;
            try {
                parseInt = Integer.parseInt(valueOf.substring(valueOf.indexOf("") + ONE_VALUE, valueOf.length()));
            } catch (Exception e) {
                parseInt = ZERO_VALUE;
            }
            str = valueOf.substring(ZERO_VALUE, valueOf.indexOf(""));
            if (parseInt > 0) {
                valueOf = shiftDecimalPoint(str, parseInt);
            }
        }
        // A fractional part with one digit six or more times, such as the tail of
        // 0.30000000000000004, is reformatted through formatFixed with maxDigits as the precision.
        if (valueOf.contains(".")) {
            if (hasRepeatedDigits(valueOf.split("\\.")[ONE_VALUE])) {
                valueOf = formatFixed(i, this.maxDigits);
            }
        }
        // Whole values lose their ".0", so 4.0 is returned as "4".
        return valueOf.endsWith(".0") ? valueOf.substring(ZERO_VALUE, valueOf.length() - 2) : valueOf;
    }

    /**
     * Formats with maxDigits as width and the given precision, and maps infinite values to an
     * empty string. The exponent is kept as text without its "+", and trailing zeros and a bare
     * separator are trimmed, so "3.000" gives "3" and "2.5000" gives "2.5".
     */
    public final String formatFixed(double i, int maxDigit) {
        String str = new String("%" + this.maxDigits + "." + maxDigit + "");
        String trim = String.format(Locale.US, str, new Object[]{Double.valueOf(i)}).trim();
        if ("".equals(trim)) {
            return "";
        }
        if (INFINITY_TEXT.equals(trim)) {
            return "";
        }
        if ("-Infinity".equals(trim)) {
            return "";
        }
        int indexOf = trim.indexOf('e');
        String str2 = null;
        if (indexOf != -1) {
            String substring = trim.substring(ZERO_VALUE, indexOf);
            String exponent = trim.substring(indexOf + ONE_VALUE);
            str2 = exponent.startsWith("+") ? exponent.substring(ONE_VALUE) : exponent;
            trim = substring;
        }
        while (true) {
            int separator = trim.indexOf('.');
            if (separator == -1) {
                separator = trim.indexOf(',');
            }
            if (separator != -1) {
                while (trim.length() > 0 && trim.endsWith("0")) {
                    trim = trim.substring(ZERO_VALUE, trim.length() - 1);
                }
                if (separator + ONE_VALUE == trim.length()) {
                    trim = trim.substring(ZERO_VALUE, trim.length() - 1);
                    continue;
                }
            }
            break;
        }
        if (str2 != null) {
            return trim + "" + str2;
        }
        return trim;
    }

    /**
     * When text reached the editor without going through the model, the model is refilled from the
     * editor first. The returned string carries no spans.
     */
    public String getExpression() {
        if (this.editor.getText().length() > 0 && this.expression.length() == 0) {
            this.expression.append(this.editor.getText());
            this.editor.setSelection(this.expression.length());
        }
        return this.expression.toString();
    }

    public String getResultText() {
        return this.resultView.getText().toString();
    }

    /**
     * With a selection this is its start; it is -1 when the editor has no cursor.
     */
    public int getCursorPosition() {
        return this.editor.getSelectionStart();
    }

    public EditText getInputEditor() {
        return this.editor;
    }

    public int getAngleMode() {
        return this.angleMode;
    }

    /**
     * Returns where the run of digits and points before the cursor begins. With "12+345" and the
     * cursor at 6 it returns 3; a result equal to the cursor means the run is empty, and an empty
     * model gives 0.
     */
    public int findTokenStart() {
        int length = this.expression.length();
        if (length <= 0) {
            return ZERO_VALUE;
        }
        int cursorPosition = getCursorPosition() - 1;
        if (cursorPosition >= length) {
            cursorPosition = length - 1;
        }
        // Steps back over every digit and point of the number before the cursor.
        while (cursorPosition >= 0) {
            switch (this.expression.charAt(cursorPosition)) {
                case '0':
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                case '.':
                    cursorPosition--;
                    continue;
                default:
                    break;
            }
            return cursorPosition + ONE_VALUE;
        }
        // Reached only when the scan ran off the front; a cursor of -1 leads to a return value of
        // -1.
        if (cursorPosition >= getCursorPosition()) {
            return -1;
        }
        return cursorPosition + ONE_VALUE;
    }

    /**
     * Returns -1 when pos is outside the expression, since subSequence then throws.
     */
    public int countLines(int pos) {
        try {
            String substring = this.expression.subSequence(0, pos).toString();// 光标前的输入内容
            String str = "\n";
            Matcher matcher = Pattern.compile(str).matcher(substring);
            // 统计换行数
            int count = 0;
            while (matcher.find()) {
                count++;
            }
            return count;
        } catch (Exception e) {
            return -1;
        }
    }


    /**
     * One-shot watcher armed by calculate after a result. It records the text before the next
     * edit; if the edit adds "+" or one of the other listed strings at the end, the expression
     * restarts from the shown result plus that addition, so result "42" followed by "+" gives
     * "42+".
     */
    public class InputWatcher implements TextWatcher {
        public boolean enabled = false;
        public String previousText;
        public int startOffset;

        public void setEnabled(boolean z) {
            this.enabled = z;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            if (this.enabled) {
                // Stores the count of replaced characters and a copy of the text as it was before
                // the edit.
                this.startOffset = i2;
                this.previousText = charSequence.toString();
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Disarmed first so that its own setText below, and any later edit, is not handled
            // again.
            if (this.enabled) {
                this.enabled = false;
                try {
                    // The added part is whatever lies beyond the old text's length; if the new
                    // text is shorter, subSequence throws, the catch ignores it and the expression
                    // stays as typed.
                    String obj = editable.subSequence(this.previousText.length(), editable.length()).toString();
                    String resultText = CalculatorLogic.this.getResultText() + obj;
                    if (obj.equals("+") || obj.equals("") || obj.equals("") || obj.equals("")) {
                        CalculatorLogic.this.expression.clear();
                        CalculatorLogic.this.expression.append(resultText);
                        CalculatorLogic.getEditor(CalculatorLogic.this).setText(resultText);
                        // The offset marks where the result ends in the restarted expression, and
                        // the cursor goes to its end.
                        CalculatorLogic.setCursorOffset(CalculatorLogic.this, CalculatorLogic.this.getResultText().length());
                        CalculatorLogic.getEditor(CalculatorLogic.this).setSelection(resultText.length());
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
