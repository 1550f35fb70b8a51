/*
 * Connects RefundListDetailActivity's annotated fields to views in its layout and sends back-image
 * clicks to its onClick. The constructor looks up each view by id, and the "Required" lookups fail
 * if a view is missing. unbind nulls every field, removes the click listener and clears target, so
 * a second unbind throws.
 */
package com.evvetra.main.me.view.Refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvetra.R;
import com.evvetra.ui.baseutils.MyListView;

public class RefundListDetailActivity_ViewBinding<T extends RefundListDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back-image view so unbind can remove its listener.
   */
  private View view2131558613;

  public RefundListDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mLv = finder.findRequiredViewAsType(source, R.id.refund_detail_lv, "field 'mLv'", MyListView.class);
    view = finder.findRequiredView(source, R.id.refund_back_img, "field 'backImg' and method 'onClick'");
    target.backImg = finder.castView(view, R.id.refund_back_img, "field 'backImg'", ImageView.class);
    view2131558613 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being dispatched, then forwards to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.onClick(p0);
      }
    });
    target.tuikuan_fangshi = finder.findRequiredViewAsType(source, R.id.tuikuan_fangshi, "field 'tuikuan_fangshi'", TextView.class);
    target.tuikuan_liyou = finder.findRequiredViewAsType(source, R.id.tuikuan_liyou, "field 'tuikuan_liyou'", TextView.class);
    target.tuikuan_price = finder.findRequiredViewAsType(source, R.id.tuikuan_price, "field 'tuikuan_price'", TextView.class);
    target.serviceNo = finder.findRequiredViewAsType(source, R.id.service_no, "field 'serviceNo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLv = null;
    target.backImg = null;
    target.tuikuan_fangshi = null;
    target.tuikuan_liyou = null;
    target.tuikuan_price = null;
    target.serviceNo = null;

    // The listener is removed from the stored view, because the target's backImg field has already
    // been nulled above.
    view2131558613.setOnClickListener(null);
    view2131558613 = null;

    this.target = null;
  }
}
