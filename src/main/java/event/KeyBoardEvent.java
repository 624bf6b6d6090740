/*
 * An immutable record of one keypad press, built once by the sender. Receivers read the key text
 * and switch on the action code.
 */
package event;

/**
 * One key of the unit keypad: the key's text and its action (0 input, 1 delete, 2 clear, 3 switch,
 * 4 back). Posted by UnitTabDigital and received by FuncUnitType on the tag "KeyBoardEnvent".
 */
public class KeyBoardEvent {
    private final String value;
    private final int action;

    public KeyBoardEvent(String value, int action) {
        this.value = value;
        this.action = action;
    }

    public String getValue() {
        return value;
    }

    public int getAction() {
        return action;
    }
}
