package com.dranoro.rrcd.api;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.LinkedHashMap;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JsonResponseHandler extends JsonHttpResponseHandler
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
    public void onFailure(int paramInt, Header[] paramArrayOfHeader, Throwable paramThrowable, JSONArray paramJSONArray)
    {
        JSONObject result = new JSONObject();
        try
        {
            result.put("error", paramJSONArray);
            this.apiClient.handleJsonResponse(result, this.url, this.method, this.params, null, this.failureCallback);
        }
        catch (JSONException e)
        {
            e.printStackTrace();

        }
    }

    @Override
    public void onFailure(int paramInt, Header[] paramArrayOfHeader, Throwable paramThrowable, JSONObject result)
    {
        this.apiClient.handleJsonResponse(result, this.url, this.method, this.params, null, this.failureCallback);
    }

    @Override
    public void onSuccess(int paramInt, Header[] paramArrayOfHeader, JSONArray paramJSONArray)
    {
        JSONObject result = new JSONObject();
        try
        {
            result.put("data", paramJSONArray);
            this.apiClient.handleJsonResponse(result, this.url, this.method, this.params, this.successCallback, null);
        }
        catch (JSONException e)
        {
            e.printStackTrace();

        }
    }

    @Override
    public void onSuccess(int paramInt, Header[] paramArrayOfHeader, JSONObject result)
    {
        this.apiClient.handleJsonResponse(result, this.url, this.method, this.params, this.successCallback, null);
    }
}
