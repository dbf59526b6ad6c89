/*
 * Queries on the LoginDetails table: all rows, the newest row by pId, rows for one ddate string,
 * and rows with pending sync states.
 */
package com.albenix.intento_internal.model.dao;

import com.activeandroid.query.Select;
import com.albenix.intento_internal.model.entity.smartCity.LoginDetails;

import java.util.List;

public class LoginDetailsDao extends BaseDao<LoginDetails> {

    public List<LoginDetails> list() {
        return new Select().from(LoginDetails.class).execute();
    }

    public List<LoginDetails> noFilterlist() {
        return new Select().from(LoginDetails.class).execute();
    }

    public LoginDetails latest() {
        return new Select().from(LoginDetails.class).orderBy("pId DESC").executeSingle();
    }

    public LoginDetails getTodayEntry(String date) {
        // ddate is matched by exact text; with rows of pId 7 and 9 on that date, the row with pId
        // 9 comes back.
        return new Select().from(LoginDetails.class).where("ddate =?",date).orderBy("pId DESC").executeSingle();
    }

    public List<LoginDetails> getListByDate(String date){
        return new Select().from(LoginDetails.class).where("ddate =?",date).orderBy("pId DESC").execute();
    }

    public List<LoginDetails> offlineListBy(){
        // Picks rows whose sync_status is CREATE or UPDATE; any other value, or null, is left out.
        return new Select().from(LoginDetails.class).where("sync_status =?","CREATE").or("sync_status =?","UPDATE").execute();
    }

}
