/*
 * Entry point for ButterKnife's ViewBinder contract for a shopping-cart product row holder: bind
 * only constructs the matching binding object, which also serves as its unbinder.
 */
package com.evvetra.main.shoping.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCarCompanyProductsAdapter$ViewHolder_ViewBinder implements ViewBinder<ShopCarCompanyProductsAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, ShopCarCompanyProductsAdapter.ViewHolder target, Object source) {
    return new ShopCarCompanyProductsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
