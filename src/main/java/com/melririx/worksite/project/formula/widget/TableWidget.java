/*
 * Widget that shows a table whose data is built from its TableItem config when it is attached.
 * onAttached takes headers and rows from row and column counts evaluated from expressions, from
 * fixed row and column titles, or from ready-made title and content data, and hands them to
 * fillTable, which wraps them in a GridTableAdapter. Cell values for the first two sources come
 * from the config's CellCallback, evaluated against the panel's result. buildView must run before
 * onAttached or clear, since both use the table it finds.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.componet.view.VHTable.VHTableView;
import app.util.StringUtils;
import app.formula2.CellStore;

import java.util.ArrayList;

public class TableWidget extends BaseWidget {
    public VHTableView table;

    public TableWidget(Context context, WidgetConfig item) {
        super(context, item);
    }

    @Override
    public void buildView() {
        if (!StringUtils.isEmpty(getConfig().getLabel())) {
            View container = createRow(false);
            addToContainer(container);
            setOrientation(LinearLayout.VERTICAL);
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate adds the layout to rootLayout and returns rootLayout, so
        // the lookup searches the whole root.
        View scrollView = inflater.inflate(R.layout.hvtable_view, rootLayout, true);
        table = scrollView.findViewById(R.id.vht_table);
        // The first column is set to move with the rest unless showFirstColumn is on.
        table.setFirstColumnIsMove(!getConfig().isShowFirstColumn());
    }

    public TableItem getConfig() {
        return (TableItem) config;
    }

    // 表格填充数据
    public void fillTable(ArrayList<String> headers, ArrayList<ArrayList<String>> rows) {
        table.setVisibility(View.VISIBLE);

        GridTableAdapter adapter = new GridTableAdapter(context, headers, rows);
        // A new adapter is made on every fill, so width settings are read from the config each
        // time.
        adapter.setMinColumnWidth(getConfig().getMinWidth());
        adapter.setNarrowFirstColumn(getConfig().isShowFirstColumn());
        table.setAdapter(adapter);
    }

    @Override
    public void onAttached() {   // 表格数据的填充
        super.onAttached();
        // 先初始化表头和表格内容数据
        ArrayList<String> headers = new ArrayList<String>();
        ArrayList<ArrayList<String>> rows = new ArrayList<ArrayList<String>>();
        // 对要赋值的表格model，给控件的轴变量初始化，由工程依行列轴定义的变量控件数量自适应;
        if (!StringUtils.isEmpty(getConfig().rowExp) && !StringUtils.isEmpty(getConfig().colExp)) {
            // Any early return skips fillTable, leaving whatever the table last showed.
            if (getConfig().callback == null)
                return;

            final Double rowCount = getPanel().getResult().getNumber(getConfig().rowExp);
            final Double colCount = getPanel().getResult().getNumber(getConfig().colExp);
            if (rowCount == null || colCount == null) return;

            // 初始化表格的标题
            final int x = rowCount.intValue();
            final int y = colCount.intValue();
            headers.add("编号");
            for (int i = 1; i <= y; i++) {
                headers.add(String.format(getConfig().col_format, i));
            }

            // 初始化表格的内容
            for (int i = 1; i <= x; i++) {
                ArrayList<String> rowData = new ArrayList<String>();
                for (int j = 0; j <= y; j++) {
                    if (j == 0) {
                        rowData.add(String.format(getConfig().row_format, i));     // [自行定义的行标题列]
                    } else {
                        rowData.add(getConfig().callback.cellText(i, j, getPanel().getResult()));  // [计算的具体数值列]
                    }
                }
                rows.add(rowData);
            }
        }

        // 不用行数变量和列数变量时使用的定义
        if (getConfig().rowTitles != null && getConfig().columnTitles != null) {
            if (getConfig().callback == null) return;

            final int x = getConfig().rowTitles.length;
            final int y = getConfig().columnTitles.length;
            boolean bShow = getConfig().isShowFirstColumn();
            if (bShow) headers.add("编号");

            for (String header : getConfig().columnTitles) {
                headers.add(header);
            }

            // Row indices here are zero-based. With 2 column titles and the first column shown, j
            // runs 0 to 2, j 0 takes the row title and the callback gets j 1 and 2; hidden, j runs
            // 0 to 1 and every cell comes from the callback.
            final int startY = bShow ? y : y - 1;

            for (int i = 0; i < x; i++) {
                ArrayList<String> rowData = new ArrayList<String>();
                for (int j = 0; j <= startY; j++) {
                    if (j == 0 && bShow) {
                        rowData.add(getConfig().rowTitles[i]);
                    } else {
                        rowData.add(getConfig().callback.cellText(i, j, getPanel().getResult()));
                    }
                }
                rows.add(rowData);
            }
        }

        // Ready-made data replaces anything built above.
        if (getConfig().titleData != null && getConfig().contentData != null) {
            headers = getConfig().titleData;
            rows = getConfig().contentData;
        }

        fillTable(headers, rows);
    }

    @Override
    public void clear() {
        super.clear();
        // fillTable makes the table visible again.
        table.setVisibility(View.GONE);
    }

    public interface CellCallback {
        String cellText(int rowPosition, int colPosition, CellStore evaluator);
    }
}
