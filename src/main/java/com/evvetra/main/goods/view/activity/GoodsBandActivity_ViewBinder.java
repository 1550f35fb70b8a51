/*
 * Binds a GoodsBandActivity by creating its view binding over the given source.
 */
package com.evvetra.main.goods.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsBandActivity_ViewBinder implements ViewBinder<GoodsBandActivity> {
  @Override public Unbinder bind(Finder finder, GoodsBandActivity target, Object source) {
    return new GoodsBandActivity_ViewBinding<>(target, finder, source);
  }
}
