package com.melnetec.plugin.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Stand-in for the Melnetec certification-pay SDK's loading screen: it holds the caller's
 * ResultReceiver (extra "callback") and tells it when the payment fails.
 */
public class LoadingActivity extends BaseActivity {

    /** Result code sent when the payment cannot go on. */
    static final int RESULT_FAILURE = -1;

    protected Context mContext;
    protected ResultReceiver mCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        this.mCallback = getIntent().getParcelableExtra("callback");
    }

    protected void sendCallBackOnFailure() {
        if (this.mCallback == null) {
            return;
        }
        Bundle resultData = new Bundle();
        resultData.putString("respMsg", "支付失败");
        this.mCallback.send(RESULT_FAILURE, resultData);
    }
}
