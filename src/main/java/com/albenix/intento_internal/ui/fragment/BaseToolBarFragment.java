/*
 * Lets a fragment set its host's action-bar title; the host must be a BaseToolBarActivity.
 */
package com.albenix.intento_internal.ui.fragment;

import com.albenix.intento_internal.ui.activity.base.BaseToolBarActivity;

public abstract class BaseToolBarFragment extends BaseFragment {

    public void setTitle(String title) {
        // When the fragment is not added there is no host, so the title change is silently
        // skipped.
        if (isAdded())
            ((BaseToolBarActivity) getActivity()).getSupportActionBar().setTitle(title);

    }

}
