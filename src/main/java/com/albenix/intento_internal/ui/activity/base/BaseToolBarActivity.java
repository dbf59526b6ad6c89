/*
 * Adds a bound toolbar that becomes the action bar only after the four init hooks finish. It also
 * provides title setters that take plain text or a formatted date.
 */
package com.albenix.intento_internal.ui.activity.base;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.albenix.intento_internal.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseToolBarActivity extends BaseAdapterActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void init() {
        super.init();
        setSupportActionBar(mToolbar);
    }

    public void resetTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void resetTitle(Date date, String format) {
        // The pattern is applied in the default locale; the one-argument overload uses an
        // abbreviated weekday, a two-digit day and an abbreviated month.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        resetTitle(sdf.format(date));
    }

    public void resetTitle(Date date) {
        resetTitle(date, "EEE, dd MMM");
    }
}
