package com.evvetra.main.me.presenter;

public interface OnShoppingCartChangeListener {
    /**
     * checkbox check status change listener
     * 选中/取消全选/非全选状态变更时回调
     *
     * @param isChecked is select all
     */
    void onSelectItem(boolean isChecked);

    /**
     * item count state change listener
     * 商品列表数量变更时回调
     */

    void onDataChange(String productId,String count);
}
