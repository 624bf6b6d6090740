/*
 * A mutable label and integer code pair, built directly or through the of factory.
 */
package calc.model;

public class KeyItem {

    public String label;
    public int code;

    public KeyItem(String label, int code) {
        this.label = label;
        this.code = code;
    }

    public static KeyItem of(String label, int code) {
        return new KeyItem(label, code);
    }
}
