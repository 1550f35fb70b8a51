/*
 * Looks up the title bar and the pull-to-refresh list in the given source and stores them in the
 * activity's fields; unbind nulls them again.
 */
package com.evvetra.main.home.morehotgoods.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvetra.R;
import com.evvetra.ui.baseutils.TitleBar;

public class MoreHotGoodsActivity_ViewBinding<T extends MoreHotGoodsActivity> implements Unbinder {
  protected T target;

  public MoreHotGoodsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type.
    target.homeGoodshotView = finder.findRequiredViewAsType(source, R.id.home_goodshot_view, "field 'homeGoodshotView'", TitleBar.class);
    target.homeMoreHotLv = finder.findRequiredViewAsType(source, R.id.home_more_hot_lv, "field 'homeMoreHotLv'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeGoodshotView = null;
    target.homeMoreHotLv = null;

    this.target = null;
  }
}
