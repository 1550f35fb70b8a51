/*
 * Adapts the fragment to ButterKnife's ViewBinder interface: bind creates a binding that looks up
 * the fragment's annotated views within source.
 */
package com.evvetra.main.search.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchGoodsContentFragment_ViewBinder implements ViewBinder<SearchGoodsContentFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchGoodsContentFragment target, Object source) {
    return new SearchGoodsContentFragment_ViewBinding<>(target, finder, source);
  }
}
