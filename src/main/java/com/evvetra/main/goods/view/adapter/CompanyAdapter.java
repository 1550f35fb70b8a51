/*
 * Supplies NameListAdapter with each factory's name as the row text. The base class inflates
 * goods_choice_item and recycles the row views.
 */
package com.evvetra.main.goods.view.adapter;

import android.content.Context;

import com.evvetra.R;
import com.evvetra.main.goods.model.ChoiceFactoryModel;

import java.util.List;

/**
 * Lists the factories of the filter, one name per row.
 */
public class CompanyAdapter extends NameListAdapter<ChoiceFactoryModel.MsgBean> {

    public CompanyAdapter(Context context, List<ChoiceFactoryModel.MsgBean> list) {
        // HIGHLIGHT_NONE leaves the row colours as the layout sets them, so a stored selectedId
        // changes nothing on screen.
        super(context, list, R.layout.goods_choice_item, R.id.goods_choice_item_name, HIGHLIGHT_NONE);
    }

    @Override
    protected String getName(ChoiceFactoryModel.MsgBean item) {
        return item.getFactoryName();
    }
}
