/*
 * Holds every FormulaCell of a sheet in a map keyed by field name. LinkedHashMap keeps insertion
 * order, so iteration follows the order in which cells were added. Cells are created on demand
 * with the field name as their initial expression. The setters change only cells that already
 * exist, and changes reach observers through the cells' own notifications.
 */
package app.formula2;

import app.util.NumberFormatter;
import com.melririx.worksite.project.formula.widget.BaseWidget;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * CellStore 整个表格的数据单元
 */
public class CellStore {
    // 整个表格计算单元的存储地方
    public Map<String, FormulaCell> cells;

    /**
     * 构造函数
     */
    public CellStore() {
        cells = new LinkedHashMap<>();
    }

    /**
     * map中保证当前FormulaCell是存在的。
     */
    public void ensureCell(String field) {
        if (!cells.containsKey(field)) {
            // A new cell's expression starts out equal to the field name.
            FormulaCell cell = new FormulaCell(field);
            cells.put(field, cell);
        }
    }

    /**
     * Creates the cell if needed and sets its expression, which notifies observers when it
     * changed. Only then is the cell handed to widget.bindRecord, so the widget gets a cell that
     * already carries the new expression.
     */
    public void updateAndNotify(BaseWidget widget, String key, String expression) {
        FormulaCell cell;
        if (cells.containsKey(key)) {
            cell = cells.get(key);
            cell.setExpression(expression);
        } else {
            cell = new FormulaCell(key);
            cell.setExpression(expression);
            cells.put(key, cell);
        }
        widget.bindRecord(cell);
    }

    /**
     * 将所有的单元格的value都设置成空。
     */
    public void refreshAll() {
        // Only cells that held a value notify observers; cells that were already empty stay
        // silent.
        for (FormulaCell cell : cells.values()) {
            cell.setValue(null);
        }
    }

    /**
     * 获取某个字段的单元格
     * 表格不存在，那么创建并且放入
     */
    public FormulaCell getOrCreate(String field) {
        if (!cells.containsKey(field)) {
            cells.put(field, new FormulaCell(field));
        }
        return cells.get(field);
    }

    /**
     * 获取某个字段的单元格
     */
    public FormulaCell find(String field) {
        if (!cells.containsKey(field)) {
            return null;
        }
        return cells.get(field);
    }

    /**
     * 获取某个字段
     */
    public String getExpression(String field) {
        if (cells.containsKey(field)) {
            return cells.get(field).getExpression();
        }
        return null;
    }

    /**
     * 获取某个字段
     */
    public String getValueText(String field) {
        if (cells.containsKey(field)) {
            return cells.get(field).getText();
        }
        return null;
    }

    /**
     * 获取所有字段
     */
    public Map<String, FormulaCell> getCells() {
        return cells;
    }

    /**
     * 获取值
     */
    public Double getNumber(String field) {
        if (cells.containsKey(field)) {
            return cells.get(field).getNumber();
        }
        return null;
    }

    /*
     * 设置表达式
     */
    public void setExpression(String field, String expression) {
        // Unknown fields are ignored rather than created, unlike getOrCreate.
        if (cells.containsKey(field)) {
            cells.get(field).setExpression(expression);
        }
    }

    /**
     * 设置值
     */
    public void setNumber(String field, Double number) {
        // Unknown fields are ignored. null clears the value. NaN and infinities are stored as the
        // text "NaN", which FormulaCell.getNumber parses back as Double.NaN. Other numbers go
        // through NumberFormatter.format with 6 as its second argument and are stored as text.
        if (cells.containsKey(field)) {
            FormulaCell cell = cells.get(field);
            if (number == null) {
                cell.setValue(null);
                return;
            }
            if (number.isNaN() || number.isInfinite()) {
                cell.setValue("NaN");
                return;
            }
            String value = String.valueOf(NumberFormatter.format(number, 6));
            cell.setValue(value);
        }
    }
}
