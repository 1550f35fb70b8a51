/*
 * Hands ButterKnife a GoodsChoiceActivity_ViewBinding that binds the activity's annotated views
 * and click handlers.
 */
package com.evvetra.main.goods.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsChoiceActivity_ViewBinder implements ViewBinder<GoodsChoiceActivity> {
  @Override public Unbinder bind(Finder finder, GoodsChoiceActivity target, Object source) {
    return new GoodsChoiceActivity_ViewBinding<>(target, finder, source);
  }
}
