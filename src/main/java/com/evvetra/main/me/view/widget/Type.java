/*
 * Maps a usage-state label string to one of three int codes.
 */
package com.evvetra.main.me.view.widget;

public class Type {
    //未使用
    public static final int wsy = 0;
    //已使用
    public static final int ysy = 1;
    //已过期
    public static final int ygq = 2;

    public static int getActivitiesType(String activite) {
        // Unrecognized labels fall back to 0, the same as wsy; a null label throws in the string
        // switch.
        int type = 0;
        switch (activite) {
            case "未使用":
                type = wsy;
                break;
            case "已使用":
                type = ysy;
                break;
            case "已过期":
                type = ygq;
                break;
        }
        return type;
    }
}
