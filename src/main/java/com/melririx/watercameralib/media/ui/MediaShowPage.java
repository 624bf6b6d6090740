/*
 * Shows a captured image or video from a file path and, depending on a numeric preview mode,
 * offers save, redo and share buttons. Callers launch it through start, which replaces the calling
 * activity, or startCallback, which waits for a result. getBundleExtras fills the path, media
 * kind, mode and result flags that the later init and click handlers read. In result mode a save
 * copies the file into the gallery directory and deletes the source. Leaving the page then returns
 * a redo flag and the path of whichever file is left.
 */
package com.melririx.watercameralib.media.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import cn.vellavex.util.LogUtil;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.melririx.watercameralib.R;
import com.melririx.watercameralib.base.VbBaseActivity;
import com.melririx.watercameralib.databinding.MediaShowPageBinding;
import com.melririx.watercameralib.dialog.CustomProgressDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import app.executor.FileOpenUtil;
import app.executor.SavePathUtil;

/**
 * 图/视 预览
 * 属性: 预览, 分享, 重做, 保存
 */
public class MediaShowPage extends VbBaseActivity<MediaShowPageBinding>{
    private static final String TAG = "MediaShowActivity";

    /**
     * Created on the first showProgress call and reused after that; null until a save starts.
     */
    private CustomProgressDialog mImageComposeProgressDialog = null;
    private File file;
    /**
     * sourceMediaPath is the file passed in by the caller; targetMediaPath is set by doSave,
     * either to the copy's path or to the source path when no copy is made.
     */
    private String sourceMediaPath, targetMediaPath;
    /**
     * isNeedSave always mirrors shouldBack, so files are only copied when the page was opened for
     * a result.
     */
    private boolean isVideo, shouldBack, isNeedSave;
    /**
     * Picks which buttons initView shows; accepted range is 0 to 7.
     */
    private int mPreviewType;

    /**
     * Fire-and-forget launch in mode 1 with no result; the caller finishes right after, so going
     * back from the preview does not return to it.
     */
    public static void start(Activity activity, String outPath, boolean isVideo) {
        Intent intent = new Intent(activity, MediaShowPage.class);
        intent.putExtra("source_path", outPath);
        intent.putExtra("source_type", isVideo);
        intent.putExtra("source_back", false);
        intent.putExtra("show_type", 1);
        activity.startActivity(intent);

        activity.finish();
    }

    /**
     * Launch for a result: sets source_back, so back, save, redo and share all end through
     * callBackRedoStatus with RESULT_OK.
     */
    public static void startCallback(Activity activity, String outPath, boolean isVideo, int previewType, int requestCode) {
        Intent intent = new Intent(activity, MediaShowPage.class);
        intent.putExtra("source_path", outPath);
        intent.putExtra("source_type", isVideo);
        intent.putExtra("source_back", true);
        intent.putExtra("show_type", previewType);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        // A missing source_path leaves the path null, and initView then closes the page.
        sourceMediaPath = extras.getString("source_path");
        isVideo = extras.getBoolean("source_type", false);
        shouldBack = extras.getBoolean("source_back", false);
        // Ties copying to result mode; in start mode doSave never copies.
        isNeedSave = shouldBack;
        // Defaults to mode 1 when the extra is absent.
        mPreviewType = extras.getInt("show_type", 1);
    }

    @Override
    public void initData() {
        // Only wraps the path and touches no disk. When the path is null, the File constructor
        // throws before initView's empty check runs.
        file = new File(sourceMediaPath);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Empty path: the page is closed at once and nothing is loaded.
        if (TextUtils.isEmpty(sourceMediaPath)) {
            onBackPressed();
            showToast("路径不能为空!");
            return;
        }

        // 根据不同的页面状态设置不同显示状态
        if (mPreviewType < 0 || mPreviewType > 7) {
            onBackPressed();
            showToast("类型参数不合法!");
            return;
        } else {
            // Modes 2 to 5 pass the range check but match no case, so the buttons keep the
            // visibility set in the layout. Mode 1 shows save disabled; modes 6 and 7 enable save
            // and show redo, and 7 also shows share.
            switch (mPreviewType) {
                case 0:
                    bind.bottomBar.setVisibility(View.INVISIBLE);
                    bind.share.setVisibility(View.GONE);
                    bind.save.setVisibility(View.GONE);
                    bind.redo.setVisibility(View.GONE);
                    break;
                case 1:
                    bind.share.setVisibility(View.VISIBLE);
                    bind.save.setVisibility(View.VISIBLE);
                    bind.save.setEnabled(false);
                    bind.redo.setVisibility(View.GONE);
                    break;
                case 6:
                    bind.share.setVisibility(View.GONE);
                    bind.save.setVisibility(View.VISIBLE);
                    bind.redo.setVisibility(View.VISIBLE);
                    bind.save.setEnabled(true);
                    break;
                case 7:
                    bind.share.setVisibility(View.VISIBLE);
                    bind.save.setVisibility(View.VISIBLE);
                    bind.redo.setVisibility(View.VISIBLE);
                    bind.save.setEnabled(true);
                    break;
            }
        }

        // 展示
        if (isVideo) {
            // Video branch: the container holding the video and its poster is shown and the
            // still-image view is hidden.
            bind.previewVideo.setVisibility(View.VISIBLE);
            bind.imagePreview.setVisibility(View.GONE);
            // Glide loads a frame of the video as a still poster over the VideoView until playback
            // starts.
            Glide.with(mContext).load(sourceMediaPath).into(bind.videoPreview);
            bind.videoView.setVideoPath(sourceMediaPath);
        } else {
            bind.previewVideo.setVisibility(View.GONE);
            bind.imagePreview.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(sourceMediaPath).into(bind.imagePreview);
        }
    }

