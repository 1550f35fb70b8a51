/*
 * Supplies Butter Knife with a factory that binds a ShopCarFragment by creating its
 * ShopCarFragment_ViewBinding from the given finder and source.
 */
package com.evvetra.main.shoping.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCarFragment_ViewBinder implements ViewBinder<ShopCarFragment> {
  @Override public Unbinder bind(Finder finder, ShopCarFragment target, Object source) {
    return new ShopCarFragment_ViewBinding<>(target, finder, source);
  }
}
