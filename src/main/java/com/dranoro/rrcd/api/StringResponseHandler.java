/*
 * Passes raw text replies from getString to ApiClient.handleStringResponse with the request's
 * path, method label and parameters. It overrides both callbacks of XmlResponseHandler, so none of
 * the parent's XML parsing or logging runs.
 */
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

    StringResponseHandler(ApiClient apiClient, String url, String method, LinkedHashMap params, StringCallback successCallback, StringCallback failureCallback)
    {
        this.apiClient = apiClient;
        this.url = url;
        this.method = method;
        this.params = params;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseBody)
    {
        // Both callbacks are passed; handleStringResponse calls the failure callback only when the
        // success one is null.
        this.apiClient.handleStringResponse(statusCode, responseBody, this.url, this.method, this.params, this.successCallback, this.failureCallback);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error)
    {
        // Passing null for success makes the failure callback the one that runs, unless the status
        // equals HTTP_UNAUTHORIZED.
        this.apiClient.handleStringResponse(statusCode, responseBody, this.url, this.method, this.params, null, this.failureCallback);
    }
}
