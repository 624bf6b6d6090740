/*
 * Routes calculator keypad clicks into a CalculatorLogic expression editor. onClick first gives
 * feedback, a vibration or a key sound chosen by AppGlobals.tag, and then handles the equal,
 * delete, clear and switch keys itself. Any other Button goes to handleButton and any ImageButton
 * to handleImageButton, and both insert text at the calculator's current cursor. init or
 * initWithView must run before any click, and only initWithView sets panel, which the switch key
 * needs. The bracket-counting and suffix-matching helpers are plain string utilities that keep no
 * state.
 */
package keypad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.calculator.CalculatorLogic;
import com.melririx.worksite.project.formula.calculator.ColorButton;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import calc.app.AppGlobals;

public class CalculatorKeyListener implements View.OnClickListener {
	public String formulaText;
	public CalculatorLogic calculator;
	public CalculatorLogic backupCalculator;
	public String pendingText = "";
	public View panel;
	public SoundPlayer soundPlayer;
	public EditText input;
	public Context context;
	public Double value = 0.0;
	public String inputPattern = "^[E0-9a-zA-Z\u03B1\u03B2\u03A6\\\u03C0\\)]+$";
	public WeakReference<Context> contextRef;
	public Vibrator vibrator;
	
	/**
	 * Unlike initWithView, this leaves panel unset, so the switch key and setTrigButtonsVisibility
	 * need initWithView instead.
	 */
	public void init(CalculatorLogic calculatorLogic, Context context) {
		this.calculator = calculatorLogic;
		this.pendingText = calculatorLogic.getExpression();
		contextRef = new WeakReference<Context>(context);
		this.context = context;
	}

	public void initWithView(CalculatorLogic calculatorLogic, Context context,
			View panel) {
		this.calculator = calculatorLogic;
		this.pendingText = calculatorLogic.getExpression();
		contextRef = new WeakReference<Context>(context);
		this.panel = panel;
		this.context = context;
	}

	/**
	 * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
	 * same five panel buttons.
	 */
	public final void setTrigButtonsVisibility(int value) {
		// inverse sin cos tan
		panel.findViewById(R.id.asin).setVisibility(value);
		panel.findViewById(R.id.acos).setVisibility(value);
		panel.findViewById(R.id.atan).setVisibility(value);

		// ^( and ^(1/
		panel.findViewById(R.id.TimeSquare).setVisibility(value);
		panel.findViewById(R.id.TimesPaul).setVisibility(value);
	}

