/*
 * Assigns the fragment's two annotated view fields by id when constructed and clears them on
 * unbind. findRequiredViewAsType is used for both, so each id must be present in source with the
 * stated type.
 */
package com.evvetra.main.search.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvetra.R;

public class SearchGoodsContentFragment_ViewBinding<T extends SearchGoodsContentFragment> implements Unbinder {
  protected T target;

  public SearchGoodsContentFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.searchGoodsContentLv = finder.findRequiredViewAsType(source, R.id.search_goods_content_lv, "field 'searchGoodsContentLv'", PullToRefreshListView.class);
    target.seachDataNull = finder.findRequiredViewAsType(source, R.id.seach_data_null, "field 'seachDataNull'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchGoodsContentLv = null;
    target.seachDataNull = null;

    this.target = null;
  }
}
