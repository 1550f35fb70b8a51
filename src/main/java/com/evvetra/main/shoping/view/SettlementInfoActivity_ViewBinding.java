/*
 * Butter Knife binding for SettlementInfoActivity. The constructor looks up each annotated view in
 * the source, assigns it to the matching activity field, and routes the clicks of three views to
 * the activity's onClick. unbind reverses this: it nulls the fields, detaches the three listeners
 * and drops the target. It can run only once.
 */
package com.evvetra.main.shoping.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvetra.R;

// Generated code from Butter Knife. Do not modify!
public class SettlementInfoActivity_ViewBinding<T extends SettlementInfoActivity> implements Unbinder {
  protected T target;

  /**
   * These fields keep each view that got a click listener, so unbind can detach the listeners
   * later.
   */
  private View view2131558583;

  private View view2131558624;

  private View view2131558625;

  /**
   * findRequiredView and findRequiredViewAsType throw when the layout lacks the id. The
   * description string names the field or method in that error.
   */
  public SettlementInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.settlement_backleft, "field 'settlementBackleft' and method 'onClick'");
    target.settlementBackleft = finder.castView(view, R.id.settlement_backleft, "field 'settlementBackleft'", ImageView.class);
    view2131558583 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameTextview = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    target.phoneNumTextview = finder.findRequiredViewAsType(source, R.id.phone_num_textview, "field 'phoneNumTextview'", TextView.class);
    target.addressTextview = finder.findRequiredViewAsType(source, R.id.address_textview, "field 'addressTextview'", TextView.class);
    target.changeAddressLayout = finder.findRequiredViewAsType(source, R.id.change_address_layout, "field 'changeAddressLayout'", LinearLayout.class);
    target.productLinearLayout = finder.findRequiredViewAsType(source, R.id.productLinearLayout, "field 'productLinearLayout'", LinearLayout.class);
    target.storeBenefitTextview = finder.findRequiredViewAsType(source, R.id.store_benefit_textview, "field 'storeBenefitTextview'", TextView.class);
    target.freightTotalTextview = finder.findRequiredViewAsType(source, R.id.freight_total_textview, "field 'freightTotalTextview'", TextView.class);
    target.ordermountextview = finder.findRequiredViewAsType(source, R.id.order_amount_textview, "field 'ordermountextview'", TextView.class);
    target.freightInfoextview = finder.findRequiredViewAsType(source, R.id.freight_info_textview, "field 'freightInfoextview'", TextView.class);
    view = finder.findRequiredView(source, R.id.submit_order_textview, "field 'submitOrderTextview' and method 'onClick'");
    target.submitOrderTextview = finder.castView(view, R.id.submit_order_textview, "field 'submitOrderTextview'", TextView.class);
    view2131558624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressTextviewRegionName = finder.findRequiredViewAsType(source, R.id.address_textview_RegionName, "field 'addressTextviewRegionName'", TextView.class);
    // This view has only a click handler and no field in the activity, so it is kept just here,
    // for unbind.
    view = finder.findRequiredView(source, R.id.setAddress_layout, "method 'onClick'");
    view2131558625 = view;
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
    // target becomes null at the end of unbind, so a second call throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settlementBackleft = null;
    target.nameTextview = null;
    target.phoneNumTextview = null;
    target.addressTextview = null;
    target.changeAddressLayout = null;
    target.productLinearLayout = null;
    target.storeBenefitTextview = null;
    target.freightTotalTextview = null;
    target.ordermountextview = null;
    target.freightInfoextview = null;
    target.submitOrderTextview = null;
    target.addressTextviewRegionName = null;

    // Detaching the listeners stops the views from calling back into an activity whose bindings
    // are gone.
    view2131558583.setOnClickListener(null);
    view2131558583 = null;
    view2131558624.setOnClickListener(null);
    view2131558624 = null;
    view2131558625.setOnClickListener(null);
    view2131558625 = null;

    this.target = null;
  }
}
