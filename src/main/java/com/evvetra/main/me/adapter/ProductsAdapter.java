/*
 * Backs a product list whose rows show prices, stock, quantity controls and a select toggle,
 * keeping the caller's selection list and a totals listener in step with taps. getView binds each
 * row and tags its controls, the select icon with the row position and the add and reduce buttons
 * with the product, so one shared click listener can find the item. That listener flips a
 * product's autoAdd flag, mirrors it into deletlist, recomputes the select-all state through
 * ProductCartBiz, and reports totals to the OnShoppingCartChangeListener through setSettleInfo.
 */
package com.evvetra.main.me.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.main.me.model.ProductModel;
import com.evvetra.main.me.presenter.OnShoppingCartChangeListener;
import com.evvetra.main.me.presenter.ProductCartBiz;
import com.evvetra.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品适配器
 */

public class ProductsAdapter extends BaseAdapter {
    /**
     * The constructor and setList store the caller's list objects by reference, so clear and the
     * select toggle change the caller's lists too.
     */
    List<ProductModel.ListBean> list = new ArrayList<>();
    List<ProductModel.ListBean> deletlist = new ArrayList<>();//购物车要减免的dingdan
    private Context context;
    /**
     * Holds the value last returned by ProductCartBiz.selectAll or selectOne; selectAll() forwards
     * it to the change listener.
     */
    private boolean isSelectAll =false;
    private OnShoppingCartChangeListener mChangeListener;

    /**
     * 构造方法：完成list的初始化
     * @param mContext
     * @param list
     * @param deletlist 要删减的list
     */
    public ProductsAdapter(Context mContext, List<ProductModel.ListBean> list, List<ProductModel.ListBean> deletlist) {

        this.context = mContext;
        this.list = list;
        this.deletlist = deletlist;

    }
    /**
     * Swaps in the new list and recomputes totals, but does not redraw rows itself; they update on
     * the next notifyDataSetChanged.
     */
    public void setList(List<ProductModel.ListBean> mListGoods) {
        this.list = mListGoods;
        setSettleInfo();
    }

    public void setOnShoppingCartChangeListener(OnShoppingCartChangeListener changeListener){
        mChangeListener = changeListener;
    }

    /**
     * Exposes the shared click listener so a view outside the rows, such as one with id
     * product_select, can reach the select-all branch.
     */
    public View.OnClickListener getAdapterListener() {
        return listener;
    }
    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Keeps products whose autoAdd is set and positive; a null autoAdd counts as unselected, so
     * autoAdd values null, 0 and 1 yield only the third item.
     */
    public ArrayList<ProductModel.ListBean> getCheckedProductList(){
        ArrayList<ProductModel.ListBean> checkedProducts = new ArrayList<>();
        for (int i = 0; i < list.size() ;i++) {
            if(list.get(i).getAutoAdd()!=null&&list.get(i).getAutoAdd() > 0){
                checkedProducts.add(list.get(i));
            }
        };
        return checkedProducts;
    }

    class ViewHolder {

