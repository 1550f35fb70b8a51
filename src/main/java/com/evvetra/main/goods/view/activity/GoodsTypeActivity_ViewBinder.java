/*
 * Lets ButterKnife build a GoodsTypeActivity_ViewBinding that fills the activity's bound views
 * from the given source.
 */
package com.evvetra.main.goods.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsTypeActivity_ViewBinder implements ViewBinder<GoodsTypeActivity> {
  @Override
  public Unbinder bind(Finder finder, GoodsTypeActivity target, Object source) {
    return new GoodsTypeActivity_ViewBinding<>(target, finder, source);
  }
}
