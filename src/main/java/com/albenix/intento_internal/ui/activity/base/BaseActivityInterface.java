/*
 * Declares the single init() step every BaseActivity subclass must provide.
 */
package com.albenix.intento_internal.ui.activity.base;

public interface BaseActivityInterface {
    void init();
}
