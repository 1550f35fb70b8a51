package com.melnetec.plugin.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Stand-in for the Melnetec certification-pay SDK's payment result screen: it holds the order
 * (extras "merchantId", "outOrderId"), the order state of the last query and the caller's
 * ResultReceiver (extra "callback").
 */
public class CertificationPayResultActivity extends BaseActivity {

    protected Context mContext;
    protected String mMerchantId;
    protected String mOutOrderId;
    protected String state;
    protected ResultReceiver mCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        this.mMerchantId = getIntent().getStringExtra("merchantId");
        this.mOutOrderId = getIntent().getStringExtra("outOrderId");
        this.mCallback = getIntent().getParcelableExtra("callback");
    }

    /** Sends the result code, with the order id and state, to the caller. */
    protected void sendCallBack(int resultCode) {
        if (this.mCallback == null) {
            return;
        }
        Bundle resultData = new Bundle();
        resultData.putString("outOrderId", this.mOutOrderId);
        resultData.putString("state", this.state);
        this.mCallback.send(resultCode, resultData);
    }
}
