/*
 * Binds a CompamyActivity by creating its view binding over the given source.
 */
package com.evvetra.main.goods.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompamyActivity_ViewBinder implements ViewBinder<CompamyActivity> {
  @Override public Unbinder bind(Finder finder, CompamyActivity target, Object source) {
    return new CompamyActivity_ViewBinding<>(target, finder, source);
  }
}
