/*
 * Gson wrapper for the top-level "user" key; an answer without that key leaves getUser() returning
 * null.
 */
package com.albenix.intento_internal.rest.model;

import com.albenix.intento_internal.model.entity.User;
import com.google.gson.annotations.Expose;

/**
 * The JSON body the API answers with: {"user": {...}}.
 */
public class RestModel {
    @Expose
    User user;

    public User getUser() {
        return user;
    }
}
