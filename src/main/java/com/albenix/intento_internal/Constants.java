/*
 * Holds shared strings: the REST base address, the account name, type and user-data key used with
 * AccountManager, and the sync authority given to ContentResolver.
 */
package com.albenix.intento_internal;

public class Constants {
    public static String API_BASE_LINK = "http://www.newdashboard.example/";
    public static final String USERDATA_USER_OBJ_ID = "intentoUserObjectId";
    public final static String ACCOUNT_NAME = "Intento Account Internal";
    public final static String AUTHORITY_ALL = "com.albenix.intento_internal.all";
    public final static String ACCOUNT_TYPE = "com.albenix.intento_internal.account";

}
