/*
 * Builds the view binding for a SettlementInfoProductDetailAdapter row holder, handing the finder,
 * holder and source view to SettlementInfoProductDetailAdapter$ViewHolder_ViewBinding.
 */
package com.evvetra.main.shoping.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettlementInfoProductDetailAdapter$ViewHolder_ViewBinder implements ViewBinder<SettlementInfoProductDetailAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SettlementInfoProductDetailAdapter.ViewHolder target,
      Object source) {
    return new SettlementInfoProductDetailAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
