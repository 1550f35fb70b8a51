package com.unionpay.mobile.android.upviews;

import android.content.Context;
import android.widget.LinearLayout;

import com.unionpay.mobile.android.widgets.ai;
import com.unionpay.mobile.android.widgets.p;
import com.unionpay.mobile.android.widgets.y;

/**
 * Stand-in for the UnionPay SDK's view a: a choice between two widgets, an ai and a p. Tapping
 * one selects it and clears the other (click handlers b and c); the widget in field b, when set
 * and selected, is cleared first.
 */
public class a extends LinearLayout {

    y b;

    public a(Context context) {
        super(context);
        setOrientation(VERTICAL);
        ai first = new ai(context);
        p second = new p(context);
        first.setOnClickListener(new b(this, first, second));
        second.setOnClickListener(new c(this, first, second));
        addView(first);
        addView(second);
    }
}
