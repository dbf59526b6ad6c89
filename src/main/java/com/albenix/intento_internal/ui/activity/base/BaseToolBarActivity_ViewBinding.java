/*
 * Butter Knife binding that fills BaseToolBarActivity.mToolbar from the inflated view tree and
 * clears it again on unbind.
 */
package com.albenix.intento_internal.ui.activity.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albenix.intento_internal.R;

/**
 * Binds the toolbar that every toolbar screen's binding inherits.
 */
public class BaseToolBarActivity_ViewBinding implements Unbinder {
  private BaseToolBarActivity target;

  @UiThread
  public BaseToolBarActivity_ViewBinding(BaseToolBarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when R.id.toolbar is missing or is not a Toolbar, so a layout
    // without one fails as soon as it is bound.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseToolBarActivity target = this.target;
    // A second unbind throws; nulling target first makes each binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
