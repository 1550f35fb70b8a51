package com.evvetra.main.shop.view;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;
import com.evvetra.ui.baseutils.TitleBar;

/**
 * @generated
 */
public class ShopCateGoryActivity_ViewBinding<T extends ShopCateGoryActivity> implements Unbinder {
  protected T target;

  public ShopCateGoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.shopTypeTitlebar = finder.findRequiredViewAsType(source, R.id.shop_type_titlebar, "field 'shopTypeTitlebar'", TitleBar.class);
    target.shopTypeLv = finder.findRequiredViewAsType(source, R.id.shop_type_lv, "field 'shopTypeLv'", ListView.class);
    target.shopTypechildLv = finder.findRequiredViewAsType(source, R.id.shop_typechild_lv, "field 'shopTypechildLv'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopTypeTitlebar = null;
    target.shopTypeLv = null;
    target.shopTypechildLv = null;

    this.target = null;
  }
}
