/*
 * Lets ButterKnife build the binding that fills the eight view fields of a GoodsDefaultAdapter row
 * holder.
 */
package com.evvetra.main.goods.view.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDefaultAdapter$ViewHolder_ViewBinder implements ViewBinder<GoodsDefaultAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GoodsDefaultAdapter.ViewHolder target, Object source) {
    return new GoodsDefaultAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
