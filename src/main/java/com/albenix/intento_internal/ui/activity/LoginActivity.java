/*
 * Login screen that checks that both fields are filled, sends the credentials through LoginService
 * and, for a returned user with a user type, stores that user and the records it carries before
 * opening HomeActivity. The user field is shared state: initParams creates it, validate fills it
 * and login sends it. onCreate injects dependencies and binds views before calling init, so both
 * are ready for anything init triggers.
 */
package com.albenix.intento_internal.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albenix.intento_internal.R;
import com.albenix.intento_internal.StartupKitApplication;
import com.albenix.intento_internal.Utils;
import com.albenix.intento_internal.model.dao.UserDao;
import com.albenix.intento_internal.model.entity.User;
import com.albenix.intento_internal.model.entity.smartCity.LoginDetails;
import com.albenix.intento_internal.model.entity.smartCity.ProjectDetails;
import com.albenix.intento_internal.rest.model.RestModel;
import com.albenix.intento_internal.rest.provider.LoginService;
import com.albenix.intento_internal.ui.activity.base.BaseAdapterActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class LoginActivity extends BaseAdapterActivity {

    @Inject
    UserDao userDao;
    @Inject
    LoginService loginService;
    @BindView(R.id.input_email)
    EditText mEmail;
    @BindView(R.id.input_password)
    EditText mPassword;
    @BindView(R.id.main_ui)
    ScrollView mScrollView;

    /**
     * Shown only for a request that is actually enqueued and dismissed in both callbacks.
     */
    ProgressDialog dialog;

    AlertDialog.Builder adb;

    /**
     * Request payload only; saveUser stores the User object taken from the response, not this one.
     */
    User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        //Inject All Dependencies
        StartupKitApplication.getRestComponent(this).inject(this);
        // Binding precedes init so the EditText fields are non-null when init runs.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initParams() {
        dialog = getProgressDialog("Logging in...");
        adb = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        user=new User();
    }

    @Override
    public void initLoad() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initUi() {

    }


    /**
     * Returns true only when both fields are non-empty, and only then copies them into user;
     * otherwise user is left unchanged. Each empty field gets its own error, so an email of "a@b"
     * with an empty password marks only the password field and returns false.
     */
    public boolean validate() {

        String emails = Utils.toString(mEmail);
        String passwords = Utils.toString(mPassword);

        if (!emails.isEmpty() && !passwords.isEmpty()) {
            user.setEmail(emails);
            user.setPassword(passwords);
        } else {

            if (emails.isEmpty()) {
                mEmail.setError(getString(R.string.mandatory_field_error));
            }

            if (passwords.isEmpty()) {
                mPassword.setError(getString(R.string.mandatory_field_error));
            }

            return false;
        }
        return true;
    }


    @OnClick(R.id.btn_login)
    public void login() {

        // A failed validation sends nothing and leaves the dialog hidden.
        if (validate()) {
            dialog.show();
            loginService.login(this, user).enqueue(new Callback<RestModel>() {
                @Override
                public void onResponse(Response<RestModel> response, Retrofit retrofit) {
                    // Login succeeds only for a successful response carrying a user with a
                    // non-null user type. A user without a type shows its error text, or the
                    // generic message if that is null; a missing user also shows the generic
                    // message. For a non-successful response only the dialog is dismissed.
                    if (response.isSuccess()) {
                        if (response.body().getUser() != null) {
                            if (response.body().getUser().getUserType() != null) {
                                saveUser(response.body().getUser());
                            } else {
                                if (response.body().getUser().getError() != null) {
                                    Toast.makeText(LoginActivity.this, response.body().getUser().getError(), Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(LoginActivity.this, "Login Failed, Please try again", Toast.LENGTH_LONG).show();
                            }
                        } else
                            Toast.makeText(LoginActivity.this, "Login Failed, Please try again", Toast.LENGTH_LONG).show();
                    }
                    // Reached after every branch above, including the saveUser path, so the dialog
                    // always closes here.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Throwable t) {
                    // Network or conversion failures land here instead of onResponse.
                    Toast.makeText(LoginActivity.this, "Login Failed, Please try again", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Does nothing for null. Each LoginDetails and ProjectDetails entry is saved as its own
     * record, then both lists are replaced with empty ones so user.save() sees no nested entries.
     * StartupKitApplication.setUser runs after the save and before HomeActivity starts.
     */
    public void saveUser(User user) {
        if (user != null) {
            if(user.getPastLoginData()!=null&&user.getPastLoginData().size()>0){
                for(LoginDetails loginDetails:user.getPastLoginData()){
                    loginDetails.save();
                }
            }
            if(user.getProjectdetails()!=null&&user.getProjectdetails().size()>0){
                for(ProjectDetails projectDetails:user.getProjectdetails()){
                    projectDetails.save();
                }
            }
            user.setPastLoginData(new ArrayList<LoginDetails>());
            user.setProjectdetails(new ArrayList<ProjectDetails>());
            user.save();
            StartupKitApplication.setUser();
            startActivity(new Intent(this, HomeActivity.class));
        }
    }
}
