/*
 * Shows a picked local image in a GL surface view, lays a chosen watermark view over it, and saves
 * the two merged as a JPEG. getBundleExtras reads the path, and initView registers a
 * surface-created callback that decodes the bitmap, displays it and then sizes the surface view
 * and the watermark container with one shared layout-params object so the overlay matches the
 * image bounds. Choosing a type in the dialog builds fresh watermark data and view; tapping that
 * view opens an editor whose callbacks return edited data through applyWatermark or a VIP prompt.
 * Saving merges the surface's result bitmap with a capture of the overlay container, writes and
 * compresses it, then scans it into the media store.
 */
package com.melririx.watercameralib.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.watermark.WatermarkFactory;

import transform.ThumbTransformation;

import cn.vellavex.util.LogUtil;

import com.blankj.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.lanrevan.viewpagedialog.ScreenUtil;
import com.melririx.watercameralib.R;
import com.melririx.watercameralib.base.BaseLocationWatermarkView;
import com.melririx.watercameralib.base.BaseWatermarkView;
import com.melririx.watercameralib.base.VbBaseActivity;
import com.melririx.watercameralib.data.WaterMarkConfigModel;
import com.melririx.watercameralib.data.WaterMarkData;
import com.melririx.watercameralib.databinding.PageLocalImageBinding;
import com.melririx.watercameralib.dialog.DialogMgr;
import com.melririx.watercameralib.dialog.WaterMarkTypeDialog;
import com.melririx.watercameralib.editor.BaseEditorView;
import com.melririx.watercameralib.media.MediaConfig;
import com.melririx.watercameralib.media.ui.MediaPickerPage;
import com.melririx.watercameralib.vip.VipEvent;

import java.io.File;

import compress.CompressListener;
import compress.ImageCompressor;

import com.bumptech.glide.request.RequestOptions;

import org.wysaid.view.ImageGLSurfaceView;

import v6.VipUtil;

import app.executor.BitmapUtil;
import app.executor.FileOpenUtil;
import app.executor.FileUtil;
import app.executor.ImageUtils;
import app.executor.MediaQueryUtil;
import app.executor.StoragePathUtil;
import app.executor.ViewCapture;

public class LocalImagePage extends VbBaseActivity<PageLocalImageBinding> {
    public static final String TAG = "LocalImagePage";

    /**
     * Path of the image on screen, set from the launch extra and replaced by loadPickedImage after
     * a replacement pick.
     */
    public String filePath;

    /**
     * Created in initData; initListener calls setWaterChooseInterface on it, so it relies on
     * initData having run first.
     */
    public WaterMarkTypeDialog typeDialog;
    /**
     * Current watermark configuration, replaced by a dialog selection or by the model carried in
     * applied editor data.
     */
    public WaterMarkConfigModel configModel;
    public BaseWatermarkView watermarkView = null;
    public BaseEditorView editorView = null;

    /**
     * Replaced with a new instance on every initWatermarkView call; the editor is built from this
     * same instance.
     */
    public WaterMarkData waterMarkData;
    /**
     * Holds the last data passed back by any of the three editor callbacks.
     */
    public WaterMarkData pendingData = null;

    /**
     * Stores the path under "picked_media_file", the same key getBundleExtras reads and the picker
     * result uses in onActivityResult.
     */
    public static void start(Activity context, String mediaUrl) {
        Intent intent = new Intent(context, LocalImagePage.class);
        intent.putExtra("picked_media_file", mediaUrl);
        context.startActivity(intent);
    }


