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

    RetryingJsonCallback(ApiClient paramApiClient, String paramString1, String paramString2, LinkedHashMap paramLinkedHashMap, JsonCallback successCallback, JsonCallback failureCallback) {
        this.apiClient = paramApiClient;
        this.method = paramString1;
        this.url = paramString2;
        this.params = paramLinkedHashMap;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onResult(JSONObject result) {
        if (this.method == "Get") {
            this.apiClient.getJson(this.url, this.params, this.successCallback, this.failureCallback);
        } else if (this.method == "Post") {
            this.apiClient.postJson(this.url, this.params, this.successCallback, this.failureCallback);
        } else if (this.method == "Put") {
            this.apiClient.putJson(this.url, this.params, this.successCallback, this.failureCallback);
        }
    }
}
