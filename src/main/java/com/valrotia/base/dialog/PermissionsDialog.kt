/*
 * A DialogFragment that explains a permission before the request is made and reports the user's
 * choice: the positive button calls the callback with true, the negative one with false.
 * newInstance puts the text in the arguments Bundle, which is restored when the system recreates
 * the fragment. The callback is kept only in a field, so it is lost on recreation.
 */
package com.valrotia.base.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 *Description:申请权限前说明用途的对话框，回调 true 表示用户同意去授权
 **/
class PermissionsDialog : DialogFragment() {
    private var callback: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the dialog has lost its callback: it closes, and the user's next
        // tap on the feature asks again.
        if (callback == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle("权限申请")
            .setMessage(requireArguments().getString(KEY_TEXT))
            .setPositiveButton("去授权") { _, _ -> callback?.invoke(true) }
            .setNegativeButton("取消") { _, _ -> callback?.invoke(false) }
            .create()
    }

    companion object {
        private const val KEY_TEXT = "text"

        @JvmStatic
        fun newInstance(text: String, callback: (Boolean) -> Unit): PermissionsDialog {
            val dialog = PermissionsDialog()
            dialog.arguments = Bundle().apply { putString(KEY_TEXT, text) }
            dialog.callback = callback
            return dialog
        }
    }
}
