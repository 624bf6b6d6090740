/*
 * Shows a fixed-size two-choice dialog. The close icon reports false and the open button reports
 * true to the callback passed to newInstance, and either tap then dismisses the dialog.
 */
package com.melririx.modelmain.dialog.my

import android.app.Dialog
import android.view.View
import com.valrotia.base.view.BaseDialogFragment
import com.melririx.modelmain.R
import com.melririx.modelmain.databinding.DialogFankuiBinding

class FanKuiDialog : BaseDialogFragment<DialogFankuiBinding>() {

    /**
     * Null when the dialog is built without newInstance, in which case either tap only dismisses
     * it.
     */
    private var agree: ((Boolean) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(agreeClick: (Boolean) -> Unit): FanKuiDialog {
            val myDialogFragment = FanKuiDialog()
            myDialogFragment.agree = agreeClick
            return myDialogFragment
        }
    }

    override fun getLayoutId() = R.layout.dialog_fankui

    override fun initConfig(dialog: Dialog?) {
        setDialogSize(0.8f, 380f)
    }

    override fun initView(view: View) {
        binding.ivCancel.setOnClickListener {
            agree?.invoke(false)
            dismiss()
        }

        binding.tvOpen.setOnClickListener {
            agree?.invoke(true)
            dismiss()
        }

    }
}
