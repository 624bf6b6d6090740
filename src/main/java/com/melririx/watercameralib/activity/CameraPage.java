/*
 * Runs the watermark camera screen. It builds a CameraPhotoHelper on the preview surface and lays
 * a watermark view over it, made from the config passed in the intent. The user can swap that view
 * through the type dialog or edit it through an editor view. When a photo is taken, whatever is
 * drawn inside cameraRooter is captured, merged onto the photo, saved as JPEG, compressed and
 * handed to CameraShowPage, whose result decides whether this page closes too. Editor data flows
 * through applyWatermarkData. Data that needs VIP is parked in pendingData until payment succeeds
 * or the VIP dialog's left choice applies it. camera is assigned only in initCameraView, and
 * initCameraSettings, onResume and onDestroy dereference it.
 */
package com.melririx.watercameralib.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import transform.ThumbTransformation;

import cn.vellavex.util.LogUtil;

import com.blankj.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.lanrevan.viewpagedialog.ScreenUtil;
import com.melririx.watercameralib.R;
import com.melririx.watercameralib.base.BaseLocationWatermarkView;
import com.melririx.watercameralib.base.BaseWatermarkView;
import com.melririx.watercameralib.base.VbBaseActivity;
import com.melririx.watercameralib.data.WaterMarkConfigModel;
import com.melririx.watercameralib.data.WaterMarkData;
import com.melririx.watercameralib.databinding.PageCameraBinding;
import com.melririx.watercameralib.dialog.DialogMgr;
import com.melririx.watercameralib.dialog.WaterMarkTypeDialog;
import com.melririx.watercameralib.editor.BaseEditorView;
import com.melririx.watercameralib.media.MediaConfig;
import com.melririx.watercameralib.media.ui.MediaPickerPage;
import com.melririx.watercameralib.vip.VipEvent;

import app.camera.CameraPhotoHelper;
import app.camera.PhotoListener;

import compress.CompressListener;
import compress.ImageCompressor;

import java.io.File;

import com.bumptech.glide.request.RequestOptions;

import app.watermark.WatermarkFactory;

import app.device.PrefsUtil;

import v6.VipUtil;

import app.executor.BitmapUtil;
import app.executor.FileOpenUtil;
import app.executor.FileUtil;
import app.executor.ImageUtils;
import app.executor.MediaQueryUtil;
import app.executor.StoragePathUtil;
import app.executor.ViewCapture;

/**
 * 相机拍照页（含水印与编辑器）。
 */
public class CameraPage extends VbBaseActivity<PageCameraBinding> {

    public static final String TAG = "CameraPage";
    public static final int REQUEST_PICK_MEDIA = 0x2101;
    public static final int REQUEST_SHOW_RESULT = 0x2102;

    /**
     * Puts the config under BEAN_KEY, where getBundleExtras reads it back with
     * getSerializableExtra and casts it, so the model has to travel as a Serializable.
     */
    public static void startPage(Context context, WaterMarkConfigModel mWaterMarkBean) {
        Intent intent = new Intent(context, CameraPage.class);
        intent.putExtra(BEAN_KEY, mWaterMarkBean);
        context.startActivity(intent);
    }

    public static String BEAN_KEY = "watermarkBean";

    public static final String SELECT_TYPE_KEY = "select_type";
    public static final String SELECT_TYPE_TYPE_KEY = "select_type_type";
    public static final int REQUEST_CAMERA_PERMISSION = 0x3101;
    public static final int REQUEST_STORAGE_PERMISSION = 0x3102;
    /**
     * Name of the config received in the intent; choosing another type in the dialog does not
     * update it.
     */
    public String watermarkName = "";
    //相机
    public CameraPhotoHelper camera;
    //    水印配置bean
    public WaterMarkConfigModel watermarkConfig;
    public WaterMarkTypeDialog typeDialog;
    /**
     * Last data the editor submitted, kept so a later VIP payment or dialog choice can still apply
     * it; while it is null, applyWatermarkData returns at once.
     */
    public WaterMarkData pendingData = null;
    /**
     * Replaced on every refreshWatermark and shared between that watermark view and any editor
     * built for it, so both work on the same object.
     */
    public WaterMarkData workData;
    public BaseWatermarkView watermarkView;
    public BaseEditorView editorView;

    public int[] ratioPresetA = {9, 3, 1};
    public int[] ratioPresetB = {16, 4, 1};
    public int currentRatio = 1;

    /**
     * Applies the edit that was parked while VIP was required, to whichever watermark view is
     * current now.
     */
    @Override
    public void callBackVipPaySuccess() {
        showToast("开通vip成功");
        applyWatermarkData(pendingData, watermarkView);
    }

