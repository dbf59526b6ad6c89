/*
 * Base for the app's fragments, adding a hook that fires when the fragment becomes visible, a
 * blocking progress dialog and a server-failure toast.
 */
package com.albenix.intento_internal.ui.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment implements FragmentInterface {

    public BaseFragment() {
    }

    /**
     * Only a change to visible calls hintVisible(); becoming hidden does nothing beyond the
     * superclass.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            hintVisible();
        }
    }

    public void hintVisible() {
    }

    public ProgressDialog getProgressDialog(String title) {
        // Uses the host activity as context, so call it only while the fragment is attached.
        ProgressDialog pd = new ProgressDialog(getActivity(), ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        pd.setTitle(title);
        pd.setCancelable(false);
        pd.setIndeterminate(true);
        return pd;
    }

    public void serverFailureToast() {
        Toast.makeText(getContext(), "Server Temporarily Unavailable", Toast.LENGTH_LONG).show();
    }

}
