package com.evvetra.main.shop.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvetra.R;

/**
 * @generated
 */
public class ShopFragment_ViewBinding<T extends ShopFragment> implements Unbinder {
  protected T target;

  public ShopFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.shopLv = finder.findRequiredViewAsType(source, R.id.shop_lv, "field 'shopLv'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopLv = null;

    this.target = null;
  }
}
