/*
 * Creates a GoodsDefaultFragment_ViewBinding for each bind request, which fills the fragment's
 * grid field from the given source.
 */
package com.evvetra.main.goods.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDefaultFragment_ViewBinder implements ViewBinder<GoodsDefaultFragment> {
  @Override
  public Unbinder bind(Finder finder, GoodsDefaultFragment target, Object source) {
    return new GoodsDefaultFragment_ViewBinding<>(target, finder, source);
  }
}
