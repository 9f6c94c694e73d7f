package com.teldarex.videocall_free1.Utils.Widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A plain non-cancelable progress dialog, shown while a screen waits on the interstitial gate.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Back does not close it, so whoever shows it must dismiss it.
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
