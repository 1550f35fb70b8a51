/*
 * Backs an order-list screen. OrderAdapter turns each order record into a row showing the shop
 * name, a status label, the products, the totals and up to three action buttons, and the inner
 * OrderItemAdapter fills that row's nested product list. getView stores the current order in the
 * shared items field before it builds the nested adapter, and the nested adapter copies that field
 * when it is constructed, so the two steps must stay in that order. Which buttons appear and what
 * they do depends on the numeric order status. Each confirmed action posts the stored token and
 * the order id, shows the server's msg, and on success sends a "cancelOrder" broadcast whose num
 * extra tells which action finished.
 */
package com.evvetra.main.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvetra.R;
import com.evvetra.gloable.PfwApplation;
import com.evvetra.main.me.model.OrderListModel;
import com.evvetra.main.me.view.Refund.RefundMoneyActivity;
import com.evvetra.main.me.view.widget.AllListView;
import com.evvetra.main.me.view.widget.BaseToast;
import com.evvetra.main.me.view.widget.ChoiceDialog;
import com.evvetra.main.shoping.balance.SelectBankAct;
import com.evvetra.main.shoping.view.CheckLogisticsActivity;
import com.evvetra.main.shoping.view.SettlementInfoDetailActivity;
import com.evvetra.tools.ToolsHelper;
import com.evvetra.utils.SPUtil;
import com.evvetra.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAdapter extends BaseAdapter{
    /**
     * This initial list is replaced by the constructor's list and the adapter keeps that
     * reference, so clear and refresh also change the list the caller passed in.
     */
    private List<OrderListModel.MsgBean> datas=new ArrayList<OrderListModel.MsgBean>();
    private Context context;
    private PopupWindow mPopupWindow;
    private OrderItemAdapter itemAdapter;
    /**
     * Holds the order of the row currently being bound. getView sets it just before creating
     * OrderItemAdapter, because the inner adapter copies this field at construction and uses it to
     * decide on per-product refunds.
     */
    OrderListModel.MsgBean items = null;
    public OrderAdapter(Context context ,List<OrderListModel.MsgBean> datas ){
        this.context = context;
        this.datas = datas;
    }

    /**
     * Empties the shared list and redraws, so getCount then returns 0 and the list shows no rows.
     */
    public void clear(){
        datas.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place rather than swapping the reference. If dataList is the same
     * object as the adapter's own list, the clear runs first and addAll then adds nothing, leaving
     * zero rows.
     */
    public void refresh(List<OrderListModel.MsgBean> dataList){
        datas.clear();
        datas.addAll(dataList);
        this.notifyDataSetChanged();
    }
    /**
     * The row count always follows the live size of the shared list, so changes made through clear
     * or refresh show after notifyDataSetChanged.
     */
    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public OrderListModel.MsgBean getItem(int position) {
        return datas.get(position);
    }

    /**
     * Ids are simply positions, so an order's id shifts whenever rows before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds one order row. A recycled convertView carries its ViewHolder in the tag, so
     * findViewById runs only once per inflated row. Because a recycled row still holds the
     * previous order's texts and listeners, every field and listener that a status uses is set
     * again on each bind.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView==null){
            holder = new ViewHolder();
            // The layout is inflated without a parent, so the list view does not apply the root
            // layout parameters during inflation.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_order,null,false);
            holder.mShopName = convertView.findViewById(R.id.textview_order_item_shopname);
            holder.mOrderState = convertView.findViewById(R.id.textview_order_item_state);
            holder.mListView = convertView.findViewById(R.id.listview_order_item);
            holder.mNumber = convertView.findViewById(R.id.textview_order_item_number);
            holder.mTotal = convertView.findViewById(R.id.textview_order_item_total_amount);
            holder.btn1 = convertView.findViewById(R.id.text1_order_item);
            holder.btn2 = convertView.findViewById(R.id.text2_order_item);
            holder.btnBuy = convertView.findViewById(R.id.text_buy);
            holder.mShowBtn = convertView.findViewById(R.id.ll_order_item_show_btn);
            holder.mLine = convertView.findViewById(R.id.line);
            convertView.setTag(holder); //必须调用
        }else{
            holder =(ViewHolder) convertView.getTag(); //必须调用
        }
        // Writing the shared field here, before the nested adapter is created below, is what lets
        // OrderItemAdapter read this row's order status.
        items = getItem(position);
        // 当前行的订单，供点击时使用
        final OrderListModel.MsgBean order = items;
        holder.mShopName.setText(items.getShopName());
        holder.mOrderState.setText(getStatus(""+items.getOrderStatus()));

        // A fresh inner adapter is built on every bind, so a recycled row never shows the products
        // of the order it displayed before.
        itemAdapter = new OrderItemAdapter(context,items.getOrderItemsList());
        holder.mListView.setAdapter(itemAdapter);
        // A tap on any product opens the order's settlement detail screen with the whole order's
        // id, not a screen for that single product.
        holder.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every listener in this file makes this VdsAgent call first, before its own
                // handling.
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent(context,SettlementInfoDetailActivity.class);
                intent.putExtra("OrderId",order.getOrderId());
                context.startActivity(intent);
            }
        });
        // Freight is turned into text by concatenation, and only the exact text "0" is replaced.
        // For example, a freight of 0 shows as 0.00, while 12.5 stays 12.5.
        String freight=""+items.getFreight();
        if(freight.equals("0")){
            freight="0.00";
        }
        // The buy-again button is set up the same way for every status, so it appears whatever the
        // order's state.
        holder.btnBuy.setText("再次购买");
        holder.btnBuy.setBackgroundResource(R.drawable.bg_white_btn);
        //**再次加入购物车
        holder.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only the right-hand dialog choice does anything. The left choice just closes the
                // dialog without sending a request.
                ChoiceDialog cd = new ChoiceDialog(context, new ChoiceDialog.OnChoiceListener() {
                    @Override
                    public void onLeft() {
                    }

                    @Override
                    public void onRight() {
                        // Posts the stored token, read under the key "token" at the moment of the
                        // tap, together with this order's id. onError is empty, so a failed
                        // request shows no toast and sends no broadcast.
                        OkHttpUtils.post()
                                .url("https://api.shop.example:51001/common/DYPFOrder/AgainAddToCart")
                                .addParams("token",SPUtil.get(PfwApplation.getContext(),"token"))
                                .addParams("orderId", ""+ order.getOrderId())
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        Log.v("SP——settlementInfo", id + "|" + response);
                                        Message msg = Message.obtain();
                                        try {
                                            // The reply must contain an integer status, a string
                                            // msg and a boolean success. A missing key or a body
                                            // that is not JSON throws JSONException, which is only
                                            // printed, so no toast appears.
                                            JSONObject jsonObject = new JSONObject(response);
                                            int status = jsonObject.getInt("status");
                                            String message = jsonObject.getString("msg");

                                            boolean success = jsonObject.getBoolean("success");
                                            // Both success true and status 1 are needed to count
                                            // as a success, but the server's msg is shown in
                                            // either case. On success, num 3 in the cancelOrder
                                            // broadcast marks a buy-again result.
                                            if(success&&status==1){
                                                ToastUtil.showShortToast(context,message);
                                                Intent intent = new Intent();
                                                intent.putExtra("num",3);
                                                intent.setAction("cancelOrder");
                                                context.sendBroadcast(intent);
                                            }else{
                                                ToastUtil.showShortToast(context,message);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                    }
                });
                // The texts are set before show(), and only the right-hand button leads to the
                // request.
                cd.setTitle("再次购买");
                cd.setMessage("您确定要再次购买此订单产品么？");
                cd.setLeft("取消");
                cd.setRight("好的");
                cd.show();
            }
        });
        // For example, 2 products with zero freight read 2种货品 总金额：(含快递费￥0.00), and the amount
        // itself goes into the separate total field.
        holder.mNumber.setText(items.getOrderProductCount()+"种货品 "+"总金额："+"(含快递费￥"+freight+")");
        holder.mTotal.setText("￥"+items.getOrderTotalAmount());
        // The status is passed as text, so it must match "1" through "6" exactly. Any other value
        // changes no button.
        showProcessStatus(context,String.valueOf(items.getOrderStatus()),String.valueOf(items.getOrderTotalAmount()),String.valueOf(items.getOrderId()),holder.btn1,holder.btn2,holder.mLine,holder.mShowBtn,items);
        return convertView;
    }

    /**
     * Maps the status texts "1" to "5" to their labels. Any other value, including "6", gives an
     * empty label.
     */
    private String getStatus(String status) {
        String s="";
        switch (status){
            case "1":s="待付款";break;
            case "2":s="待发货";break;
            case "3":s="待收货";break;
            case "4":s="交易关闭";break;
            case "5":s="交易成功";break;
            default:break;
        }
        return s;
    }

    /**
     * Sets up the line, the button bar and the two action buttons for one order status. Since rows
     * are recycled, each branch sets btn1's visibility and btn2's text, color, background and
     * listener itself. orderId is the order id already turned into text, and fatherItem is the
     * whole order, used for the refund and logistics screens. mLine is null-checked, but mShow and
     * the buttons are used unchecked.
     */
    public void showProcessStatus(final Context context, String processStatus, String price, final String orderId, TextView btn1, TextView btn2, View mLine, LinearLayout mShow, final OrderListModel.MsgBean fatherItem){
        switch (processStatus){
            // Status 1, awaiting payment: btn1 cancels the order and btn2 leads to payment.
            case "1":
                // These checks only switch GONE to VISIBLE, so in every case the line and the
                // button bar end up visible.
                if(mLine!=null && mLine.getVisibility()== View.GONE){
                    mLine.setVisibility(View.VISIBLE);
                }
                if(mShow.getVisibility()==View.GONE){
                    mShow.setVisibility(View.VISIBLE);
                }
                btn1.setVisibility(View.VISIBLE);
                btn1.setText("取消订单");
                btn1.setBackgroundResource(R.drawable.bg_white_btn);
                btn2.setText("付款");
                btn2.setTextColor(context.getResources().getColor(R.color.white));
                btn2.setBackgroundResource(R.drawable.bg_green_btn_pressed);
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        ChoiceDialog cd = new ChoiceDialog(context, new ChoiceDialog.OnChoiceListener() {
                            @Override
                            public void onLeft() {
                            }

                            @Override
                            public void onRight() {
                               // Closes the order on the server. On success the broadcast carries
                               // num 0.
                               OkHttpUtils.post()
                                        .url("https://api.shop.example:51001/common/DYPF/CloseOrder")
                                        .addParams("token",SPUtil.get(PfwApplation.getContext(),"token"))
                                        .addParams("orderId", orderId)
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                            }

                                            @Override
                                            public void onResponse(String response, int id) {
                                                Log.v("SP——settlementInfo", id + "|" + response);
                                                Message msg = Message.obtain();
                                                try {
                                                    // This follows the same reply rules as buy-again:
                                                    // status 1 with success true counts as a success,
                                                    // msg is shown either way, and a parse error is only
                                                    // printed.
                                                    JSONObject jsonObject = new JSONObject(response);
                                                    int status = jsonObject.getInt("status");
                                                    String message = jsonObject.getString("msg");
                                                    boolean success = jsonObject.getBoolean("success");
                                                    if(success&&status==1){
                                                        BaseToast.showShort(context,message);
                                                        Intent intent = new Intent();
                                                        intent.putExtra("num",0);
                                                        intent.setAction("cancelOrder");
                                                        context.sendBroadcast(intent);
                                                    }else{
                                                        BaseToast.showShort(context,message);
                                                    }

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                            }
                        });
                        cd.setTitle("提示");
                        cd.setMessage("是否取消订单？");
                        cd.setLeft("取消");
                        // The right-hand label comes from a string resource, while the left-hand
                        // label is a literal.
                        cd.setRight(context.getString(R.string.confirm));
                        cd.show();
                    }
                });
                // Payment posts nothing itself. It opens the bank-selection screen with the order
                // id under the key ORDER_ID.
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent intent = new Intent(context,SelectBankAct.class);
                        intent.putExtra("ORDER_ID",orderId);
                        context.startActivity(intent);
                    }
                });
                break;
            // Status 2, awaiting shipment: btn1 is hidden and btn2 asks for a whole-order refund.
            // itemId 0 is sent in the place where the per-product refund passes the product's own
            // item id.
            case "2":
                if(mLine!=null) {
                    mLine.setVisibility(View.VISIBLE);
                }
                mShow.setVisibility(View.VISIBLE);
                btn1.setVisibility(View.GONE);
                btn2.setText("申请退款");
                btn2.setTextColor(context.getResources().getColor(R.color.white));
                btn2.setBackgroundResource(R.drawable.bg_green_btn_pressed);
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent intent = new Intent(context, RefundMoneyActivity.class);
                        intent.putExtra("orderId",fatherItem.getOrderId());
                        intent.putExtra("itemId",0);
                        context.startActivity(intent);
                    }
                });
                break;
            // Status 3, awaiting receipt: btn1 opens logistics and btn2 confirms receipt.
            case"3":
                if(mLine!=null && mLine.getVisibility()== View.GONE){
                    mLine.setVisibility(View.VISIBLE);
                }
                if(mShow.getVisibility()==View.GONE){
                    mShow.setVisibility(View.VISIBLE);
                }
                btn1.setVisibility(View.VISIBLE);
                btn1.setText("查看物流");
                btn1.setBackgroundResource(R.drawable.bg_white_btn);
                btn2.setText("确认收货");
                btn2.setTextColor(context.getResources().getColor(R.color.white));
                btn2.setBackgroundResource(R.drawable.bg_green_btn_pressed);
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent intent = new Intent(context, CheckLogisticsActivity.class);
                        // Each putExtra under imgUrl replaces the previous one, so the logistics
                        // screen gets the image of the last product in the list. With an empty
                        // list, no imgUrl extra is set.
                        for(OrderListModel.OrderItemsListBean bean:fatherItem.getOrderItemsList()){
                            intent.putExtra("imgUrl",bean.getProductImg());
                        }
                        intent.putExtra("orderId",orderId);
                        context.startActivity(intent);
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        ChoiceDialog cd = new ChoiceDialog(context, new ChoiceDialog.OnChoiceListener() {
                            @Override
                            public void onLeft() {
                            }

                            @Override
                            public void onRight() {
                                // Confirms receipt on the server. On success the broadcast carries
                                // num 1.
                                OkHttpUtils.post()
                                        .url("https://api.shop.example:51001/common/DYPF/ConfirmOrder")
                                        .addParams("token",SPUtil.get(PfwApplation.getContext(),"token"))
                                        .addParams("orderId", orderId)
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                            }

                                            @Override
                                            public void onResponse(String response, int id) {
                                                Log.v("SP——confirmOrder", id + "|" + response);
                                                Message msg = Message.obtain();
                                                try {
                                                    JSONObject jsonObject = new JSONObject(response);
                                                    int status = jsonObject.getInt("status");
                                                    Bundle bundle = new Bundle();
                                                    String message = jsonObject.getString("msg");

                                                    boolean success = jsonObject.getBoolean("success");
                                                    if(success&&status==1){
                                                        BaseToast.showShort(context,message);
                                                        Intent intent = new Intent();
                                                        intent.putExtra("num",1);
                                                        intent.setAction("cancelOrder");
                                                        context.sendBroadcast(intent);
                                                    }else{
                                                        BaseToast.showShort(context,message);
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });

                            }
                        });
                        cd.setTitle("提示");
                        cd.setMessage("是否确认收货？");
                        cd.setLeft("取消");
                        cd.setRight(context.getString(R.string.confirm));
                        cd.show();
                    }
                });
                break;
            // Status 4, closed: btn1 is hidden and btn2 deletes the order. It uses the same
            // request and the same success broadcast (num 2) as status 5.
            case "4":
                if(mLine!=null && mLine.getVisibility()== View.GONE){
                    mLine.setVisibility(View.VISIBLE);
                }
                if(mShow.getVisibility()==View.GONE){
                    mShow.setVisibility(View.VISIBLE);
                }
                btn1.setVisibility(View.GONE);
                btn2.setText("删除订单");
                btn2.setTextColor(context.getResources().getColor(R.color.white));
                btn2.setBackgroundResource(R.drawable.bg_green_btn_pressed);
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        ChoiceDialog cd_log = new ChoiceDialog(context, new ChoiceDialog.OnChoiceListener() {
                            @Override
                            public void onLeft() {
                            }

                            @Override
                            public void onRight() {
                                // Posts to the delete endpoint with the token and the order id. On
                                // success it sends num 2 so listeners know that a delete finished.
                                OkHttpUtils .post()
                                        .url("https://api.shop.example:51001/common/DYPF/DelectOrder")
                                        .addParams("token",SPUtil.get(PfwApplation.getContext(),"token"))
                                        .addParams("orderId", orderId)
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                            }

                                            @Override
                                            public void onResponse(String response, int id) {
                                                Log.v("SP——confirmOrder", id + "|" + response);
                                                Message msg = Message.obtain();
                                                try {
                                                    JSONObject jsonObject = new JSONObject(response);
                                                    int status = jsonObject.getInt("status");
                                                    Bundle bundle = new Bundle();
                                                    String message = jsonObject.getString("msg");

                                                    boolean success = jsonObject.getBoolean("success");
                                                    if(success&&status==1){
                                                        BaseToast.showShort(context,message);
                                                        Intent intent = new Intent();
                                                        intent.putExtra("num",2);
                                                        intent.setAction("cancelOrder");
                                                        context.sendBroadcast(intent);
                                                    }else{
                                                        BaseToast.showShort(context,message);
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });

                            }
                        });
                        cd_log.setTitle("提示");
                        cd_log.setMessage("确定删除？");
                        cd_log.setRight("确定");
                        cd_log.setLeft("取消");
                        cd_log.show();
                    }
                });
                break;
            // Status 5, successful: the same delete flow as status 4, with num 2 on success.
            case "5":
                if(mLine!=null && mLine.getVisibility()== View.GONE){
                    mLine.setVisibility(View.VISIBLE);
                }
                if(mShow.getVisibility()==View.GONE){
                    mShow.setVisibility(View.VISIBLE);
                }
                btn1.setVisibility(View.GONE);
                btn2.setText("删除订单");
                btn2.setTextColor(context.getResources().getColor(R.color.white));
                btn2.setBackgroundResource(R.drawable.bg_green_btn_pressed);
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        ChoiceDialog cd_log1 = new ChoiceDialog(context, new ChoiceDialog.OnChoiceListener() {
                            @Override
                            public void onLeft() {
                            }

                            @Override
                            public void onRight() {
                                OkHttpUtils . post()
                                        .url("https://api.shop.example:51001/common/DYPF/DelectOrder")
                                        .addParams("token",SPUtil.get(PfwApplation.getContext(),"token"))
                                        .addParams("orderId", orderId)
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                            }

                                            @Override
                                            public void onResponse(String response, int id) {
                                                Log.v("SP——confirmOrder", id + "|" + response);
                                                Message msg = Message.obtain();
                                                try {
                                                    JSONObject jsonObject = new JSONObject(response);
                                                    int status = jsonObject.getInt("status");
                                                    Bundle bundle = new Bundle();
                                                    String message = jsonObject.getString("msg");

                                                    boolean success = jsonObject.getBoolean("success");
                                                    if(success&&status==1){
                                                        BaseToast.showShort(context,message);
                                                        Intent intent = new Intent();
                                                        intent.putExtra("num",2);
                                                        intent.setAction("cancelOrder");
                                                        context.sendBroadcast(intent);
                                                    }else{
                                                        BaseToast.showShort(context,message);
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });

                            }
                        });
                        cd_log1.setTitle("提示");
                        cd_log1.setMessage("确定删除？");
                        cd_log1.setRight("确定");
                        cd_log1.setLeft("取消");
                        cd_log1.show();
                    }
                });

                break;
            // Status 6 hides the line and the whole button bar, so neither btn1 nor btn2 shows for
            // this status.
            case "6":
                if(mLine!=null){
                    mLine.setVisibility(View.GONE);
                }
                mShow.setVisibility(View.GONE);
                break;
            default:break;
        }
    }
    /**
     * One holder class serves both adapters. The order row fills the fields from mShopName to
     * mLine, the product row fills the fields from mImg to mTuiKuan, and the fields the other
     * adapter uses stay null.
     */
    static final class ViewHolder {
        TextView mShopName;
        TextView mOrderState;
        AllListView mListView;
        TextView mNumber;
        TextView mTotal;
        TextView btn1;
        TextView btn2;
        TextView btnBuy;
        LinearLayout mShowBtn;
        View mLine;
        ImageView mImg;
        TextView mGoodsName;
        TextView mGoodsColor;
        TextView mGoodsPrice;
        TextView mGoodsQuantity;
        TextView mTotalPrice;
        TextView mTuiKuan;
    }

    /**
     * Binds the products of one order inside that order's row. It is an inner class so that it can
     * read OrderAdapter.this.items when it is created.
     */
    public class OrderItemAdapter extends BaseAdapter {

        private Context context;
        private List<OrderListModel.OrderItemsListBean> itemDatas;
        /**
         * Copied once at construction, so later writes to the outer field do not reach this
         * adapter. The refund text below depends on this order's status.
         */
        OrderListModel.MsgBean items = OrderAdapter.this.items;
        DisplayImageOptions options = ToolsHelper.buldDefDisplayImageOptions();

        /**
         * Keeps the given list by reference, and getCount reads its size on each layout.
         */
        public OrderItemAdapter(Context context, List<OrderListModel.OrderItemsListBean> itemDatas) {
            this.context = context;
            this.itemDatas = itemDatas;
        }

        @Override
        public int getCount() {
            return itemDatas.size();
        }

        @Override
        public OrderListModel.OrderItemsListBean getItem(int position) {
            return itemDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Uses the same holder pattern as the order row, but this holder fills only the product
         * fields.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_order_item_data, null, false);
                holder.mImg = convertView.findViewById(R.id.imageview_order_item);
                holder.mGoodsName = convertView.findViewById(R.id.textview_order_item_goods_name);
                holder.mGoodsColor = convertView.findViewById(R.id.textview_order_item_goods_color);
                holder.mGoodsPrice = convertView.findViewById(R.id.textview_order_item_goods_price);
                holder.mGoodsQuantity = convertView.findViewById(R.id.textview_order_item_goods_quantity);
                holder.mTotalPrice = convertView.findViewById(R.id.product_total_price);
                holder.mTuiKuan = convertView.findViewById(R.id.tui_kuan_txt);
                convertView.setTag(holder); //必须调用
            } else {
                holder = (ViewHolder) convertView.getTag(); //必须调用
            }
            final OrderListModel.OrderItemsListBean item = getItem(position);
            holder.mGoodsName.setText(item.getProductName());
            // Size, color and version are joined with spaces. For example, L, red and 2 show as "L
            // red 2", and a null part prints as "null".
            holder.mGoodsColor.setText(item.getSize()+" "+item.getColor()+" "+item.getVersion());
            holder.mGoodsPrice.setText("￥ "+item.getPrice());
            holder.mGoodsQuantity.setText("x "+item.getProductCount());
            holder.mTotalPrice.setText("￥"+item.getProductTotal());
            // The item's image path is appended to a fixed host, and String.concat throws on a
            // null path.
            ImageLoader.getInstance().displayImage("http://api.shop.example:51002".concat(item.getProductImg()), holder.mImg);
            Log.e("item",""+items.getOrderStatus());
            // A per-product refund is offered only while the order is in status 3. It opens the
            // refund screen with the order id and this product's own item id.
            if(items.getOrderStatus()==3){
                holder.mTuiKuan.setText("退款");
                holder.mTuiKuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent intent = new Intent(context,RefundMoneyActivity.class);
                        intent.putExtra("orderId",items.getOrderId());
                        intent.putExtra("itemId",item.getOrderItemId());
                        context.startActivity(intent);
                    }
                });
            }else{
                holder.mTuiKuan.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
