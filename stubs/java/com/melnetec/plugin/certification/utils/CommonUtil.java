package com.melnetec.plugin.certification.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Melnetec certification-pay SDK's CommonUtil: string checks, the "payment given
 * up" answer to the caller, and the list of the SDK's open screens.
 */
public class CommonUtil {

    /** Result code sent when the user leaves the payment. */
    public static final int RESULT_GIVE_UP = -2;

    private static final List<Activity> sActivities = new ArrayList<>();

    private CommonUtil() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    public static void notifyCallback(ResultReceiver callback, Context context) {
        if (callback == null) {
            return;
        }
        Bundle resultData = new Bundle();
        resultData.putString("respMsg", "用户取消支付");
        callback.send(RESULT_GIVE_UP, resultData);
    }

    public static void addActivity(Activity activity) {
        sActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    /** Finishes every open screen of the SDK. */
    public static void finishActivities(Context context) {
        for (Activity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
        sActivities.clear();
    }
}
