/*
 * Builds the view binding for a SettlementInfoProductAdapter row holder, handing the finder,
 * holder and source view to SettlementInfoProductAdapter$ViewHolder_ViewBinding.
 */
package com.evvetra.main.shoping.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettlementInfoProductAdapter$ViewHolder_ViewBinder implements ViewBinder<SettlementInfoProductAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SettlementInfoProductAdapter.ViewHolder target,
      Object source) {
    return new SettlementInfoProductAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
