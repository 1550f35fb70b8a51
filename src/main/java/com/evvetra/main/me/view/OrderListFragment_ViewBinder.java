/*
 * Returns a new OrderListFragment_ViewBinding for the given target, finder and source, which the
 * caller then uses as the Unbinder.
 */
package com.evvetra.main.me.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListFragment_ViewBinder implements ViewBinder<OrderListFragment> {
  @Override public Unbinder bind(Finder finder, OrderListFragment target, Object source) {
    return new OrderListFragment_ViewBinding<>(target, finder, source);
  }
}
