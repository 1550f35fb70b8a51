/*
 * Lists the steps of one refund's log, each row showing the operation text and date, with the
 * first row's marker drawn as the selected line and every other row's as unselected. Like the
 * refund list adapter, it shares the caller's list object and clears or refills it in place.
 */
package com.evvetra.main.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.main.me.model.RefundDetailModel;

import java.util.ArrayList;
import java.util.List;

public class RefundDetailAdapter extends BaseAdapter {
    private Context context;
    private List<RefundDetailModel.MsgBean.RefundLogBean> datas = new ArrayList<>();

    public RefundDetailAdapter(Context context, List<RefundDetailModel.MsgBean.RefundLogBean> datas){
        this.context = context;
        this.datas = datas;
    }
    /**
     * 清空列表数据并刷新
     */
    public void  clear() {
        datas.clear();
        notifyDataSetChanged();
    }
    /**
     * 刷新界面
     */
    public void refresh(List<RefundDetailModel.MsgBean.RefundLogBean> dataList){
        datas.clear();
        datas.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public RefundDetailModel.MsgBean.RefundLogBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static final class ViewHolder {
        TextView data;
        TextView remark;
        ImageView mImg;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        // Views are looked up only for newly inflated rows; recycled rows bring their holder back
        // in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_refund_detail, null, false);//退款步骤 详细的的退款信息
            holder.remark = convertView.findViewById(R.id.refund_remark);
            holder.data = convertView.findViewById(R.id.refund_date);
            holder.mImg = convertView.findViewById(R.id.imageView1);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RefundDetailModel.MsgBean.RefundLogBean item = getItem(position);
        holder.remark.setText(item.getOperateContent());
        holder.data.setText(item.getOperateDate());
        // The marker is set on both branches because recycled rows keep their previous background;
        // only position 0, the first log entry, gets the selected line.
        if(position == 0){
            holder.mImg.setBackgroundResource(R.drawable.line_select);
        }else {
            holder.mImg.setBackgroundResource(R.drawable.line_unselect);
        }

        return convertView;
    }

}
