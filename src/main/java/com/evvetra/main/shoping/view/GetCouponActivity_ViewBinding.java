/*
 * Assigns the back button and coupon list fields of a GetCouponActivity from their layout ids and
 * throws if either is missing; unbind nulls both and throws if called again.
 */
package com.evvetra.main.shoping.view;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvetra.R;

/** A binder for {@link GetCouponActivity}. */
public class GetCouponActivity_ViewBinding<T extends GetCouponActivity> implements Unbinder {
  protected T target;

  public GetCouponActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.settlementBackleft = finder.findRequiredViewAsType(source, R.id.settlement_backleft, "field 'settlementBackleft'", ImageView.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.lv_coupon, "field 'mListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settlementBackleft = null;
    target.mListView = null;

    // Cleared after the fields so a later unbind hits the check above.
    this.target = null;
  }
}
