package com.melnetec.plugin.certification.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Stand-in for the Melnetec certification-pay SDK's entry point. gotoPay does no payment: it
 * answers "not paid" (result -1 with a respMsg) to the ResultReceiver. Only tests set
 * answerPaidForTests, to get the "paid" answer (result 0).
 */
public class MelnetecInterface {

    public static final int RESULT_PAID = 0;
    public static final int RESULT_NOT_PAID = -1;

    /** Set by tests only. */
    public static boolean answerPaidForTests = false;

    private MelnetecInterface() {
    }

    public static void gotoPay(Activity activity, Bundle params, ResultReceiver receiver) {
        Bundle resultData = new Bundle();
        resultData.putString("outOrderId", params.getString("outOrderId"));
        if (answerPaidForTests) {
            resultData.putString("respCode", "00");
            resultData.putString("respMsg", "支付成功");
            receiver.send(RESULT_PAID, resultData);
        } else {
            resultData.putString("respCode", "01");
            resultData.putString("respMsg", "未完成支付");
            receiver.send(RESULT_NOT_PAID, resultData);
        }
    }
}
