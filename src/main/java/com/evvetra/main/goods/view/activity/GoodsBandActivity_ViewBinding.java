/*
 * Fills the activity's title bar and list fields by looking up their ids in the source, and clears
 * both fields on unbind.
 */
package com.evvetra.main.goods.view.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;
import com.evvetra.ui.baseutils.TitleBar;

public class GoodsBandActivity_ViewBinding<T extends com.evvetra.main.goods.view.activity.GoodsBandActivity> implements Unbinder {
  protected T target;

  public GoodsBandActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails when its id is missing or the view has another type.
    target.goodsChoiceBandTitlebar = finder.findRequiredViewAsType(source, R.id.goods_choice_band_titlebar, "field 'goodsChoiceBandTitlebar'", TitleBar.class);
    target.goodsChoiceBandLv = finder.findRequiredViewAsType(source, R.id.goods_choice_band_lv, "field 'goodsChoiceBandLv'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsChoiceBandTitlebar = null;
    target.goodsChoiceBandLv = null;

    this.target = null;
  }
}
