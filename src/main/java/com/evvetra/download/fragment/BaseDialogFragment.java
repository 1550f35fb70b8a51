package com.evvetra.download.fragment;

import android.support.v4.app.DialogFragment;
import android.widget.Toast;

import com.evvetra.gloable.PfwApplation;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * Base of the update dialogs.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Uses the application context, so it works before the dialog is attached and after it is
     * dismissed.
     */
    public void showShortToast(String msg) {
        Toast toast = Toast.makeText(PfwApplation.getContext(), msg, Toast.LENGTH_SHORT);
        VdsAgent.showToast(toast);
    }
}
