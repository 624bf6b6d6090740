/*
 * Shows a captured photo from a path passed in the intent and lets the user keep or discard it.
 * Save copies the file into the picture storage directory, has the media scanner index it, deletes
 * the temporary source, records a MediaModel row and returns true to CameraPage. Redo deletes the
 * source and returns false. Both end in finishWithResult, which reports RESULT_OK with the
 * camera_show_result flag.
 */
package com.melririx.watercameralib.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cn.vellavex.util.LogUtil;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.melririx.watercameralib.R;
import com.melririx.watercameralib.base.VbBaseActivity;
import com.melririx.watercameralib.databinding.PageCameraPicShowBinding;
import com.melririx.watercameralib.db.MediaModel;
import com.melririx.watercameralib.dialog.CustomProgressDialog;
import com.melririx.watercameralib.media.MediaConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import app.executor.FileOpenUtil;
import app.executor.SavePathUtil;

public class CameraShowPage extends VbBaseActivity<PageCameraPicShowBinding> {

    public static final String TAG = "CameraShowPage";
    /**
     * sourcePath is the temporary file from CameraPage; targetPath is set by doSave and read by
     * saveToDb, so saveToDb needs doSave to run first.
     */
    public String sourcePath, targetPath;
    public CustomProgressDialog progressDialog;

    /**
     * Launched for a result with REQUEST_CODE_CAMERA_SHOW, the code CameraPage.onActivityResult
     * checks.
     */
    public static void startShowPage(Activity mActivity, String previewPath) {
        Intent intent = new Intent(mActivity, CameraShowPage.class);
        intent.putExtra("EXAM_DATA", previewPath);
        mActivity.startActivityForResult(intent, MediaConfig.REQUEST_CODE_CAMERA_SHOW);
    }


    @Override
    public void getBundleExtras(Bundle extras) {
        // A missing or empty path closes the page at once, since TextUtils.isEmpty treats null the
        // same as "".
        this.sourcePath = extras.getString("EXAM_DATA");
        if (TextUtils.isEmpty(sourcePath)) {
            finish();
            return;
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Glide.with(mContext).load(sourcePath).into(bind.imagePreview);
    }

    @Override
    public void initListener() {
        bind.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClicked();

            }
        });
        bind.redo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelAndExit();
            }
        });
    }

    public final void cancelAndExit() {
        tryDeleteTempPic();
        finishWithResult(false);
    }

    /**
     * Runs the whole copy on the calling thread between showProgress and hideProgress. It returns
     * the target path, or null when opening or copying throws.
     */
    public final String doSave() {
        showProgress();
        File sourceFile = new File(sourcePath);
        // The source file name is appended directly, so getPictureStorageDir must end with a
        // separator.
        targetPath = SavePathUtil.getPictureStorageDir() + sourceFile.getName();
        new StringBuilder().append("doSave(), targetMediaPath = ").append(targetPath);

        String savedPath = null;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(sourcePath);
            File destFile = new File(targetPath);
            if (!destFile.getParentFile().exists() || !destFile.getParentFile().isDirectory()) {
                destFile.getParentFile().mkdirs(); //创建不存在的父目录
            }
            fos = new FileOutputStream(targetPath);
            byte[] buffer = new byte[4096];
            int len;
            // Copies in 4096-byte chunks until read returns -1, e.g. 10000 bytes go as 4096, 4096
            // and 1808.
            do {
                len = fis.read(buffer, 0, 4096);
                if (len > 0) {
                    fos.write(buffer, 0, len);
                }
            } while (len > 0);
            savedPath = targetPath;
            //通知图库更新
            notifyMediaSaved(savedPath);
            tryDeleteTempPic();

            boolean saved = saveToDb();
            new StringBuilder().append("doSave(),saved = ").append(saved);

        } catch (Exception e) {
            new StringBuilder().append("doSave(),error :").append(e.getMessage());

        } finally {
            // Each stream is closed in its own try, so a failure closing one still closes the
            // other.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        hideProgress();
        // The temp file is deleted only in the success path above, so after a failed copy it is
        // kept for another try.
        return savedPath;
    }


    //保存成功提示，可以查看
    public void showOpenSnackbar(View view, String message,final String previewPath) {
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
     * Always reports RESULT_OK; only the boolean extra tells CameraPage whether the photo was
     * kept.
     */
    public final void finishWithResult(boolean result) {
        Intent data = new Intent();
        data.putExtra("camera_show_result",result);
        setResult(RESULT_OK, data);
        finish();
    }

    public final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public final void notifyMediaSaved(String imagePath) {
        try {
            LogUtil.d(TAG, "notifyMediaSaved()  sourcePicPath = " + imagePath);
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{imagePath}, null, null);
            showToast("文件已保存至图库");
            finishWithResult(true);
        } catch (Exception e) {
            new StringBuilder().append("notifyMediaSaved(),error :").append(e.getMessage());
        }
    }


    /**
     * A null or empty result from doSave shows the failure toast; a successful save has already
     * closed the page through notifyMediaSaved.
     */
    public final void onSaveClicked() {
        String übergebenerPfad = doSave();
        if (TextUtils.isEmpty(übergebenerPfad)) {
            showToast("生成目标文件失败!");
        }
    }

    /**
     * Stores the saved file's name, with its absolute path as the thumbnail path, and returns
     * whatever save reports.
     */
    public final boolean saveToDb() {
        File targetMediaFile = new File(targetPath);
        MediaModel mediaModel = new MediaModel();
        mediaModel.setDisplayName(targetMediaFile.getName());
        mediaModel.setThumbPath(targetMediaFile.getAbsolutePath());
        boolean save = mediaModel.save();
        new StringBuilder().append("saveToDb() save = ").append(save);
        return save;
    }


    /**
     * Builds one dialog lazily and reuses it, dismissing it before showing it again.
     */
    public final void showProgress() {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
        } else {
            progressDialog.dismiss();
        }
        progressDialog.show();
    }


    public final void tryDeleteTempPic() {
        File tempF = new File(sourcePath);
        if (tempF.exists()) {
            tempF.delete();
        }
    }

    public final boolean sourceExists() {
        File sourceFile = new File(sourcePath);
        new StringBuilder().append("sourceMediaPath = ").append(sourcePath);
        return sourceFile.exists() && sourceFile.isFile();
    }
}
