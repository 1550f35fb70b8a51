/*
 * Binds a MoreFirmActivity by creating a MoreFirmActivity_ViewBinding, which finds the views in
 * source and serves as the returned Unbinder.
 */
package com.evvetra.main.home.morefirm.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreFirmActivity_ViewBinder implements ViewBinder<MoreFirmActivity> {
  @Override
  public Unbinder bind(Finder finder, MoreFirmActivity target, Object source) {
    return new MoreFirmActivity_ViewBinding<>(target, finder, source);
  }
}
