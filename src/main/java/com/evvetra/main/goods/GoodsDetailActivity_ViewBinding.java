/*
 * Binds GoodsDetailActivity's view fields and click handlers. The constructor looks up each view
 * by id in source through the Finder, casts it to the field's type and assigns it to the target.
 * Views that also get a click handler are kept in private fields. unbind reverses this: it clears
 * the target's fields, detaches those listeners and drops the target, and works only once per
 * binding.
 */
package com.evvetra.main.goods;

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

public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the binding as already cleared.
   */
  protected T target;

  /**
   * Views that were given click listeners, kept so unbind can remove each one; the listeners
   * capture target, so leaving them attached would keep the activity reachable from its views.
   */
  private View goodsDefaultTvView;

  private View goodsXiaoliangTvView;

  private View goodsPrieceTvView;

  private View goodsChoiceTvView;

  private View goodsDetailBackleftView;

  private View goodsDetailBackhomeView;

  private View searchProductShopView;

  private View rightMenuView;

  private View goodsFenleiTvView;

  private View imageViewView;

  private View youhuiquanContainerView;

  public GoodsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for every lookup that also needs a listener, so each view is copied to its private
    // field before the next lookup overwrites it.
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // and method in that error; castView likewise fails when the view is not the requested class.
    view = finder.findRequiredView(source, R.id.goods_default_tv, "field 'goodsDefaultTv' and method 'onClick'");
    target.goodsDefaultTv = finder.castView(view, R.id.goods_default_tv, "field 'goodsDefaultTv'", TextView.class);
    goodsDefaultTvView = view;
    // DebouncingOnClickListener keeps one enabled flag shared by all such listeners and turns it
    // back on through a post to the main thread. A second tap on any bound view before that post
    // runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler here except the back arrow's passes the clicked view to the target's
        // onClick(View).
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
    view = finder.findRequiredView(source, R.id.goods_choice_tv, "field 'goodsChoiceTv' and method 'onClick'");
    target.goodsChoiceTv = finder.castView(view, R.id.goods_choice_tv, "field 'goodsChoiceTv'", TextView.class);
    goodsChoiceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a handler use findRequiredViewAsType, which looks up and casts in one call; no
    // private reference is kept because unbind has no listener to detach.
    target.bottomBar = finder.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    target.goodsFrameContent = finder.findRequiredViewAsType(source, R.id.goods_frame_content, "field 'goodsFrameContent'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.goods_detail_backleft, "field 'goodsDetailBackleft' and method 'onClick'");
    target.goodsDetailBackleft = finder.castView(view, R.id.goods_detail_backleft, "field 'goodsDetailBackleft'", ImageView.class);
    goodsDetailBackleftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back arrow calls the no-argument onClick overload, so it does not receive the
        // clicked view.
        target.onClick();
      }
    });
    target.goodsChoiceImage = finder.findRequiredViewAsType(source, R.id.goods_choice_image, "field 'goodsChoiceImage'", ImageView.class);
    view = finder.findRequiredView(source, R.id.goods_detail_backhome, "field 'goodsDetailBackhome' and method 'onClick'");
    target.goodsDetailBackhome = finder.castView(view, R.id.goods_detail_backhome, "field 'goodsDetailBackhome'", ImageView.class);
    goodsDetailBackhomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsDetailSearch = finder.findRequiredViewAsType(source, R.id.goods_detail_search, "field 'goodsDetailSearch'", EditText.class);
    view = finder.findRequiredView(source, R.id.search_product_shop, "field 'searchProductShop' and method 'onClick'");
    target.searchProductShop = finder.castView(view, R.id.search_product_shop, "field 'searchProductShop'", TextView.class);
    searchProductShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchDown = finder.findRequiredViewAsType(source, R.id.search_down, "field 'searchDown'", ImageView.class);
    target.searchProductLl = finder.findRequiredViewAsType(source, R.id.search_product_ll, "field 'searchProductLl'", LinearLayout.class);
    target.searchContent = finder.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", EditText.class);
    target.actionBar = finder.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.right_menu, "field 'rightMenu' and method 'onClick'");
    target.rightMenu = finder.castView(view, R.id.right_menu, "field 'rightMenu'", TextView.class);
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchOneType = finder.findRequiredViewAsType(source, R.id.search_one_type, "field 'searchOneType'", RelativeLayout.class);
    // Bound as a plain View, so no cast is made and a view of any type with this id is accepted.
    target.idView = finder.findRequiredView(source, R.id.id_view, "field 'idView'");
    target.searchTwoType = finder.findRequiredViewAsType(source, R.id.search_two_type, "field 'searchTwoType'", LinearLayout.class);
    target.shopTitle = finder.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", RelativeLayout.class);
    target.ShopName = finder.findRequiredViewAsType(source, R.id.shop_name, "field 'ShopName'", TextView.class);
    view = finder.findRequiredView(source, R.id.goods_fenlei_tv, "field 'goodsFenleiTv' and method 'onClick'");
    target.goodsFenleiTv = finder.castView(view, R.id.goods_fenlei_tv, "field 'goodsFenleiTv'", TextView.class);
    goodsFenleiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onClick'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    imageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView2 = finder.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", ImageView.class);
    target.shopLogo = finder.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", ImageView.class);
    target.imageViewYouhuiquan = finder.findRequiredViewAsType(source, R.id.imageView_youhuiquan, "field 'imageViewYouhuiquan'", ImageView.class);
    view = finder.findRequiredView(source, R.id.youhuiquan_container, "field 'youhuiquanContainer' and method 'onClick'");
    target.youhuiquanContainer = finder.castView(view, R.id.youhuiquan_container, "field 'youhuiquanContainer'", LinearLayout.class);
    youhuiquanContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The check runs before anything is cleared, so a second unbind throws here instead of failing
    // on the already-nulled view fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor set is nulled, so the activity holds no bound views once this
    // returns.
    target.goodsDefaultTv = null;
    target.goodsXiaoliangTv = null;
    target.goodsPrieceTv = null;
    target.goodsChoiceTv = null;
    target.bottomBar = null;
    target.goodsFrameContent = null;
    target.goodsDetailBackleft = null;
    target.goodsChoiceImage = null;
    target.goodsDetailBackhome = null;
    target.goodsDetailSearch = null;
    target.searchProductShop = null;
    target.searchDown = null;
    target.searchProductLl = null;
    target.searchContent = null;
    target.actionBar = null;
    target.rightMenu = null;
    target.searchOneType = null;
    target.idView = null;
    target.searchTwoType = null;
    target.shopTitle = null;
    target.ShopName = null;
    target.goodsFenleiTv = null;
    target.imageView = null;
    target.textView2 = null;
    target.shopLogo = null;
    target.imageViewYouhuiquan = null;
    target.youhuiquanContainer = null;

    // Each listener is removed before its reference is dropped, breaking the link from the view
    // back to target through the captured listener.
    goodsDefaultTvView.setOnClickListener(null);
    goodsDefaultTvView = null;
    goodsXiaoliangTvView.setOnClickListener(null);
    goodsXiaoliangTvView = null;
    goodsPrieceTvView.setOnClickListener(null);
    goodsPrieceTvView = null;
    goodsChoiceTvView.setOnClickListener(null);
    goodsChoiceTvView = null;
    goodsDetailBackleftView.setOnClickListener(null);
    goodsDetailBackleftView = null;
    goodsDetailBackhomeView.setOnClickListener(null);
    goodsDetailBackhomeView = null;
    searchProductShopView.setOnClickListener(null);
    searchProductShopView = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
    goodsFenleiTvView.setOnClickListener(null);
    goodsFenleiTvView = null;
    imageViewView.setOnClickListener(null);
    imageViewView = null;
    youhuiquanContainerView.setOnClickListener(null);
    youhuiquanContainerView = null;

    // Cleared last; this is what the null check at the top of unbind detects on a repeat call.
    this.target = null;
  }
}
