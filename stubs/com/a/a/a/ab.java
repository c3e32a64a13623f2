/*
 * Stand-in for the request parameters the app calls under the renamed name com.a.a.a.ab: a thin subclass
 * of android-async-http's RequestParams that maps each renamed member to the real one.
 */
package com.a.a.a;

import com.loopj.android.http.RequestParams;

import java.io.InputStream;

public class ab extends RequestParams {
    /** put(String, String) */
    public void a(String key, String value) {
        put(key, value);
    }

    /** put(String, Object) */
    public void a(String key, Object value) {
        put(key, value);
    }

    /** put(String, InputStream): a multipart stream part */
    public void a(String key, InputStream stream) {
        put(key, stream);
    }
}
