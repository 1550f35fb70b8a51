package com.evvetra.main.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.main.shop.model.ShopModel;

import java.util.List;

/**
 * Lists the shops found by a shop search, one name per row.
 */
public class ShopAdapter extends BaseAdapter {
    private Context context;
    private List<ShopModel.MsgBean> list;

    public ShopAdapter(Context context, List<ShopModel.MsgBean> list) {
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
            view = LayoutInflater.from(context).inflate(R.layout.shop_item, null);
            holder.shopName = (TextView) view.findViewById(R.id.shop_item_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.shopName.setText(list.get(position).getShopName());
        return view;
    }

    static class ViewHolder {
        TextView shopName;
    }
}
