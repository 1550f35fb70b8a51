/*
 * Builds a GoodsShopFragment_ViewBinding for the target fragment, passing target, finder and
 * source straight through.
 */
package com.evvetra.main.goods.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsShopFragment_ViewBinder implements ViewBinder<GoodsShopFragment> {
  @Override
  public Unbinder bind(Finder finder, GoodsShopFragment target, Object source) {
    return new GoodsShopFragment_ViewBinding<>(target, finder, source);
  }
}
