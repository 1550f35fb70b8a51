package com.zhan.framework.utils;

import android.content.res.Resources;

/**
 * Stand-in for the zhan framework's PixelUtils: converts dp to pixels with the screen density.
 */
public class PixelUtils {

    private PixelUtils() {
    }

    public static int dp2px(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
