package com.evvetra.main.goods.view.adapter;

import android.content.Context;

import com.evvetra.R;
import com.evvetra.main.goods.model.ChoiceValueModel;

import java.util.List;

/**
 * Left pane of the specification picker: one row per attribute, the row at selectedId
 * highlighted.
 */
public class GoodsChoiceFactoryAdapter extends NameListAdapter<ChoiceValueModel.MsgBean> {

    public GoodsChoiceFactoryAdapter(Context context, List<ChoiceValueModel.MsgBean> list) {
        super(context, list, R.layout.goods_choice_item, R.id.goods_choice_item_name, HIGHLIGHT_ROW);
    }

    @Override
    protected String getName(ChoiceValueModel.MsgBean item) {
        return item.getAttributeName();
    }
}
