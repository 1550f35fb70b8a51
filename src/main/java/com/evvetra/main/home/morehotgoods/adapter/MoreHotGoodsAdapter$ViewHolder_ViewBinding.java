/*
 * Fills each view field of a MoreHotGoodsAdapter.ViewHolder from the given source when it is
 * constructed, and nulls them all again on unbind. Binding stores the target and unbinding clears
 * it, so each binding can be unbound once and a second unbind throws.
 */
package com.evvetra.main.home.morehotgoods.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;

public class MoreHotGoodsAdapter$ViewHolder_ViewBinding<T extends MoreHotGoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: findRequiredViewAsType fails if the id is missing from source or the
   * view is not of the stated class, and the quoted field name goes into that failure's message.
   */
  public MoreHotGoodsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.homeHotmoreImage = finder.findRequiredViewAsType(source, R.id.home_hotmore_image, "field 'homeHotmoreImage'", ImageView.class);
    target.hotMoreGoodsName = finder.findRequiredViewAsType(source, R.id.hot_more_goods_name, "field 'hotMoreGoodsName'", TextView.class);
    target.hotMoreGoodsPriceHigh = finder.findRequiredViewAsType(source, R.id.hot_more_goods_price_high, "field 'hotMoreGoodsPriceHigh'", TextView.class);
    target.hotGoodsPriceMiddle = finder.findRequiredViewAsType(source, R.id.hot_goods_price_middle, "field 'hotGoodsPriceMiddle'", TextView.class);
    target.hotMoreGoodsPriceLow = finder.findRequiredViewAsType(source, R.id.hot_more_goods_price_low, "field 'hotMoreGoodsPriceLow'", TextView.class);
    target.hotMoreGoodsNumberMin = finder.findRequiredViewAsType(source, R.id.hot_more_goods_number_min, "field 'hotMoreGoodsNumberMin'", TextView.class);
    target.hotMoreGoodsNumberMiddle = finder.findRequiredViewAsType(source, R.id.hot_more_goods_number_middle, "field 'hotMoreGoodsNumberMiddle'", TextView.class);
    target.hotMoreGoodsNumberMax = finder.findRequiredViewAsType(source, R.id.hot_more_goods_number_max, "field 'hotMoreGoodsNumberMax'", TextView.class);
    target.hotMoreGoodsKucun = finder.findRequiredViewAsType(source, R.id.hot_more_goods_kucun, "field 'hotMoreGoodsKucun'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeHotmoreImage = null;
    target.hotMoreGoodsName = null;
    target.hotMoreGoodsPriceHigh = null;
    target.hotGoodsPriceMiddle = null;
    target.hotMoreGoodsPriceLow = null;
    target.hotMoreGoodsNumberMin = null;
    target.hotMoreGoodsNumberMiddle = null;
    target.hotMoreGoodsNumberMax = null;
    target.hotMoreGoodsKucun = null;

    // Clearing the target last is what marks the binding as spent for the check above.
    this.target = null;
  }
}
