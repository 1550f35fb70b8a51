/*
 * Fills the six view fields of a SettlementInfoProductAdapter row holder from the row's view by
 * id, and clears them again on unbind. The constructor does all the lookups at once; unbind may
 * run only once, because it drops its reference to the holder.
 */
package com.evvetra.main.shoping.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;

public class SettlementInfoProductAdapter$ViewHolder_ViewBinding<T extends SettlementInfoProductAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is missing or
   * the view is not of the given type, so the layout must contain all six ids.
   */
  public SettlementInfoProductAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.productmageview = finder.findRequiredViewAsType(source, R.id.product_imageview, "field 'productmageview'", ImageView.class);
    target.productNameTextview = finder.findRequiredViewAsType(source, R.id.product_name_textview, "field 'productNameTextview'", TextView.class);
    target.productFormatTextview = finder.findRequiredViewAsType(source, R.id.product_format_textview, "field 'productFormatTextview'", TextView.class);
    target.productPriceTextview = finder.findRequiredViewAsType(source, R.id.product_price_textview, "field 'productPriceTextview'", TextView.class);
    target.productTotalPriceTextview = finder.findRequiredViewAsType(source, R.id.product_total_price_textview, "field 'productTotalPriceTextview'", TextView.class);
    target.productCountTextview = finder.findRequiredViewAsType(source, R.id.product_count_textview, "field 'productCountTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productmageview = null;
    target.productNameTextview = null;
    target.productFormatTextview = null;
    target.productPriceTextview = null;
    target.productTotalPriceTextview = null;
    target.productCountTextview = null;

    this.target = null;
  }
}
