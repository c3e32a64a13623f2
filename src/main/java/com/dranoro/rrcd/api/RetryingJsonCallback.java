/*
 * Sends a JSON request again once a re-login started by handleJsonResponse has succeeded. The
 * stored method label chooses getJson, postJson or putJson, and the same path, parameters and
 * caller callbacks are reused; the login reply itself is ignored.
 */
package com.dranoro.rrcd.api;

import java.util.LinkedHashMap;
import org.json.JSONObject;

class RetryingJsonCallback
        implements JsonCallback {
    final ApiClient apiClient;
    private final String method;
    private final String url;
    private final LinkedHashMap params;
    private final JsonCallback successCallback;
    private final JsonCallback failureCallback;

    RetryingJsonCallback(ApiClient apiClient, String method, String url, LinkedHashMap params, JsonCallback successCallback, JsonCallback failureCallback) {
        this.apiClient = apiClient;
        this.method = method;
        this.url = url;
        this.params = params;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onResult(JSONObject result) {
        // The labels are the literals "Get", "Post" and "Put" passed by ApiClient; any other label
        // sends nothing, and the caller's callbacks never run. Requests first sent by postParams
        // are retried through postJson with the empty map their handler recorded.
        if (this.method == "Get") {
            this.apiClient.getJson(this.url, this.params, this.successCallback, this.failureCallback);
        } else if (this.method == "Post") {
            this.apiClient.postJson(this.url, this.params, this.successCallback, this.failureCallback);
        } else if (this.method == "Put") {
            this.apiClient.putJson(this.url, this.params, this.successCallback, this.failureCallback);
        }
    }
}
