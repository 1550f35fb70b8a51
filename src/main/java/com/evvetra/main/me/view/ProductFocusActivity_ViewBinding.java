/*
 * Wires a ProductFocusActivity's layout to its fields and click handler, and undoes that wiring on
 * demand. The constructor looks up each view id in source through the Finder, casts the view to
 * the field's type and stores it on the target. Five of these views also get a debounced listener
 * that forwards to the target's onClick, and they are kept in private fields. unbind clears every
 * field it set, detaches those five listeners and drops the target, so it can run once; a second
 * call throws IllegalStateException.
 */
package com.evvetra.main.me.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvetra.R;

public class ProductFocusActivity_ViewBinding<T extends ProductFocusActivity> implements Unbinder {
  /**
   * Activity being bound; the constructor sets it, and unbind nulls it and uses null to detect a
   * repeated unbind.
   */
  protected T target;

  /**
   * Each of the five view fields below holds a clickable view only so that unbind can remove the
   * listener it was given.
   */
  private View viewLeftIv;

  private View viewOrderTimeRay;

  private View viewOrderNumRay;

  private View viewCancelCollect;

  private View viewSubmitCartBtn;

  public ProductFocusActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is used only in the error the Finder raises when the id is absent or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.left_iv, "field 'backImg' and method 'onClick'");
    target.backImg = finder.castView(view, R.id.left_iv, "field 'backImg'", ImageView.class);
    viewLeftIv = view;
    // All five listeners forward to the same target.onClick, which has to tell the views apart by
    // id. DebouncingOnClickListener drops further clicks until the current one's handling has
    // returned to the main loop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are fetched and cast in one step.
    target.titleTxt = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTxt'", TextView.class);
    target.orderTime = finder.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.order_time_ray, "field 'orderTimeRay' and method 'onClick'");
    target.orderTimeRay = finder.castView(view, R.id.order_time_ray, "field 'orderTimeRay'", RelativeLayout.class);
    viewOrderTimeRay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderNum = finder.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.order_num_ray, "field 'orderNumRay' and method 'onClick'");
    target.orderNumRay = finder.castView(view, R.id.order_num_ray, "field 'orderNumRay'", RelativeLayout.class);
    viewOrderNumRay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mGv is typed as a PullToRefreshListView, so the view under this id in the layout must be
    // one.
    target.mGv = finder.findRequiredViewAsType(source, R.id.me_product_focus_gridView, "field 'mGv'", PullToRefreshListView.class);
    target.product_select = finder.findRequiredViewAsType(source, R.id.product_select, "field 'product_select'", ImageView.class);
    view = finder.findRequiredView(source, R.id.cancel_collect_btn, "field 'cancel_collect' and method 'onClick'");
    target.cancel_collect = finder.castView(view, R.id.cancel_collect_btn, "field 'cancel_collect'", Button.class);
    viewCancelCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_cart_btn, "field 'submit_cart_btn' and method 'onClick'");
    target.submit_cart_btn = finder.castView(view, R.id.submit_cart_btn, "field 'submit_cart_btn'", Button.class);
    viewSubmitCartBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderTimeCursor = finder.findRequiredViewAsType(source, R.id.order_time_cursor, "field 'orderTimeCursor'", ImageView.class);
    target.orderNumCursor = finder.findRequiredViewAsType(source, R.id.order_num_cursor, "field 'orderNumCursor'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backImg = null;
    target.titleTxt = null;
    target.orderTime = null;
    target.orderTimeRay = null;
    target.orderNum = null;
    target.orderNumRay = null;
    target.mGv = null;
    target.product_select = null;
    target.cancel_collect = null;
    target.submit_cart_btn = null;
    target.orderTimeCursor = null;
    target.orderNumCursor = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // anonymous listeners that reference the target.
    viewLeftIv.setOnClickListener(null);
    viewLeftIv = null;
    viewOrderTimeRay.setOnClickListener(null);
    viewOrderTimeRay = null;
    viewOrderNumRay.setOnClickListener(null);
    viewOrderNumRay = null;
    viewCancelCollect.setOnClickListener(null);
    viewCancelCollect = null;
    viewSubmitCartBtn.setOnClickListener(null);
    viewSubmitCartBtn = null;

    this.target = null;
  }
}
