/*
 * Connects ViewHolder to the binding machinery: bind builds a ViewBinding, which fills the
 * holder's view fields from source and serves as the Unbinder that clears them.
 */
package com.evvetra.main.search.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchGoodsContentAdapter$ViewHolder_ViewBinder implements ViewBinder<SearchGoodsContentAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchGoodsContentAdapter.ViewHolder target, Object source) {
    return new SearchGoodsContentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
