/*
 * Lets ButterKnife bind a hot goods row holder by returning a new binding for the target and
 * source, whose unbind clears the views.
 */
package com.evvetra.main.home.view.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotGoodsAdapter$ViewHolder_ViewBinder implements ViewBinder<HotGoodsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HotGoodsAdapter.ViewHolder target, Object source) {
    return new HotGoodsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
