/*
 * Wires the nine view fields of a shopping-cart product row holder to views found by id in the
 * source, and clears them again. The constructor fills every field at once. unbind reverses that
 * and drops the target, so it can succeed only once per binding.
 */
package com.evvetra.main.shoping.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;

public class ShopCarCompanyProductsAdapter$ViewHolder_ViewBinding<T extends ShopCarCompanyProductsAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  public ShopCarCompanyProductsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires a view of that type under that id. The quoted field name goes into the
    // library's error message if the view is missing or has the wrong type.
    target.companyNameTextview = finder.findRequiredViewAsType(source, R.id.company_name_textview, "field 'companyNameTextview'", TextView.class);
    target.productSelectImageview = finder.findRequiredViewAsType(source, R.id.product_select_imageview, "field 'productSelectImageview'", ImageView.class);
    target.productImageview = finder.findRequiredViewAsType(source, R.id.product_imageview, "field 'productImageview'", ImageView.class);
    target.priceTextview = finder.findRequiredViewAsType(source, R.id.price_textview, "field 'priceTextview'", TextView.class);
    target.view_imageview_subduction = finder.findRequiredViewAsType(source, R.id.view_imageview_subduction, "field 'view_imageview_subduction'", ImageView.class);
    target.viewEdittextnum = finder.findRequiredViewAsType(source, R.id.view_edittext_num, "field 'viewEdittextnum'", TextView.class);
    target.viewImageviewPlus = finder.findRequiredViewAsType(source, R.id.view_imageview_plus, "field 'viewImageviewPlus'", ImageView.class);
    target.stockCountTextview = finder.findRequiredViewAsType(source, R.id.stock_count_textview, "field 'stockCountTextview'", TextView.class);
    target.productInfoLayout = finder.findRequiredViewAsType(source, R.id.product_info_layout, "field 'productInfoLayout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind on the same binding fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.companyNameTextview = null;
    target.productSelectImageview = null;
    target.productImageview = null;
    target.priceTextview = null;
    target.view_imageview_subduction = null;
    target.viewEdittextnum = null;
    target.viewImageviewPlus = null;
    target.stockCountTextview = null;
    target.productInfoLayout = null;

    this.target = null;
  }
}
