/*
 * Binds MainActivity's content frame, bottom bar and four tab texts, and sends clicks on each tab
 * to the activity's single onClick, which must distinguish them by view. Each tab view is found
 * once, cast to TextView for its field and kept here so that unbind can remove its listener.
 * unbind nulls the activity's six fields and this binding's four views, then clears target so a
 * second call throws.
 */
package com.evvetra.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvetra.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {

  protected T target;

  private View homeTvView;
  private View goodsTvView;
  private View shopcarTvView;
  private View meTvView;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    // A view that is both a field and a click source is found first and cast second: the find
    // fails if the id is missing, the cast fails if the view is not a TextView, and each error
    // names the field.
    view = finder.findRequiredView(source, R.id.home_tv, "field 'homeTv' and method 'onClick'");
    target.homeTv = finder.castView(view, R.id.home_tv, "field 'homeTv'", TextView.class);
    homeTvView = view;
    // All tabs share the debouncer, so after a tap on any tab, further taps are dropped until the
    // main thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_tv, "field 'goodsTv' and method 'onClick'");
    target.goodsTv = finder.castView(view, R.id.goods_tv, "field 'goodsTv'", TextView.class);
    goodsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopcar_tv, "field 'shopcarTv' and method 'onClick'");
    target.shopcarTv = finder.castView(view, R.id.shopcar_tv, "field 'shopcarTv'", TextView.class);
    shopcarTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_tv, "field 'meTv' and method 'onClick'");
    target.meTv = finder.castView(view, R.id.me_tv, "field 'meTv'", TextView.class);
    meTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bottomBar takes no clicks, so it is found and cast in one step.
    target.bottomBar = finder.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.homeTv = null;
    target.goodsTv = null;
    target.shopcarTv = null;
    target.meTv = null;
    target.bottomBar = null;

    // Each anonymous listener holds the activity, so its link from the tab views is removed along
    // with the fields.
    homeTvView.setOnClickListener(null);
    homeTvView = null;
    goodsTvView.setOnClickListener(null);
    goodsTvView = null;
    shopcarTvView.setOnClickListener(null);
    shopcarTvView = null;
    meTvView.setOnClickListener(null);
    meTvView = null;

    this.target = null;
  }
}
