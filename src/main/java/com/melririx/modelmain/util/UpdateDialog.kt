/*
 * Confirmation dialog that shows a detail text with cancel and confirm buttons and reports the
 * choice to a callback as false or true. newInstance stores the text in the fragment arguments and
 * the callback in a field. A system-recreated instance keeps the text but has no callback, so its
 * buttons then only dismiss.
 */
package com.melririx.modelmain.util

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.valrotia.base.view.BaseDialogFragment
import com.melririx.modelmain.R
import com.melririx.modelmain.databinding.DialogUpdataBinding

class UpdateDialog : BaseDialogFragment<DialogUpdataBinding>() {
    private var agreeClick: ((Boolean) -> Unit)? = null
    companion object {
        private const val KEY_DETAIL = "detail"

        @JvmStatic
        fun newInstance(
            detail: String,
            agreeClick: (Boolean) -> Unit,
        ): UpdateDialog {
            return UpdateDialog().also {
                it.agreeClick = agreeClick
                // The detail text goes in the arguments, so it survives recreation; initView reads
                // it back with requireArguments.
                it.arguments = Bundle().apply { putString(KEY_DETAIL, detail) }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_updata
    }

    override fun initConfig(dialog: Dialog?) {
        setDialogSize(
            widthPercent = 0.8f,
            heightPercent = 330f,
            isBottom = true,
        )
    }

    override fun initView(view: View) {
        binding.tvDetail.text = requireArguments().getString(KEY_DETAIL)
        binding.tvCancel.text = "取消"
        // Both buttons dismiss first and then call the callback, if one is set, with false for
        // cancel and true for confirm.
        binding.tvCancel.setOnClickListener {
            dismiss()
            agreeClick?.let { it(false) }
        }
        binding.tvSure.text = "确认"
        binding.tvSure.setOnClickListener {
            dismiss()
            agreeClick?.let { it(true) }
        }
    }
}
