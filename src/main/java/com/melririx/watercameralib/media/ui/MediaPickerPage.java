/*
 * Activity that lists local images or videos in a three-column grid and shows the current pick in
 * a horizontal strip. The launching intent supplies an action code and a video flag, and MediaUtil
 * loads the media asynchronously, with results handed to the grid adapter on the UI thread. Grid
 * callbacks and item clicks edit one shared selectedMedia list, which the strip adapter displays,
 * and then refresh the strip. The next button checks how many items are selected, then dispatches
 * on the action code: it either opens the watermark page or returns the chosen path as the
 * activity result.
 */
package com.melririx.watercameralib.media.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melririx.watercameralib.R;
import com.melririx.watercameralib.activity.LocalImagePage;
import com.melririx.watercameralib.base.VbBaseActivity;
import com.melririx.watercameralib.databinding.MediaPickerPageBinding;
import com.melririx.watercameralib.media.MediaConfig;
import com.melririx.watercameralib.media.adapter.MediaPickedAdapter;
import com.melririx.watercameralib.media.adapter.MediaPickerAdapter;
import com.melririx.watercameralib.media.model.MediaFile;
import com.melririx.watercameralib.media.utils.MediaUtil;
import com.melririx.watercameralib.util.HorizontalDecoration;

import java.util.ArrayList;
import java.util.List;

public class MediaPickerPage extends VbBaseActivity<MediaPickerPageBinding> implements MediaPickerAdapter.OnChosenItemListener, MediaPickerAdapter.OnGetContainerViewOrientSizeListener {
    private static final String TAG = "MediaPickerActivity";

    /**
     * Used both for the grid's span count and for the row and column math in SpacesItemDecoration,
     * so changing it keeps the two consistent.
     */
    public static final int KColumnCount = 3;

    /**
     * Base gap in pixels for the grid decoration; outer edges get twice this value.
     */
    public static final int KItemSpace = 2;

    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mLinearLayoutManager;

    private MediaPickerAdapter mMediaFileAdapter;
    private MediaPickedAdapter pickedAdapter;

    /**
     * Assigned only here, so the page runs in single-choice mode: each pick replaces the previous
     * one, and goNextPage rejects more than one item.
     */
    private boolean mIsSingleChoose = true;

    private int mType;

    /**
     * The same list object is handed to MediaPickedAdapter in initView, so the strip only follows
     * changes made to this list in place and announced through notifyDataSetChanged.
     */
    private List<MediaFile> selectedMedia;
    /**
     * The true default is always overwritten in getBundleExtras, where a missing extra gives false
     * (image mode).
     */
    private boolean mIsVideoMode = true;


    /**
     * selectTypeType true opens the picker in video mode; the activity is started without asking
     * for a result, so no path comes back to the caller.
     */
    public static void start(Context context, int selectType, boolean selectTypeType) {
        Intent intent = new Intent(context, MediaPickerPage.class);
        intent.putExtra("select_type", selectType);
        intent.putExtra("select_type_type", selectTypeType);
        context.startActivity(intent);
    }

    /**
     * Always opens in image mode. The chosen path comes back through onActivityResult under
     * "picked_media_file" for the TYPE_IMAGE_SY_REPACLE/TYPE_IMAGE_VIDEO_ADD_WM actions.
     */
    public static void startCallback(Activity activity, int selectType, int requestCode) {
        Intent intent = new Intent(activity, MediaPickerPage.class);
        intent.putExtra("select_type", selectType);
        intent.putExtra("select_type_type", false);
        activity.startActivityForResult(intent, requestCode);
    }

    private void goImageRemovePage() {
    }

    private void goVideoRemovePage() {
    }

    private void goImageAddPage() {
    }

    /**
     * 选择一个图片替换
     */
    private void goImageRepaclePage() {
        // goNextPage has already rejected an empty selection and, in single mode, more than one
        // item, so index 0 is the single pick.
        Intent intent = new Intent();
        String media = selectedMedia.get(0).getPath();
        intent.putExtra("picked_media_file", media);
        setResult(Activity.RESULT_OK,intent);
        goFinishCurPage();

    }

    private void goVideoAddPage() {
    }

    /**
     * 添加水印的视频
     */
    private void goVideoAddPageAddWm() {
        // Same hand-back as goImageRepaclePage, under the same "picked_media_file" key, used for
        // the video watermark action.
        Intent intent = new Intent();
        String media = selectedMedia.get(0).getPath();
        intent.putExtra("picked_media_file", media);
        setResult(Activity.RESULT_OK,intent);
        goFinishCurPage();
    }



