/*
 * Shows a withdrawal confirmation whose confirm button stays locked during a countdown and then
 * needs two taps: the first swaps in a stronger warning, and the second reports true to the
 * callback and closes the dialog. Each second a background Timer posts to the Handler, which
 * lowers the shared counter and relabels the button. The timer stops when the count ends or the
 * dialog is dismissed, and Cancel reports false.
 */
package com.melririx.modelmain.dialog.my

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import com.valrotia.base.view.BaseDialogFragment
import com.melririx.modelmain.R
import com.melririx.modelmain.databinding.DialogChehuiBinding
import java.util.Timer
import java.util.TimerTask

class CheHuiDialog : BaseDialogFragment<DialogChehuiBinding>() {
    /**
     * Set only by newInstance, so a dialog built with the plain constructor reports no choice.
     */
    private var agree: ((Boolean) -> Unit)? = null

    private var timer: Timer? = null
    private lateinit var tvSure: TextView
    /**
     * Seconds left before confirm unlocks. The first tick runs at once and drops it to 9, so it
     * reaches 0 after about 9 seconds.
     */
    private var number = 10
    /**
     * True until the first unlocked tap has shown the second warning; the next tap then confirms.
     */
    private var isFirst = false

    companion object {
        @JvmStatic
        fun newInstance(agreeClick: (Boolean) -> Unit): CheHuiDialog {
            val myDialogFragment = CheHuiDialog()
            myDialogFragment.agree = agreeClick
            return myDialogFragment
        }
    }

    // Counts down once per timer tick; the confirm button only works once it reaches zero.
    @SuppressLint("SetTextI18n")
    private val handler = Handler(Handler.Callback {
        number -= 1
        tvSure.text = "仍然撤回( $number )"
        if (number <= 0) {
            cancelTime()
            tvSure.text = "仍然撤回"
        }
        false
    })

    private fun cancelTime() {
        timer?.cancel()
    }

    /**
     * Stops the timer so no further ticks reach the handler after the dialog closes.
     */
    override fun dismiss() {
        super.dismiss()
        cancelTime()
    }


    override fun getLayoutId() = R.layout.dialog_chehui

    override fun initConfig(dialog: Dialog?) {
        setDialogSize(1.0f, 260f, true)
    }

    override fun initView(view: View) {
        // Reset on every view creation so a recreated view restarts the countdown and the two-step
        // confirm.
        number = 10
        isFirst = true
        binding.tvButton.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
            agree?.invoke(false)
        }

        tvSure = binding.tvButton.findViewById<TextView>(R.id.tvSure)
        tvSure.text = "确认"

        tvSure.setOnClickListener {
            if (number > 0) return@setOnClickListener
            if (isFirst) {
                binding.tvTitle.text = "无法继续使用应用"
                binding.tvDelete.text =
                    "无法继续使用应用,由于您不同意我们继续向您提供基于收集数据的基础服务，您将无法使用内容中心，是否确认撤回对内容中心隐私政策的同意？"
                isFirst = false
            } else {
                agree?.invoke(true)
                dismiss()
            }
        }

        timer = Timer()
        // No initial delay and a 1000 ms period; run happens on the timer thread, so the UI update
        // is handed to the handler.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                handler.sendEmptyMessage(1)
            }
        }, 0, 1000)
    }
}
