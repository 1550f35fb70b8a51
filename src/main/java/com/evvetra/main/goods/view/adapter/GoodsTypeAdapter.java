package com.evvetra.main.goods.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.main.goods.model.ChoiceTypeModel;

import java.util.List;

/**
 * Lists the brands of the filter, one name per row.
 */
public class GoodsTypeAdapter extends BaseAdapter {
    private Context context;
    private List<ChoiceTypeModel.MsgBean> list;

    public GoodsTypeAdapter(Context context, List<ChoiceTypeModel.MsgBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.goods_choice_item, null);
            holder.name = (TextView) view.findViewById(R.id.goods_choice_item_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.name.setText(list.get(position).getBrandName());
        return view;
    }

    static class ViewHolder {
        TextView name;
    }
}
