/*
 * Stand-in for the second HTTP client the app creates under the renamed name com.a.a.a.ai: android-async-http's
 * SyncHttpClient.
 */
package com.a.a.a;

import com.loopj.android.http.SyncHttpClient;

public class ai extends SyncHttpClient {
}
