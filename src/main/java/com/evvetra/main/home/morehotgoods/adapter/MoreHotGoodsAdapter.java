/*
 * Shows hot-goods records as list rows, each with a product image, name, sales count and up to
 * three quantity-range price tiers. getView inflates a row only when none is offered for reuse,
 * keeps its views in a ViewHolder stored as the row's tag, and refills every field on each call so
 * recycled rows show the current record. The list is held by reference, so changes the caller
 * makes to it appear once the list view is told to refresh.
 */
package com.evvetra.main.home.morehotgoods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvetra.R;
import com.evvetra.main.home.morehotgoods.model.HotGoodsModel;
import com.evvetra.tools.ToolsHelper;

import java.util.List;

public class MoreHotGoodsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept as given, not copied; getCount, getItem and getView read it on every call, so a null
     * list fails on the first of them.
     */
    List<HotGoodsModel.MsgBean> list;

    public MoreHotGoodsAdapter(Context context, List<HotGoodsModel.MsgBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw MsgBean; a position outside the list throws from the list itself.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay with an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse: inflate one and bind its ViewHolder
        // once; otherwise the holder set as the tag earlier is reused, avoiding repeated view
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_morehot_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Display options are built anew for each row from the ToolsHelper defaults.
        DisplayImageOptions displayImageOptions = ToolsHelper.buldDefDisplayImageOptions();
        // Every field below is set on each call, since a recycled row still holds the previous
        // record's text and image.
        viewHolder.hotMoreGoodsKucun.setText("成交量："+list.get(position).getSaleCounts());
        viewHolder.homeHotmoreImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The record's image path is appended unchanged to the fixed host prefix, so the path must
        // supply its own leading separator; ImageLoader loads it asynchronously into this row's
        // ImageView.
        ImageLoader.getInstance().displayImage("http://www.shop.example:51002" + list.get(position).getProductImg(), viewHolder.homeHotmoreImage, displayImageOptions);
        viewHolder.hotMoreGoodsName.setText(list.get(position).getProductName());
        // Price tiers fill up to three columns, and each range reads "initial-endNumber". For
        // example, a tier from 1 to 99 at 5 shows "1-99" and "¥5". Unused columns are set to empty
        // text so that recycled views drop old tiers; a product without tiers leaves all of them empty.
        if (list.get(position).getProductPrice().isEmpty()) {
            viewHolder.hotMoreGoodsNumberMin.setText("");
            viewHolder.hotMoreGoodsNumberMiddle.setText("");
            viewHolder.hotMoreGoodsNumberMax.setText("");
            viewHolder.hotMoreGoodsPriceLow.setText("");
            viewHolder.hotGoodsPriceMiddle.setText("");
            viewHolder.hotMoreGoodsPriceHigh.setText("");
        } else if (list.get(position).getProductPrice().size() == 1) {
            viewHolder.hotMoreGoodsNumberMin.setText(list.get(position).getProductPrice().get(0).getInitial() + "-" + list.get(position).getProductPrice().get(0).getEndNumber());
            viewHolder.hotMoreGoodsNumberMiddle.setText("");
            viewHolder.hotMoreGoodsNumberMax.setText("");
            viewHolder.hotMoreGoodsPriceLow.setText("¥"+list.get(position).getProductPrice().get(0).getMoney());
            viewHolder.hotGoodsPriceMiddle.setText("");
            viewHolder.hotMoreGoodsPriceHigh.setText("");
        } else if (list.get(position).getProductPrice().size() == 2) {
            viewHolder.hotMoreGoodsNumberMin.setText(list.get(position).getProductPrice().get(0).getInitial() + "-" + list.get(position).getProductPrice().get(0).getEndNumber());
            viewHolder.hotMoreGoodsNumberMiddle.setText(list.get(position).getProductPrice().get(1).getInitial() + "-" + list.get(position).getProductPrice().get(1).getEndNumber());
            viewHolder.hotMoreGoodsNumberMax.setText("");
            viewHolder.hotMoreGoodsPriceLow.setText("¥"+list.get(position).getProductPrice().get(0).getMoney());
            viewHolder.hotGoodsPriceMiddle.setText("¥"+list.get(position).getProductPrice().get(1).getMoney());
            viewHolder.hotMoreGoodsPriceHigh.setText("");
        } else {
            viewHolder.hotMoreGoodsNumberMin.setText(list.get(position).getProductPrice().get(0).getInitial() + "-" + list.get(position).getProductPrice().get(0).getEndNumber());
            viewHolder.hotMoreGoodsNumberMiddle.setText(list.get(position).getProductPrice().get(1).getInitial() + "-" + list.get(position).getProductPrice().get(1).getEndNumber());
            viewHolder.hotMoreGoodsNumberMax.setText(list.get(position).getProductPrice().get(2).getInitial() + "-" + list.get(position).getProductPrice().get(2).getEndNumber());
            viewHolder.hotMoreGoodsPriceLow.setText("¥"+list.get(position).getProductPrice().get(0).getMoney());
            viewHolder.hotGoodsPriceMiddle.setText("¥"+list.get(position).getProductPrice().get(1).getMoney());
            viewHolder.hotMoreGoodsPriceHigh.setText("¥"+list.get(position).getProductPrice().get(2).getMoney());
        }
        return convertView;
    }

    /**
     * Holds one row's views; the generated binding writes these package-visible fields directly,
     * which is why they cannot be private.
     */
    static class ViewHolder {
        @BindView(R.id.home_hotmore_image)
        ImageView homeHotmoreImage;
        @BindView(R.id.hot_more_goods_name)
        TextView hotMoreGoodsName;
        @BindView(R.id.hot_more_goods_price_high)
        TextView hotMoreGoodsPriceHigh;
        @BindView(R.id.hot_goods_price_middle)
        TextView hotGoodsPriceMiddle;
        @BindView(R.id.hot_more_goods_price_low)
        TextView hotMoreGoodsPriceLow;
        @BindView(R.id.hot_more_goods_number_min)
        TextView hotMoreGoodsNumberMin;
        @BindView(R.id.hot_more_goods_number_middle)
        TextView hotMoreGoodsNumberMiddle;
        @BindView(R.id.hot_more_goods_number_max)
        TextView hotMoreGoodsNumberMax;
        @BindView(R.id.hot_more_goods_kucun)
        TextView hotMoreGoodsKucun;

        ViewHolder(View view) {
            // Binding through the generated ViewBinding fails at once if the inflated layout lacks
            // any of these ids.
            ButterKnife.bind(this, view);
        }
    }
}
