/*
 * Connects LoginActivity's email, password and scroll view fields to the layout and routes login
 * button clicks to login(). Having no parent binding, unbind clears everything itself: the target
 * reference, the three view fields and then the button listener.
 */
package com.albenix.intento_internal.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albenix.intento_internal.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131230776;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or is not of the given class.
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'mEmail'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'mPassword'", EditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.main_ui, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the view fields be nulled after this.target is cleared; a second call
    // finds null and throws.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmail = null;
    target.mPassword = null;
    target.mScrollView = null;

    view2131230776.setOnClickListener(null);
    view2131230776 = null;
  }
}
