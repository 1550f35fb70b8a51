/*
 * Attaches the views of a GoodsChoiceActivity layout to the activity's fields and sends clicks on
 * four of them to the activity's onClick, and unbind undoes both. The constructor finds each view
 * by resource id through the Finder in source and casts it to the field's type. Butter Knife's
 * required lookups throw if the view is missing or has the wrong type. The four clickable views
 * are also held in this object's own fields so that unbind can detach their listeners. unbind may
 * run only once, because a second call finds target already null and throws.
 */
package com.evvetra.main.goods.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvetra.R;
import com.evvetra.ui.baseutils.TitleBar;

/**
 * T lets the same binding serve any subclass of GoodsChoiceActivity, since it reaches only the
 * fields and onClick that T inherits.
 */
public class GoodsChoiceActivity_ViewBinding<T extends GoodsChoiceActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null to mark the binding as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here rather than read back from target, because unbind nulls the
   * target's fields before it removes the listeners.
   */
  private View view2131558778;

  private View view2131558781;

  private View view2131558786;

  private View view2131558787;

  public GoodsChoiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Used for each view that needs both a field and a listener: it is found once as a plain View,
    // then cast for the field, stored and given a listener.
    View view;
    target.goodsChoiceTitlebar = finder.findRequiredViewAsType(source, R.id.goods_choice_titlebar, "field 'goodsChoiceTitlebar'", TitleBar.class);
    target.goodsChoiceCurrentCompany = finder.findRequiredViewAsType(source, R.id.goods_choice_current_company, "field 'goodsChoiceCurrentCompany'", TextView.class);
    target.goodsChoiceCompanyRight = finder.findRequiredViewAsType(source, R.id.goods_choice_company_right, "field 'goodsChoiceCompanyRight'", ImageView.class);
    target.goodsChoiceCompanyContainer = finder.findRequiredViewAsType(source, R.id.goods_choice_company_container, "field 'goodsChoiceCompanyContainer'", RelativeLayout.class);
    target.goodsChoiceTypeRight = finder.findRequiredViewAsType(source, R.id.goods_choice_type_right, "field 'goodsChoiceTypeRight'", ImageView.class);
    target.goodsChoiceType = finder.findRequiredViewAsType(source, R.id.goods_choice_type, "field 'goodsChoiceType'", TextView.class);
    target.goodsChoiceTypeContainer = finder.findRequiredViewAsType(source, R.id.goods_choice_type_container, "field 'goodsChoiceTypeContainer'", RelativeLayout.class);
    target.goodsChoiceBand = finder.findRequiredViewAsType(source, R.id.goods_choice_band, "field 'goodsChoiceBand'", TextView.class);
    target.goodsChoiceBandRight = finder.findRequiredViewAsType(source, R.id.goods_choice_band_right, "field 'goodsChoiceBandRight'", ImageView.class);
    // The description names both the field and onClick, so a missing view reports everything that
    // relied on it.
    view = finder.findRequiredView(source, R.id.goods_choice_band_container, "field 'goodsChoiceBandContainer' and method 'onClick'");
    target.goodsChoiceBandContainer = finder.castView(view, R.id.goods_choice_band_container, "field 'goodsChoiceBandContainer'", RelativeLayout.class);
    view2131558778 = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable step, posted
    // after the previous click from any such listener, has run. Only then does it call doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views forward to the same target.onClick, which must tell them apart
        // by the view passed in.
        target.onClick(p0);
      }
    });
    target.goodsChoiceArr = finder.findRequiredViewAsType(source, R.id.goods_choice_arr, "field 'goodsChoiceArr'", TextView.class);
    target.goodsChoiceArrRight = finder.findRequiredViewAsType(source, R.id.goods_choice_arr_right, "field 'goodsChoiceArrRight'", ImageView.class);
    view = finder.findRequiredView(source, R.id.goods_choice_arr_container, "field 'goodsChoiceArrContainer' and method 'onClick'");
    target.goodsChoiceArrContainer = finder.castView(view, R.id.goods_choice_arr_container, "field 'goodsChoiceArrContainer'", RelativeLayout.class);
    view2131558781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsChoiceNum = finder.findRequiredViewAsType(source, R.id.goods_choice_num, "field 'goodsChoiceNum'", EditText.class);
    target.goodsChoiceNumContainer = finder.findRequiredViewAsType(source, R.id.goods_choice_num_container, "field 'goodsChoiceNumContainer'", RelativeLayout.class);
    target.goodsChoiceBandry = finder.findRequiredViewAsType(source, R.id.goods_choice_bandry, "field 'goodsChoiceBandry'", TextView.class);
    target.goodsChoiceBandryRight = finder.findRequiredViewAsType(source, R.id.goods_choice_bandry_right, "field 'goodsChoiceBandryRight'", ImageView.class);
    target.goodsChoiceBandryContainer = finder.findRequiredViewAsType(source, R.id.goods_choice_bandry_container, "field 'goodsChoiceBandryContainer'", RelativeLayout.class);
    // goodsChoiceClean and goodsChoiceConfim are TextViews used as click targets, wired in the
    // same order: find, cast, store, set listener.
    view = finder.findRequiredView(source, R.id.goods_choice_clean, "field 'goodsChoiceClean' and method 'onClick'");
    target.goodsChoiceClean = finder.castView(view, R.id.goods_choice_clean, "field 'goodsChoiceClean'", TextView.class);
    view2131558786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_choice_confim, "field 'goodsChoiceConfim' and method 'onClick'");
    target.goodsChoiceConfim = finder.castView(view, R.id.goods_choice_confim, "field 'goodsChoiceConfim'", TextView.class);
    view2131558787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local so the null check and the clearing below act on one
    // reference.
    T target = this.target;
    // this.target is set to null at the end of the first unbind, so this check rejects a second
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field drops the activity's references to the view hierarchy.
    target.goodsChoiceTitlebar = null;
    target.goodsChoiceCurrentCompany = null;
    target.goodsChoiceCompanyRight = null;
    target.goodsChoiceCompanyContainer = null;
    target.goodsChoiceTypeRight = null;
    target.goodsChoiceType = null;
    target.goodsChoiceTypeContainer = null;
    target.goodsChoiceBand = null;
    target.goodsChoiceBandRight = null;
    target.goodsChoiceBandContainer = null;
    target.goodsChoiceArr = null;
    target.goodsChoiceArrRight = null;
    target.goodsChoiceArrContainer = null;
    target.goodsChoiceNum = null;
    target.goodsChoiceNumContainer = null;
    target.goodsChoiceBandry = null;
    target.goodsChoiceBandryRight = null;
    target.goodsChoiceBandryContainer = null;
    target.goodsChoiceClean = null;
    target.goodsChoiceConfim = null;

    // Each view still holds an anonymous listener that references target, so removing the listener
    // breaks that link before the view reference itself is dropped.
    view2131558778.setOnClickListener(null);
    view2131558778 = null;
    view2131558781.setOnClickListener(null);
    view2131558781 = null;
    view2131558786.setOnClickListener(null);
    view2131558786 = null;
    view2131558787.setOnClickListener(null);
    view2131558787 = null;

    this.target = null;
  }
}
