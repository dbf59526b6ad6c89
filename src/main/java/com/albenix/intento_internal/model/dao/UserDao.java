/*
 * Returns the first User row found, with no filter or order, or null when the table is empty.
 */
package com.albenix.intento_internal.model.dao;

import com.activeandroid.query.Select;
import com.albenix.intento_internal.model.entity.User;

public class UserDao extends BaseDao<User> {

    public User get() {
        return new Select().from(User.class).executeSingle();
    }
}
