/*
 * Renders each watermark config as a cover image, which Glide loads from the config's drawable
 * resource id. The adapter starts with no data.
 */
package com.melririx.watercameralib.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melririx.watercameralib.R;
import com.melririx.watercameralib.data.WaterMarkConfigModel;

public class WaterMarkAdapter extends BaseQuickAdapter<WaterMarkConfigModel, BaseViewHolder> {

    private Context context;
    public WaterMarkAdapter(Context context) {
        super(R.layout.adapter_watermark, null);
        this.context=context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WaterMarkConfigModel waterMarkConfig) {

        ImageView cover = holder.getView(R.id.cover);
        // Requests follow the lifecycle of the Context given to the constructor rather than that
        // of the row view.
        com.bumptech.glide.Glide.with(context)
                .load(waterMarkConfig.getDrawableId())
                .into(cover);

    }
}
