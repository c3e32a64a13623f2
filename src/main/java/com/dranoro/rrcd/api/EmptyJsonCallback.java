package com.dranoro.rrcd.api;

import org.json.JSONObject;

class EmptyJsonCallback implements JsonCallback
{
    final ApiClient apiClient;

    EmptyJsonCallback(ApiClient paramApiClient)
    {
        this.apiClient = paramApiClient;
    }

    @Override
    public void onResult(JSONObject result) {}
}
