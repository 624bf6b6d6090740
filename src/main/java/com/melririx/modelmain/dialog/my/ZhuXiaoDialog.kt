/*
 * Shows a confirm/cancel dialog and reports the choice through the callback given to newInstance,
 * passing true for the sure button and false for cancel. Both buttons are looked up inside the
 * tvButton container of the binding. Each one dismisses the dialog before invoking the callback.
 */
package com.melririx.modelmain.dialog.my

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.valrotia.base.view.BaseDialogFragment
import com.melririx.modelmain.R
import com.melririx.modelmain.databinding.DialogZhuxiaoBinding

class ZhuXiaoDialog : BaseDialogFragment<DialogZhuxiaoBinding>() {
    /**
     * Set only by newInstance; if the fragment is created any other way it stays null, and the
     * button taps only dismiss the dialog.
     */
    private var agree :((Boolean)->Unit)? = null

    private lateinit var tvSure :TextView

    override fun getLayoutId(): Int {
        return R.layout.dialog_zhuxiao
    }

    companion object {
        @JvmStatic
        fun newInstance(agreeClick :((Boolean)->Unit)) : ZhuXiaoDialog {
            return ZhuXiaoDialog().apply {
                agree = agreeClick
            }
        }
    }

    override fun initConfig(dialog: Dialog?) {
        setDialogSize(1f,260f,true)
    }

    override fun initView(view: View) {
        binding.apply {
            tvButton.findViewById<TextView>(R.id.tvCancel)
                .setOnClickListener {
                    dismiss()
                    agree?.invoke(false)
                }
            // The sure button's label is set here in code, and the reference is kept in tvSure.
            tvSure = tvButton.findViewById<TextView>(R.id.tvSure).apply {
                text = "确认"
                setOnClickListener {
                    dismiss()
                    agree?.invoke(true)
                }
            }
        }
    }
}
