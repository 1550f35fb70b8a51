/*
 * Fills and later clears the nine view fields of SearchGoodsContentAdapter.ViewHolder. The
 * constructor looks up each view by id in source and assigns it, cast to its field type. unbind
 * sets every field back to null and drops the target, so one instance can be unbound only once.
 */
package com.evvetra.main.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;

public class SearchGoodsContentAdapter$ViewHolder_ViewBinding<T extends SearchGoodsContentAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterward marks the bindings as cleared.
   */
  protected T target;

  public SearchGoodsContentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is not of the
    // given class; the quoted field name identifies the field in that error.
    target.searchHomeHotmoreImage = finder.findRequiredViewAsType(source, R.id.search_home_hotmore_image, "field 'searchHomeHotmoreImage'", ImageView.class);
    target.searchHotMoreGoodsName = finder.findRequiredViewAsType(source, R.id.search_hot_more_goods_name, "field 'searchHotMoreGoodsName'", TextView.class);
    target.searchHotMoreGoodsKucun = finder.findRequiredViewAsType(source, R.id.search_hot_more_goods_kucun, "field 'searchHotMoreGoodsKucun'", TextView.class);
    target.searchHotMoreGoodsPriceHigh = finder.findRequiredViewAsType(source, R.id.search_hot_more_goods_price_high, "field 'searchHotMoreGoodsPriceHigh'", TextView.class);
    target.searchHotGoodsPriceMiddle = finder.findRequiredViewAsType(source, R.id.search_hot_goods_price_middle, "field 'searchHotGoodsPriceMiddle'", TextView.class);
    target.searchHotMoreGoodsPriceLow = finder.findRequiredViewAsType(source, R.id.search_hot_more_goods_price_low, "field 'searchHotMoreGoodsPriceLow'", TextView.class);
    target.searchHotMoreGoodsNumberMin = finder.findRequiredViewAsType(source, R.id.search_hot_more_goods_number_min, "field 'searchHotMoreGoodsNumberMin'", TextView.class);
    target.searchHotMoreGoodsNumberMiddle = finder.findRequiredViewAsType(source, R.id.search_hot_more_goods_number_middle, "field 'searchHotMoreGoodsNumberMiddle'", TextView.class);
    target.searchHotMoreGoodsNumberMax = finder.findRequiredViewAsType(source, R.id.search_hot_more_goods_number_max, "field 'searchHotMoreGoodsNumberMax'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call arrives here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchHomeHotmoreImage = null;
    target.searchHotMoreGoodsName = null;
    target.searchHotMoreGoodsKucun = null;
    target.searchHotMoreGoodsPriceHigh = null;
    target.searchHotGoodsPriceMiddle = null;
    target.searchHotMoreGoodsPriceLow = null;
    target.searchHotMoreGoodsNumberMin = null;
    target.searchHotMoreGoodsNumberMiddle = null;
    target.searchHotMoreGoodsNumberMax = null;

    // Clearing target last makes later unbind calls fail fast instead of touching the holder
    // again.
    this.target = null;
  }
}
