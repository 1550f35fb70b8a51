/*
 * Connects the order detail screen's layout to SettlementInfoDetailActivity. The constructor looks
 * up each view by id and stores it in the activity's matching field. For six of those views it
 * also installs a listener that passes the click to target.onClick. The six clickable views are
 * kept in this object as well, so that unbind() can detach their listeners. unbind() first nulls
 * every bound field on the activity, then removes the listeners, and last forgets the target.
 */
package com.evvetra.main.shoping.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvetra.R;

/**
 * Binds the order detail screen's views to its fields and sends six views' clicks to
 * target.onClick. unbind() reverses this, and it may be called only once.
 */
public class SettlementInfoDetailActivity_ViewBinding<T extends SettlementInfoDetailActivity> implements Unbinder {
  /**
   * Set first in the constructor and cleared last in unbind(); unbind() takes a null value here to
   * mean that the bindings are already gone.
   */
  protected T target;

  /**
   * The clickable views are kept here so that unbind() can remove their listeners.
   */
  private View settlementBackleftView;

  /**
   * Like the back button's view, each of these is the exact View whose listener the constructor
   * set; it is kept only so that unbind() can pass null to setOnClickListener.
   */
  private View closeTradingLayoutView;

  private View payForLayoutView;

  private View checkReceiptLayoutView;

  private View extendedReceiptLayoutView;

  private View checkLogisticsLayoutView;

