/*
 * Keeps link navigation inside the article WebView and hides the loading dialog once a page
 * finishes loading.
 */
package com.dranoro.rrcd.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.lcsky.LoadingDialog;

class ArticleWebViewClient extends WebViewClient {
    final WebViewActivity activity;

    ArticleWebViewClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    public void onPageFinished(WebView webView, String url) {
        LoadingDialog.dismiss(this.activity);
        super.onPageFinished(webView, url);
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Loading the URL here and returning true keeps every clicked link in this WebView instead
        // of handing it to another app.
        webView.loadUrl(url);
        return true;
    }
}
