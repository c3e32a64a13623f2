/*
 * The setters only store text and listeners and return the builder for chaining. create sets up
 * the layout, fills the text and hands each button to bindButton, which hides it or wires its
 * click. Each call to create builds a new Dialog from the current fields, so one builder can make
 * several dialogs.
 */
package com.dranoro.rrcd.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dranoro.rrcd.R;

/**
 * Builds the app's alert dialog (layout custom_alert): a text and up to two buttons. A button
 * whose text is null is not shown. A button's listener gets the dialog and
 * DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE and dismisses it itself; a button without a
 * listener just dismisses the dialog.
 */
public class AlertDialogBuilder {
    private final Context context;
    private String title;
    private String positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private String negativeText;
    private DialogInterface.OnClickListener negativeListener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public Dialog create() {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, because Android refuses window features once content
        // has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) dialog.findViewById(R.id.alert_title)).setText(title);
        bindButton(dialog, R.id.alert_positive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
        bindButton(dialog, R.id.alert_negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
        return dialog;
    }

    /**
     * listener, dialog and which are final so the anonymous click handler can capture them.
     */
    private static void bindButton(final Dialog dialog, int id, String text,
                                   final DialogInterface.OnClickListener listener, final int which) {
        TextView button = (TextView) dialog.findViewById(id);
        // A null text hides the button with GONE, so it takes no room in the layout.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener must dismiss the dialog itself; in this branch it stays open.
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            }
        });
    }
}
