/*
 * Fixes init() as four subclass hooks run in order: parameters, adapter, UI, then initial load, so
 * later steps can use what earlier ones prepared.
 */
package com.albenix.intento_internal.ui.activity.base;

public abstract class BaseAdapterActivity extends BaseActivity {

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
