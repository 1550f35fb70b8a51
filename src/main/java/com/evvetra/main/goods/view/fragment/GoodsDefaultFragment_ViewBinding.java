/*
 * Looks up the required pull-to-refresh grid by id in the source and assigns it to the fragment's
 * field; unbind clears that field and drops the target.
 */
package com.evvetra.main.goods.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.evvetra.R;

public class GoodsDefaultFragment_ViewBinding<T extends GoodsDefaultFragment> implements Unbinder {
  protected T target;

  public GoodsDefaultFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or of another type, and the string names
    // the field in that error.
    target.goodsDefaultGridview = finder.findRequiredViewAsType(source, R.id.goods_default_gridview, "field 'goodsDefaultGridview'", PullToRefreshGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsDefaultGridview = null;

    this.target = null;
  }
}