    @Override
    public void getBundleExtras(Bundle extras) {
        filePath = extras.getString("picked_media_file");
        // A null or empty path shows a toast and closes the page.
        if (TextUtils.isEmpty(filePath)) {
            showToast("\u672a\u53d1\u73b0\u7167\u7247\u8d44\u6e90\u6587\u4ef6");
            finish();
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The image is decoded only once the GL surface exists, so loading is deferred to the
        // surface-created callback.
        if (filePath != null) {
            LogUtil.log(TAG, filePath);
            // 绑定surface回调
            bindSurfaceCallback();
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.common_iv_left).setOnClickListener(v -> finish());
        findViewById(R.id.common_tv_right).setOnClickListener(this::onSaveClick);

        // Any "VipEvent" posted on the bus opens the VIP page; the subscription is keyed to this
        // activity and removed in onDestroy.
        RxBus.getDefault().subscribe(this, "VipEvent", new RxBus.Callback<VipEvent>() {
            @Override
            public void onEvent(VipEvent vipEvent) {
                goVipPage();
            }

        });

        bind.ivRepalce.setOnClickListener(this::onReplaceClick);

        // 水印类型选择回调
        typeDialog.setWaterChooseInterface(new WaterMarkTypeDialog.WaterChooseInterface() {
            @Override
            public void onSelect(WaterMarkConfigModel waterMarkConfigModel) {
                // A selection replaces configModel and rebuilds the overlay with requestGPS false,
                // which initWatermarkView stores through setNetWater.
                configModel = waterMarkConfigModel;
                initWatermarkView(false);
                typeDialog.dismiss();
            }

        });
        bind.ivWatermark.setOnClickListener(this::onWatermarkClick);
    }

    @Override
    public void initData() {
        typeDialog = new WaterMarkTypeDialog();
    }

    // 始终编辑当前的水印视图，忽略回调传入的视图
    private void showWatermarkEditor(BaseWatermarkView view) {
        showEditorView(watermarkView);
    }

    /**
     * Sizes the image view to the bitmap's aspect ratio and gives the watermark container the same
     * params. Example: container 1080x1920 (ratioV 0.5625) and bitmap 1000x4000 (ratioB 0.25) take
     * the first branch, giving width 1000*1920/4000 = 480 and height 1920; a 3000x4000 bitmap
     * (ratioB 0.75) takes the second, giving width = screen width, e.g. 1080, and height
     * 4000*1080/3000 = 1440.
     */
    private void adjustLayout(Bitmap bitmap) {
        // BitmapFactory.decodeFile returns null when the file cannot be decoded, so nothing is
        // resized in that case.
        if (bitmap == null) {
            return;
        }
        float ratioV = (float) (bind.container.getWidth()) / (bind.container.getHeight());
        float ratioB = (float) bitmap.getWidth() / bitmap.getHeight();
        LogUtil.log(TAG, "ratio_V:" + ratioV);
        LogUtil.log(TAG, "ratio_B:" + ratioB);
        // A container wider in proportion than the image fits the image to the container height;
        // otherwise the width follows the screen width, not the container width.
        if (ratioV > ratioB) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bind.svImage.getLayoutParams();
            lp.width = bitmap.getWidth() * (bind.container.getHeight()) / bitmap.getHeight();
            lp.height = bind.container.getHeight();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            bind.svImage.setLayoutParams(lp);
            bind.syContainer.setLayoutParams(lp);
        } else {
            // 图片宽度铺满屏幕
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bind.svImage.getLayoutParams();
            lp.width = ScreenUtil.getScreenWidth(mContext);
            lp.height = bitmap.getHeight() * ScreenUtil.getScreenWidth(mContext) / bitmap.getWidth();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            bind.svImage.setLayoutParams(lp);
            bind.syContainer.setLayoutParams(lp);
        }
    }

    /**
     * Forces the layout change onto the UI thread whichever thread calls it.
     */
    private void postAdjustLayout(Bitmap bitmap) {
        runOnUiThread(() -> adjustLayout(bitmap));
    }

