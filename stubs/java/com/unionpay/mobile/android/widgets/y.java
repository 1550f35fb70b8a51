package com.unionpay.mobile.android.widgets;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the UnionPay SDK's widget base class y: a selectable widget. a() tells whether it
 * is selected, c() clears the selection.
 */
public class y extends LinearLayout {

    public y(Context context) {
        super(context);
    }

    public boolean a() {
        return isSelected();
    }

    public void c() {
        setSelected(false);
    }
}
