/*
 * Empty marker interface that BaseDao implements, bounded to ActiveAndroid Model types.
 */
package com.albenix.intento_internal.model.dao;

import com.activeandroid.Model;

public interface IBaseDao<E extends Model> {

}
