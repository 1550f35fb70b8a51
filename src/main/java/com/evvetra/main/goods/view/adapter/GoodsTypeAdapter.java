/*
 * Gives NameListAdapter the brand name of each entry. Inflating goods_choice_item, recycling rows
 * and counting items all stay in the base class.
 */
package com.evvetra.main.goods.view.adapter;

import android.content.Context;

import com.evvetra.R;
import com.evvetra.main.goods.model.ChoiceTypeModel;

import java.util.List;

/**
 * Lists the brands of the filter, one name per row.
 */
public class GoodsTypeAdapter extends NameListAdapter<ChoiceTypeModel.MsgBean> {

    public GoodsTypeAdapter(Context context, List<ChoiceTypeModel.MsgBean> list) {
        // With HIGHLIGHT_NONE, getView never recolours text or background, so setSelectedId has no
        // visible effect here.
        super(context, list, R.layout.goods_choice_item, R.id.goods_choice_item_name, HIGHLIGHT_NONE);
    }

    @Override
    protected String getName(ChoiceTypeModel.MsgBean item) {
        return item.getBrandName();
    }
}
