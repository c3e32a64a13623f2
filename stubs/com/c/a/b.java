/*
 * Plain stand-in for the analytics SDK's session calls (com.c.a.b), which no registry serves: the app
 * reports its pauses and resumes here, and nothing is sent anywhere.
 */
package com.c.a;

import android.content.Context;

public class b {
    /** onPause(Context) */
    public static void a(Context context) {
    }

    /** onResume(Context) */
    public static void b(Context context) {
    }
}
