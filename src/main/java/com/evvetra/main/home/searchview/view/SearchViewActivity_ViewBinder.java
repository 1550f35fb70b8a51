/*
 * Gives Butter Knife the ViewBinder for SearchViewActivity. bind only builds a
 * SearchViewActivity_ViewBinding, which does every lookup in its constructor and is itself the
 * returned Unbinder.
 */
package com.evvetra.main.home.searchview.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchViewActivity_ViewBinder implements ViewBinder<com.evvetra.main.home.searchview.view.SearchViewActivity> {
  @Override
  public Unbinder bind(Finder finder, com.evvetra.main.home.searchview.view.SearchViewActivity target,
      Object source) {
    return new com.evvetra.main.home.searchview.view.SearchViewActivity_ViewBinding<>(target, finder, source);
  }
}
