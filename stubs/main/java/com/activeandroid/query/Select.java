/*
 * Stand-in for ActiveAndroid's Select query (the com.activeandroid ORM, not served by any registry
 * here): reads the rows of an entity's table that its clauses select, their values bound as
 * SQLite parameters.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class Select {
    private Class<? extends Model> type;
    private final StringBuilder where = new StringBuilder();
    private final List<String> arguments = new ArrayList<>();
    private String orderBy;

    /**
     * Returns the Select itself, whereas in ActiveAndroid from gives a From that holds where,
     * orderBy and execute.
     */
    public Select from(Class<? extends Model> type) {
        this.type = type;
        return this;
    }

    public Select where(String clause, Object... values) {
        return clause(" AND ", clause, values);
    }

    public Select or(String clause, Object... values) {
        return clause(" OR ", clause, values);
    }

    public Select orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public <T extends Model> List<T> execute() {
        return query(null);
    }

    public <T extends Model> T executeSingle() {
        List<T> rows = query("1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    private Select clause(String join, String clause, Object... values) {
        if (where.length() > 0) {
            where.append(join);
        }
        where.append('(').append(clause).append(')');
        for (Object value : values) {
            arguments.add(String.valueOf(value));
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> List<T> query(String limit) {
        String table = ActiveAndroid.table(type).name();
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = ActiveAndroid.getDatabase().query(table, null,
                where.length() == 0 ? null : where.toString(), arguments.toArray(new String[0]),
                null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                // Every query builds new objects, whereas ActiveAndroid reuses its cached object
                // for a row id it has already loaded.
                rows.add((T) ActiveAndroid.load(type, cursor));
            }
        }
        return rows;
    }
}
