package com.evvetra.main.shop.adapter;

import android.content.Context;

import com.evvetra.R;
import com.evvetra.main.goods.view.adapter.NameListAdapter;
import com.evvetra.main.shop.model.ShopFirstCategoryModel;

import java.util.List;

/**
 * Left pane of the shop category picker: the top-level categories, the row at selectedId
 * highlighted.
 */
public class ShopFirstCategoryAdapter extends NameListAdapter<ShopFirstCategoryModel.MsgBean> {

    public ShopFirstCategoryAdapter(Context context, List<ShopFirstCategoryModel.MsgBean> list) {
        super(context, list, R.layout.shop_type_item, R.id.shop_type_item_name, HIGHLIGHT_ROW);
    }

    @Override
    protected String getName(ShopFirstCategoryModel.MsgBean item) {
        return item.getFirstCategoryName();
    }
}
