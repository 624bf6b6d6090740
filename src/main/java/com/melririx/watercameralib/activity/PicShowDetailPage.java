/*
 * Displays one image file with Glide and offers three methods that send that file to a specific
 * app package. The path arrives in the "EXAM_DATA" extra, and an empty value closes the page. Each
 * share method wraps the file in a FileProvider URI, restricts an ACTION_SEND intent with
 * setPackage, and shows a toast when no activity in that package can handle it.
 */
package com.melririx.watercameralib.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.melririx.watercameralib.base.VbBaseActivity;
import com.melririx.watercameralib.databinding.PagePicShowDetailBinding;

import java.io.File;

public class PicShowDetailPage extends VbBaseActivity<PagePicShowDetailBinding> {
    public static final String TAG = "PicShowPage";
    public String filePath;

    /**
     * The argument becomes the displayed and shared file path; PicShowPage passes an item's thumb
     * path here.
     */
    public static void start(Context context, String thumbnailUrl) {
        Intent intent = new Intent(context, PicShowDetailPage.class);
        intent.putExtra("EXAM_DATA", thumbnailUrl);
        context.startActivity(intent);
    }


    @Override
    public void getBundleExtras(Bundle extras) {
        filePath = extras.getString("EXAM_DATA");
        if (TextUtils.isEmpty(filePath)) {
            finish();
            return;
        }
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Glide.with(mContext).load(filePath).into(bind.imagePreview);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * The authority is the app package name plus ".provider", which must match a declared
     * FileProvider whose paths cover the file, or getUriForFile throws IllegalArgumentException.
     */
    public final void doSharedToWX() {
        final String packageName = "com.tencent.mm";
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // 设置要分享的文件
        File shareFile = new File(filePath);
        Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", shareFile);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.setType("image/*"); // 设置 MIME 类型
        // setFlags replaces any flags already set on the intent rather than adding to them.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
        shareIntent.setPackage(packageName);
        // resolveActivity returns null when the targeted package is not installed or has no
        // matching activity, which leads to the toast.
        if(shareIntent.resolveActivity(getPackageManager())!=null){
            startActivity(shareIntent);
        }else{
            showToast("\u5c1a\u672a\u5b89\u88c5\u5fae\u4fe1\uff01");
        }

    }

    /**
     * Same steps as doSharedToWX, targeting the package in packageName.
     */
    public final void doSharedToQQ() {
        final String packageName = "com.tencent.mobileqq";
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // 设置要分享的文件
        File shareFile = new File(filePath);
        Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", shareFile);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.setType("image/*"); // 设置 MIME 类型
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
        shareIntent.setPackage(packageName);
        if(shareIntent.resolveActivity(getPackageManager())!=null){
            startActivity(shareIntent);
        }else{
            showToast("\u5c1a\u672a\u5b89\u88c5QQ\uff01");
        }

    }

    /**
     * Targets the same package as doSharedToWX; the only difference is the added "Kdescription"
     * text extra.
     */
    public final void doSharedToPYQ() {
        final String packageName = "com.tencent.mm";
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // 设置要分享的文件
        File shareFile = new File(filePath);
        Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", shareFile);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.setType("image/*"); // 设置 MIME 类型
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
        shareIntent.setPackage(packageName);
        shareIntent.putExtra("Kdescription","\u5206\u4eab\u597d\u4e1c\u897f\u5566~");
        if(shareIntent.resolveActivity(getPackageManager())!=null){
            startActivity(shareIntent);
        }else{
            showToast("\u5c1a\u672a\u5b89\u88c5\u5fae\u4fe1\uff01");
        }

    }
}
