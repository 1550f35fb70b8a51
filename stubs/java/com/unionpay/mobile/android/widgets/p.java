package com.unionpay.mobile.android.widgets;

import android.content.Context;

/**
 * Stand-in for the UnionPay SDK's widget p: a selectable widget; a(boolean) selects or clears it.
 */
public class p extends y {

    public p(Context context) {
        super(context);
    }

    public void a(boolean selected) {
        setSelected(selected);
    }
}
