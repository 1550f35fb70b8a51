/*
 * Lets ButterKnife bind a VersionUpdateDialogFragment by creating a
 * VersionUpdateDialogFragment_ViewBinding from target, finder and source and returning it as the
 * Unbinder.
 */
package com.evvetra.download.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VersionUpdateDialogFragment_ViewBinder implements ViewBinder<VersionUpdateDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, VersionUpdateDialogFragment target, Object source) {
    return new VersionUpdateDialogFragment_ViewBinding<>(target, finder, source);
  }
}
