/*
 * Declares the single init() step every BaseFragment subclass must provide.
 */
package com.albenix.intento_internal.ui.fragment;

public interface FragmentInterface {

    void init();
}
