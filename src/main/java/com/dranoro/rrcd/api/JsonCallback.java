package com.dranoro.rrcd.api;

public interface JsonCallback {
    void onResult(org.a.c result);
}
