/*
 * Looks up the image, the name and six price-tier text views of a hot goods row in source and
 * assigns them to the holder, then sets them all to null in unbind. The constructor and unbind
 * work as a pair: unbind works once and throws on a repeat call.
 */
package com.evvetra.main.home.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;

public class HotGoodsAdapter$ViewHolder_ViewBinding<T extends HotGoodsAdapter.ViewHolder> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. A null value means the bindings are
   * already gone.
   */
  protected T target;

  public HotGoodsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup must find the id in source with the given class, or the bind fails with the
    // quoted field name.
    target.hotGoodsImage = finder.findRequiredViewAsType(source, R.id.hot_goods_image, "field 'hotGoodsImage'", ImageView.class);
    target.hotGoodsName = finder.findRequiredViewAsType(source, R.id.hot_goods_name, "field 'hotGoodsName'", TextView.class);
    target.hotGoodsPriceHigh = finder.findRequiredViewAsType(source, R.id.hot_goods_price_high, "field 'hotGoodsPriceHigh'", TextView.class);
    target.hotGoodsPriceMiddle = finder.findRequiredViewAsType(source, R.id.hot_goods_price_middle, "field 'hotGoodsPriceMiddle'", TextView.class);
    target.hotGoodsPriceLow = finder.findRequiredViewAsType(source, R.id.hot_goods_price_low, "field 'hotGoodsPriceLow'", TextView.class);
    target.hotGoodsNumberMin = finder.findRequiredViewAsType(source, R.id.hot_goods_number_min, "field 'hotGoodsNumberMin'", TextView.class);
    target.hotGoodsNumberMiddle = finder.findRequiredViewAsType(source, R.id.hot_goods_number_middle, "field 'hotGoodsNumberMiddle'", TextView.class);
    target.hotGoodsNumberMax = finder.findRequiredViewAsType(source, R.id.hot_goods_number_max, "field 'hotGoodsNumberMax'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeat call after the fields have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hotGoodsImage = null;
    target.hotGoodsName = null;
    target.hotGoodsPriceHigh = null;
    target.hotGoodsPriceMiddle = null;
    target.hotGoodsPriceLow = null;
    target.hotGoodsNumberMin = null;
    target.hotGoodsNumberMiddle = null;
    target.hotGoodsNumberMax = null;

    // Releasing the holder lets it and its views be collected.
    this.target = null;
  }
}
