/*
 * Gives ButterKnife a TextImageFragment_ViewBinding that binds the target fragment's views from
 * source.
 */
package com.evvetra.main.home.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TextImageFragment_ViewBinder implements ViewBinder<TextImageFragment> {
  @Override
  public Unbinder bind(Finder finder, TextImageFragment target, Object source) {
    return new TextImageFragment_ViewBinding<>(target, finder, source);
  }
}
