/*
 * A ListView adapter for the items of one settled order. Each row shows the image, name, unit
 * price and count, plus either a status label or the line total. Rows are reused through a
 * ViewHolder kept in the view's tag. The order status given to the constructor applies to every
 * row and decides the label when an item has no refund text.
 */
package com.evvetra.main.shoping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvetra.R;
import com.evvetra.main.shoping.model.SettlementInfoDetailModel;
import com.evvetra.tools.ToolsHelper;

import java.util.List;

public class SettlementInfoProductDetailAdapter extends BaseAdapter {

    List<SettlementInfoDetailModel.SettlementInfoDetailMsgBean.OrderItemsBean> list;

    /**
     * Fixed for the adapter's lifetime; getView only checks whether it equals 3.
     */
    private int orderStatus;

    private Context context;

    public SettlementInfoProductDetailAdapter(Context context, List<SettlementInfoDetailModel.SettlementInfoDetailMsgBean.OrderItemsBean> list, int orderStatus) {
        this.context = context;
        this.list = list;
        this.orderStatus = orderStatus;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is not called for it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflates a row only when there is nothing to recycle; otherwise the holder is read back
        // from the tag set here.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_settlement_info_detail_product, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        DisplayImageOptions options = ToolsHelper.buldDefDisplayImageOptions();
        // The image path is appended to a fixed server prefix, so it must start with the path
        // separator.
        ImageLoader.getInstance().displayImage("http://www.mall.example:51002" + list.get(i).getProductImg(), viewHolder.productmageview, options);
        viewHolder.productNameTextview.setText(list.get(i).getProductName());
        viewHolder.productPriceTextview.setText("￥" + list.get(i).getPrice());
        viewHolder.productCountTextview.setText("x" + list.get(i).getProductCount());

        // Refund text takes priority: any non-empty value replaces the line total with that text.
        // With empty text, a status of 3 shows a fixed refund label instead, and any other status
        // shows the total.
        if (!list.get(i).getShowRefundStats().equals("")) {
            // Both views are set in every branch, so a recycled row never keeps the visibility
            // left by its previous item.
            viewHolder.productStatusTextview.setVisibility(View.VISIBLE);
            viewHolder.productTotalPriceTextview.setVisibility(View.GONE);
            viewHolder.productStatusTextview.setText(list.get(i).getShowRefundStats());
        } else {
            // With empty refund text and orderStatus 3, every row shows the same refund label;
            // with orderStatus 2, for example, the row shows the line total.
            if (orderStatus == 3) {
                viewHolder.productStatusTextview.setVisibility(View.VISIBLE);
                viewHolder.productTotalPriceTextview.setVisibility(View.GONE);
                viewHolder.productStatusTextview.setText("退款");
            } else {
                viewHolder.productStatusTextview.setVisibility(View.GONE);
                viewHolder.productTotalPriceTextview.setVisibility(View.VISIBLE);
                viewHolder.productTotalPriceTextview.setText("￥" + list.get(i).getProductTotal());
            }

        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.product_imageview)
        ImageView productmageview;
        @BindView(R.id.product_name_textview)
        TextView productNameTextview;
        @BindView(R.id.product_price_textview)
        TextView productPriceTextview;
        @BindView(R.id.product_count_textview)
        TextView productCountTextview;
        @BindView(R.id.product_status_textview)
        TextView productStatusTextview;
        @BindView(R.id.product_status_layout)
        LinearLayout productStatusLayout;
        @BindView(R.id.product_total_price_textview)
        TextView productTotalPriceTextview;

        /**
         * ButterKnife fills all seven annotated fields, including the status layout, and needs
         * every id to exist in the detail row layout.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