        @BindView(R.id.product_select_item)
        ImageView productSelectItem;
        @BindView(R.id.p_name)
        TextView pName;
        @BindView(R.id.p_id)
        TextView pId;
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.min_and_max_price)
        TextView minAndMaxPrice;
        @BindView(R.id.min_sale_rice)
        TextView minSaleRice;
        @BindView(R.id.limit_buy_count)
        TextView limitBuyCount;
        @BindView(R.id.view_image_reduce)
        ImageView reduceNum;
        @BindView(R.id.view_edittext_num_item)
        EditText viewEdittextNum;
        @BindView(R.id.view_image_add)
        ImageView addNum;
        @BindView(R.id.has_xiajia_lay)
        LinearLayout has_xiajia_lay;
        @BindView(R.id.num_lay)
        LinearLayout num_lay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        ProductModel.ListBean product = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.me_products_new_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder); // 将Holder存储到convertView中
        } else {
            holder = (ViewHolder) convertView.getTag(); // 重获获取Holder

        }

        product = list.get(position);

        holder.pName.setText(product.getProductName());

        holder.pId.setText("商品条码:　" + product.getBarCode());

        holder.shopName.setText("店铺:　" + product.getShopName());

        holder.minSaleRice.setText("￥" + product.getMinSalePrice());
        holder.limitBuyCount.setText("库存:　" + product.getQuantityTotal());
        // Reads the first ladder price entry, so every product needs a non-empty ladder list; an
        // entry with initial 10 and endNumber 50 displays as 10~50.
        holder.minAndMaxPrice.setText(product.getLadderMinPriceList().get(0).getInitial()+"~"+ product.getLadderMinPriceList().get(0).getEndNumber());

        // Tags are rewritten on every bind so a recycled row points at its current position and
        // product, not the ones it showed before.
        holder.productSelectItem.setTag(position);
        boolean isChildSelected = product.isCheck();

        holder.addNum.setTag(product);
        holder.reduceNum.setTag(product);

        // A missing autoAdd becomes 0 before any click can happen, because the toggle calls
        // getAutoAdd().intValue(), which would throw on null.
        if(product.getAutoAdd() == null){
            product.setAutoAdd(0);
        }
        holder.viewEdittextNum.setText(product.getLadderMinPriceList().get(0).getNumber());

        // Status 4 hides the quantity controls and shows has_xiajia_lay; any other value does the
        // reverse, and both branches run so recycled rows are reset.
        if(list.get(position).getAuditStatus()==4){//商品拉下架了
            holder.has_xiajia_lay.setVisibility(View.VISIBLE);
            holder.num_lay.setVisibility(View.GONE);
        }else {
            holder.has_xiajia_lay.setVisibility(View.GONE);
            holder.num_lay.setVisibility(View.VISIBLE);
        }
        // The select icon is drawn from isCheck(), while the click toggle itself changes autoAdd.
        ProductCartBiz.checkItem(isChildSelected, holder.productSelectItem);


        holder.productSelectItem.setOnClickListener(listener);

        holder.addNum.setOnClickListener(listener);
        holder.reduceNum.setOnClickListener(listener);
        return convertView;
    }
    /**
     * 设置结算的价格和数量
     */
    private void setSettleInfo(){
        // The two strings are the id and quantity of the last selected product, passed to
        // onDataChange in this order.
        String infos []= ProductCartBiz.getShoppingCount(list);
        Log.e("info",infos[0]);
        Log.e("infos",infos[1]);
        if(mChangeListener!= null && infos!=null){
            mChangeListener.onDataChange(infos[0], infos[1]);
        }
    }


    //点击之后的监听
    View.OnClickListener listener = new View.OnClickListener() {
        // One listener instance serves every row's select, add and reduce buttons plus any
        // external select-all view, choosing its branch by view id.
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            switch (v.getId()) {
                case R.id.product_select:
                    // The clicked view is cast to ImageView, so the select-all view must be one.
                    isSelectAll = ProductCartBiz.selectAll(list,isSelectAll, (ImageView) v);
                    setSettleInfo();
                    notifyDataSetChanged();
                    break;
                case R.id.product_select_item://把要购买的商品加入购物车
                    // The tag holds the Integer position set in getView; parsing its string form
                    // gives back that index.
                    int position = Integer.parseInt(String.valueOf(v.getTag()));
                    LogUtil.e("position",position+"");
                    ProductModel.ListBean cartOrderItemsBean = list.get(position);
                    // Toggles the selection: any positive value becomes 0 and 0 becomes 1, e.g. 3
                    // to 0 and 0 to 1; deletlist then gains or loses this same object to match.
                    cartOrderItemsBean.setAutoAdd(cartOrderItemsBean.getAutoAdd().intValue() > 0 ? 0 : 1);
                    if(cartOrderItemsBean.getAutoAdd().intValue() > 0){
                        deletlist.add(cartOrderItemsBean);
                    }else {
                        deletlist.remove(cartOrderItemsBean);
                    }
                    // selectOne recomputes whether all items are now selected, and selectAll()
                    // passes that on before totals and rows refresh.
                    isSelectAll = ProductCartBiz.selectOne(list,position);
                    selectAll();
                    setSettleInfo();//设置要结算的商品数量
                    notifyDataSetChanged();
                    break;

                case R.id.view_image_reduce:
                    // The quantity field is found among the button's siblings, so the EditText
                    // must share the button's parent; only totals are recomputed here, rows are
                    // not redrawn.
                    ProductCartBiz.addOrReduceGoodsNum(false, (ProductModel.ListBean) v.getTag(),
                            (EditText) ((View) v.getParent()).findViewById(R.id.view_edittext_num_item));
                    setSettleInfo();
                    break;
                case R.id.view_image_add:
                    ProductCartBiz.addOrReduceGoodsNum(true, (ProductModel.ListBean) v.getTag(),
                            (EditText) ((View) v.getParent()).findViewById(R.id.view_edittext_num_item));
                    setSettleInfo();
                    break;
            }
        }
    };

    /**
     * 全选的监听 ，其实就是加入购物车
     */
    private void selectAll() {
        if(mChangeListener != null ){
            mChangeListener.onSelectItem(isSelectAll);
        }
    }
}
