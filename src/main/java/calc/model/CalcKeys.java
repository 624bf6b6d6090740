/*
 * Defines integer key codes for a 16-key calculator pad and the label-to-code table that lays the
 * pad out. It also declares small holders for a key entry and for a key button's label, grid
 * position, selection and type. Codes 0 to 9 equal the digit they stand for, and the other keys
 * use 10 to 15.
 */
package calc.model;

import java.util.ArrayList;
import java.util.Arrays;

public interface CalcKeys {


    int BUTTON_ONE = 1;
    int BUTTON_TWO = 2;
    int BUTTON_THREE = 3;
    int BUTTON_FOUR = 4;
    int BUTTON_FIVE = 5;
    int BUTTON_SIX = 6;
    int BUTTON_SEVEN = 7;
    int BUTTON_EIGHT = 8;
    int BUTTON_NINE = 9;
    int BUTTON_ZERO = 0;
    /**
     * Each _ALT and _B alias has the same value as its base constant, so code comparisons cannot
     * tell them apart.
     */
    int BUTTON_ONE_ALT = 1;
    int BUTTON_TWO_ALT = 2;
    int BUTTON_THREE_ALT = 3;
    int BUTTON_FOUR_ALT = 4;
    int BUTTON_FIVE_ALT = 5;
    int BUTTON_SIX_ALT = 6;
    int BUTTON_SEVEN_ALT = 7;
    int BUTTON_EIGHT_ALT = 8;
    int BUTTON_NINE_ALT = 9;
    int BUTTON_DOT = 10;
    int BUTTON_CLEAR = 11;
    int BUTTON_BACK = 12;
    int BUTTON_EXCHANGE = 13;

    /**
     * History takes 15, while delete, which is declared below, takes 14.
     */
    int BUTTON_HISTORY = 15;

    int BUTTON_DOT_ALT = 10;
    int BUTTON_CLEAR_ALT = 11;
    int BUTTON_DELETE = 14;
    int BUTTON_ZERO_ALT = 0;
    int BUTTON_TWO_B = 2;
    int BUTTON_ONE_B = 1;

    /**
     * 16 entries in display order. The fourth label is paired with BUTTON_DELETE (14) and the
     * last with BUTTON_HISTORY (15).
     */
    ArrayList<KeyEntry> KEYS = new ArrayList<>(Arrays.asList(
            KeyEntry.of("7", BUTTON_SEVEN),
            KeyEntry.of("8", BUTTON_EIGHT),
            KeyEntry.of("9", BUTTON_NINE),
            KeyEntry.of("\u5220\u9664", BUTTON_DELETE),
            KeyEntry.of("4", BUTTON_FOUR),
            KeyEntry.of("5", BUTTON_FIVE),
            KeyEntry.of("6", BUTTON_SIX),
            KeyEntry.of("\u8fd4\u56de", BUTTON_BACK),//12
            KeyEntry.of("1", BUTTON_ONE),
            KeyEntry.of("2", BUTTON_TWO),
            KeyEntry.of("3", BUTTON_THREE),
            KeyEntry.of("\u4ea4\u6362", BUTTON_EXCHANGE),//13
            KeyEntry.of("C", BUTTON_CLEAR),
            KeyEntry.of(".", BUTTON_DOT),
            KeyEntry.of("0", BUTTON_ZERO),
            KeyEntry.of("\u5386\u53f2", BUTTON_HISTORY)));


    /**
     * A plain label and code pair. Nested in an interface, it is implicitly public and static, so
     * it can be built without any CalcKeys instance.
     */
    class KeyEntry {
        public String label;
        public int code;

        public KeyEntry(String label, int code) {
            this.label = label;
            this.code = code;
        }

        public static KeyEntry of(String label, int code) {
            return new KeyEntry(label, code);
        }
    }

    /**
     * Button model holding a label, a grid column and row, a selected flag and a type value. The
     * color constants are hex strings in #rrggbb form.
     */
    class KeyButton {
        public final static String COLOR_TEXT_GRAY = "#82858b";

        public final static String COLOR_BG_LIGHT = "#f5f6f6";

        public final static String COLOR_WHITE = "#ffffff";
        public final static String COLOR_ACCENT_ORANGE = "#fc7a31";
        public String label;
        public int column;
        public int row;
        public boolean selected;
        public int type;

        public void setSelected(boolean s) {
            this.selected = s;
        }

    }
}
