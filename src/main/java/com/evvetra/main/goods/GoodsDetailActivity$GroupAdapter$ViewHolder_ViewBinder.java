package com.evvetra.main.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills a popup row holder's view from its inflated item view.
 */
public final class GoodsDetailActivity$GroupAdapter$ViewHolder_ViewBinder implements ViewBinder<GoodsDetailActivity.GroupAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GoodsDetailActivity.GroupAdapter.ViewHolder target, Object source) {
    return new GoodsDetailActivity$GroupAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
