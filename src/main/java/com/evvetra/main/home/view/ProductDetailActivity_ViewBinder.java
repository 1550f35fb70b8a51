/*
 * Links the binding step to ProductDetailActivity: bind creates a
 * ProductDetailActivity_ViewBinding for the given target and source.
 */
package com.evvetra.main.home.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductDetailActivity_ViewBinder implements ViewBinder<ProductDetailActivity> {
  @Override public Unbinder bind(Finder finder, ProductDetailActivity target, Object source) {
    return new ProductDetailActivity_ViewBinding<>(target, finder, source);
  }
}
