package com.evvetra.main.goods.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.main.goods.model.ChoiceValueModel;

import java.util.List;

/**
 * Left pane of the specification picker: one row per attribute, the row at selectedId
 * highlighted.
 */
public class GoodsChoiceFactoryAdapter extends BaseAdapter {
    private Context context;
    private List<ChoiceValueModel.MsgBean> list;
    private int selectedId = -1;

    public GoodsChoiceFactoryAdapter(Context context, List<ChoiceValueModel.MsgBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only stores the index; call notifyDataSetChanged to repaint the rows.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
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
        holder.name.setText(list.get(position).getAttributeName());
        if (position == selectedId) {
            holder.name.setBackgroundColor(Color.WHITE);
            holder.name.setTextColor(Color.RED);
        } else {
            holder.name.setBackgroundColor(Color.rgb(0xee, 0xee, 0xee));
            holder.name.setTextColor(Color.BLACK);
        }
        return view;
    }

    static class ViewHolder {
        TextView name;
    }
}
