/*
 * Links SearchHistoryFragment to its history list: the constructor looks up history_listView and
 * stores it in historyListView, and unbind clears that field and the target.
 */
package com.evvetra.main.search.view;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;

public class SearchHistoryFragment_ViewBinding<T extends SearchHistoryFragment> implements Unbinder {
  protected T target;

  public SearchHistoryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.historyListView = finder.findRequiredViewAsType(source, R.id.history_listView, "field 'historyListView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.historyListView = null;

    this.target = null;
  }
}
