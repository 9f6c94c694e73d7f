/*
 * Asks ConnectivityManager for the active network and returns true only when one exists and
 * reports connected. Otherwise it shows a one-button alert on the given context and returns false.
 * The context must be able to host an AlertDialog, which in practice means an activity.
 */
package com.teldarex.videocall_free1.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

/**
 * Tells whether the device reports a connected network, and says so in a dialog when it does not.
 */
public class NoInternetDialog {
    Context context;

    public NoInternetDialog(Context context) {
        this.context = context;
    }

    public boolean checkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // must come before isConnected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        new AlertDialog.Builder(context)
                .setTitle("No Internet")
                .setMessage("Please check your internet connection.")
                .setPositiveButton("OK", null)
                .show();
        return false;
    }
}
