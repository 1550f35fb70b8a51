/*
 * Renders one company's cart products as list rows and turns taps and typed quantities into calls
 * on a RefreshCallback. getView fills each row from list, then attaches handlers for select, plus,
 * minus and opening the product page, as well as a quantity watcher gated by a focus flag that all
 * rows share. Selection state is written into ShopCarFragment.shopLists at this adapter's
 * indexForCompany, and count changes go out through the callback with the same company index and
 * the row position. getView also leaves the last row's position and holder in fields that
 * refreshView reads.
 */
package com.evvetra.main.shoping.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvetra.R;
import com.evvetra.main.home.view.ProductDetailActivity;
import com.evvetra.main.shoping.callback.RefreshCallback;
import com.evvetra.main.shoping.model.ShopModel;
import com.evvetra.main.shoping.view.ShopCarFragment;
import com.evvetra.tools.ToolsHelper;
import com.evvetra.utils.ToastUtil;

import java.util.List;

public class ShopCarCompanyProductsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Rows of one company. A null list counts as empty in getCount and getItem.
     */
    List<ShopModel.MsgBean.ProductItemsBean> list;
    /**
     * Position of this company in ShopCarFragment.shopLists, passed back unchanged in every count
     * callback.
     */
    private int indexForCompany;

    private RefreshCallback refreshCallback;

    /**
     * Shared by all rows. It is true while a quantity field holds focus, and only then does a
     * quantity watcher act, so text set while no field has focus is not sent on as a change.
     */
    private boolean isChangeEdittext = false;

    /**
     * Holder and position of the row most recently passed to getView; refreshView reads both.
     */
    private ViewHolder viewHolder = null;

    private int mPosition = 0;

    public ShopCarCompanyProductsAdapter(Context context, List<ShopModel.MsgBean.ProductItemsBean> list, int indexForCompany, RefreshCallback refreshCallback) {
        this.context = context;
        this.list = list;
        this.indexForCompany = indexForCompany;
        this.refreshCallback = refreshCallback;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        mPosition = position;
        // A recycled row brings back the holder stored as its tag, so views are looked up only
        // when a row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_car_company_products_adapter, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DisplayImageOptions options = ToolsHelper.buldDefDisplayImageOptions();
        // Items whose audit status is 1 show a fixed drawable instead of the loaded product image,
        // and their select, plus and minus taps do nothing.
        if (list.get(position).getAuditStatus() == 1) {
            viewHolder.productImageview.setImageResource(R.drawable.icon_yixiajia);
        } else {
            ImageLoader.getInstance().displayImage("http://www.shop.example:51002" + list.get(position).getProductImg(), viewHolder.productImageview, options);
        }
        viewHolder.companyNameTextview.setText(list.get(position).getProductName());
        viewHolder.priceTextview.setText(list.get(position).getPrice() + "");
        viewHolder.viewEdittextnum.setText(list.get(position).getCount() + "");
        // This runs on every row bind, so the price refresh fires once per bound row whenever the
        // list redraws.
        refreshCallback.refreshPrice();
        if (list.get(position).isCheck()) {
            viewHolder.productSelectImageview.setImageResource(R.drawable.icon_yixuan);
        } else {
            viewHolder.productSelectImageview.setImageResource(R.drawable.icon_weixuan);
        }
        viewHolder.stockCountTextview.setText("(库存" + list.get(position).getStockCount() + "件)");

        // A final copy for the listeners below, because the viewHolder field is overwritten by
        // later getView calls.
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.productSelectImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (list.get(position).getAuditStatus() != 1) {
                    if (list.get(position).isCheck()) {
                        finalViewHolder.productSelectImageview.setImageResource(R.drawable.icon_weixuan);
                        // The new state goes into ShopCarFragment.shopLists, while the current
                        // state is read from list, so the toggle flips only if both refer to the
                        // same item objects.
                        ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(position).setCheck(false);
                        refreshCallback.refreshPrice();
                        refreshCallback.refreshCheck();
                    } else {
                        // 如果是编辑状态，选中可以超过库存
                        // 如果是购买状态，选中不能超过库存
                        if (list.get(position).getStockCount() >= list.get(position).getCount() || ShopCarFragment.mEditMode) {
                            finalViewHolder.productSelectImageview.setImageResource(R.drawable.icon_yixuan);
                            ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(position).setCheck(true);
                            refreshCallback.refreshPrice();
                            refreshCallback.refreshCheck();
                        }
                    }
                }

            }
        });
        viewHolder.viewImageviewPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (list.get(position).getAuditStatus() != 1) {
                    refreshCallback.refreshPrice();
                    // The last argument picks the direction: 1 here for plus, 0 in the minus
                    // handler.
                    refreshCallback.autoChangeCount(indexForCompany, position, list.get(position).getCartId(), 1);
                }
            }
        });
        viewHolder.view_imageview_subduction.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (list.get(position).getAuditStatus() != 1) {
                    refreshCallback.refreshPrice();
                    refreshCallback.autoChangeCount(indexForCompany, position, list.get(position).getCartId(), 0);
                }
            }
        });
        // A recycled row still carries the watcher of the row it showed before: drop it.
        viewHolder.viewEdittextnum.removeTextChangedListener(viewHolder.numWatcher);
        // Kept on the holder so the next bind of this recycled row can remove it.
        viewHolder.numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.v("SP——Editext", "autochange");
                if (isChangeEdittext) {
                    // Empty text is ignored, so clearing the field sends nothing.
                    if (!finalViewHolder.viewEdittextnum.getText().toString().equals("")) {
                        long num = Long.parseLong(finalViewHolder.viewEdittextnum.getText().toString());
                        // Above stock, the text is put back to the stored count and a short toast
                        // is shown. With stock 3, typing 5 restores the old count, and that
                        // setText runs this watcher again with the restored value.
                        if (num > list.get(position).getStockCount()) {
                            finalViewHolder.viewEdittextnum.setText(list.get(position).getCount() + "");
                            ToastUtil.showShortToast(context, "库存数量不足");
                        }else{
                            // Within stock, the typed number goes out as an absolute count, unlike
                            // the one-step plus and minus calls.
                            refreshCallback.changeCount(indexForCompany, position, list.get(position).getCartId(), num);
                        }
                    }
                }
            }
        };
        viewHolder.viewEdittextnum.addTextChangedListener(viewHolder.numWatcher);
        viewHolder.viewEdittextnum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus arms every row's watcher through the shared flag, and losing focus
                // disarms it.
                if (hasFocus) {
                    isChangeEdittext = true;
                } else {
                    if (isChangeEdittext) {
                        isChangeEdittext = false;
                    }
                }
            }
        });
        viewHolder.productInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // Opens the product page for this row, passing its product id as the productId
                // extra.
                intent.putExtra("productId", list.get(position).getProductId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Redraws image, name and price for the row at mPosition in the holder from the last getView
     * call, then refreshes prices. It reads no audit status and does not touch the count or check
     * state.
     */
    public void refreshView() {
        DisplayImageOptions options = ToolsHelper.buldDefDisplayImageOptions();
        ImageLoader.getInstance().displayImage("http://www.shop.example:51002" + list.get(mPosition).getProductImg(), viewHolder.productImageview, options);
        viewHolder.companyNameTextview.setText(list.get(mPosition).getProductName());
        viewHolder.priceTextview.setText(list.get(mPosition).getPrice() + "");
        refreshCallback.refreshPrice();
    }

    /**
     * Views of one product row, bound by ButterKnife from the annotated ids on construction, plus
     * the quantity watcher currently attached to that row.
     */
    static class ViewHolder {
        @BindView(R.id.product_select_imageview)
        ImageView productSelectImageview;
        @BindView(R.id.product_imageview)
        ImageView productImageview;
        @BindView(R.id.company_name_textview)
        TextView companyNameTextview;
        @BindView(R.id.price_textview)
        TextView priceTextview;
        @BindView(R.id.view_imageview_subduction)
        ImageView view_imageview_subduction;
        @BindView(R.id.view_edittext_num)
        TextView viewEdittextnum;
        @BindView(R.id.view_imageview_plus)
        ImageView viewImageviewPlus;
        @BindView(R.id.stock_count_textview)
        TextView stockCountTextview;
        @BindView(R.id.product_info_layout)
        LinearLayout productInfoLayout;
        TextWatcher numWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
