/*
 * Fills the seven view fields of a SettlementInfoProductDetailAdapter row holder, one of them the
 * status layout, from the row's view by id, and clears them again on unbind. All lookups run in
 * the constructor; unbind may run only once, because it then drops its reference to the holder.
 */
package com.evvetra.main.shoping.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;

public class SettlementInfoProductDetailAdapter$ViewHolder_ViewBinding<T extends SettlementInfoProductDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every id is required: findRequiredViewAsType throws if the row layout lacks the id or the view
   * has another type, such as a status layout that is not a LinearLayout.
   */
  public SettlementInfoProductDetailAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.productmageview = finder.findRequiredViewAsType(source, R.id.product_imageview, "field 'productmageview'", ImageView.class);
    target.productNameTextview = finder.findRequiredViewAsType(source, R.id.product_name_textview, "field 'productNameTextview'", TextView.class);
    target.productPriceTextview = finder.findRequiredViewAsType(source, R.id.product_price_textview, "field 'productPriceTextview'", TextView.class);
    target.productStatusLayout = finder.findRequiredViewAsType(source, R.id.product_status_layout, "field 'productStatusLayout'", LinearLayout.class);
    target.productCountTextview = finder.findRequiredViewAsType(source, R.id.product_count_textview, "field 'productCountTextview'", TextView.class);
    target.productStatusTextview = finder.findRequiredViewAsType(source, R.id.product_status_textview, "field 'productStatusTextview'", TextView.class);
    target.productTotalPriceTextview = finder.findRequiredViewAsType(source, R.id.product_total_price_textview, "field 'productTotalPriceTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productmageview = null;
    target.productNameTextview = null;
    target.productPriceTextview = null;
    target.productStatusLayout = null;
    target.productCountTextview = null;
    target.productStatusTextview = null;
    target.productTotalPriceTextview = null;

    this.target = null;
  }
}
