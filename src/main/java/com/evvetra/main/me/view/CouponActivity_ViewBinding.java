/*
 * Fills each @BindView field of a CouponActivity and routes clicks on back_img and the three tab
 * layouts to the activity's onClick. The constructor does every lookup at once. The four clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners after the
 * target's fields have been nulled. unbind may run only once; a second call throws.
 */
package com.evvetra.main.me.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvetra.R;

public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the clickable views for unbind, which clears the target's references
   * first and so cannot reach the views through them.
   */
  private View view2131558592;

  private View view2131559116;

  private View view2131559119;

  private View view2131559122;

  public CouponActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string goes into the error reported when the layout has no view with this
    // id, naming both the field and the handler that need it.
    view = finder.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
    target.back_img = finder.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    view2131558592 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onClick, so a
    // double tap on back_img does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wsy_tab, "field 'wsy_tab' and method 'onClick'");
    target.wsy_tab = finder.castView(view, R.id.wsy_tab, "field 'wsy_tab'", LinearLayout.class);
    view2131559116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ysy_tab, "field 'ysy_tab' and method 'onClick'");
    target.ysy_tab = finder.castView(view, R.id.ysy_tab, "field 'ysy_tab'", LinearLayout.class);
    view2131559119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ygq_tab, "field 'ygq_tab' and method 'onClick'");
    target.ygq_tab = finder.castView(view, R.id.ygq_tab, "field 'ygq_tab'", LinearLayout.class);
    view2131559122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views that take no clicks are looked up and cast in one call, and nothing else keeps
    // them.
    target.mVP = finder.findRequiredViewAsType(source, R.id.vp_tabs, "field 'mVP'", ViewPager.class);
    target.wsy_txt = finder.findRequiredViewAsType(source, R.id.wsy_txt, "field 'wsy_txt'", TextView.class);
    target.wsy_line = finder.findRequiredViewAsType(source, R.id.wsy_line, "field 'wsy_line'", TextView.class);
    target.ysy_txt = finder.findRequiredViewAsType(source, R.id.ysy_txt, "field 'ysy_txt'", TextView.class);
    target.ysy_line = finder.findRequiredViewAsType(source, R.id.ysy_line, "field 'ysy_line'", TextView.class);
    target.ygq_txt = finder.findRequiredViewAsType(source, R.id.ygq_txt, "field 'ygq_txt'", TextView.class);
    target.ygq_line = finder.findRequiredViewAsType(source, R.id.ygq_line, "field 'ygq_line'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back_img = null;
    target.wsy_tab = null;
    target.ysy_tab = null;
    target.ygq_tab = null;
    target.mVP = null;
    target.wsy_txt = null;
    target.wsy_line = null;
    target.ysy_txt = null;
    target.ysy_line = null;
    target.ygq_txt = null;
    target.ygq_line = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners above.
    view2131558592.setOnClickListener(null);
    view2131558592 = null;
    view2131559116.setOnClickListener(null);
    view2131559116 = null;
    view2131559119.setOnClickListener(null);
    view2131559119 = null;
    view2131559122.setOnClickListener(null);
    view2131559122 = null;

    this.target = null;
  }
}
