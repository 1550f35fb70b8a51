/*
 * Fills the activity's title bar and list view fields by resource id from the source, and unbind
 * sets them back to null. After unbind, a second unbind call is refused.
 */
package com.evvetra.main.goods.view.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;
import com.evvetra.ui.baseutils.TitleBar;

public class GoodsTypeActivity_ViewBinding<T extends GoodsTypeActivity> implements Unbinder {
  protected T target;

  public GoodsTypeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.goodsChoiceTypeTitlebar = finder.findRequiredViewAsType(source, R.id.goods_choice_type_titlebar, "field 'goodsChoiceTypeTitlebar'", TitleBar.class);
    target.goodsChoiceTypeLv = finder.findRequiredViewAsType(source, R.id.goods_choice_type_lv, "field 'goodsChoiceTypeLv'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsChoiceTypeTitlebar = null;
    target.goodsChoiceTypeLv = null;

    this.target = null;
  }
}
