/*
 * What a table asks for: row and column counts, cell views that may reuse convertView, a hook when
 * a cell is recycled, headers, and row items.
 */
package table;

import android.view.View;
import android.view.ViewGroup;

/**
 * 表格数据源：表头、单元格视图与行数据。
 */
public interface TableAdapter {
    int getRowCount();

    int getColumnCount();

    View getCellView(int rowPosition, int colPosition, View convertView, ViewGroup parentView);

    void recycleCell(int rowPosition, View cellView);

    View getHeaderView(int position, ViewGroup parentView);

    Object getItem(int rowPosition);
}
