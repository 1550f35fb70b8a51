/*
 * Shows a short toast with a custom layout; every overload ends in the context-and-string version,
 * filling in the application context or resolving a string resource first.
 */
package com.evvetra.main.me.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.evvetra.R;
import com.evvetra.gloable.PfwApplation;

public class BaseToast {

    public static void showShort(int resId) {
        showShort(PfwApplation.getContext(), resId);
    }

    public static void showShort(String text) {
        showShort(PfwApplation.getContext(), text);
    }

    public static void showShort(Context context, int resId) {
        // The resource is resolved through the application context, not the passed one.
        showShort(context, PfwApplation.getContext().getString(resId));
    }

    public static void showShort(Context context, String text) {
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.base_toast, null);
        Toast toast = new Toast(context);
        // The offset is a quarter of the screen height below the top, e.g. 480 pixels on a
        // 1920-pixel-high display.
        toast.setGravity(Gravity.TOP, 0, context.getResources().getDisplayMetrics().heightPixels / 4);
        toast.setView(toastRoot);
        toast.setDuration(Toast.LENGTH_SHORT);

        TextView tv = toastRoot.findViewById(R.id.base_toast_text);
        tv.setText(text);

        VdsAgent.showToast(toast);
    }
}