    @Override
    public boolean isNeedBackWords() {
        return false;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        // The extra must be present: if it is missing, watermarkConfig is null and the getName
        // call below throws.
        watermarkConfig = (WaterMarkConfigModel) getIntent().getSerializableExtra(BEAN_KEY);
        watermarkName = watermarkConfig.getName();
        new StringBuilder().append("getBundleExtras(),waterMarkBean = ").append(watermarkConfig);
    }

    @Override
    public void initData() {
        typeDialog = new WaterMarkTypeDialog();
        // The first watermark is built 600 ms later on the container's UI-thread queue; until then
        // the container is empty and watermarkView is null.
        bind.syContainer.postDelayed(() -> reloadWatermark(), 600);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initCameraView();
    }

    @Override
    public void initListener() {
        // Any VipEvent on the bus opens the VIP page; onDestroy unregisters this subscriber.
        RxBus.getDefault().subscribe(this, "VipEvent", new RxBus.Callback<VipEvent>() {
            @Override
            public void onEvent(VipEvent data) {
                goVipPage();
            }
        });
        bind.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bind.ivAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMediaPicker();
            }
        });
        bind.btnLed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFlashClick(v);
            }
        });
        bind.btnChange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onSwitchCameraClick(v);
            }
        });
        // Picking a type replaces the config and rebuilds with a new WaterMarkData, so edits made
        // to the previous watermark are not carried over.
        typeDialog.setWaterChooseInterface(new WaterMarkTypeDialog.WaterChooseInterface() {
            @Override
            public void onSelect(WaterMarkConfigModel waterMarkBean) {
                watermarkConfig = waterMarkBean;
                refreshWatermark(false);
                typeDialog.dismiss();
            }
        });
        bind.ivWatermark.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onWatermarkClick(v);
            }
        });
        // Dereferences camera, so initCameraView must already have run when listeners are set.
        initCameraSettings();
        bind.wmEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditorClick(v);
            }
        });

    }

    /**
     * The tapped view argument is ignored; the editor opens for the watermarkView field, which is
     * the view this callback was registered on unless the watermark has since been rebuilt.
     */
    private void onWatermarkViewTapped(BaseWatermarkView watermarkView) {
        showEditor(this.watermarkView);
    }

    /**
     * Called through bottomRooter.post in initCameraView with the blank bands above and below the
     * 4:3 window, which the camera uses as crop margins.
     */
    private void applyHeights(int headHeight, int footHeight) {
        camera.setCropMargins(headHeight, footHeight);
    }

    private void reloadWatermark() {
        refreshWatermark(false);
    }

    private void onFlashClick(View view) {
        camera.toggleFlash();
    }

    private void onSwitchCameraClick(View view) {
        camera.switchCamera();
    }

    /**
     * The isAdded check keeps a second tap from showing the same dialog fragment while it is still
     * attached.
     */
    private void onWatermarkClick(View view) {
        if (!typeDialog.isAdded()) {
            typeDialog.show(getSupportFragmentManager(), "waterMark");
        }
    }

    private void onEditorClick(View view) {
        reopenEditor();
    }

    /**
     * The container is cleared before the new view is added, so only one watermark is ever
     * attached. If the factory returns null, the container stays empty and watermarkView becomes
     * null, and then reopenEditor does nothing.
     */
    public final void refreshWatermark(boolean isNetWater) {
        workData = new WaterMarkData();
        workData.setNetWater(isNetWater);
        new StringBuilder().append("waterMarkWorkBean_all.isNetWater():").append(workData.isNetWater());
        workData.setMarkConfigModel(watermarkConfig);
        watermarkView = WatermarkFactory.createWatermarkView(mContext, watermarkConfig, workData);
        bind.syContainer.removeAllViews();
        if (watermarkView != null) {
            bind.syContainer.addView(watermarkView);
            watermarkView.setCallback((view) -> onWatermarkViewTapped(view));
        }
    }

    public final void initCameraSettings() {
        camera.toggleFullFrame();
    }

    public final void loadLatestThumbnail() {
        MediaQueryUtil.queryLatestMediaPath(mContext, new MediaQueryUtil.OnImageQueriedListener() {
            @Override
            public void onImagePathFound(String path) {
                // The query may answer off the main thread, and Glide's into must run on the main
                // thread, hence the hop.
                mActivity.runOnUiThread(() -> loadThumbnail(path));
            }

            private void loadThumbnail(String path) {
                ((RequestBuilder) Glide.with(mContext)
                        .load(path)
                        .placeholder(com.melririx.watercameralib.R.mipmap.icon_wechat))
                        .apply(RequestOptions.bitmapTransform(new ThumbTransformation()))
                        .into(bind.ivAlbum);
            }
        });
    }

    public final void openMediaPicker() {
        MediaPickerPage.start(mActivity, MediaConfig.TYPE_IMAGE_SY_DEFAULT, false);
    }

    public final void initCameraView() {
        CameraPhotoHelper.Builder builder = new CameraPhotoHelper.Builder(bind.glCamera).setFullFrame(true)
                .setShutterButton(bind.ivKaca);

        camera = new CameraPhotoHelper(this, builder);
        // Stored front/back choice; when no value is stored, false is used.
        boolean isCameraFront = (boolean) PrefsUtil.get(mContext, PrefsUtil.FRONT_CAMERA_KEY, false);
        camera.setFrontCamera(isCameraFront);

        //设置预览尺寸
        int previewHeight = ScreenUtil.getScreenHeight(mContext)
                + ScreenUtil.getStatusBarHeight(mContext)
                + ScreenUtil.getNavigationBarHeight(mContext);

        // Preview height covers the whole display including the system bars, e.g. 2000 + 80 + 120
        // = 2200 on a 1080-wide screen.
        camera.setPreviewSize(ScreenUtil.getScreenWidth(mContext), previewHeight);

        //改变cameraWindow的高宽
        ViewGroup.LayoutParams params = bind.spWindow.getLayoutParams();

        //修改比例
        params.height = ScreenUtil.getScreenWidth(mContext) * 4 / 3;

        // 应用新的布局参数
        bind.spWindow.setLayoutParams(params);
        new StringBuilder().append("changeCameraWindow(), params.height = ").append(params.height);

        // The window height is width * 4 / 3 in integer pixels, e.g. 1080 gives 1440. cameraRooter
        // gets the same width and height params so the area later captured for the watermark
        // matches the window.
        ViewGroup.LayoutParams cameraRooterParams = bind.cameraRooter.getLayoutParams();
        cameraRooterParams.width = params.width;
        cameraRooterParams.height = params.height;
        bind.cameraRooter.setLayoutParams(cameraRooterParams);


        int screenHeight = ScreenUtil.getScreenHeight(mContext);
        int cameraHeight = params.height;
        // Each band is half of what the window leaves free, e.g. (2000 - 1440) / 2 = 280; with an
        // odd remainder, integer division drops one pixel.
        int headHeight = (screenHeight - cameraHeight) / 2;
        int footHeight = (screenHeight - cameraHeight) / 2;
        new StringBuilder().append("changeCameraWindow(), headHeight = ").append(headHeight)
                .append(" , footHeight =").append(footHeight);

        //上下两块的高度
        bind.bottomRooter.post(() -> applyHeights(headHeight, footHeight));

        camera.setListener(new PhotoListener() {
            @Override
            public void onFlashChanged(boolean on) {
                bind.btnLed.setImageResource(on
                        ? R.mipmap.cam_ic_light_on
                        : R.mipmap.cam_ic_light_off);
            }

            @Override
            public void onPictureTaken(Bitmap bitmap) {
                // Captures everything inside cameraRooter at this moment and merges it over the
                // photo, so what is on screen in that box is what ends up in the image.
                Bitmap watermarkBitmap = ViewCapture.captureView(bind.cameraRooter);
                Bitmap targetBitmap = ImageUtils.mergeBitmaps(bitmap, watermarkBitmap);
                // Timestamped file in the app files directory, e.g. <files>/<millis>.jpeg; this
                // intermediate file is what the compressor reads.
                String previewPath = StoragePathUtil.getFilesDirPath(mContext) + File.separator + System.currentTimeMillis() + ".jpeg";
                BitmapUtil.saveBitmapAsJpeg(previewPath, targetBitmap);

                // The compressed copy is written to the cache directory at quality 100, and that
                // file, not previewPath, is what CameraShowPage receives; onStart and onError are
                // empty, so on failure nothing further happens.
                ImageCompressor
                        .with(mContext)
                        .load(previewPath)
                        .setQuality(100)
                        .setTargetDir(FileUtil.getCacheDirPath(mContext))
                        .setCompressListener(new CompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onSuccess(File file) {
                                CameraShowPage.startShowPage(mActivity, file.getAbsolutePath());
                            }
                        }).launch();
            }

            @Override
            public void onError(Exception e) {
                // Camera errors are only reported as a short toast with the exception message.
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * 编辑数据，再决定后续操作
     */
    public final void showEditor(BaseWatermarkView watermarkView) {
        if (watermarkView instanceof BaseLocationWatermarkView) {
            watermarkView.setDataPending(false);
        }
        // Only one editor exists at a time: the container is emptied and a new editor is built
        // from the current config and the workData shared with the watermark view.
        bind.editorContainer.removeAllViews();
        editorView = null;
        editorView = WatermarkFactory.createEditor(mContext, watermarkConfig, workData);
        if (editorView != null) {
            // Every callback stores the submitted data in pendingData first, so whichever path
            // completes later applies the latest edit.
            editorView.setEditorCallback(new BaseEditorView.EditorCallback() {
                @Override
                public void onApply(WaterMarkData data) {
                    pendingData = data;
                    // Applies to the view passed into showEditor, captured here, and not to
                    // whatever watermarkView holds later.
                    applyWatermarkData(data, watermarkView);
                }

                @Override
                public void onVipRequired(WaterMarkData data) {
                    pendingData = data;
                    showVipDialog(data);
                }

                @Override
                public void onOpenVip(WaterMarkData data) {
                    pendingData = data;
                    goVipPage();
                }

            });
            bind.editorContainer.addView(editorView);
        }
        if (editorView == null) {
            return;
        }
        int measuredHeight = editorView.getMeasuredHeight();
        int viewHeight = editorView.getHeight();
        new StringBuilder().append("showEdiotrView(),measuredHeight = ").append(measuredHeight);
        new StringBuilder().append("showEdiotrView(),viewHeight = ").append(viewHeight);
    }


    //保存成功提示，可以查看
    public void showSavedSnackbar(View view, String message, String previewPath) {
        // The action button hands the saved file to FileOpenUtil; notifyMediaSaved is the caller
        // in this class.
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        //按钮文字色
        snackbar.setActionTextColor(getResources().getColor(R.color.common_app_color));
        snackbar.setAction("打开", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileOpenUtil.openFile(mContext, new File(previewPath));
            }
        });
        snackbar.show();
    }

    /**
     * The left choice records the number through VipUtil.setChoice and applies the data straight
     * away; the right choice opens the VIP page, after which callBackVipPaySuccess applies
     * pendingData.
     */
    public final void showVipDialog(final WaterMarkData data) {
        DialogMgr.get().createVipModifyDialog(mContext, new DialogMgr.VipNotifyCallback() {
            @Override
            public void onLeft(int number) {
                VipUtil.setChoice(number);
                applyWatermarkData(data, watermarkView);
            }

            @Override
            public void onRight() {
                goVipPage();
            }

        }).showBottomMargin();


    }


    public final void reopenEditor() {
        if (watermarkView != null) {
            showEditor(watermarkView);
        }
    }

    /**
     * Adopts the config carried by the data so later editors start from it, pushes the data into
     * the given view and closes the editor by clearing its container; with null data the editor
     * stays open.
     */
    public final void applyWatermarkData(WaterMarkData data, BaseWatermarkView watermarkView) {
        if (data == null) {
            return;
        }
        watermarkConfig = data.getMarkConfigModel();
        watermarkView.updateData(data);
        bind.editorContainer.removeAllViews();
    }

    /**
     * Asks the media scanner to index the path so galleries list it, then offers to open it from a
     * snackbar on bottomRooter.
     */
    public final void notifyMediaSaved(String imagePath) {
        try {
            LogUtil.d(TAG, "notifyMediaSaved()  sourcePicPath = " + imagePath);

            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{imagePath}, null, null);
            showSavedSnackbar(bind.bottomRooter, "文件已保存，请前往相册或图库查看", imagePath);
        } catch (Exception e) {
            new StringBuilder().append("notifyMediaSaved(),error :").append(e.getMessage());
        }

    }


    @Override
    public void onDestroy() {
        // camera is released and nulled before super; location updates are stopped only when the
        // current watermark is a location view.
        camera.release();
        camera = null;
        RxBus.getDefault().unregister(this);
        if (watermarkView != null && watermarkView instanceof BaseLocationWatermarkView) {
            ((BaseLocationWatermarkView) watermarkView).stopLocationUpdates();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A closed CameraShowPage with no result intent, as after a back press, leaves the camera
        // open.
        if (data == null) {
            return;
        }
        // True means the picture was saved, so this page closes too. Redo sends false and keeps
        // the camera open.
        if (requestCode == MediaConfig.REQUEST_CODE_CAMERA_SHOW && resultCode == RESULT_OK) {
            if (data.getBooleanExtra("camera_show_result", false)) {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return, so after CameraShowPage saves a photo the album button shows the
        // newest image.
        camera.onResume();
        loadLatestThumbnail();

    }

}
