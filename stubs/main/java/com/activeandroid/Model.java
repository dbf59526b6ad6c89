/*
 * Stand-in for ActiveAndroid's Model (the com.activeandroid ORM, not served by any registry
 * here): an entity stored as one row of its @Table, with its @Column fields (long and String).
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;

public abstract class Model {
    /** The row's local key; null until the object is first saved. */
    private Long mId;

    /**
     * Returns nothing in this stub, whereas ActiveAndroid's save returns the row's id.
     */
    public final void save() {
        Table table = ActiveAndroid.table(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : ActiveAndroid.columns(getClass())) {
                Object value = field.get(this);
                values.put(field.getAnnotation(Column.class).name(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (mId == null) {
            mId = ActiveAndroid.getDatabase().insertOrThrow(table.name(), null, values);
        } else {
            ActiveAndroid.getDatabase().update(table.name(), values, table.id() + " = ?", new String[]{mId.toString()});
        }
    }

    public final void delete() {
        Table table = ActiveAndroid.table(getClass());
        ActiveAndroid.getDatabase().delete(table.name(), table.id() + " = ?", new String[]{String.valueOf(mId)});
    }

    /** Fills this object from the cursor's current row. */
    final void load(Cursor cursor) throws IllegalAccessException {
        mId = cursor.getLong(cursor.getColumnIndexOrThrow(ActiveAndroid.table(getClass()).id()));
        for (Field field : ActiveAndroid.columns(getClass())) {
            int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
            if (field.getType() == long.class) {
                field.setLong(this, cursor.getLong(index));
            } else {
                field.set(this, cursor.getString(index));
            }
        }
    }
}
