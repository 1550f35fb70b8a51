/*
 * Connects ButterKnife to the group coupon row holder: each bind call hands the target and its
 * source to a new binding object, and that object's unbind later releases the views.
 */
package com.evvetra.main.home.view.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupListAdapter$ViewHolder_ViewBinder implements ViewBinder<GroupListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GroupListAdapter.ViewHolder target, Object source) {
    return new GroupListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
