/*
 * Runs one startup sequence for every screen in onCreate. The activity first stores itself in
 * context and mActivity and hands any intent extras to getBundleExtras. It then applies the window
 * options the subclass asks for and inflates layoutId. Only after that does it call the view,
 * listener and data hooks. readyGo starts another screen, with or without extras.
 */
package com.melririx.worksite.workbase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the site-tool screens. The screens name the same hooks in three ways
 * (initViews/initListeners, initView/initListener, initView/bindListeners); every hook is an open
 * no-op, so each screen overrides the set it uses. Order: extras, layout, views, listeners, data.
 */
abstract class BaseActivity : AppCompatActivity() {

    @JvmField
    var context: Context? = null

    @JvmField
    var mActivity: Activity? = null

    abstract val layoutId: Int

    open val isSwipeBackEnabled: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both fields are set before any hook runs, so every hook can use them.
        context = this
        mActivity = this
        // Extras are read before setContentView, so getBundleExtras cannot reach the views yet.
        // Without extras it is not called at all.
        intent.extras?.let { getBundleExtras(it) }
        // Window flags are set before the layout is inflated.
        if (isFullScreen()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        if (isTransparentStatus()) {
            // Lets the layout draw under the status bar, and clears the bar's colour so the
            // content shows through.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }
        setContentView(layoutId)
        // All five hooks run, whichever naming a screen uses. Views come before listeners, so
        // listeners can be attached to views that already exist.
        initViews()
        initView()
        initListeners()
        initListener()
        bindListeners()
        initData()
    }

    open fun getBundleExtras(extras: Bundle) {}

    open fun initViews() {}

    open fun initView() {}

    open fun initListeners() {}

    open fun initListener() {}

    open fun bindListeners() {}

    open fun initData() {}

    open fun hasBackButton(): Boolean = false

    open fun isTransparentStatus(): Boolean = false

    open fun isFullScreen(): Boolean = false

    /**
     * Stays false unless a screen overrides this method or isSwipeBackEnabled.
     */
    open fun isAllowSwipe(): Boolean = isSwipeBackEnabled

    fun readyGo(clazz: Class<*>) {
        readyGo(clazz, null)
    }

    /**
     * A null bundle starts the screen without extras.
     */
    fun readyGo(clazz: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }
}
