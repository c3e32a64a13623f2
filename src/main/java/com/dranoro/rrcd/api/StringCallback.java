/*
 * Receives the raw, unparsed text body of a string request.
 */
package com.dranoro.rrcd.api;

public interface StringCallback {
    void onResult(String result);
}
