/*
 * Wraps SharedPreferences in static helpers over two private files: splash flags go to one, and
 * booleans, ints, strings and the login token go to the other. Each call opens its file by name.
 * Writes use commit, which saves before returning, and its success result is discarded.
 */
package com.evvetra.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * SharedPreferences 工具类
 */
public class SPUtil {

    /**
     * Name of the main store; changing it makes every getter read a new, empty file and return its
     * defaults.
     */
    public static final String SP_NAME = "hrd2.3.1";
    public static final String SP_NAME_SPLASH = "hrd_splash";

    //是否登陆
    public static final String TOKEN = "token";


    /**
     * Splash flags live in their own file, so clearing the main store leaves them intact.
     */
    public static void setSplash(Context context, String key, boolean value) {
        final SharedPreferences sp = context.getSharedPreferences(SP_NAME_SPLASH, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getSplash(Context context, String key, boolean value) {
        final SharedPreferences sp = context.getSharedPreferences(SP_NAME_SPLASH, Context.MODE_PRIVATE);
        return sp.getBoolean(key, value);
    }

    public static void set(Context context, String key, boolean value) {
        final SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void set(Context context, String key, int value) {
        final SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static boolean get(Context context, String key, boolean bDefault) {
        final SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(key, bDefault);
    }

    public static int get(Context context, String key, int iDefault) {
        final SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, iDefault);
    }


    public static void set(Context context, String key, String value) {
        final SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }


    /**
     * Gives "" when the key is absent, so a missing value and a stored empty string look the same
     * to callers.
     */
    public static String get(Context context, String key) {
        final SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }



    /**
     * Reports logged in only when a non-empty string is stored under TOKEN; an absent or empty
     * token gives false.
     */
    public static boolean isLogin(Context context, String key) {
        final SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return !TextUtils.isEmpty(sp.getString(TOKEN, null));
    }


}
