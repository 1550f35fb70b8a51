/*
 * Click handler that reports the click to the GrowingIO agent and calls c() on the owner's field b
 * when it is set and its a() returns true. It then passes true to the first widget's a() and false
 * to the second's; class c swaps these flags.
 */
package com.unionpay.mobile.android.upviews;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.unionpay.mobile.android.widgets.ai;
import com.unionpay.mobile.android.widgets.p;
import com.unionpay.mobile.android.widgets.y;

final class b implements View.OnClickListener {
    final a c;
    final y a;
    final y b;

    b(a owner, y firstWidget, y secondWidget) {
        this.c = owner;
        this.a = firstWidget;
        this.b = secondWidget;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (this.c.b != null && this.c.b.a()) {
            this.c.b.c();
        }
        ((ai) this.a).a(true);
        ((p) this.b).a(false);
    }
}
