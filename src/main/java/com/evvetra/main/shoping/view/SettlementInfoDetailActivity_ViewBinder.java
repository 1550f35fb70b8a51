/*
 * Lets ButterKnife bind this activity by returning a new SettlementInfoDetailActivity_ViewBinding
 * for the target, finder and source as its Unbinder.
 */
package com.evvetra.main.shoping.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettlementInfoDetailActivity_ViewBinder implements ViewBinder<SettlementInfoDetailActivity> {
  @Override public Unbinder bind(Finder finder, SettlementInfoDetailActivity target, Object source) {
    return new SettlementInfoDetailActivity_ViewBinding<>(target, finder, source);
  }
}
