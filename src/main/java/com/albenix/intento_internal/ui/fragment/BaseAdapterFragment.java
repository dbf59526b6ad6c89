/*
 * Gives fragments the same ordered init(): parameters, adapter, UI, then initial load, each
 * supplied by the subclass.
 */
package com.albenix.intento_internal.ui.fragment;

public abstract class BaseAdapterFragment extends BaseToolBarFragment {

    @Override
    public void init() {
        initParams();
        initAdapter();
        initUi();
        initLoad();
    }

    public abstract void initParams();

    public abstract void initAdapter();

    public abstract void initUi();

    public abstract void initLoad();
}
