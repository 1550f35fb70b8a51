/*
 * Fills the row holder's eight fields from the inflated row layout: the image, the name, three
 * price columns and three quantity columns. unbind nulls each of them and drops the target. The
 * binding is made once per inflated row, when the holder is constructed, and the filled fields are
 * then reused for every position the row shows.
 */
package com.evvetra.main.goods.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;

public class GoodsDefaultAdapter$ViewHolder_ViewBinding<T extends GoodsDefaultAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GoodsDefaultAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires that the view exists in the row layout with the stated type. Otherwise
    // binding fails with a message naming the field.
    target.goodsDefaultImage = finder.findRequiredViewAsType(source, R.id.goods_default_image, "field 'goodsDefaultImage'", ImageView.class);
    target.goodsDefaultName = finder.findRequiredViewAsType(source, R.id.goods_default_name, "field 'goodsDefaultName'", TextView.class);
    target.goodsDefaultPriceHigh = finder.findRequiredViewAsType(source, R.id.goods_default_price_high, "field 'goodsDefaultPriceHigh'", TextView.class);
    target.goodsDefaultPriceMiddle = finder.findRequiredViewAsType(source, R.id.goods_default_price_middle, "field 'goodsDefaultPriceMiddle'", TextView.class);
    target.goodsDefaultPriceLow = finder.findRequiredViewAsType(source, R.id.goods_default_price_low, "field 'goodsDefaultPriceLow'", TextView.class);
    target.goodsDefaultNumberMin = finder.findRequiredViewAsType(source, R.id.goods_default_number_min, "field 'goodsDefaultNumberMin'", TextView.class);
    target.goodsDefaultNumberMiddle = finder.findRequiredViewAsType(source, R.id.goods_default_number_middle, "field 'goodsDefaultNumberMiddle'", TextView.class);
    target.goodsDefaultNumberMax = finder.findRequiredViewAsType(source, R.id.goods_default_number_max, "field 'goodsDefaultNumberMax'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A holder can be unbound only once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the row views be released even while the holder object is still
    // referenced.
    target.goodsDefaultImage = null;
    target.goodsDefaultName = null;
    target.goodsDefaultPriceHigh = null;
    target.goodsDefaultPriceMiddle = null;
    target.goodsDefaultPriceLow = null;
    target.goodsDefaultNumberMin = null;
    target.goodsDefaultNumberMiddle = null;
    target.goodsDefaultNumberMax = null;

    // Clearing target is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
