/*
 * Fills the six view fields of a group coupon row holder from its source and later clears them.
 * unbind can only follow the constructor once, because a second call finds target null and throws.
 */
package com.evvetra.main.home.view.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;

public class GroupListAdapter$ViewHolder_ViewBinding<T extends GroupListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being served. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  public GroupListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup needs the id to exist in source with the named class; otherwise the bind fails
    // with a message naming the field.
    target.shopPrice = finder.findRequiredViewAsType(source, R.id.shop_price, "field 'shopPrice'", TextView.class);
    target.couponName = finder.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
    target.typeLay = finder.findRequiredViewAsType(source, R.id.type_lay, "field 'typeLay'", LinearLayout.class);
    target.shopName = finder.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopTime = finder.findRequiredViewAsType(source, R.id.shop_time, "field 'shopTime'", TextView.class);
    target.shopMake = finder.findRequiredViewAsType(source, R.id.shop_make, "field 'shopMake'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopPrice = null;
    target.couponName = null;
    target.typeLay = null;
    target.shopName = null;
    target.shopTime = null;
    target.shopMake = null;

    // Dropping the reference last lets the holder and its views be collected, and it arms the
    // guard above.
    this.target = null;
  }
}
