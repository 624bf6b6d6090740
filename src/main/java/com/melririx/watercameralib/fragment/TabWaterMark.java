/*
 * Main watermark tab. It shows the attendance watermark models in a two-column grid, with a banner
 * that launches one fixed attendance template and a link to the full type page. Banner and grid
 * taps both pass a model through the same chain: camera, then fine and coarse location, then
 * storage. Only when all of these pass is CameraPage started with that model. initView creates the
 * adapter that initData fills and initListener wires, so it has to run before both.
 */
package com.melririx.watercameralib.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valrotia.base.dialog.PermissionsDialog;
import com.valrotia.base.util.DecorationMyItem;
import com.melririx.watercameralib.activity.CameraPage;
import com.melririx.watercameralib.activity.WaterMarkTypePage;
import com.melririx.watercameralib.adapter.WaterMarkAdapter;
import com.melririx.watercameralib.base.VbBaseFragment;
import com.melririx.watercameralib.data.DataFormat;
import com.melririx.watercameralib.data.WaterMarkConfigModel;
import com.melririx.watercameralib.databinding.TabWatermarkBinding;

import permission.PermissionHelper;
import permission.PermissionCallback;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;

import app.watermark.ModuleFlags;
import app.watermark.WatermarkFactory;
import app.watermark.WatermarkResources;

public class TabWaterMark extends VbBaseFragment<TabWatermarkBinding> {
    private static final String TAG = TabWaterMark.class.getCanonicalName();
    /**
     * Created empty in initView and filled in initData; initListener attaches the item click
     * handler to it.
     */
    private WaterMarkAdapter waterMarkAdapter;
    private List<WaterMarkConfigModel> defaultWaters;

    /**
     * Camera step. With the permission held it goes straight to goPosition; otherwise the next
     * step runs only after the user accepts the dialog and the system then grants the request.
     */
    private void goCarmerWithWaterMark(WaterMarkConfigModel bean) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            goPosition(bean);
        } else {
            PermissionsDialog.newInstance("相机权限：用于调用相机拍照。", new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean granted) {
                    if (granted) {
                       PermissionHelper.request(getChildFragmentManager(), new PermissionCallback() {
                            @Override
                            public void onSuccess() {
                                goPosition(bean);
                            }
                        }, Manifest.permission.CAMERA);
                    }

                    return null;
                }
            }).show(getChildFragmentManager(), "qx");
        }
    }

    /**
     * Location step: fine and coarse are both required to skip the prompt, any missing one causes
     * both to be requested at once, and success continues to the storage step.
     */
    private void goPosition(WaterMarkConfigModel bean) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            savePermission(bean);
        } else {
            PermissionsDialog.newInstance("位置权限：用于获取位置信息。", new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean granted) {
                    if (granted) {
                       PermissionHelper.request(getChildFragmentManager(), new PermissionCallback() {
                            @Override
                            public void onSuccess() {
                                savePermission(bean);
                            }
                        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                    }

                    return null;
                }
            }).show(getChildFragmentManager(), "qx");
        }
    }

    /**
     * No arguments are needed, since the grid's content comes from WatermarkFactory in initData
     * rather than from a bundle.
     */
    public static TabWaterMark newInstance() {
        return new TabWaterMark();
    }

    /**
     * Storage step and end of the chain; on R and above only all-files access is checked, below R
     * the write and read storage permissions are checked.
     */
    private void savePermission(WaterMarkConfigModel bean) {
        // Android 11 and later use all-files access instead of the storage permissions
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // If all-files access is missing, accepting the dialog opens the system settings
            // screen and nothing else happens; the camera opens only on a later tap, once this
            // check passes.
            if (!Environment.isExternalStorageManager()) {
                PermissionsDialog.newInstance("存储权限：获取手机图片及保存打卡图片", new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean granted) {
                        if (granted) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            startActivity(intent);
                        }
                        return null;
                    }
                }).show(getChildFragmentManager(), "qx");
            } else {

                CameraPage.startPage(mActivity, bean);

            }
        } else {
            // Both storage permissions must be granted to open the camera directly; if either is
            // missing, both are requested together and success opens the camera.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                CameraPage.startPage(mActivity, bean);

            } else {
                PermissionsDialog.newInstance("存储权限：获取手机图片及保存打卡图片", new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean granted) {
                        if (granted) {
                           PermissionHelper.request(getChildFragmentManager(), new PermissionCallback() {
                                @Override
                                public void onSuccess() {

                                    CameraPage.startPage(mActivity, bean);
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        }

                        return null;
                    }
                }).show(getChildFragmentManager(), "qx");
            }

        }
    }

    @Override
    public void initData() {
        // Relies on initView having created waterMarkAdapter; if it had not, the adapter would
        // still be null here.
        defaultWaters = WatermarkFactory.getAttendanceModels();

        waterMarkAdapter.setNewInstance(defaultWaters);
    }

    @Override
    public void initListener(View view) {
        // Opens the page that lists every watermark type.
        bind.more.setOnClickListener(view1 -> {
            readyGo(WaterMarkTypePage.class);
        });
        bind.banner.setOnClickListener(view1 -> {

           // The banner bypasses the grid: it builds one fixed model from resource, date-format
           // and flag constants, then enters the same permission chain as a grid tap.
           WaterMarkConfigModel bean =  new WaterMarkConfigModel(
                    WatermarkResources.WATERMARK_IMAGE_1,
                    WatermarkResources.WATERMARK_KEY_1,
                    DataFormat.DATAFORMAT6,
                    "考勤打卡",
                    ModuleFlags.VALUES_WITH_TEMPERATURE,
                    ModuleFlags.INPUT_COMPANY);
            goCarmerWithWaterMark(bean);
        });

        waterMarkAdapter.setOnItemClickListener((adapter, view1, position) -> {

            // The lambda's adapter parameter is a wildcard BaseQuickAdapter, so the item is cast
            // back to the model type that initData supplied.
            var bean = (WaterMarkConfigModel)adapter.getItem(position);
            goCarmerWithWaterMark(bean);
        });
    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        // Only the layout, spacing and an empty adapter are set up here; the data arrives in
        // initData.
        bind.rcvData.setLayoutManager(new GridLayoutManager(mContext, 2));
        bind.rcvData.addItemDecoration(new DecorationMyItem(8, 8, 8, 8));
        var bean = new WaterMarkAdapter(mContext);
        this.waterMarkAdapter = bean;
        bind.rcvData.setAdapter(bean);
    }
}