    /**
     * Runs from the surface-created callback and decodes the file at full resolution.
     */
    private void loadImage() {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath); // 加载原始图片
        bind.svImage.setImageBitmap(bitmap); // 设置图片到预览视图
        bind.svImage.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_SCALE_TO_FILL); // 设置显示模式
        // Queued on the view so the container size is read later rather than inside the surface
        // callback.
        bind.svImage.post(() -> {
            postAdjustLayout(bitmap);
        });
    }

    private void onSaveClick(View v) {
        saveWatermarkedImage();// 保存并添加水印
    }

    /**
     * The picked path comes back through onActivityResult under REQUEST_IMAGE_SY_REPACLE.
     */
    private void onReplaceClick(View v) {
        MediaPickerPage.startCallback(mActivity, MediaConfig.TYPE_IMAGE_SY_REPACLE, MediaConfig.REQUEST_IMAGE_SY_REPACLE);
    }

    private void onWatermarkClick(View v) {
        // Showing a DialogFragment that is already added throws, so repeated taps while it is open
        // are ignored.
        if (!typeDialog.isAdded()) {
            typeDialog.show(getSupportFragmentManager(), "waterMark");
        }
    }

    /**
     * @description :将原图与水印合成后保存为图片文件
     * @param bitmap 原始图片
     */
    private void saveBitmap(Bitmap bitmap) {
        // 合并原图与水印视图截图
        Bitmap markedBitmap = ImageUtils.mergeBitmaps(bitmap, ViewCapture.captureView(bind.syContainer));
        // The merged image is first written to the save directory under a millisecond timestamp
        // name; only after that write succeeds is it compressed into the cache directory, and the
        // compressed file is what gets scanned and offered to open.
        String tempDir = StoragePathUtil.getSaveDir(mContext);
        String tempPath = tempDir + File.separator + System.currentTimeMillis() + ".jpeg";
        boolean saveSuccess = BitmapUtil.saveBitmapAsJpeg(tempPath, markedBitmap);
        if (saveSuccess) {
            ImageCompressor.with(mContext)
                    .load(tempPath)
                    .ignoreBy(100)
                    .setTargetDir(FileUtil.getCacheDirPath(mContext))
                    .setCompressListener(new CompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 通知媒体库保存
                            notifyMediaSaved(file.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    })
                    .launch();
        } else {
            // Only a failed JPEG write shows this toast.
            Toast.makeText(mContext, "\u8d44\u6e90\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the media scanner to index the file so galleries can list it, then shows a snackbar
     * whose action opens that same path.
     */
    public final void notifyMediaSaved(String sourcePicPath) {
        try {
            LogUtil.log(TAG, "notifyMediaSaved()  sourcePicPath = " + sourcePicPath);
            MediaScannerConnection.scanFile(
                    getApplicationContext(),
                    new String[]{sourcePicPath}, null, null);
            showSavedSnackbar(bind.bottomRooter, "\u6587\u4ef6\u5df2\u4fdd\u5b58\uff0c\u8bf7\u524d\u5f80\u76f8\u518c\u6216\u56fe\u5e93\u67e5\u770b", sourcePicPath);
        } catch (Exception e) {
            // 通知失败时忽略
        }
    }

    /**
     * Builds fresh watermark data and asks the factory for a matching view. The container is
     * emptied before adding, so at most one overlay exists; if the factory returns null the
     * container stays empty and a save captures no watermark.
     */
    public final void initWatermarkView(boolean requestGPS) {
        // 标记图片水印数据
        waterMarkData = new WaterMarkData();
        waterMarkData.setNetWater(requestGPS);
        waterMarkData.setMarkConfigModel(configModel);
        watermarkView = WatermarkFactory.createWatermarkView(mContext, configModel, waterMarkData);
        bind.syContainer.removeAllViews();// 移除之前的水印视图
        if (watermarkView != null) {
            bind.syContainer.addView(watermarkView);
            // Tapping the overlay opens the editor for the current watermarkView.
            watermarkView.setCallback((BaseWatermarkView waterMarkView) -> {
                showWatermarkEditor(waterMarkView);// 编辑水印
            });
        }
    }

    /**
     * Null data is ignored and the editor stays open; otherwise the config follows the data, the
     * given view redraws with it, and the editor is closed.
     */
    public final void applyWatermark(WaterMarkData data, BaseWatermarkView watermarkView) {
        // 接收水印数据并更新视图
        if (data == null) {
            return;
        }
        this.configModel = data.getMarkConfigModel();
        watermarkView.updateData(data);
        // 关闭编辑器界面
        bind.editorContainer.removeAllViews();
    }

    public final void loadReplaceIcon() {
        // Called on each onResume; the found path is passed to the UI thread before Glide loads it
        // into the replace button.
        MediaQueryUtil.queryLatestImage(mContext, new MediaQueryUtil.OnImageQueriedListener() {
            @Override
            public void onImagePathFound(String imagePath) {
                mActivity.runOnUiThread(() -> {
                    loadIcon(imagePath);
                });
            }

            private void loadIcon(String imagePath) {
                Glide.with(mContext).load(imagePath)
                        .placeholder(R.mipmap.icon_wechat)
                        .apply(RequestOptions.bitmapTransform(new ThumbTransformation()))
                        .into(bind.ivRepalce);
            }
        });
    }

    public final void bindSurfaceCallback() {
        bind.svImage.setSurfaceCreatedCallback(() -> {
            loadImage(); // 绘制本地图片
        });
    }

    /**
     * Location watermarks have their pending flag cleared first. Any earlier editor is removed,
     * and the new one is built from configModel and the shared waterMarkData. Every callback
     * stores pendingData; onApply applies at once, onVipRequired shows the VIP choice dialog, and
     * onOpenVip opens the VIP page.
     */
    public final void showEditorView(BaseWatermarkView watermarkView) {
        if (watermarkView instanceof BaseLocationWatermarkView) {
            watermarkView.setDataPending(false);
        }
        bind.editorContainer.removeAllViews();
        editorView = WatermarkFactory.createEditor(mContext, configModel, waterMarkData);
        if (editorView != null) {
            editorView.setEditorCallback(new BaseEditorView.EditorCallback() {
                @Override
                public void onApply(WaterMarkData workBean) {
                    pendingData = workBean;
                    applyWatermark(workBean, watermarkView);
                }

                @Override
                public void onVipRequired(WaterMarkData workBean) {
                    pendingData = workBean;
                    showVipDialog(workBean);
                }

                @Override
                public void onOpenVip(WaterMarkData workBean) {
                    pendingData = workBean;
                    goVipPage();
                }
            });
            bind.editorContainer.addView(editorView);
        }
        int measuredHeight = editorView.getMeasuredHeight();
        int viewHeight = editorView.getHeight();
    }

    @Override
    public void callBackVipPaySuccess() {
        showToast("\u5f00\u901avip\u6210\u529f");
    }

    /**
     * The snackbar action opens the saved file via FileOpenUtil.
     */
    public void showSavedSnackbar(View rootView, String message, String filePath) {
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT);
        snackbar.setActionTextColor(getResources().getColor(R.color.common_app_color));
        snackbar.setAction("\u6253\u5f00", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileOpenUtil.openFile(mContext, new File(filePath));
            }
        });
        // 显示 Snackbar
        snackbar.show();
    }

    /**
     * The left button records the chosen id through VipUtil.setChoice and still applies the data;
     * the right button opens the VIP page.
     */
    public final void showVipDialog(WaterMarkData workBean) {
        DialogMgr.get().createVipModifyDialog(mContext, new DialogMgr.VipNotifyCallback() {
            @Override
            public void onLeft(int id) {
                VipUtil.setChoice(id);
                applyWatermark(workBean, watermarkView);
            }

            @Override
            public void onRight() {
                goVipPage();
            }
        }).showBottomMargin();
    }


    /**
     * @desc :保存水印图片
     */
    public final void saveWatermarkedImage() {
        // The surface view hands back its rendered bitmap asynchronously, and saving happens
        // inside that callback.
        bind.svImage.getResultBitmap((Bitmap bitmap) -> {
            saveBitmap(bitmap);
        });
    }

    /**
     *@notice :回调处理：加载选中的图片
     */
    public final void loadPickedImage(String filePath) {
        // Same steps as loadImage, but it records the new path first and is called directly from
        // the pick result instead of the surface callback; the current watermark overlay is kept
        // and resized to the new image.
        this.filePath = filePath;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath); // 加载原始图片
        bind.svImage.setImageBitmap(bitmap); // 设置图片到预览视图
        bind.svImage.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_SCALE_TO_FILL); // 设置显示模式
        bind.svImage.post(() -> {
            postAdjustLayoutDirect(bitmap);
        });
    }

    private void postAdjustLayoutDirect(Bitmap bitmap) {
        runOnUiThread(() -> adjustLayoutDirect(bitmap));
    }

    /**
     * Same sizing rules and arithmetic as adjustLayout, used for replacement images.
     */
    private void adjustLayoutDirect(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        float ratioV = (float) (bind.container.getWidth()) / (bind.container.getHeight());
        float ratioB = (float) bitmap.getWidth() / bitmap.getHeight();
        LogUtil.log(TAG, "ratio_V:" + ratioV);
        LogUtil.log(TAG, "ratio_B:" + ratioB);
        if (ratioV > ratioB) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bind.svImage.getLayoutParams();
            lp.width = bitmap.getWidth() * (bind.container.getHeight()) / bitmap.getHeight();
            lp.height = bind.container.getHeight();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            bind.svImage.setLayoutParams(lp);
            bind.syContainer.setLayoutParams(lp);
        } else {
            // 图片宽度铺满屏幕
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bind.svImage.getLayoutParams();
            lp.width = ScreenUtil.getScreenWidth(mContext);
            lp.height = bitmap.getHeight() * ScreenUtil.getScreenWidth(mContext) / bitmap.getWidth();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            bind.svImage.setLayoutParams(lp);
            bind.syContainer.setLayoutParams(lp);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful replacement pick is handled, and an empty returned path leaves the
        // current image in place.
        if (requestCode == MediaConfig.REQUEST_IMAGE_SY_REPACLE && resultCode == RESULT_OK) {
            String filepath = data.getStringExtra("picked_media_file");
            if (!TextUtils.isEmpty(filepath)) {
                loadPickedImage(filepath);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the replace button thumbnail on every resume so it shows the latest gallery
        // image.
        loadReplaceIcon();
    }

    @Override
    public void onDestroy() {
        // Unregisters the bus subscription, and a location watermark stops its location updates
        // before the activity is torn down.
        RxBus.getDefault().unregister(this);
        if (watermarkView != null && watermarkView instanceof BaseLocationWatermarkView) {
            ((BaseLocationWatermarkView) watermarkView).stopLocationUpdates();
        }
        super.onDestroy();
    }


}
