package com.melnetec.plugin.certification.views;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the Melnetec certification-pay SDK's UcfToast: a short toast with the text.
 */
public class UcfToast {

    private UcfToast() {
    }

    public static Toast makeText(Context context, String text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
