/*
 * Binds AttendanceActivity's views and click handler. The constructor first lets the base binding
 * bind its own views, then finds the spinner, button and two text views in the source view (the
 * window's decor view by default), stores them in the activity's fields and routes button clicks
 * to punch(). unbind reverses this, clearing the fields and the listener before the base binding
 * clears its views.
 */
package com.albenix.intento_internal.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albenix.intento_internal.R;
import com.albenix.intento_internal.ui.activity.base.BaseToolBarActivity_ViewBinding;

import fr.ganfra.materialspinner.MaterialSpinner;

public class AttendanceActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private AttendanceActivity target;

  private View btnView;

  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The findRequired lookups throw IllegalStateException naming the field when the id is missing
    // from the layout.
    target.mTypeSpinner = Utils.findRequiredViewAsType(source, R.id.type_spinner, "field 'mTypeSpinner'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.actAttendance_btnPunch, "field 'btn' and method 'punch'");
    target.btn = Utils.castView(view, R.id.actAttendance_btnPunch, "field 'btn'", Button.class);
    btnView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls punch() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.punch();
      }
    });
    target.mOffline = Utils.findRequiredViewAsType(source, R.id.offline_text, "field 'mOffline'", TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.text, "field 'txt'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeSpinner = null;
    target.btn = null;
    target.mOffline = null;
    target.txt = null;

    btnView.setOnClickListener(null);
    btnView = null;

    super.unbind();
  }
}
