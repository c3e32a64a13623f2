/*
 * Receives one JSON object, either a parsed reply or one built around an array.
 */
package com.dranoro.rrcd.api;

import org.json.JSONObject;

public interface JsonCallback {
    void onResult(JSONObject result);
}
