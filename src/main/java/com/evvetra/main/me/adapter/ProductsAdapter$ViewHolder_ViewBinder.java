/*
 * Supplies ButterKnife with the binder for a ProductsAdapter row holder; each bind call returns a
 * new ViewHolder_ViewBinding that fills and later clears the holder's views.
 */
package com.evvetra.main.me.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductsAdapter$ViewHolder_ViewBinder implements ViewBinder<ProductsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductsAdapter.ViewHolder target, Object source) {
    return new ProductsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
