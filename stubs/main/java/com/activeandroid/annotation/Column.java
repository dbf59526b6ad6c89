/*
 * Stand-in for ActiveAndroid's @Column (the com.activeandroid ORM, not served by any registry
 * here): maps an entity field to a column of its table.
 */
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    /**
     * Required here, whereas in ActiveAndroid name has a default and the field's own name is then
     * used.
     */
    String name();
}
