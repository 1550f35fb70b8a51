/*
 * Binds a CheckLogisticsActivity by building a CheckLogisticsActivity_ViewBinding, which looks up
 * the views at once and is returned so they can later be unbound.
 */
package com.evvetra.main.shoping.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** A binder for {@link CheckLogisticsActivity}. */
public final class CheckLogisticsActivity_ViewBinder
    implements ViewBinder<CheckLogisticsActivity> {
  @Override
  public Unbinder bind(final Finder finder, final CheckLogisticsActivity target,
      final Object source) {
    return new CheckLogisticsActivity_ViewBinding<>(target, finder, source);
  }
}
