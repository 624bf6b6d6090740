/*
 * Shared singleton that holds at most one progress dialog at a time, plus null-tolerant show and
 * dismiss helpers for any other Dialog. Each progress call first dismisses the current progress
 * dialog and then builds a new one for the given context.
 */
package com.melririx.modelmain.util

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context

/**
 * 弹窗控制
 */
object DialogManagerTool {

    private var progressDialog: ProgressDialog? = null

    /**
     * Cannot be cancelled by back or an outside touch; an empty msg falls back to a default text.
     */
    fun showProgress(activity: Context, msg: String = "") {
        dismissProgress()
        progressDialog = ProgressDialog(activity)
        progressDialog!!.setCancelable(false)
        progressDialog!!.setCanceledOnTouchOutside(false)
        progressDialog!!.setMessage(msg.ifEmpty { "正在处理中，请稍后。。。" })
        progressDialog!!.show()
    }

    /**
     * cancelStatus sets both back-cancel and outside-touch cancel; the default false behaves like
     * showProgress.
     */
    fun showCancelableProgress(activity: Context, msg: String = "", cancelStatus: Boolean = false) {
        dismissProgress()
        progressDialog = ProgressDialog(activity)
        progressDialog!!.setCancelable(cancelStatus)
        progressDialog!!.setCanceledOnTouchOutside(cancelStatus)
        progressDialog!!.setMessage(msg.ifEmpty { "正在处理中，请稍后。。。" })
        progressDialog!!.show()
    }

    fun dismissProgress(){
        progressDialog?.dismiss()
    }

    /**
     * Null is ignored, and a dialog that is already showing is not shown again.
     */
    fun showDialog(dialog: Dialog?) {
        dialog?.let { b ->
            if (!b.isShowing) {
                b.show()
            }
        }
    }

    /**
     * Null is ignored, and only a dialog that is showing gets dismissed.
     */
    fun dismissDialog(dialog: Dialog?) {
        dialog?.let { b ->
            if (b.isShowing) {
                b.dismiss()
            }
        }
    }

}
