/*
 * Binds WebViewActivity's web view and swipe-refresh layout fields to the layout on top of the
 * parent binding. unbind clears both fields and then releases the parent binding.
 */
package com.albenix.intento_internal.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.albenix.intento_internal.R;
import com.albenix.intento_internal.ui.activity.base.BaseToolBarActivity_ViewBinding;

public class WebViewActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    // The parent binding is built before this class's fields are looked up.
    super(target, source);

    this.target = target;

    // Each lookup throws if the view is missing or is not of the given class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mSwipeRefreshLayout = null;

    // The parent is released only after this class's fields are cleared.
    super.unbind();
  }
}
