/*
 * Wires six buttons of the home layout to HomeActivity methods and releases them again. The
 * constructor first builds the parent binding, then looks up each button in the source view, keeps
 * it in a field and sets a debouncing click listener that calls the matching target method. unbind
 * may run only once: it clears the target, detaches every listener and drops every view, and calls
 * the parent unbind last.
 */
package com.albenix.intento_internal.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albenix.intento_internal.R;
import com.albenix.intento_internal.ui.activity.base.BaseToolBarActivity_ViewBinding;

public class HomeActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared, which is
   * how a second unbind is detected.
   */
  private HomeActivity target;

  /**
   * Kept only so unbind can detach the attendance button's listener; the five similar fields below
   * serve the same purpose for their own buttons.
   */
  private View view2131230764;

  private View view2131230768;

  private View view2131230757;

  private View view2131230755;

  private View view2131230762;

  private View view2131230760;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Binds against the window's decor view, so every lookup searches the whole window hierarchy
    // of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    // The parent binding runs first, so its views are bound before any listener here is attached.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the bound method in that error message.
    view = Utils.findRequiredView(source, R.id.actHome_btnAttendance, "method 'markAttendance'");
    view2131230764 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls markAttendance once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markAttendance();
      }
    });
    view = Utils.findRequiredView(source, R.id.actHome_btnviewAttendance, "method 'viewAttendance'");
    view2131230768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAttendance();
      }
    });
    view = Utils.findRequiredView(source, R.id.actHome_btnuploadReimburse, "method 'uploadReimburse'");
    view2131230757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadReimburse();
      }
    });
    view = Utils.findRequiredView(source, R.id.actHome_btnviewReimburse, "method 'viewReimburse'");
    view2131230755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewReimburse();
      }
    });
    view = Utils.findRequiredView(source, R.id.actHome_btnuploadLeaves, "method 'uploadLeaves'");
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadLeaves();
      }
    });
    view = Utils.findRequiredView(source, R.id.actHome_btnviewLeaves, "method 'viewLeaves'");
    view2131230760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewLeaves();
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated call fails here, before touching the view fields that the first call set to null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230757.setOnClickListener(null);
    view2131230757 = null;
    view2131230755.setOnClickListener(null);
    view2131230755 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131230760.setOnClickListener(null);
    view2131230760 = null;

    // The parent is released only after this class has detached its own listeners.
    super.unbind();
  }
}
