/*
 * Lets ButterKnife bind a RefundListDetailActivity by creating a
 * RefundListDetailActivity_ViewBinding for the given finder and source.
 */
package com.evvetra.main.me.view.Refund;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefundListDetailActivity_ViewBinder
    implements ViewBinder<RefundListDetailActivity> {
  @Override public Unbinder bind(Finder finder, RefundListDetailActivity target,
      Object source) {
    return new RefundListDetailActivity_ViewBinding<>(target, finder, source);
  }
}
