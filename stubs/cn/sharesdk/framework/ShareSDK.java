/*
 * Plain stand-in for the ShareSDK social sharing/sign-in service, which no registry serves: initialising it
 * does nothing, and no platform is ever authorised.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    /**
     * The body is empty here, while ShareSDK's own initSDK sets up the framework.
     */
    public static void initSDK(Context context) {
    }
}
