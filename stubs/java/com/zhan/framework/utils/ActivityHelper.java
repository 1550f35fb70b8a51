package com.zhan.framework.utils;

import android.content.Context;

/**
 * Stand-in for the zhan framework's ActivityHelper: config keeps the application context for the
 * framework's helpers.
 */
public class ActivityHelper {

    private static Context mContext;

    private ActivityHelper() {
    }

    public static void config(Context context) {
        mContext = context.getApplicationContext();
    }
}
