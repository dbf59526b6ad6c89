/*
 * Home screen whose six buttons each start another screen: AttendanceActivity,
 * PastAttendanceActivity, or WebViewActivity with a "url" extra read from
 * StartupKitApplication.user. It only sets its title in init and leaves the four setup hooks
 * empty. Back never leaves directly. It asks for confirmation and, on Yes, closes this activity
 * and, on API 16 and up, the activities below it that share its affinity.
 */
package com.albenix.intento_internal.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albenix.intento_internal.R;
import com.albenix.intento_internal.StartupKitApplication;
import com.albenix.intento_internal.ui.activity.base.BaseToolBarActivity;

public class HomeActivity extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        StartupKitApplication.getRestComponent(this).inject(this);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        super.init();
        resetTitle("Intento Associates");
    }

    /**
     * Empty hooks: this screen keeps no lists, adapters or loaded data.
     */
    @Override
    public void initParams() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initUi() {

    }

    @Override
    public void initLoad() {

    }

    @OnClick(R.id.actHome_btnAttendance)
    public void markAttendance(){
        Intent intent =new Intent(this, AttendanceActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.actHome_btnviewAttendance)
    public void viewAttendance() {
        Intent intent =new Intent(this, PastAttendanceActivity.class);
        startActivity(intent);
    }

    /**
     * The four WebViewActivity buttons differ only in which user getter supplies the url:
     * getUrlru, getUrlrv, getUrllu or getUrllv. The value is read at click time, so it reflects
     * whatever StartupKitApplication.user holds then.
     */
    @OnClick(R.id.actHome_btnuploadReimburse)
    public void uploadReimburse() {
        Intent intent =new Intent(this, WebViewActivity.class);
        intent.putExtra("url", StartupKitApplication.user.getUrlru());
        startActivity(intent);
    }

    @OnClick(R.id.actHome_btnviewReimburse)
    public void viewReimburse() {
        Intent intent =new Intent(this, WebViewActivity.class);
        intent.putExtra("url", StartupKitApplication.user.getUrlrv());
        startActivity(intent);
    }

    @OnClick(R.id.actHome_btnuploadLeaves)
    public void uploadLeaves() {
        Intent intent =new Intent(this, WebViewActivity.class);
        intent.putExtra("url", StartupKitApplication.user.getUrllu());
        startActivity(intent);
    }

    @OnClick(R.id.actHome_btnviewLeaves)
    public void viewLeaves() {
        Intent intent =new Intent(this, WebViewActivity.class);
        intent.putExtra("url", StartupKitApplication.user.getUrllv());
        startActivity(intent);
    }

    /**
     * super.onBackPressed is not called, so Back only opens the dialog; setCancelable(true) lets
     * the user dismiss it with Back or an outside tap, which has the same effect as No.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        dialogBuilder.setMessage("Are you sure you want to Exit App?")
                .setCancelable(true)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // finishAffinity exists from API 16, the first level above
                        // ICE_CREAM_SANDWICH_MR1; older devices finish only this activity.
                        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            finishAffinity();
                        } else {
                            finish();
                        }

                    }
                });

        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }
}
