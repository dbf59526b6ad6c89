/*
 * Drives the web-view screen under Robolectric, passing a page address in the intent's url extra.
 * It checks that the page is loaded and that a refresh reloads the last link followed. It also
 * checks that the refresh installs a new client whose page-finished callback stops the refresh
 * spinner. Back must step back through history instead of closing the screen, and a file picked
 * through the chooser must reach the page's callback. The nested shadow gives
 * FileChooserParams.parseResult a body, which turning the chooser's result into URIs needs.
 */
package com.albenix.intento_internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albenix.intento_internal.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewTest.ShadowFileChooserParams.class)
public class WebViewTest {
    private static final String PAGE = "http://pages.test/leaves/upload.php";

    @Test
    public void loadsRefreshesGoesBackAndHandsAChosenFileToThePage() {
        Intent intent = new Intent().putExtra("url", PAGE);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(PAGE, shadow.getLastLoadedUrl());

        WebViewClient client = shadow.getWebViewClient();
        // shouldOverrideUrlLoading is called directly, since Robolectric's WebView follows no
        // links itself. The refresh below is expected to reload this address with its month query,
        // not the first page.
        client.shouldOverrideUrlLoading(webView, PAGE + "?month=12");
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipe_refresh_layout);
        // The spinner is set running by hand because onRefresh is called directly, not through a
        // swipe. The later isRefreshing check then shows that only onPageFinished turned it off.
        refresh.setRefreshing(true);
        activity.onRefresh();
        assertEquals(PAGE + "?month=12", shadow.getLastLoadedUrl());
        // A refresh is expected to install a new WebViewClient, so the page-finished call must go
        // to the current client, not the one captured earlier.
        assertNotSame(client, shadow.getWebViewClient());
        shadow.getWebViewClient().onPageFinished(webView, PAGE + "?month=12");
        assertFalse(refresh.isRefreshing());

        // Two history entries make going back possible. Back must then call goBack exactly once
        // and leave the activity running.
        shadow.pushEntryToHistory(PAGE);
        shadow.pushEntryToHistory(PAGE + "?month=12");
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // A one-slot array lets the lambda store the chosen URIs, since a lambda may capture only
        // effectively final locals.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> chosen[0] = value;
        // The anonymous params act as a page's file input that accepts any type. createIntent
        // gives the GET_CONTENT intent the activity is expected to start for a result.
        shadow.getWebChromeClient().onShowFileChooser(webView, callback, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"*/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
        });
        // The chooser intent is taken from the queue of starts made for a result and answered with
        // RESULT_OK and a content URI. receiveResult delivers it to the activity with the request
        // code the activity used.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri file = Uri.parse("content://files/receipt.pdf");
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, chosen[0][0]);
    }

    /** Robolectric has no WebView provider: this one reads a picked file from the result, as Android's does. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        /**
         * RESULT_OK with an intent gives a one-element array holding the intent's data, which may
         * itself be null. Any other code, or a null intent, gives null.
         */
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            return resultCode == Activity.RESULT_OK && data != null ? new Uri[]{data.getData()} : null;
        }
    }
}