    @Override
    public void initListener() {
        ((ImageView) bind.itToolbar.findViewById(R.id.common_iv_left)).setOnClickListener(view -> onBackPressed());

        bind.save.setOnClickListener(view -> trySave());

        bind.redo.setOnClickListener(view -> tryRedo());

        bind.share.setOnClickListener(view -> tryShare());

        // 添加视频播放监听,视频播放完成后播放按钮可见
        bind.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On finish, the play button and poster come back so the video can be played
                // again.
                bind.videoPlay.setVisibility(View.VISIBLE);
                bind.videoPreview.setVisibility(View.VISIBLE);
            }
        });

        // 添加播放按钮监听
        bind.videoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the poster so the VideoView beneath it is visible while playing.
                bind.videoPlay.setVisibility(View.INVISIBLE);
                bind.videoPreview.setVisibility(View.GONE);
                bind.videoView.start();
            }
        });
    }

    @Override
    public void bindOtherLayouts() {

    }

    @Override
    public boolean isNeedBackWords() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Plain start mode just closes the page; result mode continues below.
        if (!shouldBack) {
            super.onBackPressed();

            return;
        }

        // 删除临时文件并回传
        tryDeleteTempPic();
        // Runs after the delete, so the source no longer exists and the returned path is
        // targetMediaPath, which is null unless doSave ran first.
        callBackRedoStatus(false);
    }

    // 删除临时文件
    private void tryDeleteTempPic() {
        // Deletes whatever sits at the source path; a missing file is simply skipped.
        File file = new File(sourceMediaPath);
        if (file.exists()) {
            file.delete();
        }
    }

    // 尝试结束页面,并将重做状态回传
    private void callBackRedoStatus(boolean redo) {
        // The source path is returned while its file is there; after a full copy has removed it,
        // the saved target path is returned.
        Intent intent = new Intent();
        intent.putExtra("preview_result", redo);
        intent.putExtra("preview_result_path", new File(sourceMediaPath).exists() ? sourceMediaPath : targetMediaPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void trySave() {
        // 保存
        bind.save.setEnabled(false);
        // doSave returns null both when the copy fails and when no copy is needed, so in start
        // mode this always shows the failure toast.
        String save = doSave();
        if (TextUtils.isEmpty(save)) {
            showToast("生成目标文件失败!");

            bind.save.setEnabled(true);

            return;
        }

        bind.showSave.setVisibility(View.VISIBLE);
        // The saved notice stays visible for 2000 ms before the page returns its result with redo
        // set to false.
        bind.showSave.postDelayed(() -> callBackRedoStatus(false), 2000);
        bind.save.setEnabled(true);
    }

    private void tryRedo() {
        callBackRedoStatus(true);
    }

    /**
     * Copies first so that a later share uses the saved file.
     */
    private void tryShare() {
        String errorKey = doSave();

        // doSave gives the target path after a copy, and null when no copy was needed or it failed.
        if (errorKey != null || !isNeedSave) {
            // Both paths reach here either after a successful copy or when no copy was wanted
            // (errorKey null with isNeedSave false).
            if (isVideo) {  // 视频直接跳过选择分享类型
                callBackRedoStatus(false);
            } else {
                showShareDialog();
            }
        } else {
            // Only reached in result mode when the copy failed.
            showToast("生成目标文件失败：" + targetMediaPath);
        }
    }

    // 选择分享类型弹窗
    private void showShareDialog() {

    }

    // 复制到保存目录,成功时返回目标路径
    private String doSave() {
        // Start mode: the source itself becomes the target and null tells callers no copy was
        // made.
        if (!isNeedSave) {
            targetMediaPath = sourceMediaPath;

            return null;
        }

        showProgress();

        String sourcePath = sourceMediaPath;

        File file = new File(sourcePath);

        // 预先取得图片与视频的保存目录
        SavePathUtil.getPictureSubDir();
        // Both directory getters are called once before the branch below is taken.
        SavePathUtil.getVideoStorageDir();

        // Adds no separator, so the directory string must already end with one: a directory of
        // /x/Video/ and a file a.mp4 give /x/Video/a.mp4.
        targetMediaPath = (isVideo ? SavePathUtil.getVideoStorageDir() : SavePathUtil.getPictureSubDir()) + file.getName();

        FileOutputStream fos = null;
        FileInputStream fis= null;

        String tag = null;

        try {
            fis = new FileInputStream(sourceMediaPath);

            File targetFile = new File(targetMediaPath);
            // Creates missing parent directories; a failed mkdirs surfaces as the FileOutputStream
            // exception below.
            if (!targetFile.getParentFile().exists() || !targetFile.getParentFile().isDirectory()) {
                targetFile.getParentFile().mkdirs();
            }

            fos = new FileOutputStream(targetMediaPath);
            byte[] buffer = new byte[1024*4];
            int len = -1;

            // read returns -1 at end of stream, so the loop ends there; each pass writes only the
            // len bytes actually read, up to 4096.
            while ((len = fis.read(buffer, 0, buffer.length)) > 0) {
                fos.write(buffer, 0, len);
            }

            // Set only once the whole loop has finished; any exception leaves tag null, which the
            // caller reads as failure.
            tag = targetMediaPath;

            notifyMediaSaved(tag);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed whether the copy succeeded or threw, and each close error is
            // logged apart so the second close still runs.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ioe) {
                    ioe.printStackTrace();
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ioe) {
                    ioe.printStackTrace();
                }
            }

        }

        // Runs after both success and failure, so the dialog opened by showProgress is always
        // dismissed.
        hideProgress();

        // Runs only after a full copy, so the source file is kept when the copy fails.
        if (tag != null) {
            tryDeleteTempPic();
        }

        return tag;
    }

    // 分享至微信好友
    private void doSharedToWX() {
        // 创建Intent对象
        String shareType = isVideo ? "video/*" : "image/*";

        // ACTION_SEND carries the saved file as EXTRA_STREAM with a wildcard MIME type for its
        // media kind.
        Intent intent = new Intent(Intent.ACTION_SEND);
        File file = new File(targetMediaPath);

        // 包名+.provider 作为authority
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // covers the file's directory.
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(shareType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // setPackage narrows the intent to one app; resolveActivity then returns null when that
        // app is not installed.
        intent.setPackage("com.tencent.mm");

        // 开启微信
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showToast("尚未安装微信！");
        }
    }

    // 分享至微信朋友圈
    private void doSharedToPYQ() {
        // 创建Intent对象
        String shareType = isVideo ? "video/*" : "image/*";

        Intent intent = new Intent(Intent.ACTION_SEND);
        File file = new File(targetMediaPath);
        // 包名+.provider 作为authority
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(shareType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage("com.tencent.mm");
        // Carries a caption text alongside the stream; otherwise the intent matches the one built
        // for direct sharing.
        intent.putExtra("Kdescription", "分享好东西啦~");

        // 开启微信
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showToast("尚未安装微信！");
        }

    }

    // 分享至QQ好友
    private void doSharedToQQ() {
        String shareType = isVideo ? "video/*" : "image/*";

        Intent intent = new Intent(Intent.ACTION_SEND);
        File file = new File(targetMediaPath);

        // 包名+.provider 作为authority
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(shareType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Same share intent as above, aimed at a different app package.
        intent.setPackage("com.tencent.mobileqq");

        // 开启QQ
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showToast("尚未安装QQ！");
        }

    }

    // 通知媒体库更新
    private void notifyMediaSaved(String path) {
        try {
            String sourcePicPath = path;

            // Logs the path handed to the media scanner.
            LogUtil.log(TAG, "notifyMediaSaved()  sourcePicPath = " + sourcePicPath);

            File file = new File(sourcePicPath);
            // Scan errors are swallowed, so saving does not depend on the scan.
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[] { file.getAbsolutePath() }, null, null);

        } catch (Exception e) {
            // 扫描失败时忽略
        }
    }

    // 显示进度条
    private void showProgress() {
        // The first call creates the dialog; later calls dismiss the existing one before showing
        // it again.
        if (null == mImageComposeProgressDialog) {
            mImageComposeProgressDialog = new CustomProgressDialog(this);
        } else {
            mImageComposeProgressDialog.dismiss();
        }

        mImageComposeProgressDialog.show();
    }

    // 隐藏进度条
    private void hideProgress() {
        // Does nothing when showProgress was never called.
        if (null != mImageComposeProgressDialog) {
            mImageComposeProgressDialog.dismiss();
        }
    }

    private void showNotify(String fileName) {
        // LENGTH_INDEFINITE keeps the bar until it is dismissed or its action runs; the action
        // opens the file and closes the page.
        Snackbar.make(bind.save, "图片已保存", Snackbar.LENGTH_INDEFINITE)
                .setAction("查看", view -> {
                    FileOpenUtil.openFile(mContext, new File(fileName));
                    finish();
                })
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume restores the play button and poster, so the poster covers the VideoView
        // again after returning from the background.
        if(bind.videoPlay != null) {
            bind.videoPlay.setVisibility(View.VISIBLE);
        }

        if (bind.videoPreview != null) {
            bind.videoPreview.setVisibility(View.VISIBLE);
        }
    }
}
