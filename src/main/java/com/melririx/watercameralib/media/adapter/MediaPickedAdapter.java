/*
 * Shows the already chosen media as fixed 68dp square thumbnails in a RecyclerView, with a
 * duration label on type 0 items and a delete icon on each tile. The adapter keeps the caller's
 * list itself rather than a copy, so addMediaFiles changes that same list and getMediaFiles hands
 * it back. Taps on a tile and on its delete icon both go to one OnItemDeleteListener with the
 * bound position; the adapter itself removes nothing.
 */
package com.melririx.watercameralib.media.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavex.util.DensityUtil;

import com.bumptech.glide.Glide;
import com.melririx.watercameralib.R;
import com.melririx.watercameralib.media.model.MediaFile;

import java.util.List;

public class MediaPickedAdapter extends RecyclerView.Adapter<MediaPickedAdapter.PicViewHolder> {

    private Context mContext;
    private List<MediaFile> mDataSource;
    private int mCurrentSelectedPosition = -1;
    /**
     * Defaults to -1 and is only stored by setMax and returned by getMax here.
     */
    private int mMax = -1;
    private OnItemDeleteListener mOnItemDeleteListener;

    public MediaPickedAdapter(Context context, List<MediaFile> mediaFileList) {
        this.mContext = context;
        this.mDataSource = mediaFileList;
    }

    /**
     * Turns a second count into mm:ss, e.g. 3725 traces as 3725 / 3600 * 60 = 60, rest 125, 60 +
     * 125 / 60 = 62 minutes and 125 % 60 = 5 seconds, giving "62:05"; zero or negative input gives
     * "00:00".
     */
    private String secToTime(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        // hours are folded into the minute count, so the result is always mm:ss
        int minute = seconds / 3600 * 60;
        int rest = seconds % 3600;
        minute += rest / 60;
        int second = rest % 60;
        return String.format("%02d:%02d", minute, second);
    }

    /**
     * Appends only files not already present, compared through the list's contains (MediaFile
     * equality), keeping first-seen order; nothing happens while the data source is null.
     */
    public void addMediaFiles(List<MediaFile> mediaFileList) {
        if (mDataSource != null) {
            for (MediaFile mediaFile : mediaFileList) {
                if (!mDataSource.contains(mediaFile)) {
                    mDataSource.add(mediaFile);
                    notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataSource == null ? 0 : mDataSource.size();
    }

    /**
     * Giving each position its own view type means RecyclerView reuses a holder only for that same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public int getMax() {
        return mMax;
    }

    public List<MediaFile> getMediaFiles() {
        return mDataSource;
    }

    @Override
    public void onBindViewHolder(@NonNull PicViewHolder holder, int position) {
        MediaFile item = mDataSource.get(position);
        holder.setThumbNail(mContext, item.getPath());
        // The item view is inflated without a parent, so it carries no layout params from the XML;
        // they are created here when missing and then fixed to 68dp square.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.height = DensityUtil.dp2px(mContext, 68.0F);
        params.width = DensityUtil.dp2px(mContext, 68.0F);
        holder.itemView.setLayoutParams(params);
        // Both callbacks report the position this holder was bound at.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemDeleteListener != null) {
                mOnItemDeleteListener.onItemClicked(position);
            }
        });

        holder.mDelImageView.setOnClickListener(v -> {
            if (mOnItemDeleteListener != null) {
                mOnItemDeleteListener.onItemDeleted(position);
            }
        });

        int type = item.getType();
        if (type == 0) {
            holder.mDurationTextView.setVisibility(View.VISIBLE);
            TextPaint paint = holder.mDurationTextView.getPaint();
            paint.setAntiAlias(true);
            // Duration is divided by 1000 and truncated, then raised to at least 1, so 999 shows
            // "00:01" and 61500 shows "01:01".
            int secondCount = (int) (item.getDuration() / 1000);
            secondCount = secondCount >= 1 ? secondCount : 1;
            String time = secToTime(secondCount);
            holder.mDurationTextView.setText(time);
            holder.mDurationTextView.setVisibility(View.VISIBLE);
        } else {
            holder.mDurationTextView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public PicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent leaves all sizing to onBindViewHolder.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_media_picked, null, false);
        PicViewHolder picViewHolder = new PicViewHolder(inflate);
        return picViewHolder;
    }

    public void setMax(int max) {
        this.mMax = max;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.mOnItemDeleteListener = onItemDeleteListener;
    }

    public class PicViewHolder extends RecyclerView.ViewHolder {
        ImageView mDelImageView;
        ImageView mMediaThumbnailImageView;
        TextView mDurationTextView;

        public PicViewHolder(@NonNull View itemView) {
            super(itemView);
            mMediaThumbnailImageView = itemView.findViewById(R.id.video_thumbnail);
            mDelImageView = itemView.findViewById(R.id.iv_delete);
            mDurationTextView = itemView.findViewById(R.id.duration_text);
        }

        /**
         * Glide loads the path asynchronously into the thumbnail view.
         */
        public void setThumbNail(Context context, String path) {
            Glide.with(context)
                    .load(path)
                    .into(mMediaThumbnailImageView);
        }
    }

    /**
     * Receives both delete-icon taps and whole-tile taps for the picked strip.
     */
    public interface OnItemDeleteListener {
        void onItemDeleted(int position);

        void onItemClicked(int position);

    }
}
