/*
 * Binds each saved MediaModel into a list row by loading its thumbnail path with Glide into the
 * row's rounded image view.
 */
package com.melririx.watercameralib.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melririx.watercameralib.R;
import com.melririx.watercameralib.db.MediaModel;
import com.melririx.watercameralib.widget.RoundImgView;

public class SavedMediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public SavedMediaAdapter() {
        super(R.layout.adapter_saved_media);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MediaModel mediaModel) {
        RoundImgView roundImgView = baseViewHolder.getView(R.id.img_url);
        if (roundImgView!=null){
            // Glide.with(view) ties the request to the lifecycle that hosts the view, and into()
            // cancels any earlier load on a recycled row.
            com.bumptech.glide.Glide.with(roundImgView)
                    .load(((mediaModel.getThumbPath())))
                    .into(roundImgView);
        }
    }

}
