/*
 * Gives Butter Knife the ViewBinder for GroupListActivity, and bind only wraps the target in a
 * GroupListActivity_ViewBinding that is returned as its Unbinder.
 */
package com.evvetra.main.home.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupListActivity_ViewBinder implements ViewBinder<com.evvetra.main.home.view.GroupListActivity> {
  @Override
  public Unbinder bind(Finder finder, com.evvetra.main.home.view.GroupListActivity target,
      Object source) {
    return new com.evvetra.main.home.view.GroupListActivity_ViewBinding<>(target, finder, source);
  }
}
