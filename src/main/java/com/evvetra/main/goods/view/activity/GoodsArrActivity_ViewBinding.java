/*
 * Fills the activity's title bar and both list fields by looking up their ids in the source, and
 * clears all three fields on unbind.
 */
package com.evvetra.main.goods.view.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;
import com.evvetra.ui.baseutils.TitleBar;

public class GoodsArrActivity_ViewBinding<T extends com.evvetra.main.goods.view.activity.GoodsArrActivity> implements Unbinder {
  protected T target;

  public GoodsArrActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails when its id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.goodsChoiceArrTitlebar = finder.findRequiredViewAsType(source, R.id.goods_choice_arr_titlebar, "field 'goodsChoiceArrTitlebar'", TitleBar.class);
    target.goodsChoiceArrLv = finder.findRequiredViewAsType(source, R.id.goods_choice_arr_lv, "field 'goodsChoiceArrLv'", ListView.class);
    target.goodsChoiceChildArrLv = finder.findRequiredViewAsType(source, R.id.goods_choice_child_arr_lv, "field 'goodsChoiceChildArrLv'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsChoiceArrTitlebar = null;
    target.goodsChoiceArrLv = null;
    target.goodsChoiceChildArrLv = null;

    this.target = null;
  }
}
