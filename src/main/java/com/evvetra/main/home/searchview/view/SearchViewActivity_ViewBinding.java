/*
 * Finds the views of a SearchViewActivity in source, stores them in the activity's fields, and
 * wires seven of them to the activity's one onClick method. The constructor does every lookup at
 * once, and any required id that is missing or has the wrong type makes the finder throw. The
 * quoted field text names the binding in that error. The binding keeps its own reference to each
 * clicked view so unbind can still reach them after it has nulled the target's fields. unbind may
 * run only once after construction.
 */
package com.evvetra.main.home.searchview.view;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvetra.R;

public class SearchViewActivity_ViewBinding<T extends com.evvetra.main.home.searchview.view.SearchViewActivity>
    implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null here is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * This field and the six below hold the seven views that got a click listener, so unbind can
   * detach the listeners without going through the target.
   */
  private View searchProductShopView;

  private View rightMenuView;

  private View goodsDefaultTvView;

  private View goodsXiaoliangTvView;

  private View goodsPrieceTvView;

  private View goodsChoiceImageView;

  private View goodsChoiceTvView;

  public SearchViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the method, because this one view serves both
    // bindings and a lookup failure concerns both.
    view = finder.findRequiredView(source, R.id.search_product_shop, "field 'searchProductShop' and method 'onClick'");
    target.searchProductShop = finder.castView(view, R.id.search_product_shop, "field 'searchProductShop'", TextView.class);
    searchProductShopView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onClick, so the passed view is that method's
        // only way to tell which one was tapped.
        target.onClick(p0);
      }
    });
    // Views with no listener use findRequiredViewAsType, which does the lookup and the cast in one
    // step, so no local copy is kept.
    target.searchDown = finder.findRequiredViewAsType(source, R.id.search_down, "field 'searchDown'", ImageView.class);
    target.searchProductLl = finder.findRequiredViewAsType(source, R.id.search_product_ll, "field 'searchProductLl'", LinearLayout.class);
    target.searchContent = finder.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", EditText.class);
    view = finder.findRequiredView(source, R.id.right_menu, "field 'rightMenu' and method 'onClick'");
    target.rightMenu = finder.castView(view, R.id.right_menu, "field 'rightMenu'", TextView.class);
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actionBar = finder.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", RelativeLayout.class);
    target.fragmentContainer = finder.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    // line and idView are kept as plain View, so no cast is checked for them.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.idView = finder.findRequiredView(source, R.id.id_view, "field 'idView'");
    view = finder.findRequiredView(source, R.id.goods_default_tv, "field 'goodsDefaultTv' and method 'onClick'");
    target.goodsDefaultTv = finder.castView(view, R.id.goods_default_tv, "field 'goodsDefaultTv'", TextView.class);
    goodsDefaultTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_xiaoliang_tv, "field 'goodsXiaoliangTv' and method 'onClick'");
    target.goodsXiaoliangTv = finder.castView(view, R.id.goods_xiaoliang_tv, "field 'goodsXiaoliangTv'", TextView.class);
    goodsXiaoliangTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_priece_tv, "field 'goodsPrieceTv' and method 'onClick'");
    target.goodsPrieceTv = finder.castView(view, R.id.goods_priece_tv, "field 'goodsPrieceTv'", TextView.class);
    goodsPrieceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_choice_image, "field 'goodsChoiceImage' and method 'onClick'");
    target.goodsChoiceImage = finder.castView(view, R.id.goods_choice_image, "field 'goodsChoiceImage'", ImageView.class);
    goodsChoiceImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_choice_tv, "field 'goodsChoiceTv' and method 'onClick'");
    target.goodsChoiceTv = finder.castView(view, R.id.goods_choice_tv, "field 'goodsChoiceTv'", TextView.class);
    goodsChoiceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomBar = finder.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's fields are cleared first so the activity no longer holds any bound view after
    // unbinding.
    target.searchProductShop = null;
    target.searchDown = null;
    target.searchProductLl = null;
    target.searchContent = null;
    target.rightMenu = null;
    target.actionBar = null;
    target.fragmentContainer = null;
    target.line = null;
    target.idView = null;
    target.goodsDefaultTv = null;
    target.goodsXiaoliangTv = null;
    target.goodsPrieceTv = null;
    target.goodsChoiceImage = null;
    target.goodsChoiceTv = null;
    target.bottomBar = null;

    // Listeners are removed through the binding's own fields, because the target's copies were
    // nulled above.
    searchProductShopView.setOnClickListener(null);
    searchProductShopView = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
    goodsDefaultTvView.setOnClickListener(null);
    goodsDefaultTvView = null;
    goodsXiaoliangTvView.setOnClickListener(null);
    goodsXiaoliangTvView = null;
    goodsPrieceTvView.setOnClickListener(null);
    goodsPrieceTvView = null;
    goodsChoiceImageView.setOnClickListener(null);
    goodsChoiceImageView = null;
    goodsChoiceTvView.setOnClickListener(null);
    goodsChoiceTvView = null;

    this.target = null;
  }
}
