/*
 * Stand-in for the in-house progress dialog library org.lcsky (not served by any registry): one modal
 * progress dialog with a message at a time. dismiss is safe with a null context and with nothing shown.
 */
package org.lcsky;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
    private static ProgressDialog dialog;
    private static Context owner;

    public static void show(Context context, String text, boolean cancelable) {
        dismiss(null);
        dialog = new ProgressDialog(context);
        dialog.setMessage(text);
        dialog.setCancelable(cancelable);
        owner = context;
        dialog.show();
    }

    /** Closes the dialog when context is its owner or null. */
    public static void dismiss(Context context) {
        if (dialog != null && (context == null || context == owner)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
            owner = null;
        }
    }
}
