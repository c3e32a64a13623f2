package com.dranoro.rrcd.api;

import com.a.a.a.p;

import java.util.LinkedHashMap;

import cz.msebera.android.httpclient.Header;

class JsonResponseHandler extends p
{
    private final String method;
    private final String url;
    private final LinkedHashMap params;
    private final JsonCallback successCallback;
    private final JsonCallback failureCallback;
    final ApiClient apiClient;

    JsonResponseHandler(ApiClient paramApiClient, String paramString1, String paramString2, LinkedHashMap paramLinkedHashMap, JsonCallback successCallback, JsonCallback failureCallback)
    {
        this.apiClient = paramApiClient;
        this.url = paramString1;
        this.method = paramString2;
        this.params = paramLinkedHashMap;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void a(int paramInt, Header[] paramArrayOfHeader, Throwable paramThrowable, org.a.a_2 paramJSONArray)
    {
        org.a.c result = new org.a.c();
        try
        {
            result.a("error", paramJSONArray);
            this.apiClient.handleJsonResponse(result, this.url, this.method, this.params, null, this.failureCallback);
        }
        catch (org.a.b e)
        {
            e.printStackTrace();

        }
    }

    @Override
    public void a(int paramInt, Header[] paramArrayOfHeader, Throwable paramThrowable, org.a.c result)
    {
        this.apiClient.handleJsonResponse(result, this.url, this.method, this.params, null, this.failureCallback);
    }

    @Override
    public void a(int paramInt, Header[] paramArrayOfHeader, org.a.a_2 paramJSONArray)
    {
        org.a.c result = new org.a.c();
        try
        {
            result.a("data", paramJSONArray);
            this.apiClient.handleJsonResponse(result, this.url, this.method, this.params, this.successCallback, null);
        }
        catch (org.a.b e)
        {
            e.printStackTrace();

        }
    }

    @Override
    public void a(int paramInt, Header[] paramArrayOfHeader, org.a.c result)
    {
        this.apiClient.handleJsonResponse(result, this.url, this.method, this.params, this.successCallback, null);
    }
}
