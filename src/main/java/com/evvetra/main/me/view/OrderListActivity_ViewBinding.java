/*
 * Binds the OrderListActivity title-bar views. titleRay is only looked up, while the back image
 * and the order selector text also get debounced listeners that call the activity's onClick(View).
 * Both clickable views are kept in fields so that unbind() can detach their listeners. unbind()
 * clears the activity's fields and then this binding's own, and it throws if called a second time.
 */
package com.evvetra.main.me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvetra.R;

public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  private View selectOrderTxtView;

  public OrderListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if order_bar_ray is missing; the activity later anchors its
    // popup below this view.
    target.titleRay = finder.findRequiredViewAsType(source, R.id.order_bar_ray, "field 'titleRay'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.img_back, "field 'backImg' and method 'onClick'");
    target.backImg = finder.castView(view, R.id.img_back, "field 'backImg'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_order_txt, "field 'selectOrderTxt' and method 'onClick'");
    target.selectOrderTxt = finder.castView(view, R.id.select_order_txt, "field 'selectOrderTxt'", TextView.class);
    selectOrderTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so finding it null here means unbind() already
    // ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleRay = null;
    target.backImg = null;
    target.selectOrderTxt = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    selectOrderTxtView.setOnClickListener(null);
    selectOrderTxtView = null;

    this.target = null;
  }
}
