/*
 * Binds PastAttendanceActivity's list, error panel and offline text fields to the layout on top of
 * the parent binding. unbind clears these three fields and then releases the parent binding.
 */
package com.albenix.intento_internal.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.albenix.intento_internal.R;
import com.albenix.intento_internal.ui.activity.base.BaseToolBarActivity_ViewBinding;

public class PastAttendanceActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private PastAttendanceActivity target;

  @UiThread
  public PastAttendanceActivity_ViewBinding(PastAttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastAttendanceActivity_ViewBinding(PastAttendanceActivity target, View source) {
    // The parent binding is built before this class's fields are looked up.
    super(target, source);

    this.target = target;

    // Each lookup throws if the view is missing or is not of the given class.
    target.mPastAttendanceList = Utils.findRequiredViewAsType(source, R.id.past_attendance_list, "field 'mPastAttendanceList'", ListView.class);
    target.mDataError = Utils.findRequiredViewAsType(source, R.id.data_error, "field 'mDataError'", LinearLayout.class);
    target.mOffline = Utils.findRequiredViewAsType(source, R.id.offline_text, "field 'mOffline'", TextView.class);
  }

  @Override
  public void unbind() {
    PastAttendanceActivity target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPastAttendanceList = null;
    target.mDataError = null;
    target.mOffline = null;

    // The parent is released only after this class's own fields are cleared.
    super.unbind();
  }
}
