/*
 * Shows refund requests as list rows with shop, status label, product image, unit price, quantity,
 * order total and refund amount, and each row's button opens RefundListDetailActivity for that
 * refund. The adapter works on the caller's list object, which clear and refresh empty and refill
 * in place. The constructor also builds a bottom popup; showing it dims the host window and
 * dismissing it restores full opacity, and both the showing and the dimming cast the context to
 * FragmentActivity.
 */
package com.evvetra.main.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvetra.R;
import com.evvetra.main.me.model.RefundModel;
import com.evvetra.main.me.view.Refund.RefundListDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class RefundAdapter extends BaseAdapter {
    private Context context;
    private static String ImageUrl ;
    private List<RefundModel.MsgBean> datas = new ArrayList<>();

    public RefundAdapter(Context context, List<RefundModel.MsgBean> datas){
        this.context = context;
        this.datas = datas;
        initPopMenu();//初始化popMenu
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
    public void refresh(List<RefundModel.MsgBean> dataList){
        datas.clear();
        datas.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public RefundModel.MsgBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static final class ViewHolder {
        ImageView mImg;
        TextView mOrderState;
        TextView mShopName;

        TextView rTotalPirce;
        TextView rTuikuanPirce;
        TextView rQuantity;
        TextView rDanjia;

        Button lookBtn;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_refund_list, null, false);
            holder.mShopName = convertView.findViewById(R.id.textview_order_item_shopname);//店铺名称
            holder.mOrderState = convertView.findViewById(R.id.textview_order_item_state);//订单状态
            holder.mImg = convertView.findViewById(R.id.refund_img);//商品的图片
            holder.rDanjia = convertView.findViewById(R.id.refund_danjia);
            holder.rQuantity = convertView.findViewById(R.id.refund_quantity);
            holder.rTotalPirce = convertView.findViewById(R.id.refund_total_price);
            holder.rTuikuanPirce = convertView.findViewById(R.id.refund_tui_kuan_price);
            holder.lookBtn = convertView.findViewById(R.id.look_btn);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RefundModel.MsgBean item = getItem(position);
        holder.mShopName.setText(item.getShopName());//店铺名称
        // The numeric status is turned into a string and mapped by getStatus; e.g. 7 becomes "7"
        // and the refund-success label, while an unknown code shows empty text.
        holder.mOrderState.setText(getStatus(item.getRefundStatus()+""));//订单状态

        // Prefixes the product image path with a fixed image host; the path must be non-null,
        // since String.concat throws on a null argument.
        ImageLoader.getInstance().displayImage("http://img.example:51002".concat(item.getProductImg()), holder.mImg);//订单的图片
        // A fresh listener per bind captures this row's item, so a recycled row opens the detail
        // for the refund it now shows, passing its id as refundId.
        holder.lookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context,RefundListDetailActivity.class);
                intent.putExtra("refundId",item.getRefundId());
                context.startActivity(intent);
            }
        });
        holder.rDanjia.setText("￥"+item.getProductPrice());//单价
        holder.rQuantity.setText(""+ item.getProductQuantity());//数量
        holder.rTotalPirce.setText("￥"+ item.getRealTotalPrice());//订单总价
        holder.rTuikuanPirce.setText("￥"+ item.getRefundAmount());//实际退款金额

        return convertView;
    }
    /**
     * Maps codes "1" to "7" to labels for seller review, buyer shipping, seller receipt, refusal,
     * approval, platform confirmation and success; any other code returns an empty string.
     */
    private String getStatus(String state){
        String str = "";
        switch (state) {
            case "1":
                str = "待商家审核";
                break;
            case "2":
                str = "待买家寄货";
                break;
            case "3":
                str = "待商家收货";
                break;
            case "4":
                str ="商家拒绝";
                break;
            case "5":
                str = "商家通过审核";
                break;
            case "6":
                str = "待平台确认";
                break;
            case "7":
                str = "退款成功";
                break;
            default:
                break;
        }
        return str;
    }

    private PopupWindow mPopupWindow;

    // pop menu start
    /**
     * 初始化 PopMenu
     */
    private void initPopMenu() {
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int colorBgPopMenu = context.getResources().getColor(
                R.color.main_background);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(colorBgPopMenu));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.pop_menu_animation);
        mPopupWindow.update();
        mPopupWindow.setTouchable(true);// 这个控制Item是否可以点击
        mPopupWindow.setFocusable(true);
    }

    /**
     * 关闭弹出菜单
     */
    public boolean closePopWin() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return true;
        }
        return false;
    }

    /**
     * 显示从底部弹出的PopMenu
     */
    private void showPopMenu() {
        if (mPopupWindow == null || mPopupWindow.isShowing()) {
            return;
        }
        PopupWindow menu = mPopupWindow;
        View decorView = ((FragmentActivity) context).getWindow().getDecorView();
        VdsAgent.showAtLocation(menu, decorView, Gravity.BOTTOM, 0, 0);

        // PopupWindow背景变暗，透明度0~1.0表示透明度变化
        backgroundAlpha(0.7f);
        menu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // PopupWindow背景恢复
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * PopupWindow背景透明度渐变
     *
     * @param bgAlpha
     *            0~1.0
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((FragmentActivity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0~1.0
        ((FragmentActivity) context).getWindow().setAttributes(lp);
    }
}
