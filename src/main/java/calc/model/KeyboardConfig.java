/*
 * Gives a second set of key codes and a 16-entry key table built from them, mixing its own KEY_
 * constants with CalcKeys constants of equal value. Code lookups against this table and against
 * CalcKeys.KEYS therefore give the same results, though the two lists are separate objects.
 */
package calc.model;

import java.util.ArrayList;
import java.util.Arrays;

public class KeyboardConfig {

    public static final int KEY_0 = 0;
    public static final int KEY_1 = 1;
    /**
     * Same value as KEY_1, so no code check can tell the two apart.
     */
    public static final int KEY_1_ALT = 1;
    public static final int KEY_2 = 2;
    public static final int KEY_3 = 3;
    public static final int KEY_4 = 4;
    public static final int KEY_5 = 5;
    public static final int KEY_6 = 6;
    public static final int KEY_7 = 7;
    public static final int KEY_8 = 8;
    public static final int KEY_9 = 9;

    /**
     * Non-digit keys start at 10, which keeps 0 to 9 free for the digits themselves.
     */
    public static final int KEY_DOT = 10;
    public static final int KEY_CLEAR = 11;
    public static final int KEY_BACK = 12;
    public static final int KEY_EXCHANGE = 13;

    /**
     * Declared before KEY_DELETE, although its value is one higher.
     */
    public static final int KEY_HISTORY = 15;

    public static final int KEY_DELETE = 14;

    /**
     * 16 entries in display order. The CalcKeys constants used here have the same values as the
     * matching KEY_ fields. The fourth entry carries 14 and the last carries 15, as in
     * CalcKeys.KEYS.
     */
    public static final ArrayList<CalcKeys.KeyEntry> KEYS = new ArrayList<>(Arrays.asList(CalcKeys.KeyEntry.of("7", KEY_7),
            CalcKeys.KeyEntry.of("8", KEY_8),
            CalcKeys.KeyEntry.of("9", KEY_9),
            CalcKeys.KeyEntry.of("\u5220\u9664", KEY_DELETE),
            CalcKeys.KeyEntry.of("4", KEY_4),
            CalcKeys.KeyEntry.of("5", KEY_5),
            CalcKeys.KeyEntry.of("6", KEY_6),
            CalcKeys.KeyEntry.of("\u8fd4\u56de", KEY_BACK),//12
            CalcKeys.KeyEntry.of("1", KEY_1_ALT),
            CalcKeys.KeyEntry.of("2", CalcKeys.BUTTON_TWO_B),
            CalcKeys.KeyEntry.of("3", CalcKeys.BUTTON_THREE),
            CalcKeys.KeyEntry.of("\u4ea4\u6362", KEY_EXCHANGE),//13
            CalcKeys.KeyEntry.of("C", CalcKeys.BUTTON_CLEAR_ALT),
            CalcKeys.KeyEntry.of(".", CalcKeys.BUTTON_DOT_ALT),
            CalcKeys.KeyEntry.of("0", CalcKeys.BUTTON_ZERO_ALT),
            CalcKeys.KeyEntry.of("\u5386\u53f2", KEY_HISTORY)));

}
