/*
 * Stand-in for org.lcsky.a_2, the renamed entry of the in-house progress dialog library: a(context) is
 * LoadingDialog.dismiss(context).
 */
package org.lcsky;

import android.content.Context;

public class a_2 {
    public static void a(Context context) {
        LoadingDialog.dismiss(context);
    }
}
