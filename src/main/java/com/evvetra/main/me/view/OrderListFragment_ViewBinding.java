/*
 * Binds the view with id select_ray in the source to the target's onClick through a debouncing
 * listener, and keeps that view so unbind can detach its listener; unbind clears target, so a
 * second call throws IllegalStateException.
 */
package com.evvetra.main.me.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvetra.R;

public class OrderListFragment_ViewBinding <T extends OrderListFragment> implements Unbinder {
    protected T target;

    private View view2131558981;

    public OrderListFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.select_ray, "method 'onClick'");
        view2131558981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        view2131558981.setOnClickListener(null);
        view2131558981 = null;

        this.target = null;
    }
}
