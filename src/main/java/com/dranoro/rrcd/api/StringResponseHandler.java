package com.dranoro.rrcd.api;

import java.util.LinkedHashMap;

import cz.msebera.android.httpclient.Header;

class StringResponseHandler extends XmlResponseHandler
{
    private final String method;
    private final String url;
    private final LinkedHashMap params;
    private final StringCallback successCallback;
    private final StringCallback failureCallback;
    final ApiClient apiClient;

    StringResponseHandler(ApiClient paramApiClient, String paramString1, String paramString2, LinkedHashMap paramLinkedHashMap, StringCallback successCallback, StringCallback failureCallback)
    {
        this.apiClient = paramApiClient;
        this.url = paramString1;
        this.method = paramString2;
        this.params = paramLinkedHashMap;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseBody)
    {
        this.apiClient.handleStringResponse(statusCode, responseBody, this.url, this.method, this.params, this.successCallback, this.failureCallback);
    }

    @Override
    public void onFailure(int paramInt, Header[] paramArrayOfHeader, String paramString, Throwable paramThrowable)
    {
        this.apiClient.handleStringResponse(paramInt, paramString, this.url, this.method, this.params, null, this.failureCallback);
    }
}
