/*
 * setAdapter rebuilds the whole table from the adapter: a fixed column on the left and a
 * horizontal scroller holding the rest, each built as one LinearLayout per row. Row -1 is the
 * header, and the other rows come from getCellView. Changing firstColumnIsMove rebuilds the table
 * with the same adapter.
 */
package com.melririx.worksite.project.formula.componet.view.VHTable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import table.TableAdapter;

/**
 * 可横向滚动的表格：表头一行，之后每行一条数据。Unless the first column is set to move, it stays
 * fixed on the left while the other columns scroll sideways.
 */
public class VHTableView extends LinearLayout {
    public boolean firstColumnIsMove = false;
    public TableAdapter adapter;
    public LinearLayout fixedColumn;
    public LinearLayout movingColumns;

    public VHTableView(Context context) {
        this(context, null);
    }

    public VHTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setFirstColumnIsMove(boolean move) {
        firstColumnIsMove = move;
        // Before any adapter is set, this only stores the flag for the next setAdapter.
        if (adapter != null) setAdapter(adapter);
    }

    public void setAdapter(TableAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        fixedColumn = new LinearLayout(getContext());
        fixedColumn.setOrientation(VERTICAL);
        movingColumns = new LinearLayout(getContext());
        movingColumns.setOrientation(VERTICAL);
        HorizontalScrollView scroller = new HorizontalScrollView(getContext());
        scroller.addView(movingColumns);
        addView(fixedColumn);
        addView(scroller, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        // Columns below firstMoving go on the left. A value of 1 keeps column 0 fixed; 0 makes
        // every column scroll and leaves the fixed rows empty.
        int firstMoving = firstColumnIsMove ? 0 : 1;
        int columns = adapter.getColumnCount();
        // Starts at -1 so the header row comes first. Zero data rows still give the header.
        for (int row = -1; row < adapter.getRowCount(); row++) {
            LinearLayout fixedRow = new LinearLayout(getContext());
            LinearLayout movingRow = new LinearLayout(getContext());
            for (int col = 0; col < columns; col++) {
                LinearLayout target = col < firstMoving ? fixedRow : movingRow;
                View cell = row < 0 ? adapter.getHeaderView(col, target)
                        : adapter.getCellView(row, col, null, target);
                target.addView(cell);
            }
            // Both rows are added for every index, so row i sits at the same position in both
            // columns.
            fixedColumn.addView(fixedRow);
            movingColumns.addView(movingRow);
        }
    }

    public TableAdapter getAdapter() {
        return adapter;
    }
}
