/*
 * Butter Knife entry point for SettlementInfoActivity: bind builds a
 * SettlementInfoActivity_ViewBinding, which finds the views and wires their clicks as it is
 * constructed.
 */
package com.evvetra.main.shoping.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SettlementInfoActivity_ViewBinder implements ViewBinder<SettlementInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, SettlementInfoActivity target, Object source) {
    return new SettlementInfoActivity_ViewBinding<>(target, finder, source);
  }
}