	public final void handleButton(int id, String text, View view) {
		pendingText = calculator.getExpression();
		input = calculator.getInputEditor();
		try {
			// Reads the selected text; an invalid selection makes subSequence throw, and the catch
			// below then skips the reset logic so insertion goes ahead.
			String s = ""
					+ input.getText().subSequence(input.getSelectionStart(),
							input.getSelectionEnd());


			// whole input selected: operators continue from the end, anything else starts over
			if (input.getText().toString().equals(s) && input.length() > 0) {

				// For example, with all of "12+3" selected, pressing an operator moves the cursor
				// to the end so the operator is appended, while pressing a digit resets the
				// expression first.
				if (text.equals("+") || text.equals("\u2212")
						|| text.equals("\u00F7")
						|| text.equals("\u00D7")) {
					calculator.setCursor(input.length());
				} else {
					calculator.reset(true);
				}
			}
		} catch (Exception e) {
		}
		// Read after the possible reset or cursor move above so that insertion uses the updated
		// position.
		int cursor = calculator.getCursorPosition();
		if (id == R.id.pi) {
			// Inserts the view's tag, not its visible label.
			calculator.insertText(view.getTag().toString(), cursor);
		} else if (id == R.id.digit7 || id == R.id.digit8 || id == R.id.digit9
				|| id == R.id.digit4 || id == R.id.digit5 || id == R.id.digit6
				|| id == R.id.digit1 || id == R.id.digit2 || id == R.id.digit3
				|| id == R.id.digit0) {
			calculator.insertText(text, cursor);
		} else if (id == R.id.div || id == R.id.mul || id == R.id.minus
				|| id == R.id.plus) {
			// Operators go through insertPending rather than insertText.
			calculator.insertPending(text, cursor);
		} else if (id == R.id.square) { //角度
		
			 // Angle mode 0 applies a unit span to the text and mode 1 inserts a power; in any
			 // other mode the key does nothing.
			 if (calculator.getAngleMode() == 0) {
				 calculator.applyUnitSpan('\u00B0');
			 } else if (calculator.getAngleMode() == 1) {
				 calculator.insertText("^2", cursor);
			 }
		} else if (id == R.id.origin) {
			 if (calculator.getAngleMode() == 0) {
				 calculator.applyUnitSpan('\u2032');
			} else if (calculator.getAngleMode() == 1) {
				calculator.insertText("\u221A", cursor);
			} 
		} else if (id == R.id.Percent) { //分秒
			 if (calculator.getAngleMode() == 0) {
				 calculator.applyUnitSpan('\u2033');
			 }else if (calculator.getAngleMode() == 1) {
				calculator.insertText( "%", cursor);
			 }

		} else if (id == R.id.dot) {  //点
			// The dot is passed to appendDigitOrSymbol without the cursor position.
			calculator.appendDigitOrSymbol(text);
		} else if (id == R.id.leftBracket) { //左
			calculator.insertText("(", cursor);
		} else if (id == R.id.rightBracket) {//右
			calculator.insertText(")", cursor);
		} else if (id == R.id.sin || id == R.id.cos || id == R.id.tan
				|| id == R.id.asin || id == R.id.acos || id == R.id.atan) {
			// The function name comes from the view's tag, followed by an opening bracket.
			calculator.insertText(view.getTag().toString() + "(", cursor);
		} else if(id==R.id.TimeSquare){
			calculator.insertText("^(", cursor);
		}else if(id==R.id.TimesPaul){
			calculator.insertText("^(1/", cursor);
		}else if (id == R.id.TenSquare) { //10的次方
			calculator.insertText("\u00D710^(", cursor);
		  } else {
			// Any unmatched id falls back to inserting the button's own label.
			calculator.insertText(text, cursor);
		}
		
	}

	@SuppressLint("NonConstantResourceId")
	public final void handleImageButton(View view) {
		int cursor = calculator.getCursorPosition();
		int id = view.getId();
		if (id == R.id.leftBracket) {
			calculator.insertText("(", cursor);
		} else if (id == R.id.rightBracket) {
			calculator.insertText(")", cursor);
		} else if (id == R.id.sin) {
			calculator.insertText("sin(", cursor);
		} else if (id == R.id.cos) {
			calculator.insertText("cos(", cursor);
		} else if (id == R.id.tan) {
			calculator.insertText("tan(", cursor);
		} else if(id==R.id.TimeSquare){
			calculator.insertText("^(", cursor);	
		}else if(id==R.id.TimesPaul){
			calculator.insertText("^(1/", cursor);	
		} else if(id==R.id.log){//log()
			calculator.insertText("log(10,", cursor);	
		} 
	}

	/**
	 * Returns null, not an empty string, for null or empty input, and removes the fragment only
	 * when it sits at the very end of the text.
	 */
	public final String stripDegreeSuffix(String text) {
		if (text == null || text.length() == 0)
			return null;
		Pattern pattern = Pattern.compile("\\(\\(\u03c0/180\\)\\*$");
		Matcher matcher = pattern.matcher(text);
		text = matcher.replaceFirst("");
		return text;
	}

	/**
	 * Returns an empty string for empty input.
	 */
	public final String lastChar(String text) {
		return (text.length() > 0) ? text.substring(text.length() - 1,
				text.length()) : "";
	}

	/**
	 * Returns an empty string when fewer than two characters exist, so "7" gives "".
	 */
	public final String lastTwoChars(String text) {
		return (text.length() > 1) ? text.substring(text.length() - 2,
				text.length()) : "";
	}

