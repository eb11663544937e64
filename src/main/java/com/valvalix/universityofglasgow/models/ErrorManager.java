/*
 * Shows an error to the user as a dialog with a title, a message and an OK button, through one
 * instance that getSharedInstance creates on its first call and returns ever after.
 */
package com.valvalix.universityofglasgow.models;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Process-wide helper that tells the user of an error in a dialog.
 */
public class ErrorManager {

    private static ErrorManager sharedInstance = null;
    public static ErrorManager getSharedInstance() {
        if(sharedInstance == null) {
            sharedInstance = new ErrorManager();
        }
        return sharedInstance;
    }

    private ErrorManager() {
    }

    public void display(Activity activity, String title, String message) {
        // The OK button has no listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
