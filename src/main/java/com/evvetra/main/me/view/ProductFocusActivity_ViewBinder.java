/*
 * Creates a ProductFocusActivity_ViewBinding for the target activity and source, and returns it as
 * the Unbinder that later clears those bindings.
 */
package com.evvetra.main.me.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductFocusActivity_ViewBinder implements ViewBinder <ProductFocusActivity> {
    @Override
    public Unbinder bind(Finder finder, ProductFocusActivity target, Object source) {
        return new ProductFocusActivity_ViewBinding<>(target, finder, source);
    }
}
