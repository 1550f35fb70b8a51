package com.melnetec.plugin.certification.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.google.gson.Gson;
import com.melnetec.plugin.certification.model.BaseModel;
import com.melnetec.plugin.certification.utils.CommonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Stand-in for the Melnetec certification-pay SDK's BaseActivity: the base of its screens. It
 * registers each screen for CommonUtil.finishActivities and posts requests to the payment
 * gateway, parsing the JSON answer into the given model class.
 */
public class BaseActivity extends Activity {

    /** Receives a gateway answer on the main thread. */
    public interface RequestCallback<T extends BaseModel> {

        void onSuccess(T model);

        void onFailure(String message);
    }

    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        CommonUtil.removeActivity(this);
        super.onDestroy();
    }

    /** Posts to url; an answer whose respCode is not "00" goes to onFailure with its respMsg. */
    protected <T extends BaseModel> void post(String url, boolean showLoading, RequestCallback<T> callback,
                                              Class<T> modelClass) {
        request(url, showLoading, true, callback, modelClass, false);
    }

    /** Posts to url; every answer that parses goes to onSuccess, whatever its respCode. */
    protected <T extends BaseModel> void postIgnorStatus(String url, boolean showLoading,
                                                         RequestCallback<T> callback, Class<T> modelClass,
                                                         boolean cancelable) {
        request(url, showLoading, cancelable, callback, modelClass, true);
    }

    private <T extends BaseModel> void request(String url, boolean showLoading, boolean cancelable,
                                               final RequestCallback<T> callback, final Class<T> modelClass,
                                               final boolean ignoreStatus) {
        if (showLoading) {
            showLoadingDialog(cancelable);
        }
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
                callback.onFailure("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                T model;
                try {
                    model = new Gson().fromJson(response, modelClass);
                } catch (RuntimeException e) {
                    model = null;
                }
                if (model == null) {
                    callback.onFailure("数据异常，请稍后重试");
                } else if (ignoreStatus || "00".equals(model.respCode)) {
                    callback.onSuccess(model);
                } else {
                    callback.onFailure(model.respMsg);
                }
            }
        });
    }

    private void showLoadingDialog(boolean cancelable) {
        hideLoadingDialog();
        mLoadingDialog = new ProgressDialog(this);
        mLoadingDialog.setMessage("正在加载，请稍候...");
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.show();
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }
}