	/**
	 * The whole text is coloured cyan and then inserted at pos as a single spannable.
	 */
	public final void appendHighlighted(String text_, int pos) {
		SpannableStringBuilder SSB = new SpannableStringBuilder();

		SpannableString SS = new SpannableString(text_);
		SS.setSpan(new ForegroundColorSpan(Color.CYAN), 0, SS.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		SSB.append(SS);
		calculator.insertSpannable(SSB, pos);
	}

	/**
	 * Counts every '(' regardless of nesting; together with countCloseBrackets this gives the
	 * unmatched total, e.g. "sin((2)" yields 2 and 1, leaving one open.
	 */
	public final int countOpenBrackets(String text) {
		char[] arr = text.toCharArray();
		int count = 0;
		for (char c : arr) {
			if (c == '(')
				count++;
		}
		return count;
	}

	/**
	 * Returns false on null or empty input; because '.' does not match line breaks, a line break
	 * before the fragment stops the match.
	 */
	public final boolean endsWithDegreeSuffix(String text) {
		if (text == null || text.length() == 0)
			return false;
		Pattern pattern = Pattern.compile(".*\\(\\(\u03c0/180\\)\\*$");
		Matcher matcher = pattern.matcher(text);
		return matcher.matches();
	}

	/**
	 * Views that are not ColorButtons are ignored.
	 */
	public void handleColorButton(View view) {
		if (view instanceof ColorButton) {
			calculator.insertText(((ColorButton) view).getText().toString(),
					calculator.getCursorPosition());
		}
	}

	public final int countCloseBrackets(String text) {
		char[] arr = text.toCharArray();
		int count = 0;
		for (char c : arr) {
			if (c == ')')
				count++;
		}
		return count;
	}

	@Override
	public void onClick(View v) {
		/**************** 添加点击声音 *****************/
		try {
			// Feedback errors are swallowed so that the key is still handled, for example when a
			// non-Button view fails the cast under tag "1".
			if (AppGlobals.tag.equals("0")) {
				vibrator = (Vibrator) AppGlobals.getApplication()
						.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(25);
			} else if (AppGlobals.tag.equals("1")) {
				soundPlayer = SoundPlayer.getInstance();
				soundPlayer.playSound(((Button) v).getText().toString());
			}
		} catch (Exception ex) {
		}
		/**************** 添加点击声音 *****************/

		int id = v.getId();
		if (id == R.id.equal) {
			// After calculating, the result text is split into single-character strings and queued
			// as sounds, one per character.
			calculator.calculate();
			/**************** 添加结果播报 *****************/
			try {
				if (AppGlobals.tag.equals("1")) {
					String mStringMSG = calculator.getResultText(); // 获取结果内容
					String[] data = new String[mStringMSG.length()];
					for (int i = 0; i < mStringMSG.length(); i++) {
						data[i] = String.valueOf(mStringMSG.charAt(i));
					}

					// soundPlayer was assigned by the feedback step above, which runs under the
					// same tag.
					soundPlayer.playSounds(data);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			/**************** 添加结果播报 *****************/
		} else if (id == R.id.del) {
			calculator.deleteCharacter();
		} else if (id == R.id.clear) {
			calculator.clear();
		} else if (id == R.id.switch1) {
			// Toggles a stored flag. When it is true the buttons are hidden, otherwise they are
			// shown, and then the inverse is saved; on the first press with nothing stored, the
			// buttons are shown and true is written.
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("CALSwitch", Context.MODE_PRIVATE);
			boolean loadState = sharedPreferences.getBoolean("SWITCH", false);
			if (loadState) {
				setTrigButtonsVisibility(View.GONE);
			} else {
				setTrigButtonsVisibility(View.VISIBLE);
			}

			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean("SWITCH", !loadState);
			editor.commit();
		} else if (v instanceof Button) {
			Button button = (Button) v;
			String text = button.getText().toString();
			int id_ = button.getId();
			handleButton(id_, text, v);

		} else if (v instanceof ImageButton) {
			handleImageButton(v);
		}
	}
}
