package com.melnetec.plugin.certification.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Stand-in for the Melnetec certification-pay SDK's entry point. gotoPay does no payment: it
 * always answers "not paid" (result -1 with a respMsg) to the ResultReceiver.
 */
public class MelnetecInterface {

    public static final int RESULT_NOT_PAID = -1;

    private MelnetecInterface() {
    }

    public static void gotoPay(Activity activity, Bundle params, ResultReceiver receiver) {
        Bundle resultData = new Bundle();
        resultData.putString("outOrderId", params.getString("outOrderId"));
        resultData.putString("respCode", "01");
        resultData.putString("respMsg", "未完成支付");
        receiver.send(RESULT_NOT_PAID, resultData);
    }
}