    private void goFinishCurPage() {
        finish();
    }


    @Override
    public void initListener() {
        bind.next.setOnClickListener(v -> {
            goNextPage();
        });
        // The strip displays selectedMedia, so the position indexes it directly; the item is
        // passed to the grid adapter's removePickedMedia instead of being removed here.
        pickedAdapter.setOnItemDeleteListener(new MediaPickedAdapter.OnItemDeleteListener() {
            @Override
            public void onItemClicked(int position) {
            }

            @Override
            public void onItemDeleted(int position) {
                MediaFile remove = selectedMedia.get(position);
                mMediaFileAdapter.removePickedMedia(remove);
            }
        });
    }

    private void goNextPage() {
        int size = selectedMedia.size();
        if (selectedMedia != null && !selectedMedia.isEmpty()) {
            // For example, with two items selected in single mode a toast is shown and no page
            // opens.
            if (mIsSingleChoose && size > 1) {
                showToast(getString(R.string.choose_media_overflow_string));
                return;
            }
        } else {
            // An empty selection shows a toast and keeps the user on the page.
            showToast(getString(R.string.choose_video_string));
            return;
        }
        // Action codes run from TYPE_IMAGE_SY_DEFAULT to TYPE_IMAGE_VIDEO_ADD_WM. Any other value
        // leaves the click doing nothing.
        if (mType == MediaConfig.TYPE_IMAGE_SY_DEFAULT) {
            //从相册选择一张图片进行添加水印
            goImageWatermarkPage();
        } else if (mType == MediaConfig.TYPE_IMAGE_IMAGE_ADD) {
            goImageAddPage();
        } else if (mType == MediaConfig.TYPE_IMAGE_IMAGE_REMOVE) {
            goImageRemovePage();
        } else if (mType == MediaConfig.TYPE_IMAGE_VIDEO_ADD) {
            goVideoAddPage();
        } else if (mType == MediaConfig.TYPE_IMAGE_VIDEO_REMOVE) {
            // 去除水印
            goVideoRemovePage();
        } else if (mType == MediaConfig.TYPE_IMAGE_SY_REPACLE) {
            // 重新替换
            goImageRepaclePage();
        } else if (mType == MediaConfig.TYPE_IMAGE_VIDEO_ADD_WM) {
            goVideoAddPageAddWm();
        }
    }

    private void goImageWatermarkPage() {
        // The first selected path is given to LocalImagePage, then this picker closes, so going
        // back skips it.
        String path = selectedMedia.get(0).getPath();
        LocalImagePage.start(mActivity,path);
        goFinishCurPage();
    }

    @Override
    public void initData() {
        getLocalImageMedia();
    }

    @Override
    public void bindOtherLayouts() {
        // Gives the toolbar's right-hand text view the styled background used for the next button.
        TextView commonTvRight = bind.itToolbar.findViewById(R.id.common_tv_right);
        commonTvRight.setBackgroundResource(R.drawable.shape_bg_toolbar_next_btn);
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        // A missing extra leads to the image-watermark action.
        mType = extras.getInt("select_type", MediaConfig.TYPE_IMAGE_SY_DEFAULT);
        mIsVideoMode = extras.getBoolean("select_type_type",false);
    }

    private void getLocalImageMedia() {
        // 1 loads videos, 0 loads images
        MediaUtil.getLocalMedia(getApplicationContext(),
                mIsVideoMode ? 1 : 0,
                mediaFiles -> runOnUiThread(() -> {
                    // The first batch from MediaUtil creates the adapter and wires every listener;
                    // any later batch is appended with addMediaFiles instead.
                    if (mMediaFileAdapter == null) {
                        mMediaFileAdapter = new MediaPickerAdapter(mContext, mActivity, mediaFiles);
                        mMediaFileAdapter.setIsSingleChoose(mIsSingleChoose);
                        mMediaFileAdapter.setOnChosenItemRemoveListener(MediaPickerPage.this);
                        mMediaFileAdapter.setOnGetContainerViewOrientSizeListener(MediaPickerPage.this);
                        // Plain item clicks go to onSinglePick, which is a separate path from the
                        // onMediaItemAdd callback.
                        mMediaFileAdapter.setOnItemClickListener(MediaPickerPage.this::onSinglePick);
                        bind.rvMedias.setAdapter(mMediaFileAdapter);
                        mMediaFileAdapter.notifyDataSetChanged();
                    } else {
                        mMediaFileAdapter.addMediaFiles(mediaFiles);
                    }
                }));
    }

