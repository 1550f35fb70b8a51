package com.unionpay.mobile.android.widgets;

import android.content.Context;

/**
 * Stand-in for the UnionPay SDK's widget ai: a selectable widget; a(boolean) selects or clears it.
 */
public class ai extends y {

    public ai(Context context) {
        super(context);
    }

    public void a(boolean selected) {
        setSelected(selected);
    }
}
