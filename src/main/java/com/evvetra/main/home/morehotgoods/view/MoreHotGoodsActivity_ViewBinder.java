/*
 * Lets ButterKnife bind MoreHotGoodsActivity by creating a MoreHotGoodsActivity_ViewBinding, which
 * fills the view fields and serves as the returned Unbinder.
 */
package com.evvetra.main.home.morehotgoods.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreHotGoodsActivity_ViewBinder implements ViewBinder<MoreHotGoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, MoreHotGoodsActivity target, Object source) {
    return new MoreHotGoodsActivity_ViewBinding<>(target, finder, source);
  }
}