    /**
     * In single mode the list is cleared first, so tapping A and then B leaves only B in it.
     */
    private void onSinglePick(MediaFile mediaFile) {
        if (mIsSingleChoose) {
            selectedMedia.clear();
        }
        selectedMedia.add(mediaFile);
        pickedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMediaItemAdd(MediaFile mediaFile) {
        if (mIsSingleChoose) {
            if (selectedMedia != null) {
                selectedMedia.clear();
            } else {
                selectedMedia = new ArrayList<>();
            }
            selectedMedia.add(mediaFile);
            pickedAdapter.notifyDataSetChanged();
        } else {
            if (selectedMedia != null && !selectedMedia.contains(mediaFile)) {
                selectedMedia.add(mediaFile);
                setSelectedMeida();
            }
        }
    }

    @Override
    public void onMediaItemRemoved(MediaFile mediaFile) {
        // A removal for an item that is not in the selection changes nothing.
        if (selectedMedia != null && selectedMedia.contains(mediaFile)) {
            selectedMedia.remove(mediaFile);
            pickedAdapter.notifyDataSetChanged();
            setSelectedMeida();
        }
    }


    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Offsets come from the adapter position: with 3 columns and space 2, index 0 gets
            // left 4, top 0, right 2; index 4 (row 1, column 1) gets 2 on all sides; and index 5
            // gets right 4. Outer columns get a doubled edge, and the first row has no top gap.
            int index = parent.getChildAdapterPosition(view);
            int row = index / KColumnCount;
            int column = index % KColumnCount;
            if (column == 0) {
                outRect.left = space * 2;
            } else {
                outRect.left = space;
            }
            if (row == 0) {
                outRect.top = 0;
            } else {
                outRect.top = space;
            }
            if (column == KColumnCount - 1) {
                outRect.right = space * 2;
            } else {
                outRect.right = space;
            }
            outRect.bottom = space;

        }
    }


    public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public HorizontalItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // The first item gets a doubled left gap, every later item gets a single one, and
            // every item gets a fixed top offset of 15 pixels.
            int pos = parent.getChildAdapterPosition(view);
            outRect.top = 15;
            if (pos == 0) {
                outRect.left = space * 2;
            } else {
                outRect.left = space;
            }
            outRect.right = space;
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The grid's span count and its decoration both use KColumnCount, so the position math in
        // SpacesItemDecoration matches the real layout.
        mGridLayoutManager = new GridLayoutManager(mContext, KColumnCount);
        bind.rvMedias.setLayoutManager(mGridLayoutManager);
        bind.rvMedias.addItemDecoration(new SpacesItemDecoration(KItemSpace));
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        bind.rcvPicked.setLayoutManager(mLinearLayoutManager);
        bind.rcvPicked.addItemDecoration(new HorizontalDecoration(4, 4));

        // The list must exist before the strip adapter is built so that both refer to the same
        // object.
        selectedMedia = new ArrayList<>();
        pickedAdapter = new MediaPickedAdapter(mContext, selectedMedia);
        bind.rcvPicked.setAdapter(pickedAdapter);
        initSelectedMeida();
    }

    @Override
    public int onGetContainerViewOrientSize() {
        // Returns 0 when the view is absent; getWidth is also 0 before the grid has been laid out.
        if (bind.rvMedias == null) {
            return 0;
        } else {
            return bind.rvMedias.getWidth();
        }
    }

    private void setSelectedMeida() {

        // The hint depends only on the mode and always asks for 1 item, not the current selection
        // size; Html.fromHtml turns the font tag into the colored count.
        String s = mIsVideoMode ? "请选择<font color='#4ABD86'>1</font>个视频" : "请选择<font color='#4ABD86'>1</font>张图片";
        bind.tvPicked.setText(Html.fromHtml(s));
    }

    private void initSelectedMeida() {
        String s = mIsVideoMode ? "请选择<font color='#4ABD86'>1</font>个视频" : "请选择<font color='#4ABD86'>1</font>张图片";
        bind.tvPicked.setText(Html.fromHtml(s));
    }
}
