package com.dranoro.rrcd.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.dranoro.rrcd.log.Logger;

import java.util.Iterator;
import java.util.LinkedHashMap;
import com.loopj.android.http.AsyncHttpClient;
import org.json.JSONObject;

public abstract class ApiClient {
    public static int HTTP_OK = 0xC8;
    public static int HTTP_UNAUTHORIZED = 0x191;
    public static int HTTP_SERVER_ERROR = 0x1F4;

    public static int HTTP_UNAUTHORIZED_ALT = 401;
    public static int HTTP_SERVER_ERROR_ALT = 500;

    public static String REAUTH_MESSAGE = "Re-Authorization Required";
    public static String AUTH_MESSAGE = "Authorization Required";

    public AsyncHttpClient httpClient;
    public SyncHttpClient sessionClient;

    public ApiClient() {
        httpClient = new AsyncHttpClient();
        httpClient.addHeader("Accept", "application/json");

        httpClient.setTimeout(30 * 1000);
        sessionClient = new SyncHttpClient();
    }

    public abstract void login(JsonCallback paramJsonHandler1, JsonCallback paramJsonHandler2, Context context, boolean paramBoolean);

    public abstract String buildUrl(String paramString);

    private RequestParams toRequestParams(LinkedHashMap paramLinkedHashMap) {
        RequestParams requestParams = new RequestParams();

        if (paramLinkedHashMap != null) {
            Iterator localIterator = paramLinkedHashMap.keySet().iterator();
            while (localIterator.hasNext()) {
                Object str = localIterator.next();
                requestParams.put((String) str, paramLinkedHashMap.get(str));

            }
        }

        return requestParams;

    }

    public void postParams(String path, RequestParams params, JsonCallback successCallback, JsonCallback failureCallback) {
        this.httpClient.post(buildUrl(path), params, newJsonHandler(path, "Post", new LinkedHashMap<Object, Object>(), successCallback, failureCallback));
    }


    public void getJson(String paramString, LinkedHashMap params, JsonCallback successCallback, JsonCallback failureCallback) {
        RequestParams localRequestParams = toRequestParams(params);
        this.httpClient.get(buildUrl(paramString), localRequestParams, newJsonHandler(paramString, "Get", params, successCallback, failureCallback));
    }

    //------------------------------get json callback to UI ----------------------------------------------
    public void handleJsonResponse(JSONObject result, String paramString1, String paramString2, LinkedHashMap paramLinkedHashMap, JsonCallback successCallback, JsonCallback alwaysCallback) {
        Logger.log("APIClient", paramString2 + " " + paramString1 + " " + paramLinkedHashMap + "statusCode:");
        int i = 0;

        try {
            i = result.getInt("status");
        } catch (Exception ex) {
        }

        try {
            if (i == HTTP_UNAUTHORIZED) {
                login(new RetryingJsonCallback(this, paramString2, paramString1, paramLinkedHashMap, successCallback, alwaysCallback), new EmptyJsonCallback(this), null, true);
            } else {
                if (alwaysCallback != null) alwaysCallback.onResult(result);
                if (successCallback != null) successCallback.onResult(result);
            }
        } catch (Exception e) {
            Logger.log("JSON", "parse error:" + e.getMessage());
            Logger.log(("statusCode:" + i));
            Logger.log(("url:" + paramString1));
            Logger.log(("result:" + result));
        }


    }

    private JsonHttpResponseHandler newJsonHandler(String paramString1, String paramString2, LinkedHashMap paramLinkedHashMap, JsonCallback successCallback, JsonCallback failureCallback) {
        return new JsonResponseHandler(this, paramString1, paramString2, paramLinkedHashMap, successCallback, failureCallback);
    }

    public void putJson(String paramString, LinkedHashMap paramLinkedHashMap, JsonCallback successCallback, JsonCallback failureCallback) {
        RequestParams localRequestParams = toRequestParams(paramLinkedHashMap);
        this.httpClient.put(buildUrl(paramString), localRequestParams, newJsonHandler(paramString, "Put", paramLinkedHashMap, successCallback, failureCallback));
    }

    public void postJson(String paramString, LinkedHashMap paramLinkedHashMap, JsonCallback successCallback, JsonCallback failureCallback) {
        RequestParams localRequestParams = toRequestParams(paramLinkedHashMap);
        this.httpClient.post(buildUrl(paramString), localRequestParams, newJsonHandler(paramString, "Post", paramLinkedHashMap, successCallback, failureCallback));
    }

    public void getString(String path, LinkedHashMap params, StringCallback successCallback, StringCallback failureCallback) {
        RequestParams requestParams = toRequestParams(params);
        this.httpClient.get(buildUrl(path), requestParams, newStringHandler(path, "Get", params, successCallback, failureCallback));
    }

    public void handleStringResponse(int statusCode, String responseBody, String url, String method, LinkedHashMap paramLinkedHashMap, StringCallback successCallback, StringCallback failureCallback) {

        Logger.log("APIClient", method + " " + url + " " + paramLinkedHashMap + ",statusCode:" + statusCode + ",responseBody:" + responseBody);

        try {
            if (statusCode != HTTP_UNAUTHORIZED) {
                if (successCallback != null) successCallback.onResult(responseBody);
                else if (failureCallback != null) failureCallback.onResult(responseBody);
            }

        } catch (Exception e) {
            Logger.log("XML", "parse error:" + e.getMessage());
            Logger.log(("statusCode:" + statusCode));
            Logger.log(("url:" + url));
            Logger.log(("responseBody:" + responseBody));
        }
    }

    private XmlResponseHandler newStringHandler(String paramString1, String paramString2, LinkedHashMap paramLinkedHashMap, StringCallback successCallback, StringCallback failureCallback) {
        return new StringResponseHandler(this, paramString1, paramString2, paramLinkedHashMap, successCallback, failureCallback);
    }

}
