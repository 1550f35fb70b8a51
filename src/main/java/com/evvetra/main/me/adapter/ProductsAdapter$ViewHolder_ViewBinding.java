/*
 * Looks up every view of a ProductsAdapter row from the given source when constructed and writes
 * it into the holder's matching field, then nulls those fields again on unbind. The holder is kept
 * in target between the two calls; unbind works once, since it clears target and a repeat call
 * throws.
 */
package com.evvetra.main.me.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;

public class ProductsAdapter$ViewHolder_ViewBinding<T extends ProductsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProductsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes construction fail, and
    // the quoted text names the field in that error.
    target.productSelectItem = finder.findRequiredViewAsType(source, R.id.product_select_item, "field 'productSelectItem'", ImageView.class);
    target.pName = finder.findRequiredViewAsType(source, R.id.p_name, "field 'pName'", TextView.class);
    target.pId = finder.findRequiredViewAsType(source, R.id.p_id, "field 'pId'", TextView.class);
    target.shopName = finder.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.minAndMaxPrice = finder.findRequiredViewAsType(source, R.id.min_and_max_price, "field 'minAndMaxPrice'", TextView.class);
    target.minSaleRice = finder.findRequiredViewAsType(source, R.id.min_sale_rice, "field 'minSaleRice'", TextView.class);
    target.limitBuyCount = finder.findRequiredViewAsType(source, R.id.limit_buy_count, "field 'limitBuyCount'", TextView.class);
    target.reduceNum = finder.findRequiredViewAsType(source, R.id.view_image_reduce, "field 'reduceNum'", ImageView.class);
    target.viewEdittextNum = finder.findRequiredViewAsType(source, R.id.view_edittext_num_item, "field 'viewEdittextNum'", EditText.class);
    target.addNum = finder.findRequiredViewAsType(source, R.id.view_image_add, "field 'addNum'", ImageView.class);
    target.has_xiajia_lay = finder.findRequiredViewAsType(source, R.id.has_xiajia_lay, "field 'has_xiajia_lay'", LinearLayout.class);
    target.num_lay = finder.findRequiredViewAsType(source, R.id.num_lay, "field 'num_lay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productSelectItem = null;
    target.pName = null;
    target.pId = null;
    target.shopName = null;
    target.minAndMaxPrice = null;
    target.minSaleRice = null;
    target.limitBuyCount = null;
    target.reduceNum = null;
    target.viewEdittextNum = null;
    target.addNum = null;
    target.has_xiajia_lay = null;
    target.num_lay = null;

    // Dropping the holder reference is what lets the guard above detect a repeated unbind.
    this.target = null;
  }
}
