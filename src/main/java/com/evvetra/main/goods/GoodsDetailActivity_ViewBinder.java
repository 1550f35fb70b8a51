/*
 * ButterKnife binder for GoodsDetailActivity: bind constructs a GoodsDetailActivity_ViewBinding
 * that looks up every view at once and returns it as the Unbinder.
 */
package com.evvetra.main.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailActivity_ViewBinder implements ViewBinder<GoodsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, GoodsDetailActivity target, Object source) {
    return new GoodsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
