/*
 * Reuses SplashDialog's layout, size and click handling, and replaces only the four texts.
 * newInstance goes through setOnAgree because the callback field is private to SplashDialog.
 */
package com.melririx.mymain.dialog

import android.view.View
import com.melririx.mymain.R

/**
 * The second chance after the consent was declined: true goes back to the consent dialog, false
 * leaves the app.
 */
class ViewAgreementDialog : SplashDialog() {

    companion object {
        @JvmStatic
        fun newInstance(agreeClick: (Boolean) -> Unit): ViewAgreementDialog {
            val dialog = ViewAgreementDialog()
            dialog.setOnAgree(agreeClick)
            return dialog
        }
    }

    override fun initView(parent: View) {
        // Must run first, because it wires both click listeners; the text changes below leave
        // those listeners as they are.
        super.initView(parent)
        binding.tvTitle.setText(R.string.view_agreement_title)
        binding.tvContent.setText(R.string.view_agreement_content)
        binding.tvAgree.setText(R.string.view_agreement_agree)
        binding.tvDisagree.setText(R.string.view_agreement_exit)
    }
}
