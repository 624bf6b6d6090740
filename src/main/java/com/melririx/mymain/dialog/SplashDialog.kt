/*
 * Shows a consent dialog that back press and outside touches cannot close, sized by passing 0.85
 * and 0.6 to setDialogSize. Each button first calls dismiss and then reports its choice to the
 * stored callback. That callback is supplied by newInstance or setOnAgree.
 */
package com.melririx.mymain.dialog

import android.app.Dialog
import android.view.View
import com.valrotia.base.view.BaseDialogFragment
import com.melririx.mymain.R
import com.melririx.mymain.databinding.DialogSplashBinding

/**
 * The user agreement and privacy policy consent asked for on first launch (and again when the policy
 * changes). The callback gets true for agree and false for disagree.
 */
open class SplashDialog : BaseDialogFragment<DialogSplashBinding>() {
    private var agree: ((Boolean) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(agreeClick: (Boolean) -> Unit): SplashDialog {
            val dialog = SplashDialog()
            dialog.agree = agreeClick
            return dialog
        }
    }

    override fun getLayoutId() = R.layout.dialog_splash

    override fun initConfig(dialog: Dialog?) {
        isCancelable = false
        setDialogSize(0.85f, 0.6f)
    }

    override fun initView(parent: View) {
        binding.tvAgree.setOnClickListener {
            dismiss()
            // Safe call: when no callback was set, a click only dismisses the dialog.
            agree?.invoke(true)
        }
        binding.tvDisagree.setOnClickListener {
            dismiss()
            agree?.invoke(false)
        }
    }

    fun setOnAgree(agreeClick: (Boolean) -> Unit) {
        agree = agreeClick
    }
}
