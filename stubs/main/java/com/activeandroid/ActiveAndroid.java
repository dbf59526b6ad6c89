/*
 * Stand-in for ActiveAndroid (the com.activeandroid ORM, not served by any registry here): holds
 * the app's SQLite database, creates each entity's table from its annotations before first use,
 * and runs the transactions that the DAOs nest.
 */
package com.activeandroid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ActiveAndroid {
    private static final String DATABASE_NAME = "Application.db";

    private static SQLiteOpenHelper helper;
    /** The @Column fields of each entity class whose table is made ready. */
    private static final Map<Class<?>, List<Field>> tables = new HashMap<>();

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        tables.clear();
        // The database name and version 1 are fixed here, whereas ActiveAndroid reads both from
        // the AA_DB_NAME and AA_DB_VERSION manifest metadata.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE_NAME, null, 1) {
            // Both callbacks are empty here. ActiveAndroid's helper creates every model's table
            // when the database is created and runs migration scripts on upgrade; this stub builds
            // each table in table() on first use instead.
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }

    /** The table of an entity class, created from its annotations the first time it is used. */
    public static synchronized Table table(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        if (!tables.containsKey(type)) {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Column.class)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            // Only long fields get INTEGER and every other type gets TEXT, whereas ActiveAndroid
            // maps each supported Java type, such as boolean or Date, to its own SQLite type.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table.name())
                    .append(" (").append(table.id()).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields) {
                sql.append(", ").append(field.getAnnotation(Column.class).name())
                        .append(field.getType() == long.class ? " INTEGER" : " TEXT");
            }
            getDatabase().execSQL(sql.append(")").toString());
            tables.put(type, fields);
        }
        return table;
    }

    /** A new entity of the given class, filled from the cursor's current row. */
    public static Model load(Class<? extends Model> type, Cursor cursor) {
        try {
            Model model = type.getDeclaredConstructor().newInstance();
            model.load(cursor);
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The @Column fields of an entity class and its superclasses, its table made ready. */
    static synchronized List<Field> columns(Class<?> type) {
        table(type);
        return tables.get(type);
    }
}
