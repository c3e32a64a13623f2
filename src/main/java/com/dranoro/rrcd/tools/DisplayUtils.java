/*
 * dpToPx multiplies by the screen density and adds 0.5 before truncating, which rounds positive
 * values to the nearest pixel.
 */
package com.dranoro.rrcd.tools;

import android.content.Context;

/**
 * Screen unit conversions.
 */
public class DisplayUtils {
    /**
     * Rounds to the nearest pixel, e.g. 71 dp at density 3 gives 213.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
