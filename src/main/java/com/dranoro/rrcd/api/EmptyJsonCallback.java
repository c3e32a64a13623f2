/*
 * Discards every result; handleJsonResponse uses it as a re-login's failure callback, so such
 * failures stop here.
 */
package com.dranoro.rrcd.api;

import org.json.JSONObject;

class EmptyJsonCallback implements JsonCallback
{
    final ApiClient apiClient;

    EmptyJsonCallback(ApiClient apiClient)
    {
        this.apiClient = apiClient;
    }

    @Override
    public void onResult(JSONObject result) {}
}
