/*
 * Links CouponFragment to its list view: the constructor looks up lv_coupon and stores it in
 * mListView, and unbind clears that field and the target so the fragment's view can be released.
 */
package com.evvetra.main.me.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CouponFragment_ViewBinding<T extends CouponFragment> implements Unbinder {
  protected T target;

  public CouponFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mListView = finder.findRequiredViewAsType(source, R.id.lv_coupon, "field 'mListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    this.target = null;
  }
}
