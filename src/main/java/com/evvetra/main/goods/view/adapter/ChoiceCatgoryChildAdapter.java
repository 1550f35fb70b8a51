package com.evvetra.main.goods.view.adapter;

import android.content.Context;

import com.evvetra.R;
import com.evvetra.main.goods.model.ChoiceValueModel;

import java.util.List;

/**
 * Right pane of the specification picker: the values of the chosen attribute, the row at
 * selectedId highlighted.
 */
public class ChoiceCatgoryChildAdapter extends NameListAdapter<ChoiceValueModel.MsgBean.ProductAttributeValueListBean> {

    public ChoiceCatgoryChildAdapter(Context context, List<ChoiceValueModel.MsgBean.ProductAttributeValueListBean> list) {
        super(context, list, R.layout.goods_choice_item, R.id.goods_choice_item_name, HIGHLIGHT_TEXT);
    }

    @Override
    protected String getName(ChoiceValueModel.MsgBean.ProductAttributeValueListBean item) {
        return item.getValueName();
    }
}
