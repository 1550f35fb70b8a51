/*
 * Shows a list of group coupons in a ListView. getView inflates a row or reuses one, then fills in
 * the price, the coupon and shop names and a date range, and wires the row's action view to
 * request that coupon. Rows are recycled through the view tag, so every field is rewritten on each
 * call. The token for the request is read through SPUtil with the adapter's context.
 */
package com.evvetra.main.home.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.main.home.model.GropListModel;
import com.evvetra.main.home.view.GroupListActivity;
import com.evvetra.utils.SPUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GroupListAdapter extends BaseAdapter {
    private Context context;
    List<GropListModel.MsgBean> list;
    /**
     * Shared across getView calls and reassigned on each one, so it only holds the holder of the
     * row currently being bound.
     */
    ViewHolder viewHolder = null;

    public GroupListAdapter(Context context, List<GropListModel.MsgBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // getCount and getView read the same list instance, so changes the caller makes to it are
        // seen on the next redraw.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.group_item_coupon, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Price is shown after a yen sign, exactly as getPrice returns it.
        viewHolder.shopPrice.setText("￥" + list.get(position).getPrice());
        viewHolder.couponName.setText(list.get(position).getCouponName());
        viewHolder.shopName.setText(list.get(position).getShopName());
        // Strips six leading and two trailing characters and keeps the middle as epoch
        // milliseconds. For example, a 21-character value keeps characters 6 to 18. What remains
        // must parse as a long, or Long.valueOf throws NumberFormatException.
        String startTime = list.get(position).getStartTime().trim().substring(6, list.get(position).getStartTime().length() - 2);
        String endTime = list.get(position).getEndTime().trim().substring(6, list.get(position).getEndTime().length() - 2);
        SimpleDateFormat fomat = new SimpleDateFormat("yyyy-MM-dd");
        String newStartTime = fomat.format(new Date(Long.valueOf(startTime)));//时间戳转换成时间
        String newEndTime = fomat.format(new Date(Long.valueOf(endTime)));
        // Both dates use yyyy-MM-dd in the device's default time zone and are joined with a
        // hyphen.
        viewHolder.shopTime.setText(newStartTime + "-" + newEndTime);
        viewHolder.typeLay.setBackgroundResource(R.drawable.weishiyong_bg);
        // A new listener replaces the previous one on the recycled view, so a click always uses
        // this binding's position.
        viewHolder.shopMake.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Sends the stored token with the coupon id of the clicked row through the
                // activity's static method.
                GroupListActivity.getUserCoupn(SPUtil.get(context, "token"), list.get(position).getCouponId());
            }
        });
        return view;
    }


    /**
     * Holder kept in the row's tag. ButterKnife fills its fields from the ids in the annotations.
     */
    static class ViewHolder {
        @BindView(R.id.shop_price)
        TextView shopPrice;
        @BindView(R.id.coupon_name)
        TextView couponName;
        @BindView(R.id.type_lay)
        LinearLayout typeLay;
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.shop_time)
        TextView shopTime;
        @BindView(R.id.shop_make)
        TextView shopMake;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
