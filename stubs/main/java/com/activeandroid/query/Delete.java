/*
 * Stand-in for ActiveAndroid's Delete query (the com.activeandroid ORM, not served by any registry
 * here): removes every row of an entity's table.
 */
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

public final class Delete {
    private Class<? extends Model> type;

    public Delete from(Class<? extends Model> type) {
        this.type = type;
        return this;
    }

    /**
     * Always empties the whole table, whereas ActiveAndroid's From can narrow a delete with where.
     */
    public void execute() {
        ActiveAndroid.getDatabase().delete(ActiveAndroid.table(type).name(), null, null);
    }
}
