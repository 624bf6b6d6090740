/*
 * Binds ColorItem entries into a swatch layout. Each row's background takes the item's color
 * resource, and a marker view shows only for checked items.
 */
package com.melririx.worksite.project.zby.lpy;

import android.content.Context;
import android.view.View;

import com.melririx.worksite.R;
import com.melririx.worksite.workbase.AbsRecycleAdapter;

import color.ColorItem;

public class ColorAdapter extends AbsRecycleAdapter<ColorItem> {
    public Context context;

    public ColorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_work_report_color;
    }

    @Override
    public void onBindItem(AbsRecycleAdapter.VH holder, ColorItem item, int position) {
        holder.setBackgroundRes(R.id.color, item.getColor());
        // GONE rather than INVISIBLE, so unchecked rows give up the marker's space.
        holder.getView(R.id.picked).setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
    }
}
