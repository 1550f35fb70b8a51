/*
 * Lets ButterKnife bind a MoreHotGoodsAdapter.ViewHolder by creating the matching ViewBinding,
 * which looks up the views and serves as the Unbinder.
 */
package com.evvetra.main.home.morehotgoods.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreHotGoodsAdapter$ViewHolder_ViewBinder implements ViewBinder<MoreHotGoodsAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, MoreHotGoodsAdapter.ViewHolder target, Object source) {
    return new MoreHotGoodsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
