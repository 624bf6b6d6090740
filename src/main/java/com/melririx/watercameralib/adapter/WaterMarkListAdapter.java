/*
 * Shows each watermark config as a row with a preview image and a name, and reports the tapped
 * row's config through an optional click listener. The checked index is only stored and returned
 * here: setChecked changes no row until the caller rebinds them.
 */
package com.melririx.watercameralib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melririx.watercameralib.R;
import com.melririx.watercameralib.data.WaterMarkConfigModel;

import java.util.List;

import androidx.annotation.NonNull;

public class WaterMarkListAdapter extends RecyclerView.Adapter<WaterMarkListAdapter.ViewHolder> {
    private Context mCtx;
    private List<WaterMarkConfigModel> waterModelList;
    /**
     * Defaults to the first position. setChecked returns the adapter so that calls can be chained.
     */
    private int checked = 0;

    private OnItemClickListener mOnItemClickListener;

    public WaterMarkListAdapter(List<WaterMarkConfigModel> waterModelList) {
        this.waterModelList = waterModelList;
    }

    public int getChecked() {
        return checked;
    }

    public WaterMarkListAdapter setChecked(int checked) {
        this.checked = checked;
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The Context is captured here because RecyclerView creates a holder before binding it, so
        // onBindViewHolder can use it for Glide.
        mCtx = parent.getContext();
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_watermark, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WaterMarkConfigModel waterMarkConfig = waterModelList.get(position);
        Glide.with(mCtx).load(waterMarkConfig.getDrawableId()).into(holder.iwmIvWatermark);
        holder.iwmTvName.setText(waterMarkConfig.getName());
        // The lambda captures the model bound at this moment. Rebinding the holder replaces it, so
        // a recycled row reports its current item.
        holder.itemView.setOnClickListener(v -> {
            // The listener is optional, and a tap does nothing until setOnItemClickListener is
            // called.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClickListener(waterMarkConfig);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound from it.
        return waterModelList == null ? 0 : waterModelList.size();
    }

    public interface OnItemClickListener {
        void onItemClickListener(WaterMarkConfigModel waterModel);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iwmIvWatermark;
        private TextView iwmTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            iwmIvWatermark = itemView.findViewById(R.id.iwm_iv_watermark);
            iwmTvName = itemView.findViewById(R.id.iwm_tv_name);
        }
    }
}
