/*
 * Adapts a list of products to rows showing an image, a name and up to three quantity-range and
 * price tiers. getView inflates a row only when it gets no view to reuse, and it keeps a
 * ViewHolder in the row's tag so later calls skip the view lookups. Every call rewrites all tier
 * columns, so a reused row never keeps text from its previous product.
 */
package com.evvetra.main.goods.view.adapter;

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
import com.evvetra.main.goods.model.GoodsMessageModel;
import com.evvetra.tools.ToolsHelper;

import java.util.ArrayList;
import java.util.List;

public class GoodsDefaultAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list object. Changes the caller
     * makes are then shown after notifyDataSetChanged, and a null list would make getCount throw.
     */
    List<GoodsMessageModel.MsgBean> list = new ArrayList<>();

    public GoodsDefaultAdapter(Context context, List<GoodsMessageModel.MsgBean> list) {
        this.context = context;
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
        // The row position itself serves as the id, so ids are not stable across changes to the
        // list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A new row is built only when there is no view to reuse. The holder is stored in the tag
        // so a reused row can get it back.
        if (view == null) {
            // Inflating with a null parent means the row root's layout parameters from the XML are
            // not applied.
            view = LayoutInflater.from(context).inflate(R.layout.goods_default_item_view, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The display options are built again on every getView call.
        DisplayImageOptions options = ToolsHelper.buldDefDisplayImageOptions();
        // The image URL is a fixed server prefix plus the product's image path, so a path of
        // "/a.jpg" is simply added to the end of it.
        ImageLoader.getInstance().displayImage("http://img.shop.example:51002" + list.get(i).getProductImg(), viewHolder.goodsDefaultImage, options);
        viewHolder.goodsDefaultName.setText(list.get(i).getProductName());
        // With one, two or three tiers, that many columns are filled and the rest are set to
        // blank, so a recycled row shows no old tier; with none all are blank, and with more
        // than three the first three are shown. Each tier reads "initial-endNumber", so 1 and 99
        // give "1-99". Its money is shown with a ￥ prefix.
        if (list.get(i).getProductPrice().size() == 0) {
            viewHolder.goodsDefaultNumberMin.setText("");
            viewHolder.goodsDefaultNumberMiddle.setText("");
            viewHolder.goodsDefaultNumberMax.setText("");

            viewHolder.goodsDefaultPriceLow.setText("");
            viewHolder.goodsDefaultPriceMiddle.setText("");
            viewHolder.goodsDefaultPriceHigh.setText("");
        }
        if (list.get(i).getProductPrice().size() == 1) {
            viewHolder.goodsDefaultNumberMin.setText(list.get(i).getProductPrice().get(0).getInitial() + "-" + list.get(i).getProductPrice().get(0).getEndNumber());
            viewHolder.goodsDefaultNumberMiddle.setText("");
            viewHolder.goodsDefaultNumberMax.setText("");

            viewHolder.goodsDefaultPriceLow.setText("￥" + list.get(i).getProductPrice().get(0).getMoney());
            viewHolder.goodsDefaultPriceMiddle.setText("");
            viewHolder.goodsDefaultPriceHigh.setText("");

        }
        if (list.get(i).getProductPrice().size() == 2) {
            viewHolder.goodsDefaultNumberMin.setText(list.get(i).getProductPrice().get(0).getInitial() + "-" + list.get(i).getProductPrice().get(0).getEndNumber());
            viewHolder.goodsDefaultNumberMiddle.setText(list.get(i).getProductPrice().get(1).getInitial() + "-" + list.get(i).getProductPrice().get(1).getEndNumber());
            viewHolder.goodsDefaultNumberMax.setText("");

            viewHolder.goodsDefaultPriceLow.setText("￥" + list.get(i).getProductPrice().get(0).getMoney());
            viewHolder.goodsDefaultPriceMiddle.setText("￥" + list.get(i).getProductPrice().get(1).getMoney());
            viewHolder.goodsDefaultPriceHigh.setText("");
        }
        // With three tiers or more, the first three fill all columns in order: low, middle, high.
        if (list.get(i).getProductPrice().size() >= 3) {
            viewHolder.goodsDefaultNumberMin.setText(list.get(i).getProductPrice().get(0).getInitial() + "-" + list.get(i).getProductPrice().get(0).getEndNumber());
            viewHolder.goodsDefaultNumberMiddle.setText(list.get(i).getProductPrice().get(1).getInitial() + "-" + list.get(i).getProductPrice().get(1).getEndNumber());
            viewHolder.goodsDefaultNumberMax.setText(list.get(i).getProductPrice().get(2).getInitial() + "-" + list.get(i).getProductPrice().get(2).getEndNumber());

            viewHolder.goodsDefaultPriceLow.setText("￥" + list.get(i).getProductPrice().get(0).getMoney());
            viewHolder.goodsDefaultPriceMiddle.setText("￥" + list.get(i).getProductPrice().get(1).getMoney());
            viewHolder.goodsDefaultPriceHigh.setText("￥" + list.get(i).getProductPrice().get(2).getMoney());
        }
        return view;
    }

    /**
     * Its fields are filled by the generated GoodsDefaultAdapter$ViewHolder_ViewBinding when
     * ButterKnife binds it.
     */
    class ViewHolder {
        @BindView(R.id.goods_default_image)
        ImageView goodsDefaultImage;
        @BindView(R.id.goods_default_name)
        TextView goodsDefaultName;
        @BindView(R.id.goods_default_price_high)
        TextView goodsDefaultPriceHigh;
        @BindView(R.id.goods_default_price_middle)
        TextView goodsDefaultPriceMiddle;
        @BindView(R.id.goods_default_price_low)
        TextView goodsDefaultPriceLow;
        @BindView(R.id.goods_default_number_min)
        TextView goodsDefaultNumberMin;
        @BindView(R.id.goods_default_number_middle)
        TextView goodsDefaultNumberMiddle;
        @BindView(R.id.goods_default_number_max)
        TextView goodsDefaultNumberMax;

        /**
         * Binding happens once, when the row is first inflated; reused rows keep these fields.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
