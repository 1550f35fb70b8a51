package com.evvetra.main.goods.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.evvetra.R;
import com.evvetra.ui.baseutils.LoadingDialog;
import com.evvetra.utils.DialogUtil;

/**
 * Base of the fragments that open other screens and show the loading dialog.
 */
public class MBaseFragment extends Fragment {

    private LoadingDialog mLoadingDialog;
    private Handler mHandler = new Handler();

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /**
     * Starts the activity with the bundle as its extras.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void showloading(boolean cancelable) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity(), R.style.dialog, R.layout.loading_dialog, "");
        }
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.show();
    }

    protected void hideloadings() {
        DialogUtil.hideLoading(mLoadingDialog);
    }

    /**
     * Closes the screen after the delay: pops this fragment's back stack entry, or finishes the
     * activity when there is none.
     */
    protected void popBackStackDelay(int delayMillis) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
                    getFragmentManager().popBackStack();
                } else {
                    getActivity().finish();
                }
            }
        }, delayMillis);
    }
}
