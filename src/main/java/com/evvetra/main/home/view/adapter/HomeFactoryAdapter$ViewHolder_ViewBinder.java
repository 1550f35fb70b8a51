/*
 * Lets ButterKnife bind a factory row holder: each call wraps the target and source in a new
 * binding, whose unbind releases the holder's two views.
 */
package com.evvetra.main.home.view.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFactoryAdapter$ViewHolder_ViewBinder implements ViewBinder<HomeFactoryAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeFactoryAdapter.ViewHolder target, Object source) {
    return new HomeFactoryAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
