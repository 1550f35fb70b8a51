/*
 * Adapts the history fragment to ButterKnife's ViewBinder interface by creating a
 * SearchHistoryFragment_ViewBinding over the target and source.
 */
package com.evvetra.main.search.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchHistoryFragment_ViewBinder implements ViewBinder<SearchHistoryFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchHistoryFragment target, Object source) {
    return new SearchHistoryFragment_ViewBinding<>(target, finder, source);
  }
}
