package com.evvetra.main.shop.adapter;

import android.content.Context;

import com.evvetra.R;
import com.evvetra.main.goods.view.adapter.NameListAdapter;
import com.evvetra.main.shop.model.ShopModel;

import java.util.List;

/**
 * Lists the shops found by a shop search, one name per row.
 */
public class ShopAdapter extends NameListAdapter<ShopModel.MsgBean> {

    public ShopAdapter(Context context, List<ShopModel.MsgBean> list) {
        super(context, list, R.layout.shop_item, R.id.shop_item_name, HIGHLIGHT_NONE);
    }

    @Override
    protected String getName(ShopModel.MsgBean item) {
        return item.getShopName();
    }
}
