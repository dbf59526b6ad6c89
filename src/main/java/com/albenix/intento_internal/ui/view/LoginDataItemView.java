/*
 * Shows one attendance record as a row: date, punch-in and punch-out, plus labelled project,
 * in-location and out-location lines. Construction inflates the child layout into the view and
 * caches its six text views, which setItem then fills from a LoginDetails.
 */
package com.albenix.intento_internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albenix.intento_internal.R;
import com.albenix.intento_internal.model.entity.smartCity.LoginDetails;

public class LoginDataItemView extends RelativeLayout {

    TextView mDate;

    TextView mPunchIn;

    TextView mPunchOut;

    TextView mProject;

    TextView mLocation;

    TextView mOLocation;

    public LoginDataItemView(Context context) {
        this(context, null);
    }

    public LoginDataItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginDataItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this makes the view the parent of the child layout; setupChildren must come
        // after, since the lookups find nothing before inflation.
        inflater.inflate(R.layout.view_login_data_child_list_item, this, true);

        setupChildren();
    }

    /**
     * The cast holds only if view_login_data_list_item's root element is this class. attachToRoot
     * false leaves adding the row to parent up to the caller.
     */
    public static LoginDataItemView inflate(ViewGroup parent) {
        return (LoginDataItemView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_login_data_list_item, parent, false);
    }

    private void setupChildren() {
        mDate = (TextView) findViewById(R.id.date);
        mPunchIn = (TextView) findViewById(R.id.punchIn);
        mPunchOut = (TextView) findViewById(R.id.punchOut);
        mProject = (TextView) findViewById(R.id.project);
        mLocation = (TextView) findViewById(R.id.location);
        mOLocation = (TextView) findViewById(R.id.olocation);
    }

    public void setItem(LoginDetails loginDetails) {
        mDate.setText(loginDetails.getDdate());
        mPunchIn.setText(loginDetails.getApplogin());
        mPunchOut.setText(loginDetails.getApplogout());
        // String concatenation turns a null value into the text "null" after the label, while the
        // three unlabelled fields are set directly.
        mProject.setText("Project : " + loginDetails.getProjectName());
        mLocation.setText("In Location : " + loginDetails.getLocation());
        mOLocation.setText("Out Location : " + loginDetails.getOlocation());

    }
}
