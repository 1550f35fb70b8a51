package com.evvetra.main.shop.adapter;

import android.content.Context;

import com.evvetra.R;
import com.evvetra.main.goods.view.adapter.NameListAdapter;
import com.evvetra.main.shop.model.ShopSecondCateGoryModel;

import java.util.List;

/**
 * Right pane of the shop category picker: the sub-categories of the chosen category, the row at
 * selectedId highlighted.
 */
public class ShopSecondCategoryAdapter extends NameListAdapter<ShopSecondCateGoryModel.MsgBean> {

    public ShopSecondCategoryAdapter(Context context, List<ShopSecondCateGoryModel.MsgBean> list) {
        super(context, list, R.layout.shop_type_item, R.id.shop_type_item_name, HIGHLIGHT_TEXT);
    }

    @Override
    protected String getName(ShopSecondCateGoryModel.MsgBean item) {
        return item.getSecondCategoryName();
    }
}
