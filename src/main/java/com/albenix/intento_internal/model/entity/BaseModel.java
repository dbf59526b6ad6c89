/*
 * ActiveAndroid model base that BaseDao relies on: copying fields from another instance and
 * exposing the pId key.
 */
package com.albenix.intento_internal.model.entity;

import com.activeandroid.Model;

public abstract class BaseModel<E extends Model> extends com.activeandroid.Model {

    public abstract void copy(E object);

    public abstract long getPid();
}