  /**
   * Every lookup runs against source through finder, so the layout must contain every id used
   * here. The first missing id stops the binding with an exception that quotes the field's
   * description, and the views bound before it stay assigned on the target.
   */
  public SettlementInfoDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw View found by id until that View is cast
    // into the target field and remembered for unbind().
    View view;
    // Clickable views are looked up untyped first, because the listener and the stored reference
    // need the View itself while the target field needs the cast type. The description names both
    // the field and onClick, so an error points at either one.
    view = finder.findRequiredView(source, R.id.settlement_backleft, "field 'settlementBackleft' and method 'onClick'");
    target.settlementBackleft = finder.castView(view, R.id.settlement_backleft, "field 'settlementBackleft'", ImageView.class);
    settlementBackleftView = view;
    // Butter Knife's debouncing listener lets one tap through and ignores further taps until the
    // main thread has handled it, so a quick double tap calls target.onClick once. target is final
    // so that this anonymous class can reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in one call, and this object keeps no
    // reference to them.
    target.nameTextview = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    target.phoneNumTextview = finder.findRequiredViewAsType(source, R.id.phone_num_textview, "field 'phoneNumTextview'", TextView.class);
    target.regionNameTextview = finder.findRequiredViewAsType(source, R.id.region_name_textview, "field 'regionNameTextview'", TextView.class);
    target.addressTextview = finder.findRequiredViewAsType(source, R.id.address_textview, "field 'addressTextview'", TextView.class);
    target.companyNameTextview = finder.findRequiredViewAsType(source, R.id.company_name_textview, "field 'companyNameTextview'", TextView.class);
    target.productListview = finder.findRequiredViewAsType(source, R.id.product_listview, "field 'productListview'", ListView.class);
    target.shopDiscountTextview = finder.findRequiredViewAsType(source, R.id.shop_discount_textview, "field 'shopDiscountTextview'", TextView.class);
    target.productTotalPriceTextview = finder.findRequiredViewAsType(source, R.id.product_total_price_textview, "field 'productTotalPriceTextview'", TextView.class);
    target.freightTextview = finder.findRequiredViewAsType(source, R.id.freight_textview, "field 'freightTextview'", TextView.class);
    target.realNeedPayforTextview = finder.findRequiredViewAsType(source, R.id.real_need_payfor_textview, "field 'realNeedPayforTextview'", TextView.class);
    target.orderIdTextview = finder.findRequiredViewAsType(source, R.id.order_id_textview, "field 'orderIdTextview'", TextView.class);
    target.tradeModeTextview = finder.findRequiredViewAsType(source, R.id.trade_mode_textview, "field 'tradeModeTextview'", TextView.class);
    target.placeOrderDateTextview = finder.findRequiredViewAsType(source, R.id.place_order_date_textview, "field 'placeOrderDateTextview'", TextView.class);
    target.paymentTimeTextview = finder.findRequiredViewAsType(source, R.id.payment_time_textview, "field 'paymentTimeTextview'", TextView.class);
    target.deliverGoodsTextview = finder.findRequiredViewAsType(source, R.id.deliver_goods_textview, "field 'deliverGoodsTextview'", TextView.class);
    target.deliverGoodsLayout = finder.findRequiredViewAsType(source, R.id.deliver_goods_layout, "field 'deliverGoodsLayout'", LinearLayout.class);
    target.dealTimeTextview = finder.findRequiredViewAsType(source, R.id.deal_time_textview, "field 'dealTimeTextview'", TextView.class);
    target.closeTradingTextview = finder.findRequiredViewAsType(source, R.id.close_trading_textview, "field 'closeTradingTextview'", TextView.class);
    // Follows the same steps as the back button: find the view, cast it into the field, remember
    // it and forward its clicks.
    view = finder.findRequiredView(source, R.id.close_trading_layout, "field 'closeTradingLayout' and method 'onClick'");
    target.closeTradingLayout = finder.castView(view, R.id.close_trading_layout, "field 'closeTradingLayout'", LinearLayout.class);
    closeTradingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkLogisticsTextview = finder.findRequiredViewAsType(source, R.id.check_logistics_textview, "field 'checkLogisticsTextview'", TextView.class);
    target.payForTextview = finder.findRequiredViewAsType(source, R.id.pay_for_textview, "field 'payForTextview'", TextView.class);
    view = finder.findRequiredView(source, R.id.pay_for_layout, "field 'payForLayout' and method 'onClick'");
    target.payForLayout = finder.castView(view, R.id.pay_for_layout, "field 'payForLayout'", LinearLayout.class);
    payForLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkReceiptTextview = finder.findRequiredViewAsType(source, R.id.check_receipt_textview, "field 'checkReceiptTextview'", TextView.class);
    view = finder.findRequiredView(source, R.id.check_receipt_layout, "field 'checkReceiptLayout' and method 'onClick'");
    target.checkReceiptLayout = finder.castView(view, R.id.check_receipt_layout, "field 'checkReceiptLayout'", LinearLayout.class);
    checkReceiptLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.extendedReceiptTextview = finder.findRequiredViewAsType(source, R.id.extended_receipt_textview, "field 'extendedReceiptTextview'", TextView.class);
    view = finder.findRequiredView(source, R.id.extended_receipt_layout, "field 'extendedReceiptLayout' and method 'onClick'");
    target.extendedReceiptLayout = finder.castView(view, R.id.extended_receipt_layout, "field 'extendedReceiptLayout'", LinearLayout.class);
    extendedReceiptLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dealTimeLayout = finder.findRequiredViewAsType(source, R.id.deal_time_layout, "field 'dealTimeLayout'", LinearLayout.class);
    target.paymentTimeLayout = finder.findRequiredViewAsType(source, R.id.payment_time_layout, "field 'paymentTimeLayout'", LinearLayout.class);
    target.placeOrderDatelayout = finder.findRequiredViewAsType(source, R.id.place_order_date_layout, "field 'placeOrderDatelayout'", LinearLayout.class);
    target.confirmDurationTextview = finder.findRequiredViewAsType(source, R.id.confirm_duration_textview, "field 'confirmDurationTextview'", TextView.class);
    // This is the last of the six forwarded clicks; the activity's onClick tells them apart by the
    // view it receives.
    view = finder.findRequiredView(source, R.id.check_logistics_layout, "field 'checkLogisticsLayout' and method 'onClick'");
    target.checkLogisticsLayout = finder.castView(view, R.id.check_logistics_layout, "field 'checkLogisticsLayout'", LinearLayout.class);
    checkLogisticsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomBarLayout = finder.findRequiredViewAsType(source, R.id.bottom_bar_layout, "field 'bottomBarLayout'", LinearLayout.class);
    target.blankLayoutOne = finder.findRequiredViewAsType(source, R.id.blank_layout_one, "field 'blankLayoutOne'", LinearLayout.class);
    target.blankLayoutTwo = finder.findRequiredViewAsType(source, R.id.blank_layout_two, "field 'blankLayoutTwo'", LinearLayout.class);
    target.blankLayoutThree = finder.findRequiredViewAsType(source, R.id.blank_layout_three, "field 'blankLayoutThree'", LinearLayout.class);
    target.blankLayoutFour = finder.findRequiredViewAsType(source, R.id.blank_layout_four, "field 'blankLayoutFour'", LinearLayout.class);
    target.orderStatusTextview = finder.findRequiredViewAsType(source, R.id.order_status_textview, "field 'orderStatusTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so that the check and the clearing below use the same value.
    T target = this.target;
    // A call after the bindings are cleared fails here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same fields the constructor set, so the activity holds no views after unbinding;
    // any field added to the constructor needs a matching line here.
    target.settlementBackleft = null;
    target.nameTextview = null;
    target.phoneNumTextview = null;
    target.regionNameTextview = null;
    target.addressTextview = null;
    target.companyNameTextview = null;
    target.productListview = null;
    target.shopDiscountTextview = null;
    target.productTotalPriceTextview = null;
    target.freightTextview = null;
    target.realNeedPayforTextview = null;
    target.orderIdTextview = null;
    target.tradeModeTextview = null;
    target.placeOrderDateTextview = null;
    target.paymentTimeTextview = null;
    target.deliverGoodsTextview = null;
    target.deliverGoodsLayout = null;
    target.dealTimeTextview = null;
    target.closeTradingTextview = null;
    target.closeTradingLayout = null;
    target.checkLogisticsTextview = null;
    target.payForTextview = null;
    target.payForLayout = null;
    target.checkReceiptTextview = null;
    target.checkReceiptLayout = null;
    target.extendedReceiptTextview = null;
    target.extendedReceiptLayout = null;
    target.dealTimeLayout = null;
    target.paymentTimeLayout = null;
    target.placeOrderDatelayout = null;
    target.confirmDurationTextview = null;
    target.checkLogisticsLayout = null;
    target.bottomBarLayout = null;
    target.blankLayoutOne = null;
    target.blankLayoutTwo = null;
    target.blankLayoutThree = null;
    target.blankLayoutFour = null;
    target.orderStatusTextview = null;

    // Detaches each forwarding listener so that a late click cannot reach target.onClick, then
    // drops the view.
    settlementBackleftView.setOnClickListener(null);
    settlementBackleftView = null;
    closeTradingLayoutView.setOnClickListener(null);
    closeTradingLayoutView = null;
    payForLayoutView.setOnClickListener(null);
    payForLayoutView = null;
    checkReceiptLayoutView.setOnClickListener(null);
    checkReceiptLayoutView = null;
    extendedReceiptLayoutView.setOnClickListener(null);
    extendedReceiptLayoutView = null;
    checkLogisticsLayoutView.setOnClickListener(null);
    checkLogisticsLayoutView = null;

    // Marks the bindings as cleared; from now on unbind() stops at the null check.
    this.target = null;
  }
}
