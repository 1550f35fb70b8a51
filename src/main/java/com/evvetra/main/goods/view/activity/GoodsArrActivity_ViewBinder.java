/*
 * Binds a GoodsArrActivity by creating its view binding over the given source.
 */
package com.evvetra.main.goods.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsArrActivity_ViewBinder implements ViewBinder<GoodsArrActivity> {
  @Override public Unbinder bind(Finder finder, GoodsArrActivity target, Object source) {
    return new GoodsArrActivity_ViewBinding<>(target, finder, source);
  }
}
