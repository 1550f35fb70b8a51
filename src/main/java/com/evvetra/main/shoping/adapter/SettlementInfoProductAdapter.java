/*
 * A ListView adapter that shows the products of a settlement cart: image, name, size, unit price,
 * line total and count. getView reuses row views through a ViewHolder stored as the view's tag,
 * and ButterKnife fills the holder's fields. The list is kept by reference; a null list reads as
 * empty.
 */
package com.evvetra.main.shoping.adapter;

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
import com.evvetra.main.shoping.model.SettlementInfoModel;
import com.evvetra.tools.ToolsHelper;

import java.util.List;

public class SettlementInfoProductAdapter extends BaseAdapter{

    List<SettlementInfoModel.SettlementInfoMsgBean.ShopSettlementCartItemBean.ProductSettlementItemsBean> list;
    private Context context;

    public SettlementInfoProductAdapter(Context context, List<SettlementInfoModel.SettlementInfoMsgBean.ShopSettlementCartItemBean.ProductSettlementItemsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields 0 rows, so getView is never asked for a row in that case.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // The ids are only row positions; they are not stable when the list changes.
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is given; a recycled view already
        // carries its holder as its tag.
        if (view == null) {
            // Inflates with a null parent, so layout params from the root of the row layout are
            // not applied.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_settlement_info_product, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        DisplayImageOptions options = ToolsHelper.buldDefDisplayImageOptions();
        // The image path from the model is appended to a fixed server prefix, so it must start
        // with the path separator.
        ImageLoader.getInstance().displayImage("http://www.mall.example:51002" + list.get(i).getProductImg(), viewHolder.productmageview, options);
        viewHolder.productNameTextview.setText(list.get(i).getProductName());
        viewHolder.productFormatTextview.setText("规格:   " + list.get(i).getSize());
        viewHolder.productPriceTextview.setText("单价:   ￥" + list.get(i).getPrice() + "元");
        viewHolder.productTotalPriceTextview.setText("￥" + list.get(i).getTotalPrice()  + "元");
        viewHolder.productCountTextview.setText("x" + list.get(i).getCount());
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.product_imageview)
        ImageView productmageview;
        @BindView(R.id.product_name_textview)
        TextView productNameTextview;
        @BindView(R.id.product_format_textview)
        TextView productFormatTextview;
        @BindView(R.id.product_price_textview)
        TextView productPriceTextview;
        @BindView(R.id.product_total_price_textview)
        TextView productTotalPriceTextview;
        @BindView(R.id.product_count_textview)
        TextView productCountTextview;

        /**
         * ButterKnife fills the annotated fields from the row view; each of the six ids must exist
         * in the row layout.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
