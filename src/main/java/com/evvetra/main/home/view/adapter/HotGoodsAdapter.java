/*
 * Shows hot products in a list, each row with an image, a name and up to three quantity-price
 * tiers. getView reuses a row through its tag and starts the image load from a fixed server base
 * address plus the product's image path. It then writes the first tier and shows the second and
 * third only when the product has them. Because rows are recycled, the optional tier views are
 * hidden before each bind and shown again only as needed.
 */
package com.evvetra.main.home.view.adapter;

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
import com.evvetra.main.home.model.HomeMessageModel;
import com.evvetra.tools.ToolsHelper;

import java.util.ArrayList;
import java.util.List;

public class HotGoodsAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor always replaces this default, so getCount and getView read the caller's list
     * instance.
     */
    List<HomeMessageModel.IndexHotProductListBean> list = new ArrayList<>();

    public HotGoodsAdapter(Context mContext, List<HomeMessageModel.IndexHotProductListBean> list) {
        context = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Local holder, filled either by a new inflate or from the recycled row's tag.
        ViewHolder viewHolder = null;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.home_hotgoods_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //设置通用ImageLoader配置
        DisplayImageOptions options = ToolsHelper.buldDefDisplayImageOptions();

        //配置控件
        ImageLoader.getInstance().displayImage("http://www.shopmall.example:51002" + list.get(position).getProductImg(), viewHolder.hotGoodsImage, options);
        viewHolder.hotGoodsName.setText(list.get(position).getProductName());
        // Tiers are read in order. A product without tiers leaves the first one empty.
        List<HomeMessageModel.IndexHotProductListBean.ProductPriceBean> productPrice = list.get(position).getProductPrice();
        // Each tier prints as initial-endNumber; for example, initial 1 and end 99 give "1-99".
        // With no tiers, both first-tier views get empty text.
        viewHolder.hotGoodsNumberMin.setText(productPrice.isEmpty() ? "" : productPrice.get(0).getInitial()+"-"+productPrice.get(0).getEndNumber());
        viewHolder.hotGoodsPriceLow.setText(productPrice.isEmpty() ? "" : "¥"+productPrice.get(0).getMoney());

        // Hiding these first clears tiers left over from the product last shown in this recycled
        // row.
        viewHolder.hotGoodsNumberMiddle.setVisibility(View.GONE);
        viewHolder.hotGoodsPriceMiddle.setVisibility(View.GONE);
        viewHolder.hotGoodsNumberMax.setVisibility(View.GONE);
        viewHolder.hotGoodsPriceHigh.setVisibility(View.GONE);

        // With two tiers, low and middle are shown and high stays hidden.
        if(productPrice.size()>1){
            viewHolder.hotGoodsNumberMiddle.setText(productPrice.get(1).getInitial()+"-"+productPrice.get(1).getEndNumber());
            viewHolder.hotGoodsPriceMiddle.setText("¥"+productPrice.get(1).getMoney());
            viewHolder.hotGoodsNumberMiddle.setVisibility(View.VISIBLE);
            viewHolder.hotGoodsPriceMiddle.setVisibility(View.VISIBLE);
        }

        // The high tier appears only with exactly three tiers, so a product with four or more
        // shows just the first two.
        if(productPrice.size()==3){
            viewHolder.hotGoodsNumberMax.setText(productPrice.get(2).getInitial()+"-"+productPrice.get(2).getEndNumber());
            viewHolder.hotGoodsPriceHigh.setText("¥"+productPrice.get(2).getMoney());
            viewHolder.hotGoodsNumberMax.setVisibility(View.VISIBLE);
            viewHolder.hotGoodsPriceHigh.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. ButterKnife
     * fills its fields from the annotated ids.
     */
    class ViewHolder {
        @BindView(R.id.hot_goods_image)
        ImageView hotGoodsImage;
        @BindView(R.id.hot_goods_name)
        TextView hotGoodsName;
        @BindView(R.id.hot_goods_price_high)
        TextView hotGoodsPriceHigh;
        @BindView(R.id.hot_goods_price_middle)
        TextView hotGoodsPriceMiddle;
        @BindView(R.id.hot_goods_price_low)
        TextView hotGoodsPriceLow;
        @BindView(R.id.hot_goods_number_min)
        TextView hotGoodsNumberMin;
        @BindView(R.id.hot_goods_number_middle)
        TextView hotGoodsNumberMiddle;
        @BindView(R.id.hot_goods_number_max)
        TextView hotGoodsNumberMax;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
