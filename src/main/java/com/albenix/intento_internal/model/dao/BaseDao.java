/*
 * Generic ActiveAndroid data access for BaseModel entities: lookups by the pId column or the _id
 * row id, full listing, transactional saves and deletes. createOrUpdate merges incoming data into
 * any stored row with the same pId through the entity's copy, so repeated pushes of one record do
 * not add rows.
 */
package com.albenix.intento_internal.model.dao;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.albenix.intento_internal.model.entity.BaseModel;

import java.util.List;

public abstract class BaseDao<E extends BaseModel<E>> implements IBaseDao<E> {

    public E get(Class<? extends Model> table, long pid) {
        return new Select().from(table).where("pId = ?", pid).executeSingle();
    }

    public E getById(Class<? extends Model> table, long id) {
        return new Select().from(table).where("_id = ?", id).executeSingle();
    }

    public List<E> list(Class<? extends Model> table) {
        return new Select().from(table).execute();
    }

    public E save(E object) {
        ActiveAndroid.beginTransaction();
        try {
            object.save();
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        return object;
    }

    public List<E> save(List<E> objects) {
        ActiveAndroid.beginTransaction();
        try {
            for ( E object : objects ) {
                object.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        return objects;
    }

    public E createOrUpdate(E object) {
        // Lookup goes through getPid; if pId 5 is already stored, that stored row takes the
        // incoming fields via copy and is saved, keeping its _id, while with no match the incoming
        // object is inserted as a new row.
        E temp = get(object.getClass(), object.getPid());
        if ( temp!=null ) {
            temp.copy(object);
            object = temp;
        }
        return save(object);
    }

    public List<E> createOrUpdate(List<E> objects) {
        ActiveAndroid.beginTransaction();
        try {
            for ( E object : objects ) {
                // Each inner save opens a nested transaction, and Android SQLite commits the whole
                // batch only when the outer one ends successfully. The returned list holds the
                // passed objects, not the stored rows that absorbed them.
                createOrUpdate(object);
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        return objects;
    }

    public void delete(E object) {
        object.delete();
    }

    public void deleteAll(Class<? extends Model> table) {
        new Delete().from(table).execute();
    }

}
