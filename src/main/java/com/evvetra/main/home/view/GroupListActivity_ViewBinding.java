/*
 * Fills GroupListActivity's title bar and pull-to-refresh list fields from source in the
 * constructor, and a missing or mistyped view makes the finder throw. No listeners are set, so
 * unbind only nulls the two fields and then the target.
 */
package com.evvetra.main.home.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvetra.R;
import com.evvetra.ui.baseutils.TitleBar;

public class GroupListActivity_ViewBinding<T extends com.evvetra.main.home.view.GroupListActivity>
    implements Unbinder {
  protected T target;

  public GroupListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.groupListTitleBar = finder.findRequiredViewAsType(source, R.id.group_list_title_bar, "field 'groupListTitleBar'", TitleBar.class);
    target.groupListLv = finder.findRequiredViewAsType(source, R.id.group_list_lv, "field 'groupListLv'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupListTitleBar = null;
    target.groupListLv = null;

    this.target = null;
  }
}
