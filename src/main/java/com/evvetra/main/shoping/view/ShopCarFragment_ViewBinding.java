/*
 * Connects ShopCarFragment's view fields to child views of the source, found by resource id, and
 * routes clicks on four of those views to target.onClick through debouncing listeners. The
 * constructor does all the binding at once and keeps the returned Unbinder's state. unbind nulls
 * the fragment's fields, detaches the four click listeners and clears target, so it can be called
 * once: a second call throws IllegalStateException. The four private View fields exist so unbind
 * can still reach the clickable views after the fragment's own fields are nulled.
 */
package com.evvetra.main.shoping.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvetra.R;

public class ShopCarFragment_ViewBinding<T extends ShopCarFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other three View fields
   * serve the same role.
   */
  private View leftMenuAddView;

  private View rightEditView;

  private View allPickImageView;

  private View shopcarBalanceLayoutView;

  public ShopCarFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is not in the source, and the description
    // string is used in that error message.
    view = finder.findRequiredView(source, R.id.left_menu_add, "field 'left_menu_add' and method 'onClick'");
    target.left_menu_add = finder.castView(view, R.id.left_menu_add, "field 'left_menu_add'", TextView.class);
    leftMenuAddView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a fast double tap reaches onClick once; every clickable view forwards to the
    // same onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.right_menu_edit, "field 'rightEdit' and method 'onClick'");
    target.rightEdit = finder.castView(view, R.id.right_menu_edit, "field 'rightEdit'", TextView.class);
    rightEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Views with no click binding are found and cast in one step, and no separate View reference
    // is kept since unbind has no listener to remove from them.
    target.shopcar_scrollview_layout = finder.findRequiredViewAsType(source, R.id.shopcar_scrollview_layout, "field 'shopcar_scrollview_layout'", LinearLayout.class);
    target.allPickLayout = finder.findRequiredViewAsType(source, R.id.all_pick_layout, "field 'allPickLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.all_pick_image, "field 'allPickImage' and method 'onClick'");
    target.allPickImage = finder.castView(view, R.id.all_pick_image, "field 'allPickImage'", ImageView.class);
    allPickImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.shopcarDetailCartLayout = finder.findRequiredViewAsType(source, R.id.shopcar_detail_cart_layout, "field 'shopcarDetailCartLayout'", RelativeLayout.class);
    target.totalCostTextview = finder.findRequiredViewAsType(source, R.id.total_cost_textview, "field 'totalCostTextview'", TextView.class);
    target.totalFreightFreeTextview = finder.findRequiredViewAsType(source, R.id.total_freight_free_textview, "field 'totalFreightFreeTextview'", TextView.class);
    view = finder.findRequiredView(source, R.id.shopcar_balance_layout, "field 'shopcarBalanceLayout' and method 'onClick'");
    target.shopcarBalanceLayout = finder.castView(view, R.id.shopcar_balance_layout, "field 'shopcarBalanceLayout'", RelativeLayout.class);
    shopcarBalanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.shopcarMoveToCollectLayout = finder.findRequiredViewAsType(source, R.id.shopcar_move_to_collect_layout, "field 'shopcarMoveToCollectLayout'", RelativeLayout.class);
    target.shopcarDeleteLayout = finder.findRequiredViewAsType(source, R.id.shopcar_delete_layout, "field 'shopcarDeleteLayout'", RelativeLayout.class);
    target.shopcarBalanceTextview = finder.findRequiredViewAsType(source, R.id.shopcar_balance_textview, "field 'shopcarBalanceTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, because the last step of unbind clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.left_menu_add = null;
    target.rightEdit = null;
    target.shopcar_scrollview_layout = null;
    target.allPickLayout = null;
    target.allPickImage = null;
    target.shopcarDetailCartLayout = null;
    target.totalCostTextview = null;
    target.totalFreightFreeTextview = null;
    target.shopcarBalanceLayout = null;
    target.shopcarMoveToCollectLayout = null;
    target.shopcarDeleteLayout = null;
    target.shopcarBalanceTextview = null;

    // Listeners are detached through the saved View fields because the target's fields were set to
    // null just above.
    leftMenuAddView.setOnClickListener(null);
    leftMenuAddView = null;
    rightEditView.setOnClickListener(null);
    rightEditView = null;
    allPickImageView.setOnClickListener(null);
    allPickImageView = null;
    shopcarBalanceLayoutView.setOnClickListener(null);
    shopcarBalanceLayoutView = null;

    this.target = null;
  }
}
