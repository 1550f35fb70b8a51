/*
 * Fills a popup row holder's title text from the row's view and clears it on unbind. A row without
 * that id fails at bind time, and unbinding twice throws because target is null after the first
 * call.
 */
package com.evvetra.main.goods;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;

public class GoodsDetailActivity$GroupAdapter$ViewHolder_ViewBinding<T extends GoodsDetailActivity.GroupAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GoodsDetailActivity$GroupAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvPopupTitle = finder.findRequiredViewAsType(source, R.id.tv_popup_title, "field 'tvPopupTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPopupTitle = null;

    this.target = null;
  }
}
