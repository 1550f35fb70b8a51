/*
 * Lets ButterKnife bind an UpdatingDialogFragment by handing target, finder and source to a new
 * UpdatingDialogFragment_ViewBinding, which is returned as the Unbinder.
 */
package com.evvetra.download.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdatingDialogFragment_ViewBinder implements ViewBinder<UpdatingDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, UpdatingDialogFragment target, Object source) {
    return new UpdatingDialogFragment_ViewBinding<>(target, finder, source);
  }
}
