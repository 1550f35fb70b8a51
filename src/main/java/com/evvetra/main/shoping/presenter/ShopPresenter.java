/*
 * Serves the shopping-cart screen. Every method reads or changes the static
 * ShopCarFragment.shopLists, which is a list of companies, each holding product items with check
 * flags, counts, prices and stock. Results go back to the view as Messages with numeric what codes
 * sent through scv.getUIHandler(). Selection and total methods work only on local state. The
 * network methods post the stored token through OkHttpUtils, and their callbacks turn the JSON
 * status and msg into Bundles or strings for the handler. ShopCarFragment.mEditMode decides
 * whether stock limits what can be selected.
 */
package com.evvetra.main.shoping.presenter;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.evvetra.gloable.PfwApplation;
import com.evvetra.main.shoping.contract.ShopContract;
import com.evvetra.main.shoping.model.ShopcarChangeModel;
import com.evvetra.main.shoping.view.ShopCarFragment;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.MyRuntimeException;
import com.evvetra.utils.SPUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no cart data of its own, so it sees every change the fragment or a network callback makes
 * to shopLists.
 */
public class ShopPresenter implements ShopContract.Presenter {
    /**
     * The view that owns the UI handler; every result, plus the show and hide loading calls, goes
     * back through it.
     */
    private ShopContract.View scv;


    /**
     * Links both sides: it keeps the view and hands this presenter to it through setPresenter, so
     * the view has its presenter as soon as construction returns.
     */
    public ShopPresenter(ShopContract.View scv) {
        this.scv=scv;
        this.scv.setPresenter(this);
    }

    @Override
    public void selectProduct(int indexForCompany, int indexForProduct, boolean isSelect) {

    }

