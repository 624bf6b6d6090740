/*
 * Start and end offsets of a span in formula text. A range whose start is not before its end
 * counts as empty.
 */
package app.formula2;

/**
 * 表达式
 * 标示的起点和结束点
 */

public class TextRange {
    public int start;
    public int end;

    public TextRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public boolean isEmpty() {
        return start >= end;
    }
}
