/*
 * Keypad actions, independent of any view; PanelInputHandler applies them to a focused EditText.
 */
package input;

/**
 * 键盘按键的处理：插入文字、删除、跳到下一个输入框。
 */
public interface KeyInputHandler {
    void insertText(String text);

    void deleteText();

    void moveToNext();
}
