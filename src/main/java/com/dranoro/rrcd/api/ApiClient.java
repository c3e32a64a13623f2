/*
 * Sends JSON and text requests through a shared async HTTP client and routes each reply back to
 * the caller's callbacks. getJson, postJson, putJson and getString turn a parameter map into
 * request parameters and build the full address with the subclass's buildUrl. Each request gets a
 * handler that remembers the path, method label and parameters, and that handler later calls
 * handleJsonResponse or handleStringResponse. When a JSON body reports the unauthorized status,
 * the subclass's login runs, and a RetryingJsonCallback sends the same request again afterwards.
 */
package com.dranoro.rrcd.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dranoro.rrcd.log.Logger;

import java.util.Iterator;
import java.util.LinkedHashMap;
import com.loopj.android.http.AsyncHttpClient;
import org.json.JSONObject;

public abstract class ApiClient {
    public static int HTTP_OK = 0xC8;
    public static int HTTP_UNAUTHORIZED = 0x191;
    public static int HTTP_SERVER_ERROR = 0x1F4;

    public static int HTTP_UNAUTHORIZED_ALT = 401;
    public static int HTTP_SERVER_ERROR_ALT = 500;

    public static String REAUTH_MESSAGE = "Re-Authorization Required";
    public static String AUTH_MESSAGE = "Authorization Required";

    public AsyncHttpClient httpClient;
    public SyncHttpClient sessionClient;

    public ApiClient() {
        httpClient = new AsyncHttpClient();
        httpClient.addHeader("Accept", "application/json");

        // 30 * 1000 milliseconds, so requests on httpClient give up after 30 seconds.
        httpClient.setTimeout(30 * 1000);
        // sessionClient gets neither the Accept header nor the timeout set above.
        sessionClient = new SyncHttpClient();
    }

    /**
     * Implementations must eventually call successCallback or failureCallback; handleJsonResponse
     * relies on the success path to send the original request again.
     */
    public abstract void login(JsonCallback successCallback, JsonCallback failureCallback, Context context, boolean paramBoolean);

    /**
     * Turns the relative path that every request method receives into the address given to the
     * HTTP client; it runs again on each retry.
     */
    public abstract String buildUrl(String path);

    /**
     * Copies the map in its insertion order into request parameters. A null map gives empty
     * parameters, and every key must be a String, or the cast throws ClassCastException.
     */
    private RequestParams toRequestParams(LinkedHashMap params) {
        RequestParams requestParams = new RequestParams();

        if (params != null) {
            Iterator keys = params.keySet().iterator();
            while (keys.hasNext()) {
                Object key = keys.next();
                requestParams.put((String) key, params.get(key));

            }
        }

        return requestParams;

    }

    public void postParams(String path, RequestParams params, JsonCallback successCallback, JsonCallback failureCallback) {
        // The handler gets a new empty map rather than params, so logs show {} and a retry after
        // re-login goes through postJson with no parameters.
        this.httpClient.post(buildUrl(path), params, newJsonHandler(path, "Post", new LinkedHashMap<Object, Object>(), successCallback, failureCallback));
    }


    public void getJson(String path, LinkedHashMap params, JsonCallback successCallback, JsonCallback failureCallback) {
        RequestParams requestParams = toRequestParams(params);
        // The handler keeps the path rather than the built address, so a retry can rebuild it with
        // buildUrl.
        this.httpClient.get(buildUrl(path), requestParams, newJsonHandler(path, "Get", params, successCallback, failureCallback));
    }

    //------------------------------get json callback to UI ----------------------------------------------
    public void handleJsonResponse(JSONObject result, String url, String method, LinkedHashMap params, JsonCallback successCallback, JsonCallback failureCallback) {
        Logger.log("APIClient", method + " " + url + " " + params + "statusCode:");
        // Stays 0 when result is null or has no integer "status" field, because the getInt
        // exception is swallowed; such replies go straight to the callbacks.
        int status = 0;

        try {
            status = result.getInt("status");
        } catch (Exception ex) {
        }

        try {
            // Compares a field of the JSON body, not the HTTP status code, with HTTP_UNAUTHORIZED.
            // The caller's callbacks are held by RetryingJsonCallback and run only after the
            // re-login succeeds and the request is resent. A failed re-login ends in
            // EmptyJsonCallback, so the caller never hears of it. No Context is passed to login
            // here.
            if (status == HTTP_UNAUTHORIZED) {
                login(new RetryingJsonCallback(this, method, url, params, successCallback, failureCallback), new EmptyJsonCallback(this), null, true);
            } else {
                // Handlers always pass one of the two callbacks as null, so only one of these
                // runs. Exceptions thrown by either callback are caught below and only logged.
                if (failureCallback != null) failureCallback.onResult(result);
                if (successCallback != null) successCallback.onResult(result);
            }
        } catch (Exception e) {
            Logger.log("JSON", "parse error:" + e.getMessage());
            Logger.log("statusCode:" + status);
            Logger.log("url:" + url);
            Logger.log("result:" + result);
        }


    }

    private JsonHttpResponseHandler newJsonHandler(String path, String method, LinkedHashMap params, JsonCallback successCallback, JsonCallback failureCallback) {
        return new JsonResponseHandler(this, path, method, params, successCallback, failureCallback);
    }

    public void putJson(String path, LinkedHashMap params, JsonCallback successCallback, JsonCallback failureCallback) {
        RequestParams requestParams = toRequestParams(params);
        this.httpClient.put(buildUrl(path), requestParams, newJsonHandler(path, "Put", params, successCallback, failureCallback));
    }

    public void postJson(String path, LinkedHashMap params, JsonCallback successCallback, JsonCallback failureCallback) {
        RequestParams requestParams = toRequestParams(params);
        this.httpClient.post(buildUrl(path), requestParams, newJsonHandler(path, "Post", params, successCallback, failureCallback));
    }

    public void getString(String path, LinkedHashMap params, StringCallback successCallback, StringCallback failureCallback) {
        RequestParams requestParams = toRequestParams(params);
        this.httpClient.get(buildUrl(path), requestParams, newStringHandler(path, "Get", params, successCallback, failureCallback));
    }

    public void handleStringResponse(int statusCode, String responseBody, String url, String method, LinkedHashMap params, StringCallback successCallback, StringCallback failureCallback) {

        // Unlike the JSON path, this checks the HTTP status code itself, and an unauthorized reply
        // reaches neither callback. Otherwise the success callback wins when present, so the
        // failure callback runs only when successCallback is null.
        Logger.log("APIClient", method + " " + url + " " + params + ",statusCode:" + statusCode + ",responseBody:" + responseBody);

        try {
            if (statusCode != HTTP_UNAUTHORIZED) {
                if (successCallback != null) successCallback.onResult(responseBody);
                else if (failureCallback != null) failureCallback.onResult(responseBody);
            }

        } catch (Exception e) {
            Logger.log("XML", "parse error:" + e.getMessage());
            Logger.log("statusCode:" + statusCode);
            Logger.log("url:" + url);
            Logger.log("responseBody:" + responseBody);
        }
    }

    /**
     * Returns the string handler typed as its XML parent; StringResponseHandler overrides
     * onSuccess, so the body reaches handleStringResponse unparsed.
     */
    private XmlResponseHandler newStringHandler(String path, String method, LinkedHashMap params, StringCallback successCallback, StringCallback failureCallback) {
        return new StringResponseHandler(this, path, method, params, successCallback, failureCallback);
    }

}
