/*
 * Backs a three-column grid for picking media: each cell shows a thumbnail, a duration label for
 * type 0 items and a highlight when the file is in the selection list. The adapter keeps two
 * lists, the displayed media and the selected media, and the selection's order gives each pick its
 * 1-based number. Tapping a cell toggles that file through addSelectedMediaFile or
 * removeSelectedMediaFile, which report to an OnChosenItemListener, and then every cell is
 * redrawn. In single-choose mode both adding media and selecting replace the whole list with the
 * one new file. Cell size comes from a container width the host supplies through
 * OnGetContainerViewOrientSizeListener.
 */
package com.melririx.watercameralib.media.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavex.util.LogUtil;

import com.bumptech.glide.Glide;
import com.melririx.watercameralib.R;
import com.melririx.watercameralib.media.model.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaPickerAdapter extends RecyclerView.Adapter<MediaPickerAdapter.MediaItemViewHolder> {
    /**
     * Column count and gap combine in onBindViewHolder: 3 columns have 4 gaps of 2px, so a 1080px
     * container gives (1080 - 8) / 3 = 357px square cells.
     */
    public static final int KColumnCount = 3;
    public static final int KItemSpace = 2;//item边距，单位pixel
    /**
     * 当前点击的位置
     */
    private int mCurrentSelectedPosition = -1;
    private onItemClickListener mOnItemClickListener;
    private Context mContext;
    private Activity mActivity;
    /**
     * 媒体数据源
     */
    private ArrayList<MediaFile> mDataSource;

    /**
     * Insertion order is the pick order returned as a 1-based number by getSecletedMediaFileIndex.
     */
    private ArrayList<MediaFile> selectedMedia;

    private boolean mIsSingleChoose;

    private OnChosenItemListener mOnChosenItemRemoveListener;
    private OnGetContainerViewOrientSizeListener mOnGetContainerViewOrientSizeListener;

    public MediaPickerAdapter(Context context, Activity activity) {
        this(context,activity,null);
    }

    /**
     * The given list is copied into a fresh ArrayList, so later changes to the caller's list do
     * not reach the adapter; null gives an empty grid.
     */
    public MediaPickerAdapter(Context context, Activity activity, List mediaFileList) {
        this.mContext = context;
        this.mActivity = activity;
        this.mDataSource = new ArrayList<>();
        this.selectedMedia = new ArrayList<>();

        if (mediaFileList != null) {
            this.mDataSource.addAll(mediaFileList);
        }
    }

    /**
     * In single-choose mode the list becomes just this file and is fully redrawn; otherwise a file
     * not already present is appended and only the new row is announced, e.g. adding to a 5-item
     * list notifies position 5.
     */
    public void addMediaFile(MediaFile mediaFile) {
        if (mDataSource != null) {
            int oldSize = mDataSource.size();
            if (mIsSingleChoose) {
                mDataSource.clear();
                mDataSource.add(mediaFile);
                notifyDataSetChanged();
            } else if (!mDataSource.contains(mediaFile)) {
                mDataSource.add(mediaFile);
                notifyItemInserted(oldSize);
            }
        }
    }
    /**
     * Unlike addMediaFile this ignores single-choose mode and appends every file not already
     * present.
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

    /**
     * 添加一个选中的文件
     */
    public void addSelectedMediaFile(MediaFile mediaFile) {
        if (mIsSingleChoose) {//单选模式
            if (selectedMedia != null) {
                // Clearing drops the previous pick without an onMediaItemRemoved callback.
                selectedMedia.clear();
            } else {
                selectedMedia = new ArrayList<>();
            }

            selectedMedia.add(mediaFile);
        } else {
            if (selectedMedia != null) {
                if (!selectedMedia.contains(mediaFile)) {
                    selectedMedia.add(mediaFile);
                }
            }
        }
        // The add callback fires in both modes, even when the file was already selected.
        if (mOnChosenItemRemoveListener != null) {
            mOnChosenItemRemoveListener.onMediaItemAdd(mediaFile);
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so a caller changing it changes the selection
     * shown.
     */
    public ArrayList<MediaFile> getCheckedMediaFiles() {
       return selectedMedia;
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public ArrayList<MediaFile> getMediaFiles() {
        return mDataSource;
    }

    /**
     * 获取被选择的媒体文件序号（从1开始），未选中时返回空字符串
     */
    public String getSecletedMediaFileIndex(MediaFile mediaFile) {
        if (selectedMedia != null) {
            // Lookup uses MediaFile equality; with selection [a, b], b yields "2".
            if (selectedMedia.contains(mediaFile)) {
                return ((selectedMedia.indexOf(mediaFile) + 1) + "");
            }
        }

        return "";
    }

    public boolean isIsSingleChoose() {
        return mIsSingleChoose;
    }

    public boolean isMediaFileSelected(MediaFile mediaFile) {
        if (selectedMedia != null) {
            return selectedMedia.contains(mediaFile);
        }

        return false;
    }

    /**
     * Does what removeSelectedMediaFile does and also redraws all cells; the removed callback
     * fires even when the file was not selected.
     */
    public void removePickedMedia(MediaFile mediaFile) {
        if (selectedMedia != null && selectedMedia.contains(mediaFile)) {
            selectedMedia.remove(mediaFile);
        }
        notifyDataSetChanged();
        if (mOnChosenItemRemoveListener != null) {
            mOnChosenItemRemoveListener.onMediaItemRemoved(mediaFile);
        }
    }

    /**
     * Removes by index in the selection list, not by grid position, with no callback or redraw; an
     * index outside the list throws IndexOutOfBoundsException.
     */
    public void removeSelectedItem(int position) {
        if (selectedMedia != null) {
            selectedMedia.remove(position);
        }
    }

    /**
     * Does not redraw; updatePickedMedias calls notifyDataSetChanged after it.
     */
    public void removeSelectedMediaFile(MediaFile mediaFile) {
        if (selectedMedia != null && selectedMedia.contains(mediaFile)) {
            selectedMedia.remove(mediaFile);
        }
        if (mOnChosenItemRemoveListener != null) {
            mOnChosenItemRemoveListener.onMediaItemRemoved(mediaFile);
        }
    }

    /**
     * Only affects later calls to addMediaFile and addSelectedMediaFile; an existing multi-file
     * selection is kept as is.
     */
    public void setIsSingleChoose(boolean isSingleChoose) {
        this.mIsSingleChoose = isSingleChoose;
    }

    public void setOnChosenItemRemoveListener(OnChosenItemListener onChosenItemRemoveListener) {
        this.mOnChosenItemRemoveListener = onChosenItemRemoveListener;
    }

    public void setOnGetContainerViewOrientSizeListener(OnGetContainerViewOrientSizeListener onGetContainerViewOrientSizeListener) {
        this.mOnGetContainerViewOrientSizeListener = onGetContainerViewOrientSizeListener;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }
    @Override
    public void onBindViewHolder(@NonNull MediaItemViewHolder mediaItemViewHolder, int position) {
        final MediaFile mediaFile = mDataSource.get(position);
        new StringBuilder().append("onBindViewHolder(), mediaFile = ").append(mediaFile.getPath());
        ViewGroup.LayoutParams params = mediaItemViewHolder.itemView.getLayoutParams();
        // Without a size listener the container width is taken as 0.
        int containerViewWidth = mOnGetContainerViewOrientSizeListener != null ? mOnGetContainerViewOrientSizeListener.onGetContainerViewOrientSize() : 0;
        int itemWidth = (containerViewWidth - KItemSpace * (KColumnCount + 1)) / KColumnCount;
        // Inflation without a parent leaves no params, so the first bind creates them; later binds
        // resize the existing ones in place.
        if (params == null) {
            params = new ViewGroup.LayoutParams(itemWidth, itemWidth);
            mediaItemViewHolder.itemView.setLayoutParams(params);
        } else {
            params.width = itemWidth;
            params.height = itemWidth;
        }

        LogUtil.d("xxxxxxx","Holder.mediaFile = "+mediaItemViewHolder.mediaFile);
        String absThumbPath = mediaFile.getPath();
        // Reference comparison: the thumbnail is loaded only when the holder is not marked with
        // this same MediaFile object, and a path missing on disk shows the app logo instead.
        if (mediaItemViewHolder.mediaFile != mediaFile) {
            File file = new File(absThumbPath);
            if (!file.exists()) {
                LogUtil.w("xxxxxxx","path not exists ! origin thumbPath= "+absThumbPath);
                Glide.with(mContext)
                        .load(R.mipmap.ic_logo)
                        .into(mediaItemViewHolder.mMediaThumbnailImageView);
            } else {
                LogUtil.d("xxxxxxx","origin thumbPath= "+absThumbPath);
                Glide.with(mContext)
                        .load(mediaFile.getPath())
                        .into(mediaItemViewHolder.mMediaThumbnailImageView);
                mediaFile.getPath();
            }
        } else {
            LogUtil.w("xxxxxxx","Holder.mediaFile = origin mediaFile");
        }

        int type = mediaFile.getType();
        if (type == 0) {
            mediaItemViewHolder.mDurationTextView.setVisibility(View.VISIBLE);
            TextPaint paint = mediaItemViewHolder.mDurationTextView.getPaint();
            paint.setAntiAlias(true);
            // Truncated to whole seconds and raised to at least 1: 999 gives "00:01", 61500 gives
            // "01:01".
            int secondCount = (int) (mediaFile.getDuration() / 1000);
            secondCount = secondCount >= 1 ? secondCount : 1;
            String time = secToTime(secondCount);
            mediaItemViewHolder.mDurationTextView.setText(time);
            mediaItemViewHolder.mDurationTextView.setVisibility(View.VISIBLE);
        } else {
            mediaItemViewHolder.mDurationTextView.setVisibility(View.GONE);
        }
        // The highlight is re-derived from the selection list on every bind, so it stays correct
        // after holders are reused.
        setCheckedStatus(mediaItemViewHolder, mediaFile);
        mediaItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling depends only on whether the file is in the selection right now, not on
                // the stored position.
                mCurrentSelectedPosition = position;
                updateSelectedItemStatus(mediaItemViewHolder, mediaFile);
            }
        });
    }


    @NonNull
    @Override
    public MediaItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_media_picker, null, false);
        MediaItemViewHolder pickerViewHolder = new MediaItemViewHolder(inflate);
        return pickerViewHolder;
    }

    /**
     * 秒转分秒（小时计入分钟）
     */
    private String secToTime(int time) {
        // Same mm:ss rule as in the picked adapter: 59 gives "00:59", 3600 gives "60:00".
        String timeStr = "00:00";
        if (time <= 0) {
            return timeStr;
        }
        int minute = time / 3600 * 60;
        int rest = time % 3600;
        minute += rest / 60;
        int second = rest % 60;
        timeStr = String.format("%02d:%02d", minute, second);
        return timeStr;
    }

    private void setCheckedStatus(@NonNull MediaItemViewHolder mediaItemViewHolder, MediaFile mediaFile) {
        final boolean isChecked = isMediaFileSelected(mediaFile);
        LogUtil.d("xxxxxxx","setCheckedStatus , isChecked = "+isChecked);
        if (isChecked) {
            mediaItemViewHolder.mChooseBgView.setVisibility(View.VISIBLE);
        } else {
            mediaItemViewHolder.mChooseBgView.setVisibility(View.GONE);
        }
    }

    private void showVipNotifyDialog() {

    }

    /**
     * isChecked is the state before the tap: a selected file is removed and an unselected one
     * added, each firing the matching OnChosenItemListener callback; notifyDataSetChanged then
     * refreshes every cell so other highlights, such as a replaced single-choose pick, update too.
     */
    private void updatePickedMedias(MediaItemViewHolder mediaItemViewHolder, MediaFile mediaFile, boolean isChecked) {
        if (isChecked) {
            removeSelectedMediaFile(mediaFile);
        } else {
            addSelectedMediaFile(mediaFile);
        }

        setCheckedStatus(mediaItemViewHolder, mediaFile);
        notifyDataSetChanged();
    }

    private void updateSelectedItemStatus(MediaItemViewHolder mediaItemViewHolder, MediaFile mediaFile) {
        final boolean isMediaFileSelected = isMediaFileSelected(mediaFile);
        updatePickedMedias(mediaItemViewHolder, mediaFile, isMediaFileSelected);
    }

    /**
     * Starting from the stored Activity sends the result back to that Activity's onActivityResult.
     */
    private void readyGoForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent(mContext, cls);
        mActivity.startActivityForResult(intent, requestCode);
    }

    public class MediaItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The MediaFile this holder last showed; onBindViewHolder compares it by reference to
         * decide whether to reload the thumbnail.
         */
        MediaFile mediaFile;
        ImageView mMediaThumbnailImageView;
        TextView mDurationTextView;
        FrameLayout mChooseBgView;

        public MediaItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mMediaThumbnailImageView = itemView.findViewById(R.id.video_thumbnail);
            mDurationTextView = itemView.findViewById(R.id.duration_text);
            mChooseBgView = itemView.findViewById(R.id.selected_bg);
        }
    }

    public interface onItemClickListener {
        void onItemClicked(MediaFile mediaFile);
    }

    /**
     * Receives the file after each add to or removal from the selection.
     */
    public interface OnChosenItemListener {
        void onMediaItemAdd(MediaFile mediaFile);

        void onMediaItemRemoved(MediaFile mediaFile);
    }

    /**
     * The host returns the container width in pixels, from which the cell size is computed.
     */
    public interface OnGetContainerViewOrientSizeListener {
        int onGetContainerViewOrientSize();
    }
}
