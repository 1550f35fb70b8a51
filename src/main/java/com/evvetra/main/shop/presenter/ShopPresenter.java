/*
 * Sends POST requests with form parameters through OkHttpUtils for each shop query in the
 * contract, and forwards each successful reply body, unparsed, to the view. Each method builds a
 * parameter map and posts it to its own endpoint. On a response it wraps the body string in a
 * Message whose what code marks the request: 1028 for getShop, 1025 for getShopFistCategoryInfo,
 * 1026 for getSecondCategoryInfo, 1027 for getShopProduct, 1029 for getShopCelect and 1030 for
 * getShopDetail. Views switch on these codes in their Handler, so a code changed here must also
 * change in every view that reads it. The only state the presenter holds is the view it reports
 * to.
 */
package com.evvetra.main.shop.presenter;

import android.os.Message;

import com.evvetra.main.shop.contract.ShopContract;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ShopPresenter implements ShopContract.Presenter {
    /**
     * View whose Handler receives every reply; it is set once, in the constructor.
     */
    private ShopContract.View scv;

    /**
     * Registers itself through setPresenter, so a view can create a presenter with new and use its
     * own presenter field right away, as both views here do.
     */
    public ShopPresenter(ShopContract.View scv) {
        this.scv = scv;
        scv.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getShop(String key, int page) {
        // Integers become strings by concatenation with an empty string, so page 3 is sent as "3".
        Map<String, String> parmas = new HashMap<>();
        parmas.put("key", key);
        parmas.put("page", "" + page);
        OkHttpUtils.post()
                .url("https://api.shop.example:51001/common/DYPF/SearchShop")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Message.obtain takes a Message from the pool. Sending it through the
                        // view's Handler makes the parsing in handleMessage run on the thread that
                        // owns that Handler.
                        Message msg = Message.obtain();
                        msg.obj = response;
                        msg.what = 1028;
                        scv.getHandler().sendMessage(msg);
                    }
                });
    }

    @Override
    public void getShopFistCategoryInfo(String shopId) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("shopId", shopId);

        // ShopCateGoryActivity reads the 1025 reply, fills its first-level list and then requests
        // the second level for the selected entry.
        OkHttpUtils.post()
                .url("https://api.shop.example:51001/common/DYPF/GetShopFirstCategory")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = Message.obtain();
                        msg.obj = response;
                        msg.what = 1025;
                        scv.getHandler().sendMessage(msg);
                    }
                });
    }

    @Override
    public void getSecondCategoryInfo(String firstCategoryId) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("firstCategoryId", firstCategoryId);

        // ShopCateGoryActivity reads the 1026 reply. It clears its second-level list before
        // refilling it, so each reply replaces the shown children.
        OkHttpUtils.post()
                .url("https://api.shop.example:51001/common/DYPF/GetShopSecondCategory")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = Message.obtain();
                        msg.obj = response;
                        msg.what = 1026;
                        scv.getHandler().sendMessage(msg);
                    }
                });
    }

    @Override
    public void getShopProduct(String shopId, String type, String key, String firstCategoryId, String secondCategoryId, String sort, int page) {
        // Sends every filter and the page in one request; the reply is tagged 1027.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("shopId", shopId);
        parmas.put("type", type);
        parmas.put("key", key);
        parmas.put("firstCategoryId", firstCategoryId);
        parmas.put("secondCategoryId", secondCategoryId);
        parmas.put("sort", sort);
        parmas.put("page", "" + page);

        OkHttpUtils.post()
                .url("https://api.shop.example:51001/common/DYPF/ShopProduct")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = Message.obtain();
                        msg.obj = response;
                        msg.what = 1027;
                        scv.getHandler().sendMessage(msg);
                    }
                });
    }

    @Override
    public void getShopCelect(String shopId, String token, int type) {
        // type is sent as its decimal text; the reply is tagged 1029.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("shopId", shopId);
        parmas.put("token", token);
        parmas.put("type", type+"");

        OkHttpUtils.post()
                .url("https://api.shop.example:51001/common/DYPF/CollectShop")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = Message.obtain();
                        msg.obj = response;
                        msg.what = 1029;
                        scv.getHandler().sendMessage(msg);
                    }
                });
    }

    @Override
    public void getShopDetail(String shopId, String token) {
        // Sends the shop id and token; the reply is tagged 1030.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("shopId", shopId);
        parmas.put("token", token);

        OkHttpUtils.post()
                .url("https://api.shop.example:51001/common/DYPF/ShopDetail")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = Message.obtain();
                        msg.obj = response;
                        msg.what = 1030;
                        scv.getHandler().sendMessage(msg);
                    }
                });
    }
}
