/*
 * Binds GoodsShopFragment's title bar, tools layout, tools scroll view and goods pager to its
 * fields, and makes each of the four send clicks to the fragment's single onClick. The views are
 * kept here only so that unbind can remove their listeners. unbind clears the fragment's fields,
 * then the listeners, then target, so a second call throws.
 */
package com.evvetra.main.goods.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvetra.R;
import com.evvetra.ui.baseutils.TitleBar;

/**
 * Binds the fragment's four views. Their ids are the numbers GoodsShopFragment's @OnClick lists
 * (pinned in res/values/public.xml), so each view's clicks also go to target.onClick.
 */
public class GoodsShopFragment_ViewBinding<T extends GoodsShopFragment> implements Unbinder {
  protected T target;

  private View titleBarView;

  private View toolsView;

  private View toolsScrlllviewView;

  private View goodsPagerView;

  public GoodsShopFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each view is found by id, failing with the field name if the layout lacks it, then cast to
    // the field's type, failing if the view is of another class.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar' and method 'onClick'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    titleBarView = view;
    // Setting a click listener also makes the view clickable, so a tap on empty space in a
    // container reaches onClick, while a child that handles its own clicks keeps them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tools, "field 'tools' and method 'onClick'");
    target.tools = finder.castView(view, R.id.tools, "field 'tools'", LinearLayout.class);
    toolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tools_scrlllview, "field 'toolsScrlllview' and method 'onClick'");
    target.toolsScrlllview = finder.castView(view, R.id.tools_scrlllview, "field 'toolsScrlllview'", ScrollView.class);
    toolsScrlllviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_pager, "field 'goodsPager' and method 'onClick'");
    target.goodsPager = finder.castView(view, R.id.goods_pager, "field 'goodsPager'", ViewPager.class);
    goodsPagerView = view;
    // All four listeners share the debouncer, so after a click on any of them, a click on another
    // is ignored until the main thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local first so that the null check catches a repeated unbind.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tools = null;
    target.toolsScrlllview = null;
    target.goodsPager = null;

    // Each anonymous listener holds the fragment, so leaving one in place would keep the fragment
    // reachable from the view tree.
    titleBarView.setOnClickListener(null);
    titleBarView = null;
    toolsView.setOnClickListener(null);
    toolsView = null;
    toolsScrlllviewView.setOnClickListener(null);
    toolsScrlllviewView = null;
    goodsPagerView.setOnClickListener(null);
    goodsPagerView = null;

    this.target = null;
  }
}
