/*
 * Stand-in for the text response handler the app extends under the renamed name com.a.a.a.aj: a thin
 * subclass of android-async-http's TextHttpResponseHandler that forwards each callback to its renamed hook.
 */
package com.a.a.a;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public abstract class aj extends TextHttpResponseHandler {
    /** onSuccess(int, Header[], String) */
    public abstract void a(int statusCode, Header[] headers, String responseBody);

    /** onFailure(int, Header[], String, Throwable) */
    public abstract void a(int statusCode, Header[] headers, String responseBody, Throwable error);

    /** onProgress */
    public void a(int written, int total) {
    }

    /** onStart() */
    public void c() {
    }

    /** onFinish() */
    public void d() {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseBody) {
        a(statusCode, headers, responseBody);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
        a(statusCode, headers, responseBody, error);
    }

    @Override
    public void onProgress(long written, long total) {
        a((int) written, (int) total);
    }

    @Override
    public void onStart() {
        c();
    }

    @Override
    public void onFinish() {
        d();
    }
}
