/*
 * Fills the four view fields of a MoreFirmActivity from the given source and clears them again on
 * unbind. Each lookup is required and typed, so a missing id or a view of another class fails at
 * bind time, and the error names the quoted field.
 */
package com.evvetra.main.home.morefirm.view;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;
import com.evvetra.ui.baseutils.TitleBar;

public class MoreFirmActivity_ViewBinding<T extends MoreFirmActivity> implements Unbinder {
  protected T target;

  public MoreFirmActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.homefirmTools = finder.findRequiredViewAsType(source, R.id.homefirm_tools, "field 'homefirmTools'", LinearLayout.class);
    target.homefirmToolsScrlllview = finder.findRequiredViewAsType(source, R.id.homefirm_tools_scrlllview, "field 'homefirmToolsScrlllview'", ScrollView.class);
    target.homefirmGoodsPager = finder.findRequiredViewAsType(source, R.id.homefirm_goods_pager, "field 'homefirmGoodsPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.titleBar = null;
    target.homefirmTools = null;
    target.homefirmToolsScrlllview = null;
    target.homefirmGoodsPager = null;

    this.target = null;
  }
}
