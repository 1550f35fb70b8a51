package com.evvetra.main.goods.goodsviewpager.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for the fragment: bind creates a GoodsViewPagerFragment_ViewBinding,
 * which looks up and assigns the fragment's bound views.
 */
public final class GoodsViewPagerFragment_ViewBinder implements ViewBinder<GoodsViewPagerFragment> {
  @Override
  public Unbinder bind(Finder finder, GoodsViewPagerFragment target, Object source) {
    return new GoodsViewPagerFragment_ViewBinding<>(target, finder, source);
  }
}
