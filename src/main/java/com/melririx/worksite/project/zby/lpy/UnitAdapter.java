/*
 * Lists ConvertedUnit entries through BaseQuickAdapter, inflating adapter_unit_item for every row
 * and showing each unit's symbol in its name field. The base class supplies holder creation and
 * item storage.
 */
package com.melririx.worksite.project.zby.lpy;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melririx.worksite.R;

import calc.model.ConvertedUnit;

public class UnitAdapter extends BaseQuickAdapter<ConvertedUnit, BaseViewHolder> {
    public Context context;
    public final static String TAG = "UnitAdapter";
    public UnitAdapter(Context context) {
        super(R.layout.adapter_unit_item);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ConvertedUnit item) {
        helper.setText(R.id.tv_name,item.getSymbol());
    }
}
