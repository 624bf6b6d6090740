/*
 * Lists eight on-site measuring tools and launches the one the user taps, first getting any
 * runtime permission that tool needs. initView feeds the fixed list to a WorkSiteAdapter whose
 * click callback passes the position to into. into either starts an activity at once or wraps the
 * start in cameraRequest, cameraRequestLocal or recordRequest. Each of these runs the launch
 * immediately when the permission is already held. Otherwise it shows a PermissionsDialog
 * explaining the need, then asks the system through PermissionX, and launches only if everything
 * requested is granted.
 */
package com.melririx.worksite.fragment

import android.Manifest
import com.valrotia.base.dialog.PermissionsDialog
import com.valrotia.base.util.CommonUtils
import com.valrotia.base.util.DecorationMyItem
import com.valrotia.base.view.BaseNoNetFragment
import com.melririx.worksite.R
import com.melririx.worksite.activity.CompassActivity
import com.melririx.worksite.activity.DistanceActivity
import com.melririx.worksite.activity.FuncNoiseActivity
import com.melririx.worksite.activity.GuahuaActivity
import com.melririx.worksite.activity.ProtractorActivity2
import com.melririx.worksite.activity.RulerActivity
import com.melririx.worksite.activity.SpiritActivity
import com.melririx.worksite.activity.flash.FlashLightActivity
import com.melririx.worksite.adapter.WorkSiteAdapter
import com.melririx.worksite.bean.FileBean
import com.melririx.worksite.databinding.FragmentWorkSiteBinding
import com.permissionx.guolindev.PermissionX as PermissionRequester

class WorkSiteFragment : BaseNoNetFragment<FragmentWorkSiteBinding>() {
    /**
     * Index order here is the contract with into: the item at index n opens the screen handled by
     * branch n of its when.
     */
    private val list = arrayListOf(
        FileBean(
            "直尺",
            "测量物体长度",
            R.mipmap.tool_icon_ruler,
        ),
        FileBean(
            "量角器",
            "测量物体角度",
            R.mipmap.tool_icon_protractor,
        ),
        FileBean(
            "水平仪",
            "测量水平偏差值",
            R.mipmap.tool_icon_level,
        ), FileBean(
            "AR测量",
            "测量建筑物高度",
            R.mipmap.tool_icon_ar,
        ), FileBean(
            "挂画校准",
            "测量挂画倾斜度",
            R.mipmap.tool_icon_picture,
        ), FileBean(
            "噪音检测",
            "检测环境分贝值",
            R.mipmap.tool_icon_db,
        ), FileBean(
            "手电筒",
            "sos手电&验钞手电",
            R.mipmap.tool_icon_flashlight,
        ), FileBean(
            "指南针",
            "精准定位方向",
            R.mipmap.tool_icon_compass,
        )
    )


    /**
     * Runs into at once if CAMERA is already granted. Otherwise into runs later from the
     * permission result callback. If the user declines the dialog or denies the system prompt,
     * into never runs and only a toast is shown.
     */
    private fun cameraRequest(into: () -> Unit) {
        if (CommonUtils.hasPermission(requireActivity(), Manifest.permission.CAMERA)) {
            into()
        } else {
            PermissionsDialog.newInstance("相机权限：用于实景测量、挂画、角度测量等功能。") {
                // it is the user's answer in the explanation dialog. The system prompt is
                // requested only after a positive answer, so declining here never reaches
                // PermissionX.
                if (it) {
                    PermissionRequester.init(requireActivity())
                        .permissions(Manifest.permission.CAMERA)
                        .request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                into()
                            } else {
                                CommonUtils.showToast("没有获取到权限，我们无法为您服务哦")
                            }
                        }
                } else {
                    CommonUtils.showToast("没有获取到权限，我们无法为您服务哦")
                }
            }.show(childFragmentManager, "gua_hua_dialog")
        }
    }

    /**
     * Both coarse and fine location must already be held to skip the dialog. If either is missing,
     * both are requested together, and allGranted needs both granted; for example, coarse granted
     * but fine denied ends in the toast.
     */
    private fun cameraRequestLocal(into: () -> Unit) {
        if (CommonUtils.hasPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            &&
            CommonUtils.hasPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            into()
        } else {
            PermissionsDialog.newInstance("定位权限：用于获取当前的位置信息。") {
                if (it) {
                    PermissionRequester.init(requireActivity())
                        .permissions(
                            arrayListOf(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        )
                        .request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                into()
                            } else {
                                CommonUtils.showToast("没有获取到权限，我们无法为您服务哦")
                            }
                        }
                } else {
                    CommonUtils.showToast("没有获取到权限，我们无法为您服务哦")
                }
            }.show(childFragmentManager, "gua_hua_dialog")
        }
    }


    override fun onViewCreated() {
        initView()
    }

    private lateinit var adapter: WorkSiteAdapter
    override fun getLayoutId(): Int {
        return R.layout.fragment_work_site
    }

    private fun initView() {
        // Returns without building or attaching the adapter when the binding is absent.
        val binding = binding ?: return
        adapter = WorkSiteAdapter(R.layout.item_file_type) {
            into(it)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DecorationMyItem(8, 8, 8, 8))
        adapter.setData(list)
    }


    /**
     * Positions 0 and 2 start immediately. Positions 1, 3, 4 and 6 need CAMERA, 5 needs
     * RECORD_AUDIO and 7 needs both location permissions. Positions outside 0 to 7 do nothing.
     */
    private fun into(position: Int) {
        when (position) {
            0 -> {
                startActivity(RulerActivity::class.java)
            }

            1 -> {
                cameraRequest {
                    startActivity(ProtractorActivity2::class.java)
                }
            }

            2 -> {
                startActivity(SpiritActivity::class.java)
            }

            3 -> {
                cameraRequest {
                    startActivity(DistanceActivity::class.java)
                }
            }

            4 -> {
                cameraRequest {
                    startActivity(GuahuaActivity::class.java)
                }
            }

            5 -> {
                recordRequest {
                    startActivity(FuncNoiseActivity::class.java)
                }
            }

            6 -> {
                cameraRequest {
                    startActivity(FlashLightActivity::class.java)
                }
            }

            7 -> {
                // The compass entry is gated on the two location permissions through
                // cameraRequestLocal rather than on the camera.
                cameraRequestLocal {
                    startActivity(CompassActivity::class.java)
                }
            }

        }
    }

    /**
     * Same flow as cameraRequest, but for RECORD_AUDIO. For example, tapping position 5 without
     * the permission shows the dialog, and FuncNoiseActivity opens only after a positive answer
     * followed by a granted system prompt.
     */
    private fun recordRequest(into: () -> Unit) {
        if (CommonUtils.hasPermission(requireActivity(), Manifest.permission.RECORD_AUDIO)) {
            into()
        } else {
            PermissionsDialog.newInstance("录音权限：用于噪音检测。") {
                if (it) {
                    PermissionRequester.init(requireActivity())
                        .permissions(Manifest.permission.RECORD_AUDIO)
                        .request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                into()
                            } else {
                                CommonUtils.showToast("没有获取到权限，我们无法为您服务哦")
                            }
                        }
                } else {
                    CommonUtils.showToast("没有获取到权限，我们无法为您服务哦")
                }
            }.show(childFragmentManager, "gua_hua_dialog")
        }
    }

}
