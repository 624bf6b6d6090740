/*
 * Adapts a header list and a list of row lists to a TableAdapter, producing centred black
 * TextViews for cells and headers. Column count comes from headers and row count from rows, and
 * each cell is looked up by row then column, so every row must hold at least as many entries as
 * there are headers. Header widths use minColumnWidth in dp, with an optional narrower first
 * column; both settings are read only when a header view is built, so set them before the table
 * asks for headers.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import table.TableAdapter;
import app.platform.DisplayUtil;

import java.util.ArrayList;

public class GridTableAdapter implements TableAdapter {
    public Context context;
    public ArrayList<String> headers;
    public ArrayList<ArrayList<String>> rows;
    /**
     * Minimum header width in dp, converted to pixels in getHeaderView.
     */
    public int minColumnWidth = 35;
    public boolean narrowFirstColumn = true;

    public GridTableAdapter(Context context, ArrayList<String> headers, ArrayList<ArrayList<String>> rows) {
        this.context = context;
        this.headers = headers;
        this.rows = rows;
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return headers.size();
    }

    @Override
    public View getCellView(int rowPosition, int colPosition, View convertView, ViewGroup parentView) {
        final TextView v0;
        // A recycled view is cast to TextView, so convertView must be one this adapter created;
        // its padding, text and styling are all reset below.
        if (convertView == null) {
            v0 = new TextView(context);
        } else {
            v0 = (TextView) convertView;
        }

        v0.setPadding(0, 0, 0, 0);
        final String itemValue = rows.get(rowPosition).get(colPosition);
        v0.setText(itemValue);
        v0.setGravity(Gravity.CENTER);
        v0.setTextColor(Color.BLACK);
        v0.setTextSize(16);
        v0.setMinHeight(DisplayUtil.getInstance().dpToPx(35));

        convertView = v0;
        // Even columns get the parsed colour and odd ones white, so neighbouring columns
        // alternate, e.g. column 0 shaded, column 1 white.
        if(colPosition % 2 == 0)
            convertView.setBackgroundColor(Color.parseColor("#f3f3f3"));
        else
            convertView.setBackgroundColor(Color.WHITE);
        return convertView;
    }

    @Override
    public void recycleCell(int paramInt, View paramView) {

    }

    @Override
    public View getHeaderView(int position, ViewGroup parentView) {
        // 获取表格头部的视图（数据）
        TextView tv = new TextView(context); // 创建一个TextView对象
        tv.setPadding(3, 3, 3, 3); // 内边距

        // 如果这是此列的第一个标题，则最小的宽度
        if (position == 0) {
            // With narrowFirstColumn the first header has a 15dp minimum, otherwise the same
            // minColumnWidth as the rest, 35dp by default.
            tv.setMinWidth(DisplayUtil.getInstance().dpToPx(narrowFirstColumn ? 15 : minColumnWidth));
        } else {
            tv.setMinWidth(DisplayUtil.getInstance().dpToPx(minColumnWidth));
        }
        String header = headers.get(position);
        tv.setText(header); // 设置头部文字

        tv.setGravity(Gravity.CENTER); // 居中
        tv.setTextColor(Color.BLACK); // 黑字
        tv.setMinHeight(DisplayUtil.getInstance().dpToPx(35));
        tv.setTextSize(16);

        return tv;// 返回写有头部信息的 视图
    }

    public void setMinColumnWidth(int width) {
        minColumnWidth = width;
    }

    public void setNarrowFirstColumn(boolean bShow) {
        narrowFirstColumn = bShow;
    }

    @Override
    public Object getItem(int rowPosition) {
        return rows.get(rowPosition);
    }
}
