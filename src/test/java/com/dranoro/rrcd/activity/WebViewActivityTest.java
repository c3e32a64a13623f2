/*
 * Checks that WebViewActivity shows the title extra in its title bar and loads the url extra in
 * its WebView, using a page under the base URL that StandInServer.start() returns.
 */
package com.dranoro.rrcd.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dranoro.rrcd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void loadsTheUrlAndShowsTheTitle() {
        String url = StandInServer.start() + "page.php?film=2";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "影视英语：朋友之城").putExtra("url", url);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("影视英语：朋友之城", ((TextView) activity.findViewById(R.id.titleTextView)).getText().toString());
        // Robolectric's WebView shadow records the last url passed to it for loading, so this
        // proves the url was requested, not that the page rendered.
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