    /**
     * Sets every product of one company, and the company flag, to isSelect, then posts what=1893
     * with a Bundle of isSelect and indexForCompany. A null list or an index at or past the size
     * skips the changes, but the message is still sent.
     */
    @Override
    public void allSelectForCompany(int indexForCompany,boolean isSelect) {
        // Turns false when an item was skipped for short stock; that keeps the company flag from
        // being turned on below.
        boolean isAllSelect=true;
        // In edit mode stock is not looked at, so all items of the company take isSelect.
        if(ShopCarFragment.mEditMode){
            if(ShopCarFragment.shopLists!=null && indexForCompany<ShopCarFragment.shopLists.size()) {
                for(int indexForProduct=0;indexForProduct<ShopCarFragment.shopLists.get(indexForCompany).getProductItems().size();indexForProduct++) {
                    if (ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).isCheck() != isSelect) {
                        ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).setCheck(isSelect);
                    }
                }
                if (ShopCarFragment.shopLists.get(indexForCompany).isCheck() != isSelect) {
                    ShopCarFragment.shopLists.get(indexForCompany).setCheck(isSelect);
                }
            }
        }else {
            if (ShopCarFragment.shopLists != null && indexForCompany < ShopCarFragment.shopLists.size()) {
                for (int indexForProduct = 0; indexForProduct < ShopCarFragment.shopLists.get(indexForCompany).getProductItems().size(); indexForProduct++) {
                    // Outside edit mode, selecting leaves alone an item whose stock is below its
                    // count. For example, stock 2 with count 5 stays as it was and isAllSelect
                    // becomes false. When deselecting, the stock test is skipped, so every item
                    // can be unchecked.
                    if(ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).getStockCount()<ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).getCount()&& isSelect){
                        isAllSelect=false;
                    }else if (ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).isCheck() != isSelect) {
                        ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).setCheck(isSelect);
                    }
                }
                // The company flag turns on only when none of its items was skipped; turning it
                // off always applies.
                if (ShopCarFragment.shopLists.get(indexForCompany).isCheck() != isSelect) {
                    if(isAllSelect || !isSelect) {
                        ShopCarFragment.shopLists.get(indexForCompany).setCheck(isSelect);
                    }
                }
            }
        }
        // Sent on every call, even when nothing changed; Message.obtain takes an instance from
        // Android's message pool.
        Message msg = Message.obtain();
        msg.what=1893;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSelect",isSelect);
        bundle.putInt("indexForCompany",indexForCompany);
        msg.obj=bundle;
        scv.getUIHandler().sendMessage(msg);
    }

    /**
     * Applies the same rules as allSelectForCompany to every company, then posts what=1892 with
     * the Boolean isSelect as obj.
     */
    @Override
    public void allSelect(boolean isSelect) {
        boolean isAllSelect=true;
        // Edit mode sets every item and every company flag to isSelect, ignoring stock.
        if(ShopCarFragment.mEditMode) {
            if (ShopCarFragment.shopLists != null && ShopCarFragment.shopLists.size() > 0) {
                for (int indexForCompany = 0; indexForCompany < ShopCarFragment.shopLists.size(); indexForCompany++) {
                    for(int indexForProduct=0;indexForProduct<ShopCarFragment.shopLists.get(indexForCompany).getProductItems().size();indexForProduct++) {
                        if(ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).isCheck()!=isSelect) {
                            ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).setCheck(isSelect);
                        }
                    }
                    if(ShopCarFragment.shopLists.get(indexForCompany).isCheck()!=isSelect) {
                        ShopCarFragment.shopLists.get(indexForCompany).setCheck(isSelect);
                    }
                }
            }
        }else{
            if (ShopCarFragment.shopLists != null && ShopCarFragment.shopLists.size() > 0) {
                for (int indexForCompany = 0; indexForCompany < ShopCarFragment.shopLists.size(); indexForCompany++) {
                    for(int indexForProduct=0;indexForProduct<ShopCarFragment.shopLists.get(indexForCompany).getProductItems().size();indexForProduct++) {

                        // With isSelect true, an item whose stock is below its count is neither
                        // checked nor unchecked. For example, stock 0 with count 1 keeps its old
                        // flag and marks this company as not fully selected.
                        if(ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).getStockCount()<ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).getCount()&& isSelect){
                            isAllSelect=false;
                        }else if(ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).isCheck()!=isSelect) {
                            ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).setCheck(isSelect);
                        }
                    }
                    // The company flag is set to true only if no item of this company was skipped;
                    // setting it to false is never blocked.
                    if(ShopCarFragment.shopLists.get(indexForCompany).isCheck()!=isSelect) {
                        if(isAllSelect || !isSelect){
                            ShopCarFragment.shopLists.get(indexForCompany).setCheck(isSelect);
                        }
                    }
                    // Reset for each company, so a short-stock item in one company does not block
                    // the flags of later companies.
                    isAllSelect=true;
                }
            }
        }
        Message msg = Message.obtain();
        msg.what=1892;
        msg.obj=isSelect;
        scv.getUIHandler().sendMessage(msg);
    }


    @Override
    public void start() {

    }

    /**
     * Sums count times unit price over checked items of every company; a null or empty list gives
     * 0. For example, checked items (2.5, count 4) and (10.0, count 1) give 20.0. The long count
     * is widened to double, so the total carries normal double rounding.
     */
    @Override
    public double amountAllPrice() {
        double price=0;
       if(ShopCarFragment.shopLists!=null && ShopCarFragment.shopLists.size()>0){
           for(int indexForCompany=0;indexForCompany<ShopCarFragment.shopLists.size();indexForCompany++){
               for(int indexForProduct=0;indexForProduct<ShopCarFragment.shopLists.get(indexForCompany).getProductItems().size();indexForProduct++){
                   if(ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).isCheck()){
                       double singlePrice=ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).getPrice();
                       long count=ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).getCount();
                       price+=count*singlePrice;
                   }
               }
           }
       }
       return price;
    }

    /**
     * Joins the skuIds of all checked items with commas, for example "a,b,c", and posts them with
     * the token. Nothing is sent when no item is checked. shopLists is not changed here; the
     * server's status and msg reach the handler as what=1896.
     */
    @Override
    public void deleteProduct() {
        // The empty string marks "no id yet", so the first id goes in without a leading comma.
        String deleteSkuIds="";
        if(ShopCarFragment.shopLists!=null && ShopCarFragment.shopLists.size()>0){
            for(int indexForCompany=0;indexForCompany<ShopCarFragment.shopLists.size();indexForCompany++){
                for(int indexForProduct=0;indexForProduct<ShopCarFragment.shopLists.get(indexForCompany).getProductItems().size();indexForProduct++){
                    if(ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).isCheck()){
                        String skuIds=ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).getSkuId();
                        if(deleteSkuIds.equals("")){
                            deleteSkuIds=skuIds;
                        }else{
                            deleteSkuIds+=","+skuIds;
                        }
                    }
                }
            }
        }
        if(!deleteSkuIds.equals("")) {
            // The token is read through SPUtil under the key "token" on each call.
            OkHttpUtils.post().url("https://www.shop.example:51001/common/DYPF/DelectCart")
                    .addParams("token", SPUtil.get(PfwApplation.getContext(), "token"))
                    .addParams("skuIds", deleteSkuIds)
                    .build().execute(new StringCallback() {
                // Failures are only logged, so the handler gets no message for this request.
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.v("SP——shopcarDelete", id + "|" + e.toString());
                }

                @Override
                public void onResponse(String responsed, int id) {
                    Log.v("SP——shopcarDelete", id + "|" + responsed);
                    Message msg = Message.obtain();
                    // A reply that is not JSON, or lacks status or msg, throws JSONException; it
                    // is only printed, and the obtained Message is never sent.
                    try {
                        JSONObject jsonObject = new JSONObject(responsed);
                        int status = jsonObject.getInt("status");
                        String message = jsonObject.getString("msg");
                        Bundle bundle = new Bundle();
                        bundle.putInt("status", status);
                        bundle.putString("msg", message);
                        msg.what = 1896;
                        msg.obj = bundle;
                        scv.getUIHandler().sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Same sum as amountAllPrice, limited to one company. Only null and empty lists are checked,
     * so indexForCompany must lie within shopLists.
     */
    @Override
    public double amountPriceForCompany(int indexForCompany) {
        double price=0;
        if(ShopCarFragment.shopLists!=null && ShopCarFragment.shopLists.size()>0){
            for(int indexForProduct=0;indexForProduct<ShopCarFragment.shopLists.get(indexForCompany).getProductItems().size();indexForProduct++){
                if(ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).isCheck()){
                    double singlePrice=ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).getPrice();
                    long count=ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).getCount();
                    price+=count*singlePrice;
                }
            }
        }
        return price;
    }

    /**
     * Posts the new count for cartId. On status 1 the reply is parsed as ShopcarChangeModel, and
     * its count and price overwrite the item at the captured indices. Then what=1900 carries
     * "success"; any other status sends the server's msg under the same code, so only the obj text
     * tells success from failure.
     */
    @Override
    public void changeCount(final int indexForCompany, final int indexForProduct, int cartId, long count) {
        OkHttpUtils.post().url("https://www.shop.example:51001/common/DYPF/UpdateCartInfo")
                .addParams("token", SPUtil.get(PfwApplation.getContext(),"token"))
                .addParams("cartId",""+cartId)
                .addParams("count",""+count)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.v("SP——changeCount", id + "|" + e.toString());
            }

            @Override
            public void onResponse(String responsed, int id) {
                Log.v("SP——changeCount", id + "|" + responsed);
                Message msg = Message.obtain();
                try {
                    JSONObject jsonObject=new JSONObject(responsed);
                    // The local item changes only after the server accepts, so shopLists holds the
                    // count and price the server returned, not the ones asked for.
                    if(jsonObject.getInt("status")==1) {
                        ShopcarChangeModel shopcarChangeModel = JsonUtils.Parse(responsed, ShopcarChangeModel.class);
                        // The indices were fixed when the request was made; this line assumes
                        // shopLists still has the same layout when the reply arrives.
                        ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).setCount(shopcarChangeModel.getMsg().getCount());
                        ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).setPrice(shopcarChangeModel.getMsg().getPrice());
                        msg.what=1900;
                        msg.obj="success";
                        scv.getUIHandler().sendMessage(msg);
                    }else{
                        msg.what=1900;
                        msg.obj=jsonObject.getString("msg");
                        scv.getUIHandler().sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (MyRuntimeException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Collects the cartIds of checked items and checks, company by company, that the checked
     * subtotal reaches getLimitBuySumMoney. If every company with a selection passes, it posts the
     * cartIds and forwards status, msg and the raw reply as what=1897. If one company fails, it
     * sends what=1897 with status -1 and a fixed local text, and posts nothing.
     */
    @Override
    public void settleAccounts() {
        String cartIds="";
        boolean canSettleAccounts=true;
        boolean haveSelect=false;
        // priceForCompany and haveSelect describe one company at a time; the else branch below
        // clears them after each company passes.
        double priceForCompany=0;
        if(ShopCarFragment.shopLists!=null && ShopCarFragment.shopLists.size()>0){
            for(int indexForCompany=0;indexForCompany<ShopCarFragment.shopLists.size();indexForCompany++){
                for(int indexForProduct=0;indexForProduct<ShopCarFragment.shopLists.get(indexForCompany).getProductItems().size();indexForProduct++){
                    if(ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).isCheck()){
                        haveSelect=true;
                        int cartId=ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).getCartId();
                        if(cartIds.equals("")){
                            cartIds=""+cartId;
                        }else{
                            cartIds+=","+cartId;
                        }
                        double price=ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).getPrice();
                        priceForCompany+=ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).getCount()*price;
                    }
                }
                // A company with nothing checked passes whatever its limit. For example, a limit
                // of 100 against checked items worth 3 x 20 = 60 fails and ends the loop at once,
                // so the cartIds gathered so far go unused.
                if(priceForCompany<ShopCarFragment.shopLists.get(indexForCompany).getLimitBuySumMoney() && haveSelect){
                    canSettleAccounts=false;
                    break;
                }else{
                    haveSelect=false;
                    priceForCompany=0;
                }
            }
            // With nothing checked, neither branch runs and no message is sent. The same holds for
            // a null or empty list, which skips the whole block.
            if(!cartIds.equals("") && canSettleAccounts) {
                OkHttpUtils.post().url("https://www.shop.example:51001/common/DYPF/GetSettlementInfo")
                        .addParams("token", SPUtil.get(PfwApplation.getContext(), "token"))
                        .addParams("cartIds", cartIds)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.v("SP——shopcarGetSettlem", id + "|" + e.toString());
                    }

                    @Override
                    public void onResponse(String responsed, int id) {
                        Log.v("SP——shopcarGetSettlem", id + "|" + responsed);
                        Message msg = Message.obtain();
                        try {
                            JSONObject jsonObject = new JSONObject(responsed);
                            int status = jsonObject.getInt("status");
                            String message = jsonObject.getString("msg");
                            Bundle bundle = new Bundle();
                            bundle.putInt("status", status);
                            bundle.putString("msg", message);
                            // The full reply travels with status and msg, so the receiver gets the
                            // settlement data unparsed.
                            bundle.putString("responsed", responsed);
                            msg.what = 1897;
                            msg.obj = bundle;
                            scv.getUIHandler().sendMessage(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }else if(!canSettleAccounts){
                // The -1 status is set locally and never comes from the server, and it shares
                // what=1897 with real replies.
                int status=-1;
                Message msg=Message.obtain();
                String message="有商品未满足商铺最小购买金额";
                Bundle bundle = new Bundle();
                bundle.putInt("status", status);
                bundle.putString("msg", message);
                msg.what = 1897;
                msg.obj = bundle;
                scv.getUIHandler().sendMessage(msg);
            }
        }
    }

    /**
     * Works like changeCount, but sends type in place of an explicit count. The item's new count
     * and price still come from the reply, and the outcome is reported as what=1895.
     */
    @Override
    public void autoChangeCount(final int indexForCompany, final int indexForProduct, int cartId, int type) {
        OkHttpUtils.post().url("https://www.shop.example:51001/common/DYPF/AutoUpdateCartInfo")
                .addParams("token", SPUtil.get(PfwApplation.getContext(),"token"))
                .addParams("cartId",""+cartId)
                .addParams("type",""+type)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.v("SP——autochangeCount", id + "|" + e.toString());
            }

            @Override
            public void onResponse(String responsed, int id) {
                Log.v("SP——autochangeCount", id + "|" + responsed);
                Message msg = Message.obtain();
                try {
                    JSONObject jsonObject=new JSONObject(responsed);
                    if(jsonObject.getInt("status")==1) {
                        ShopcarChangeModel shopcarChangeModel = JsonUtils.Parse(responsed, ShopcarChangeModel.class);
                        ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).setCount(shopcarChangeModel.getMsg().getCount());
                        ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).setPrice(shopcarChangeModel.getMsg().getPrice());
                        msg.what=1895;
                        msg.obj="success";
                        scv.getUIHandler().sendMessage(msg);
                    }else{
                        msg.what=1895;
                        msg.obj=jsonObject.getString("msg");
                        scv.getUIHandler().sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (MyRuntimeException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * True when every product of the company is checked. A company with no products gives true,
     * and so does a null or empty shopLists. When the list is not empty, indexForCompany must be
     * valid.
     */
    @Override
    public boolean isAllSelectForCompany(int indexForCompany) {
        boolean isAllSelect=true;
        if(ShopCarFragment.shopLists!=null && ShopCarFragment.shopLists.size()>0){
            for(int i=0;i<ShopCarFragment.shopLists.get(indexForCompany).getProductItems().size();i++){
                if(!ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(i).isCheck()){
                    return false;
                }
            }
            return isAllSelect;
        }else{
            return isAllSelect;
        }
    }

    /**
     * True only when every product in every company is checked. A null or empty list gives false,
     * unlike isAllSelectForCompany, while companies with no products do not affect the result.
     */
    @Override
    public boolean isAllSelect() {
        boolean isAllSelect=true;
        if(ShopCarFragment.shopLists!=null && ShopCarFragment.shopLists.size()>0){
            for(int indexForCompany=0;indexForCompany<ShopCarFragment.shopLists.size();indexForCompany++) {
                for (int indexForProduct = 0; indexForProduct < ShopCarFragment.shopLists.get(indexForCompany).getProductItems().size(); indexForProduct++) {
                    if (!ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).isCheck()) {
                        isAllSelect=false;
                        // break leaves only the product loop; later companies are still scanned,
                        // but isAllSelect never turns back to true.
                        break;
                    }
                }
            }
        }else{
            isAllSelect=false;
        }
        return isAllSelect;
    }

    /**
     * Shows loading and posts the token to fetch the cart; loading is hidden on both error and
     * reply. Status 1 sends the raw JSON as what=1890, and other statuses send status and msg in a
     * Bundle as what=1891. shopLists is not filled here.
     */
    @Override
    public void initShopingData() {
        scv.showLoading();
        OkHttpUtils.post().url("https://www.shop.example:51001/common/DYPF/GetCartInfo")
                .addParams("token", SPUtil.get(PfwApplation.getContext(),"token"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.v("SP——shopcarInfo", id + "|" + e.toString());
                scv.hideloading();
            }
            @Override
            public void onResponse(String responsed, int id) {
                Log.v("SP——shopcarInfo", id + "|" + responsed);
                // Hidden before parsing, so a malformed reply still clears the loading indicator.
                scv.hideloading();
                Message msg = Message.obtain();
                try {
                    JSONObject jsonObject = new JSONObject(responsed);
                    int status = jsonObject.getInt("status");
                    String message = jsonObject.getString("msg");
                    if (status == 1) {
                        msg.what = 1890;
                        msg.obj=responsed;
                        scv.getUIHandler().sendMessage(msg);
                    } else {
                        Bundle bundle=new Bundle();
                        bundle.putInt("status", status);
                        bundle.putString("msg", message);
                        msg.what = 1891;
                        msg.obj = bundle;
                        scv.getUIHandler().sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sums the counts (units) of checked items in one company, for example counts 3 and 2 give 5.
     * Only null and empty lists are guarded, so the index must be valid.
     */
    @Override
    public long amountNumberForCompany(int indexForCompany) {
        long amountNumberForCompany=0;
        if(ShopCarFragment.shopLists!=null && ShopCarFragment.shopLists.size()>0){
            for(int indexForProduct=0;indexForProduct<ShopCarFragment.shopLists.get(indexForCompany).getProductItems().size();indexForProduct++){
                if(ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).isCheck()){
                    amountNumberForCompany+=ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).getCount();
                }
            }
        }
        return amountNumberForCompany;
    }

    /**
     * Total units of checked items across all companies; a null or empty list gives 0.
     */
    @Override
    public long amountNumberAll() {
        long amountNumberAll=0;
        if(ShopCarFragment.shopLists!=null && ShopCarFragment.shopLists.size()>0){
            for(int indexForCompany=0;indexForCompany<ShopCarFragment.shopLists.size();indexForCompany++) {
                for (int indexForProduct = 0; indexForProduct < ShopCarFragment.shopLists.get(indexForCompany).getProductItems().size(); indexForProduct++) {
                    if (ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).isCheck()) {
                        amountNumberAll += ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).getCount();
                    }
                }
            }
        }
        return amountNumberAll;
    }

    /**
     * Counts checked line items, not units: a checked item with count 5 adds 1.
     */
    @Override
    public int amountClassAll() {
        int amountClass=0;
        if(ShopCarFragment.shopLists!=null && ShopCarFragment.shopLists.size()>0){
            for(int indexForCompany=0;indexForCompany<ShopCarFragment.shopLists.size();indexForCompany++) {
                for (int indexForProduct = 0; indexForProduct < ShopCarFragment.shopLists.get(indexForCompany).getProductItems().size(); indexForProduct++) {
                    if (ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).isCheck()) {
                        amountClass++;
                    }
                }
            }
        }
        return amountClass;
    }

    /**
     * True when at least one item is checked and every company with a checked item reaches its
     * getLimitBuySumMoney. It makes the same minimum check as settleAccounts but sends nothing.
     * For example, company A with 50 checked against a limit of 30, plus company B with nothing
     * checked, gives true; raising A's limit to 60 gives false.
     */
    @Override
    public boolean canAccount() {
        boolean canAccount=false;
        if(ShopCarFragment.shopLists!=null && ShopCarFragment.shopLists.size()>0){
            for(int indexForCompany=0;indexForCompany<ShopCarFragment.shopLists.size();indexForCompany++) {
                double price=0;
                boolean haveSelect=false;
                for (int indexForProduct = 0; indexForProduct < ShopCarFragment.shopLists.get(indexForCompany).getProductItems().size(); indexForProduct++) {
                    if (ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).isCheck()) {
                        canAccount=true;
                        double singlePrice=ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).getPrice();
                        long count=ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).getCount();
                        price+=count*singlePrice;
                        haveSelect=true;
                    }
                }
                // The test is strictly less-than, so a subtotal equal to the limit passes; an
                // unselected company is skipped by the haveSelect test.
                if(price<ShopCarFragment.shopLists.get(indexForCompany).getLimitBuySumMoney() && haveSelect){
                    return false;
                }
            }
        }
        return canAccount;
    }

    /**
     * Unchecks every product but leaves the company flags unchanged and sends no message, unlike
     * allSelect(false).
     */
    @Override
    public void allNoSelect() {
        if(ShopCarFragment.shopLists!=null && ShopCarFragment.shopLists.size()>0){
            for(int indexForCompany=0;indexForCompany<ShopCarFragment.shopLists.size();indexForCompany++) {
                for (int indexForProduct = 0; indexForProduct < ShopCarFragment.shopLists.get(indexForCompany).getProductItems().size(); indexForProduct++) {
                    if (ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).isCheck()) {
                        ShopCarFragment.shopLists.get(indexForCompany).getProductItems().get(indexForProduct).setCheck(false);
                    }
                }
            }
        }
    }
}
