/*
 * ButterKnife binding that fills the fragment's four @BindView fields from the inflated view and
 * sets them back to null on unbind.
 */
package com.evvetra.main.goods.goodsviewpager.view;

import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;

public class GoodsViewPagerFragment_ViewBinding<T extends GoodsViewPagerFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an ID is missing from the layout or has another view type;
   * the quoted string names the field in that error.
   */
  public GoodsViewPagerFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toptype = finder.findRequiredViewAsType(source, R.id.toptype, "field 'toptype'", TextView.class);
    target.imgBack = finder.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.goodsRecommendRl = finder.findRequiredViewAsType(source, R.id.goods_recommend_rl, "field 'goodsRecommendRl'", RelativeLayout.class);
    target.ExlistView = finder.findRequiredViewAsType(source, R.id.expend_lv, "field 'ExlistView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails instead of passing silently, because target is set to null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toptype = null;
    target.imgBack = null;
    target.goodsRecommendRl = null;
    target.ExlistView = null;

    this.target = null;
  }
}
