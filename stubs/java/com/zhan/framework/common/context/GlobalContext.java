package com.zhan.framework.common.context;

import android.app.Application;

/**
 * Stand-in for the zhan framework's GlobalContext: the Application base class of the app.
 */
public class GlobalContext extends Application {
}
