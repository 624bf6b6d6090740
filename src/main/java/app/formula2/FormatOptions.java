/*
 * Plain data holder for how a formula value is shown, with a getter and a setter for each field
 * and no validation or logic.
 */
package app.formula2;

public class FormatOptions {
    /**
     * Defaults to 0. The text options default to null, so readers must handle null rather than
     * empty strings.
     */
    public int digits;                    // 小数位数
    public String prefix = null;          // 前缀
    public String suffix = null;          // 后缀
    public String unit = null;           // 单位
    public String label = null;          // 标签
    public String format = null;          // 输出格式MM-MM-MM
    public String hint = null;      // 提示信息

    public String getLabel() {
        return label;
    }

    public String getUnit() {
        return unit;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getHint() {
        return hint;
    }

    public String getFormat() {
        return format;
    }

    public int getDigits() {
        return digits;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }
}
