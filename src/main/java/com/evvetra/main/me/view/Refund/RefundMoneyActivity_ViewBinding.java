/*
 * Connects RefundMoneyActivity's annotated fields to views in its layout. Clicks on the back image
 * and the commit button are sent to the activity's onClick. The constructor needs every listed
 * view to be present, and the "Required" lookups fail otherwise. unbind nulls all the fields,
 * removes both click listeners and clears target, so a second unbind throws.
 */
package com.evvetra.main.me.view.Refund;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvetra.R;

public class RefundMoneyActivity_ViewBinding<T extends RefundMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back-image view so unbind can remove its listener.
   */
  private View view2131558613;

  /**
   * Keeps the commit-button view for the same reason. submit may replace this listener later, and
   * unbind then clears whichever listener is set.
   */
  private View view2131558745;

  public RefundMoneyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.refund_back_img, "field 'backImg' and method 'onClick'");
    target.backImg = finder.castView(view, R.id.refund_back_img, "field 'backImg'", ImageView.class);
    view2131558613 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being dispatched, then forwards to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.onClick(p0);
      }
    });
    // The same local variable is reused for the commit button after the back image's reference has
    // been saved in its own field.
    view = finder.findRequiredView(source, R.id.refund_money_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = finder.castView(view, R.id.refund_money_btn, "field 'commitBtn'", Button.class);
    view2131558745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

        target.onClick(p0);
      }
    });
    // These views have no click handling. They are only assigned to the activity's fields.
    target.selectBtn = finder.findRequiredViewAsType(source, R.id.refund_money_select, "field 'selectBtn'", LinearLayout.class);
    target.reasonEdt = finder.findRequiredViewAsType(source, R.id.refund_reason, "field 'reasonEdt'", EditText.class);
    target.nameEdt = finder.findRequiredViewAsType(source, R.id.refund_name, "field 'nameEdt'", EditText.class);
    target.phoneEdt = finder.findRequiredViewAsType(source, R.id.refund_phone, "field 'phoneEdt'", EditText.class);
    target.numberMaxText = finder.findRequiredViewAsType(source, R.id.refund_number_max, "field 'numberMaxText'", TextView.class);
    target.priceText = finder.findRequiredViewAsType(source, R.id.refund_privce, "field 'priceText'", TextView.class);
    target.priceMaxText = finder.findRequiredViewAsType(source, R.id.refund_privce_max, "field 'priceMaxText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backImg = null;
    target.commitBtn = null;
    target.selectBtn = null;
    target.reasonEdt = null;
    target.nameEdt = null;
    target.phoneEdt = null;
    target.numberMaxText = null;
    target.priceText = null;
    target.priceMaxText = null;

    // Listeners are removed through the stored views, since the target's fields for them were
    // nulled just above.
    view2131558613.setOnClickListener(null);
    view2131558613 = null;
    view2131558745.setOnClickListener(null);
    view2131558745 = null;

    this.target = null;
  }
}
