/*
 * Lists saved media in a two-column grid and opens the detail page for a tapped item. The list
 * comes from MediaModel.getMediaModels when initData runs, and either the grid or the empty view
 * is shown. The Route annotation registers the page under "/camera/PicShowPage" for router
 * navigation.
 */
package com.melririx.watercameralib.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrotia.base.util.DecorationMyItem;
import com.melririx.watercameralib.adapter.SavedMediaAdapter;
import com.melririx.watercameralib.base.VbBaseActivity;
import com.melririx.watercameralib.databinding.PagePicShowBinding;
import com.melririx.watercameralib.db.MediaModel;

import java.util.List;

import app.executor.CheckUtil;

@Route(path = "/camera/PicShowPage")
public class PicShowPage extends VbBaseActivity<PagePicShowBinding> {
    public static final String TAG = "PicShowPage";
    public SavedMediaAdapter adapter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        bind.rcvData.setLayoutManager(new GridLayoutManager(mContext, 2));
        bind.rcvData.addItemDecoration(new DecorationMyItem(8,8,8,8));
        adapter = new SavedMediaAdapter();
        bind.rcvData.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        // Relies on the adapter created in initView.
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void initData() {
        loadMediaList();
    }

    /**
     * The detail page receives the item's thumb path, so that path is what it displays and shares.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MediaModel item = (MediaModel) adapter.getItem(position);
        PicShowDetailPage.start(mContext,item.getThumbPath());
    }


    /**
     * Within this page the list is loaded only from initData and is not reloaded on resume.
     */
    public final void loadMediaList() {
        List<MediaModel> modelList = MediaModel.getMediaModels();
        // An empty result hides the grid and shows the empty view; otherwise the adapter gets the
        // list as its new data.
        if (CheckUtil.isEmptyList(modelList)) {
            bind.rcvData.setVisibility(View.GONE);
            bind.empty.setVisibility(View.VISIBLE);
        } else {
            bind.empty.setVisibility(View.GONE);
            bind.rcvData.setVisibility(View.VISIBLE);
            adapter.setNewInstance(modelList);
        }
    }

}
