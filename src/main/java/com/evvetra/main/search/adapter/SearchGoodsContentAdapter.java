/*
 * List adapter that shows search results as rows with a product image, a name and a three-tier
 * quantity-price table. It keeps a reference to the caller's list of MsgBean items and reports
 * that list's size and positions to the list view. In getView it reuses recycled rows through a
 * ViewHolder whose views ButterKnife binds, and Universal Image Loader loads the images
 * asynchronously with shared default options.
 */
package com.evvetra.main.search.adapter;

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
import com.evvetra.main.search.model.SearchGoodsContentModel;
import com.evvetra.tools.ToolsHelper;

import java.util.List;

public class SearchGoodsContentAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is shared, not copied: the adapter reads it on every call, so it must be non-null
     * and each item needs at least three price tiers.
     */
    private List<SearchGoodsContentModel.MsgBean> searchList;

    public SearchGoodsContentAdapter(Context context, List<SearchGoodsContentModel.MsgBean> searchList) {
        this.context = context;
        this.searchList = searchList;
    }

    @Override
    public int getCount() {
        return searchList.size();
    }

    @Override
    public Object getItem(int position) {
        return searchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Recycled rows carry their ViewHolder in the tag, so views are looked up only when a new
        // row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.search_content_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DisplayImageOptions options = ToolsHelper.buldDefDisplayImageOptions();
        holder.searchHomeHotmoreImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image path from the item is appended to a fixed server address to form the full URL.
        ImageLoader.getInstance().displayImage("http://www.shop.example:51002"+ searchList.get(position).getProductImg(), holder.searchHomeHotmoreImage, options);

        holder.searchHotMoreGoodsName.setText(searchList.get(position).getProductName());//品名
        // Each tier's range is shown as initial-endNumber, e.g. 1 and 99 give 1-99. Indexes 0 to 2
        // are read directly, so an item with fewer than three price tiers throws
        // IndexOutOfBoundsException.
        holder.searchHotMoreGoodsNumberMin.setText(searchList.get(position).getProductPrice().get(0).getInitial()+"-"+searchList.get(position).getProductPrice().get(0).getEndNumber());//数量范围1
        holder.searchHotMoreGoodsNumberMiddle.setText(searchList.get(position).getProductPrice().get(1).getInitial()+"-"+searchList.get(position).getProductPrice().get(1).getEndNumber());
        holder.searchHotMoreGoodsNumberMax.setText(searchList.get(position).getProductPrice().get(2).getInitial()+"-"+searchList.get(position).getProductPrice().get(2).getEndNumber());
        // Prices pair with ranges by index: tier 0 goes to the low view and tier 2 to the high
        // view. Concatenating an empty string turns the money value into text.
        holder.searchHotMoreGoodsPriceLow.setText(searchList.get(position).getProductPrice().get(0).getMoney()+"");//三个数量范围内的价格
        holder.searchHotGoodsPriceMiddle.setText(searchList.get(position).getProductPrice().get(1).getMoney()+"");
        holder.searchHotMoreGoodsPriceHigh.setText(searchList.get(position).getProductPrice().get(2).getMoney()+"");


        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.search_home_hotmore_image)
        ImageView searchHomeHotmoreImage;
        @BindView(R.id.search_hot_more_goods_name)
        TextView searchHotMoreGoodsName;
        @BindView(R.id.search_hot_more_goods_kucun)
        TextView searchHotMoreGoodsKucun;
        @BindView(R.id.search_hot_more_goods_price_high)
        TextView searchHotMoreGoodsPriceHigh;
        @BindView(R.id.search_hot_goods_price_middle)
        TextView searchHotGoodsPriceMiddle;
        @BindView(R.id.search_hot_more_goods_price_low)
        TextView searchHotMoreGoodsPriceLow;
        @BindView(R.id.search_hot_more_goods_number_min)
        TextView searchHotMoreGoodsNumberMin;
        @BindView(R.id.search_hot_more_goods_number_middle)
        TextView searchHotMoreGoodsNumberMiddle;
        @BindView(R.id.search_hot_more_goods_number_max)
        TextView searchHotMoreGoodsNumberMax;



        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
