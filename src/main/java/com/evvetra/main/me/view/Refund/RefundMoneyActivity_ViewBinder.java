/*
 * Lets ButterKnife bind a RefundMoneyActivity by creating a RefundMoneyActivity_ViewBinding for
 * the given finder and source.
 */
package com.evvetra.main.me.view.Refund;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefundMoneyActivity_ViewBinder implements ViewBinder<RefundMoneyActivity> {
  @Override public Unbinder bind(Finder finder, RefundMoneyActivity target, Object source) {
    return new RefundMoneyActivity_ViewBinding<>(target, finder, source);
  }
}
