/*
 * Stand-in for the HTTP client the app calls under the renamed name com.a.a.a.a_2: a thin subclass of
 * android-async-http's AsyncHttpClient that maps each renamed member to the real one.
 */
package com.a.a.a;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

public class a_2 extends AsyncHttpClient {
    /** addHeader(String, String) */
    public void a(String header, String value) {
        addHeader(header, value);
    }

    /** setTimeout(int) */
    public void a(int timeoutMillis) {
        setTimeout(timeoutMillis);
    }

    /** get(String, RequestParams, ResponseHandlerInterface) */
    public RequestHandle a(String url, ab params, ResponseHandlerInterface handler) {
        return get(url, params, handler);
    }

    /** post(String, RequestParams, ResponseHandlerInterface) */
    public RequestHandle b(String url, ab params, ResponseHandlerInterface handler) {
        return post(url, params, handler);
    }

    /** put(String, RequestParams, ResponseHandlerInterface) */
    public RequestHandle c(String url, ab params, ResponseHandlerInterface handler) {
        return put(url, params, handler);
    }
}
