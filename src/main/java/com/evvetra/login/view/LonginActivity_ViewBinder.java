/*
 * ButterKnife entry point for LonginActivity: bind creates the binding object that looks up the
 * views and attaches the click listeners.
 */
package com.evvetra.login.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LonginActivity_ViewBinder implements ViewBinder<LonginActivity> {
    @Override public Unbinder bind(Finder finder, LonginActivity target, Object source) {
        return new LonginActivity_ViewBinding<>(target, finder,source);
    }
}
