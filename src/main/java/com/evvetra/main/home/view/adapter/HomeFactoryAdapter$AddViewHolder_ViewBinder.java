/*
 * Lets ButterKnife bind the "more" row holder by creating a binding object for each target and
 * source; that object's unbind later clears the two views.
 */
package com.evvetra.main.home.view.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFactoryAdapter$AddViewHolder_ViewBinder implements ViewBinder<HomeFactoryAdapter.AddViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeFactoryAdapter.AddViewHolder target, Object source) {
    return new HomeFactoryAdapter$AddViewHolder_ViewBinding<>(target, finder, source);
  }
}
