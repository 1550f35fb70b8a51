/*
 * Connects HomeFragment to its layout. The constructor looks up each required view by id, stores
 * it in the fragment's field and wires the three clickable labels to the fragment's onClick
 * methods through debouncing listeners. Those three views are also kept here so unbind can clear
 * their listeners. Unbind then nulls every field and may run only once.
 */
package com.evvetra.main.home.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvetra.R;
import com.evvetra.ui.baseutils.MyGridView;
import com.evvetra.ui.baseutils.indicator.AutoScrollViewPager;
import com.evvetra.ui.baseutils.indicator.CirclePageIndicator;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View view2131558847;

  private View view2131558850;

  private View view2131558844;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here rather than leaving a
   * null field.
   */
  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", AutoScrollViewPager.class);
    target.pageIndicator = finder.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", CirclePageIndicator.class);
    target.homeGridView = finder.findRequiredViewAsType(source, R.id.home_gridView, "field 'homeGridView'", MyGridView.class);
    target.homeProtype = finder.findRequiredViewAsType(source, R.id.home_protype, "field 'homeProtype'", LinearLayout.class);
    target.homeProtypeGridview = finder.findRequiredViewAsType(source, R.id.home_protype_gridview, "field 'homeProtypeGridview'", MyGridView.class);
    view = finder.findRequiredView(source, R.id.home_shop_more, "field 'homeShopMore' and method 'onClick'");
    target.homeShopMore = finder.castView(view, R.id.home_shop_more, "field 'homeShopMore'", TextView.class);
    view2131558847 = view;
    // Both "more" labels call onClick(View), which switches on the id, while the search label
    // below calls the no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_protype_more, "field 'homeProtypeMore' and method 'onClick'");
    target.homeProtypeMore = finder.castView(view, R.id.home_protype_more, "field 'homeProtypeMore'", TextView.class);
    view2131558850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_search, "field 'homeSearch' and method 'onClick'");
    target.homeSearch = finder.castView(view, R.id.home_search, "field 'homeSearch'", TextView.class);
    view2131558844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.homeShop = finder.findRequiredViewAsType(source, R.id.home_shop, "field 'homeShop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.pageIndicator = null;
    target.homeGridView = null;
    target.homeProtype = null;
    target.homeProtypeGridview = null;
    target.homeShopMore = null;
    target.homeProtypeMore = null;
    target.homeSearch = null;
    target.homeShop = null;

    view2131558847.setOnClickListener(null);
    view2131558847 = null;
    view2131558850.setOnClickListener(null);
    view2131558850 = null;
    view2131558844.setOnClickListener(null);
    view2131558844 = null;

    this.target = null;
  }
}
