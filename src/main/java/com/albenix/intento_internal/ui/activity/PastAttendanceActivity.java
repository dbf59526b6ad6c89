/*
 * Lists stored login records, or shows an error panel when none exist. The list object is created
 * once in initParams and shared with the adapter, so initUi refills it in place from
 * LoginDetailsDao and notifies the adapter instead of building a new one.
 */
package com.albenix.intento_internal.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.albenix.intento_internal.R;
import com.albenix.intento_internal.StartupKitApplication;
import com.albenix.intento_internal.adapter.LoginDataBuildingAdapter;
import com.albenix.intento_internal.model.dao.LoginDetailsDao;
import com.albenix.intento_internal.model.entity.smartCity.LoginDetails;
import com.albenix.intento_internal.ui.activity.base.BaseToolBarActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PastAttendanceActivity extends BaseToolBarActivity {

    @Inject
    LoginDetailsDao loginDetailsDao;

    @BindView(R.id.past_attendance_list)
    ListView mPastAttendanceList;

    @BindView(R.id.data_error)
    LinearLayout mDataError;

    @BindView(R.id.offline_text)
    TextView mOffline;

    LoginDataBuildingAdapter mLoginDataBuildingAdapter;

    /**
     * The same object the adapter holds; assigning a new list here would leave the adapter showing
     * the old one.
     */
    List<LoginDetails> loginDetails;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_attendance);
        //Inject All Dependencies
        StartupKitApplication.getRestComponent(this).inject(this);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        super.init();
        // The title is set after super.init.
        resetTitle("Past Attendance");
    }

    @Override
    public void initParams() {
        loginDetails=new ArrayList<>();
        mLoginDataBuildingAdapter = new LoginDataBuildingAdapter(this, loginDetails);
    }

    @Override
    public void initLoad() {
    }

    @Override
    public void initAdapter() {
        mPastAttendanceList.setAdapter(mLoginDataBuildingAdapter);
    }

    @Override
    public void initUi() {
        // Clearing first keeps repeated calls from duplicating rows.
        loginDetails.clear();
        loginDetails.addAll(loginDetailsDao.list());
        mLoginDataBuildingAdapter.notifyDataSetChanged();
        // With zero records the list is hidden and the error panel shown; with one or more, the
        // reverse.
        if (loginDetails.size() > 0) {
            mPastAttendanceList.setVisibility(View.VISIBLE);
            mDataError.setVisibility(View.GONE);
        } else {
            mPastAttendanceList.setVisibility(View.GONE);
            mDataError.setVisibility(View.VISIBLE);
        }
    }
}
