/*
 * Fills the activity's title bar and list fields by looking up their ids in the source, and clears
 * both fields again on unbind.
 */
package com.evvetra.main.goods.view.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;
import com.evvetra.ui.baseutils.TitleBar;

public class CompamyActivity_ViewBinding<T extends com.evvetra.main.goods.view.activity.CompamyActivity> implements Unbinder {
  protected T target;

  public CompamyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and it
    // uses the quoted field name in that error.
    target.goodsChoiceCompanyTitlebar = finder.findRequiredViewAsType(source, R.id.goods_choice_company_titlebar, "field 'goodsChoiceCompanyTitlebar'", TitleBar.class);
    target.goodsChoiceCompanyLv = finder.findRequiredViewAsType(source, R.id.goods_choice_company_lv, "field 'goodsChoiceCompanyLv'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsChoiceCompanyTitlebar = null;
    target.goodsChoiceCompanyLv = null;

    this.target = null;
  }
}
