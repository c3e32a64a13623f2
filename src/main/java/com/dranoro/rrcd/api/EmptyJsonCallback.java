package com.dranoro.rrcd.api;

class EmptyJsonCallback implements JsonCallback
{
    final ApiClient apiClient;

    EmptyJsonCallback(ApiClient paramApiClient)
    {
        this.apiClient = paramApiClient;
    }

    @Override
    public void onResult(org.a.c result) {}
}
