/*
 * Shows coupons as list rows with shop name, price with a currency sign, validity range and coupon
 * name. Each row gets one background chosen by the state type fixed when the adapter is built. As
 * in the address adapter, clear and refresh empty and refill the caller's list in place before
 * redrawing, so the adapter and its owner see the same entries.
 */
package com.evvetra.main.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.main.me.model.CouponModel;
import com.evvetra.main.me.view.widget.Type;
import com.evvetra.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this initial empty list with its argument, so the empty list is
     * never used.
     */
    private List<CouponModel.MsgBean> datas = new ArrayList<CouponModel.MsgBean>();

    private static String  ImageUrl;
    private int type;
    public CouponAdapter(Context context, List<CouponModel.MsgBean> datas,int yjuType) {
        super();
        this.context = context;
        this.datas = datas;
        this.type=yjuType;
    }

    //清除
    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }
    /**
     * Clears first and then copies dataList in, so the count afterwards equals dataList's size.
     */
    public void refresh(List<CouponModel.MsgBean> dataList){
        datas.clear();
        datas.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public CouponModel.MsgBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // The row is inflated without attaching it to the parent. The holder caches its child
            // views on the row's tag for reuse.
            view = LayoutInflater.from(context).inflate(R.layout.item_coupon, null, false);
            holder.shopName = view.findViewById(R.id.shop_name);
            holder.shopPrice = view.findViewById(R.id.shop_price);
            holder.shopTime = view.findViewById(R.id.shop_time);
            holder.couponName=view.findViewById(R.id.coupon_name);
            holder.typeLay=view.findViewById(R.id.type_lay);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CouponModel.MsgBean currentData = getItem(position);
        holder.shopName.setText(currentData.getShopName());
        holder.shopPrice.setText("￥"+currentData.getPrice());
        // Joins the start and end dates with a hyphen, each formatted by DateUtil.getYmdDate.
        holder.shopTime.setText(DateUtil.getYmdDate(currentData.getStartTime())+"-"+DateUtil.getYmdDate(currentData.getEndTime()));
        holder.couponName.setText(currentData.getCouponName());

        // Each of the three coupon states picks one background. Any other type leaves the layout's own background.
        // Since type never changes, recycled rows stay consistent.
        switch (type){
            case Type.wsy:
                holder.typeLay.setBackgroundResource(R.drawable.weishiyong_bg);
                break;
            case Type.ysy:
                holder.typeLay.setBackgroundResource(R.drawable.ysy_img);
                break;
            case Type.ygq:
                holder.typeLay.setBackgroundResource(R.drawable.ygq_img);
                break;
            default:
                break;
        }
        return view;
    }

    final static class ViewHolder {
        TextView shopName;
        TextView shopPrice;
        TextView shopTime;
        TextView couponName;
        LinearLayout typeLay;

    }
}
