package com.evvetra.main.me.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Window;

/**
 * Base of the app's own dialogs: no title bar, with shortcuts to the context's colours and
 * strings.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public int getColor(int colorResId) {
        return ContextCompat.getColor(getContext(), colorResId);
    }

    public String getString(int stringResId) {
        return getContext().getString(stringResId);
    }
}
