package com.growingio.android.sdk.collection;

import android.app.Application;

/**
 * Stand-in for the GrowingIO analytics SDK: starting it records nothing and sends nothing.
 */
public class GrowingIO {

    private GrowingIO() {
    }

    public static void startWithConfiguration(Application application, Configuration configuration) {
    }
}
