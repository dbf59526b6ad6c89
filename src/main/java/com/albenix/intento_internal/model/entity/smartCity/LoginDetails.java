/*
 * ActiveAndroid table row for one login record, also mapped to JSON by Gson. Every value except
 * the pId key is kept as text. The pId key is separate from ActiveAndroid's own _id row id;
 * BaseDao.createOrUpdate matches records by it through getPid and merges them with copy. Under
 * RestClient's Gson only fields with @Expose travel in JSON, so sync_status, logintype and
 * punch_in_id stay local.
 */
package com.albenix.intento_internal.model.entity.smartCity;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.albenix.intento_internal.model.entity.BaseModel;
import com.google.gson.annotations.Expose;

/**
 * The table is LoginDetails, and ActiveAndroid's row id column is named _id, which BaseDao.getById
 * queries.
 */
@Table(name = "LoginDetails", id = "_id")
public class LoginDetails extends BaseModel<LoginDetails> {
    @Expose(serialize = true, deserialize = true)
    @Column(name = "pId")
    public long id;
    @Expose(serialize = true, deserialize = true)
    @Column(name = "userId")
    public String userid;
    @Expose
    @Column(name = "userName")
    public String userName;
    /**
     * Compared as exact text in LoginDetailsDao, so a stored value must match the caller's date
     * string character for character.
     */
    @Expose
    @Column(name = "ddate")
    public String ddate;
    @Expose
    @Column(name = "projectId")
    public String projectId;
    @Expose
    @Column(name = "projectName")
    public String projectName;
    @Expose
    @Column(name = "applogin")
    public String applogin;
    @Expose
    @Column(name = "applogout")
    public String applogout;
    @Expose
    @Column(name = "weblogin")
    public String weblogin;
    @Expose
    @Column(name = "weblogout")
    public String weblogout;
    /**
     * Coordinates are stored as text, so any numeric parsing or range checking has to happen
     * outside this class.
     */
    @Expose
    @Column(name = "latitude")
    public String latitude;
    @Expose
    @Column(name = "longitude")
    public String longitude;
    @Expose
    @Column(name = "location")
    public String location;
    @Expose
    @Column(name = "olatitude")
    public String olatitude;
    @Expose
    @Column(name = "olongitude")
    public String olongitude;
    @Expose
    @Column(name = "olocation")
    public String olocation;

    @Expose
    @Column(name = "type")
    public String type;
    @Column(name = "sync_status")
    public String sync_status;
    @Column(name = "logintype")
    public String logintype;

    @Column(name = "punch_in_id")
    public String punch_in_id;


    /**
     * Copies every column except pId, so the stored row keeps both its pId and its _id while
     * taking the incoming values, sync_status included; a null field in the source overwrites the
     * stored value with null.
     */
    @Override
    public void copy(LoginDetails object) {

        this.userid=object.userid;
        this.userName=object.userName;
        this.ddate=object.ddate;
        this.projectId=object.projectId;
        this.projectName=object.projectName;
        this.applogin=object.applogin;
        this.applogout=object.applogout;
        this.weblogin=object.weblogin;
        this.weblogout=object.weblogout;
        this.latitude=object.latitude;
        this.longitude=object.longitude;
        this.location=object.location;
        this.olatitude=object.olatitude;
        this.olongitude=object.olongitude;
        this.olocation=object.olocation;
        this.type=object.type;
        this.sync_status=object.sync_status;
        this.logintype = object.logintype;
        this.punch_in_id = object.punch_in_id;
    }


    /**
     * The key that BaseDao.get and createOrUpdate search for in the pId column.
     */
    @Override
    public long getPid() {
        return this.id;
    }

    /**
     * Sets pId only; ActiveAndroid assigns the _id row id itself when the row is first saved.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDdate() {
        return ddate;
    }

    public void setDdate(String ddate) {
        this.ddate = ddate;
    }

    public String getApplogin() {
        return applogin;
    }

    public void setApplogin(String applogin) {
        this.applogin = applogin;
    }

    public String getApplogout() {
        return applogout;
    }

    public void setApplogout(String applogout) {
        this.applogout = applogout;
    }

    public String getWeblogin() {
        return weblogin;
    }

    public void setWeblogin(String weblogin) {
        this.weblogin = weblogin;
    }

    public String getWeblogout() {
        return weblogout;
    }

    public void setWeblogout(String weblogout) {
        this.weblogout = weblogout;
    }

    public String getLattitude() {
        return latitude;
    }

    public void setLattitude(String lattitude) {
        this.latitude = lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSync_status() {
        return sync_status;
    }

    public void setSync_status(String sync_status) {
        this.sync_status = sync_status;
    }

    public String getLogintype() {
        return logintype;
    }

    public void setLogintype(String logintype) {
        this.logintype = logintype;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getPunch_in_id() {
        return punch_in_id;
    }

    public void setPunch_in_id(String punch_in_id) {
        this.punch_in_id = punch_in_id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getOlatitude() {
        return olatitude;
    }

    public void setOlatitude(String olatitude) {
        this.olatitude = olatitude;
    }

    public String getOlongitude() {
        return olongitude;
    }

    public void setOlongitude(String olongitude) {
        this.olongitude = olongitude;
    }

    public String getOlocation() {
        return olocation;
    }

    public void setOlocation(String olocation) {
        this.olocation = olocation;
    }
}
