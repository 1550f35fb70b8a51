package com.evvetra.ui.baseutils;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.evvetra.R;
import com.evvetra.utils.DialogUtil;

/**
 * Base of the app's activities. Subclasses call initView() and initData() themselves once their
 * views are bound, so this class never calls them.
 */
public class BaseActivity extends AppCompatActivity {

    private LoadingDialog mLoadingDialog;

    public void initView() {
    }

    public void initData() {
    }

    /**
     * Shows the blocking loading dialog.
     *
     * @param cancelable true lets the back key close the dialog
     */
    protected void showLoading(boolean cancelable) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.dialog, R.layout.loading_dialog, "");
        }
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.show();
    }

    protected void hideLoading() {
        DialogUtil.hideLoading(mLoadingDialog);
    }

    public void intent2Activity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }
}
