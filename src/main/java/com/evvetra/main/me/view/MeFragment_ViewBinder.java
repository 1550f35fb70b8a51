/*
 * Hands ButterKnife a MeFragment_ViewBinding built from the target fragment, the finder and the
 * view source.
 */
package com.evvetra.main.me.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeFragment_ViewBinder implements ViewBinder<MeFragment> {
  @Override
  public Unbinder bind(Finder finder, MeFragment target, Object source) {
    return new MeFragment_ViewBinding<>(target, finder, source);
  }
}
