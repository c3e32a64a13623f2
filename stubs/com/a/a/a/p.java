/*
 * Stand-in for the JSON response handler the app extends under the renamed name com.a.a.a.p: a thin subclass
 * of android-async-http's JsonHttpResponseHandler that hands the replies on, as org.a.c / org.a.a_2, to its
 * renamed hooks.
 */
package com.a.a.a;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

public class p extends JsonHttpResponseHandler {
    /** onSuccess(int, Header[], JSONObject) */
    public void a(int statusCode, Header[] headers, org.a.c response) {
    }

    /** onSuccess(int, Header[], JSONArray) */
    public void a(int statusCode, Header[] headers, org.a.a_2 response) {
    }

    /** onFailure(int, Header[], Throwable, JSONObject) */
    public void a(int statusCode, Header[] headers, Throwable error, org.a.c response) {
    }

    /** onFailure(int, Header[], Throwable, JSONArray) */
    public void a(int statusCode, Header[] headers, Throwable error, org.a.a_2 response) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        a(statusCode, headers, org.a.c.wrap(response));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        a(statusCode, headers, org.a.a_2.wrap(response));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
        a(statusCode, headers, error, org.a.c.wrap(response));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, JSONArray response) {
        a(statusCode, headers, error, org.a.a_2.wrap(response));
    }
}
