/*
 * Adds nothing to CustomProgressDialog; it is built from a Context alone.
 */
package com.melririx.watercameralib.dialog;

import android.content.Context;

/**
 * The loading dialog shown while a network request runs: the module's progress dialog.
 */
public class LoadNetDialog extends CustomProgressDialog {

    public LoadNetDialog(Context context) {
        super(context);
    }
}
