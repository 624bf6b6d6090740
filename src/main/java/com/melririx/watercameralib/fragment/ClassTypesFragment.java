/*
 * Shows the watermark templates of one category in a two-column grid. When one is tapped, it walks
 * the user through camera, location and storage permissions before opening the camera page with
 * that template. The category string arrives through the arguments built by instance and is read
 * in getBundleExtras, and initView loads the matching models from WatermarkFactory. A tap passes
 * the chosen model down goCarmerWithWaterMark, goPosition and savePermission in that order. Each
 * step either moves on at once when its permissions are held, or shows a rationale dialog whose
 * acceptance triggers a system request whose success moves on.
 */
package com.melririx.watercameralib.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrotia.base.dialog.PermissionsDialog;
import com.valrotia.base.util.DecorationMyItem;
import com.melririx.watercameralib.activity.CameraPage;
import com.melririx.watercameralib.adapter.WaterMarkAdapter;
import com.melririx.watercameralib.base.VbBaseFragment;
import com.melririx.watercameralib.data.WaterMarkConfigModel;
import com.melririx.watercameralib.databinding.FragmentTabWatermarkTypeBinding;

import permission.PermissionHelper;
import permission.PermissionCallback;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;

import app.watermark.WatermarkFactory;

public class ClassTypesFragment extends VbBaseFragment<FragmentTabWatermarkTypeBinding> {
    private static final String TAG = "ClassTypesFragment";
    /**
     * Created in initView and used by initListener, so initView must have run before listeners are
     * attached or this is still null.
     */
    private WaterMarkAdapter adapter;
    /**
     * Read from the arguments in getBundleExtras and passed as is to WatermarkFactory in initView,
     * so a missing argument reaches getModelsByCategory as null.
     */
    private String waterClassType;


    /**
     * First step of the chain. With the camera already granted it goes straight to the location
     * step; otherwise the system prompt is only requested after the user accepts the rationale
     * dialog.
     */
    private void goCarmerWithWaterMark(WaterMarkConfigModel bean) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            goPosition(bean);
        } else {
            // Every permission dialog in this class is shown under the same fragment tag on the
            // child fragment manager.
            PermissionsDialog.newInstance("相机权限：用于调用相机拍照。", new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean granted) {
                    if (granted) {
                        // Only onSuccess is overridden, so the chain continues solely when the
                        // system grants the permission.
                        PermissionHelper.request(getChildFragmentManager(), new PermissionCallback() {
                            @Override
                            public void onSuccess() {
                                goPosition(bean);
                            }
                        }, Manifest.permission.CAMERA);
                    }

                    // A declined rationale dialog falls through to here with nothing requested and
                    // nothing launched.
                    return null;
                }
            }).show(getChildFragmentManager(), "qx");
        }
    }

    /**
     * Both fine and coarse location must already be granted to skip the dialog; if either is
     * missing, both are requested together and success continues to the storage step.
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
     * Stores the category under the same key that getBundleExtras reads, so the value comes back
     * from the arguments when the fragment is recreated.
     */
    public static ClassTypesFragment instance(String waterClassType) {
        Bundle args = new Bundle();
        args.putString("waterClassType", waterClassType);
        ClassTypesFragment fragment = new ClassTypesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Last step, split by API level; Environment.isExternalStorageManager exists only from R on,
     * which is why that call sits inside the version check.
     */
    private void savePermission(WaterMarkConfigModel bean) {
        // Android 11 and later use all-files access instead of the storage permissions
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // When all-files access is missing, accepting the dialog opens the system settings
            // screen and the chain ends there; CameraPage is started only on a later tap, once
            // this check passes.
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
            // Below R, both write and read external storage must be granted to open the camera
            // directly; otherwise both are requested in one call.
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
    public void getBundleExtras(Bundle bundle) {
        waterClassType = bundle.getString("waterClassType");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener(View view) {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener's adapter parameter shadows the field and is a wildcard
                // BaseQuickAdapter, so the item is cast back to the model type that initView put
                // in the grid.
                var bean = (WaterMarkConfigModel) adapter.getItem(position);
                goCarmerWithWaterMark(bean);
            }
        });
    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        bind.rvWatermark.setLayoutManager(new GridLayoutManager(getContext(), 2));
        bind.rvWatermark.addItemDecoration(new DecorationMyItem(8, 8, 8, 8));

        // Models for this fragment's category; setNewInstance below hands the list to the adapter
        // as its data.
        List<WaterMarkConfigModel> models = WatermarkFactory.getModelsByCategory(waterClassType);
        var bean = new WaterMarkAdapter(mContext);
        this.adapter = bean;
        bind.rvWatermark.setAdapter(bean);
        bean.setNewInstance(models);
    }
}
