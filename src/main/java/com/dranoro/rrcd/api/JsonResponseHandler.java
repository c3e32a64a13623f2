/*
 * Adapts the HTTP library's JSON callbacks to ApiClient.handleJsonResponse, carrying the path,
 * method label, parameters and caller callbacks captured when the request was sent. Success calls
 * pass only the success callback and failure calls only the failure callback, with null for the
 * other, so handleJsonResponse runs just one of them. A top-level array body is wrapped in a new
 * object, under "data" on success and "error" on failure, so callers always receive a JSONObject.
 */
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

    /**
     * The url argument receives the request path from ApiClient, not the built address, so a retry
     * can rebuild it.
     */
    JsonResponseHandler(ApiClient apiClient, String url, String method, LinkedHashMap params, JsonCallback successCallback, JsonCallback failureCallback)
    {
        this.apiClient = apiClient;
        this.url = url;
        this.method = method;
        this.params = params;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, JSONArray response)
    {
        JSONObject result = new JSONObject();
        try
        {
            // For example, a failing reply whose body is [1,2] reaches the failure callback as
            // {"error":[1,2]}.
            result.put("error", response);
            this.apiClient.handleJsonResponse(result, this.url, this.method, this.params, null, this.failureCallback);
        }
        catch (JSONException e)
        {
            e.printStackTrace();

        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject result)
    {
        this.apiClient.handleJsonResponse(result, this.url, this.method, this.params, null, this.failureCallback);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response)
    {
        JSONObject result = new JSONObject();
        try
        {
            result.put("data", response);
            this.apiClient.handleJsonResponse(result, this.url, this.method, this.params, this.successCallback, null);
        }
        catch (JSONException e)
        {
            e.printStackTrace();

        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject result)
    {
        this.apiClient.handleJsonResponse(result, this.url, this.method, this.params, this.successCallback, null);
    }
}
