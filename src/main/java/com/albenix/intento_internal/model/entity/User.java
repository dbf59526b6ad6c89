/*
 * ActiveAndroid row for the signed-in user that is also the shape Gson reads from the sign-in
 * answer: only @Expose fields are mapped, and only the fields that also carry @Column are written
 * with the row. copy refreshes a stored row from a newly parsed object, and getPid turns the text
 * id into the numeric server id that BaseModel asks for.
 */
package com.albenix.intento_internal.model.entity;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.albenix.intento_internal.model.entity.smartCity.LoginDetails;
import com.albenix.intento_internal.model.entity.smartCity.ProjectDetails;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The signed-in user. The page addresses urlru, urlrv, urllu and urllv are the reimbursement upload
 * and view and the leaves upload and view pages. The past attendance and the projects that sign-in
 * brings are stored as their own rows, not in this one.
 */
@Table(name = "User", id = "_id")
public class User extends BaseModel<User> {
    /**
     * Digits held as text, for example "7", which getPid parses to 7.
     */
    @Expose
    @Column(name = "userid")
    public String userid;
    @Expose
    @Column(name = "email")
    public String email;
    @Expose
    @Column(name = "password")
    public String password;
    @Expose
    @Column(name = "userType")
    public String userType;
    /**
     * Column for an error text that the server may send inside the user object.
     */
    @Expose
    @Column(name = "error")
    public String error;
    @Expose
    @Column(name = "urlru")
    public String urlru;
    @Expose
    @Column(name = "urlrv")
    public String urlrv;
    @Expose
    @Column(name = "urllu")
    public String urllu;
    @Expose
    @Column(name = "urllv")
    public String urllv;
    @Expose
    public List<LoginDetails> pastLoginData;
    @Expose
    public List<ProjectDetails> projectdetails;

    @Override
    public void copy(User object) {
        this.email = object.email;
        this.password = object.password;
        this.userType = object.userType;
        this.error = object.error;
        this.urlru = object.urlru;
        this.urlrv = object.urlrv;
        this.urllu = object.urllu;
        this.urllv = object.urllv;
    }

    /**
     * The user's server id.
     */
    @Override
    public long getPid() {
        // Long.parseLong throws NumberFormatException when userid is null or not all digits: "7"
        // gives 7, but "u7" throws.
        return Long.parseLong(userid);
    }

    public String getUserid() {
        return userid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserType() {
        return userType;
    }

    public String getError() {
        return error;
    }

    public String getUrlru() {
        return urlru;
    }

    public String getUrlrv() {
        return urlrv;
    }

    public String getUrllu() {
        return urllu;
    }

    public String getUrllv() {
        return urllv;
    }

    public List<LoginDetails> getPastLoginData() {
        return pastLoginData;
    }

    public void setPastLoginData(List<LoginDetails> pastLoginData) {
        this.pastLoginData = pastLoginData;
    }

    public List<ProjectDetails> getProjectdetails() {
        return projectdetails;
    }

    public void setProjectdetails(List<ProjectDetails> projectdetails) {
        this.projectdetails = projectdetails;
    }
}
