/*
 * Shows the page named by the "url" intent extra in a WebView with DOM storage and JavaScript on,
 * adding pull-to-refresh, back navigation through page history and file uploads from page inputs.
 * startWebview installs a client that keeps link navigation inside the view and shows a loading
 * dialog, plus a chrome client that keeps the page's file-chooser callback in uploadMessage.
 * onActivityResult then completes that callback with the chosen files and clears it.
 */
package com.albenix.intento_internal.ui.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.albenix.intento_internal.R;
import com.albenix.intento_internal.StartupKitApplication;
import com.albenix.intento_internal.ui.activity.base.BaseToolBarActivity;

public class WebViewActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * The pending file-chooser callback; at most one is held, and it is cleared once it has
     * received a value.
     */
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * Shared by startActivityForResult and onActivityResult to recognise the chooser's result.
     */
    public static final int REQUEST_SELECT_FILE = 100;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        StartupKitApplication.getRestComponent(this).inject(this);
        ButterKnife.bind(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        init();
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initParams() {
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // getStringExtra returns null when the extra is absent.
        url = getIntent().getStringExtra("url");
        startWebview(url);
    }

    @Override
    public void initLoad() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initUi() {

    }

    /**
     * Each call installs new clients, so a refresh also starts with a fresh, unset progress
     * dialog.
     */
    public void startWebview(String url) {

        webView.setWebViewClient(new WebViewClient() {
            // Created on the first resource load after this client is installed and never set back
            // to null, so it appears at most once per client.
            ProgressDialog progressDialog;

            // Loading the URL here and returning true keeps clicked links inside this WebView
            // instead of handing them to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onLoadResource(WebView view, String url) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(WebViewActivity.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                }
            }

            public void onPageFinished(WebView view, String url) {
                // If the page finishes before any resource load, progressDialog is still null and
                // the resulting exception is caught here.
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Stops the swipe spinner that a pull-to-refresh started.
                mSwipeRefreshLayout.setRefreshing(false);
            }

        });

        webView.loadUrl(url);
        webView.setWebChromeClient(new MyWebChromeClient());
    }

    @Override
    public void onRefresh() {
        // Reloads the current page through startWebview, which replaces both clients.
        startWebview(webView.getUrl());
    }

    public class MyWebChromeClient extends WebChromeClient {

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // A chooser still pending is answered with null before the new callback replaces it,
            // so each callback receives a value.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }

            uploadMessage = filePathCallback;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent intent = fileChooserParams.createIntent();
                try {
                    // If no app can handle the intent, the callback is dropped and false is
                    // returned, so the page gets no chooser.
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    uploadMessage = null;
                    Toast.makeText(WebViewActivity.this, "Cannot open file chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
            }
            return true;
        }
    }


    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and leaves the activity only when there is
        // none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onActivityResult(int requestCode, final int resultCode, Intent intent) {
        // Results for other request codes, or arriving with no pending callback, are ignored.
        if (requestCode != REQUEST_SELECT_FILE)
            return;
        if (uploadMessage == null)
            return;
        // parseResult turns the result code and intent into the chosen URIs, or null when the user
        // cancelled.
        uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
        uploadMessage = null;

    }
}
