package com.evvetra.main.shop.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * @generated
 */
public final class ShopCateGoryActivity_ViewBinder implements ViewBinder<ShopCateGoryActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopCateGoryActivity target, Object source) {
    return new ShopCateGoryActivity_ViewBinding<>(target, finder, source);
  }
}
