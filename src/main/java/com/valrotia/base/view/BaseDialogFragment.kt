/*
 * Abstract dialog fragment base that inflates a data-binding layout, lets the subclass set up
 * views in initView, and leaves window sizing to initConfig in onStart. onCreateView fills binding
 * and makes the window background transparent. onStart then passes the dialog to initConfig, where
 * a subclass can call setDialogSize. setDialogSize scales the size from getScreenSize into the
 * dialog window's attributes.
 */
package com.valrotia.base.view

import android.app.Dialog
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.valrotia.base.util.CommonUtils

/**
 *Description:DialogFragment基类
 **/
abstract class BaseDialogFragment<V : ViewDataBinding> : DialogFragment() {
    /**
     * This is assigned in onCreateView, so reading it before then throws.
     */
    lateinit var binding: V
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 初始化view
     */
    abstract fun initView(parent: View)

    /**
     * 初始化Dialog策略
     */
    abstract fun initConfig(dialog: Dialog?)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //拿到view
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        val parent = binding.root
        initView(parent)
        // ColorDrawable(0) is fully transparent, so only the layout's own background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, so the dialog and its window already exist when
        // initConfig gets them. It runs again on every start.
        initConfig(dialog)
    }

    /**
     * 获取屏幕宽高
     */
    fun getScreenSize(): Point {
        val point = Point()
        requireActivity().windowManager.defaultDisplay.getSize(point)
        return point
    }

    /**
     * 设置dialog大小
     */
    fun setDialogSize(widthPercent: Float, heightPercent: Float, isBottom: Boolean = false, bottomMargin: Int = 20) {
        val sizePoint = getScreenSize()
        val params = dialog?.window?.attributes
        params?.width = (sizePoint.x * widthPercent).toInt()
        // A heightPercent above 1 is read as dp rather than a fraction. For example, 300f gives
        // dpToPx(300), while 0.5f on a screen 2000 px tall gives 1000 px.
        params?.height = if (heightPercent > 1) CommonUtils.dpToPx(heightPercent.toInt()) else (sizePoint.y * heightPercent).toInt()
        if (isBottom) {
            dialog?.window?.setGravity(Gravity.BOTTOM)
            // With bottom gravity, y lifts the window bottomMargin dp (20 by default) above the
            // bottom edge.
            params?.y = CommonUtils.dpToPx(bottomMargin)
        } else {
            dialog?.window?.setGravity(Gravity.CENTER)
        }
        // The changed width, height and offset take effect only when the attributes are assigned
        // back to the window.
        dialog?.window?.attributes = params
    }
}
