/*
 * Serves the favourites screen with three requests. One fetches a page of favourite products, one
 * removes favourites by a list of ids, and one adds a batch of products to the cart. Each request
 * posts form parameters with OkHttpUtils to a fixed server URL and sends the raw reply to the one
 * Handler from view.getUIHandler(). The replies carry different what codes, 1009, 100 and 102,
 * which is what lets that single handler tell them apart. Constructing the presenter registers it
 * with the view.
 */
package com.evvetra.main.me.presenter;

import android.os.Message;

import com.evvetra.main.me.contract.ProductContract;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ProductPresenter implements ProductContract.Presenter {
    private ProductContract.View view;

    public ProductPresenter(ProductContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }
    @Override
    public void start() {

    }

    @Override
    public void getCollectProduct(String token, String pageNum) {
        // Only this request drives the loading indicator, and it is hidden again on both failure
        // and success.
        view.showLoading();
        Map<String, String> parmas = new HashMap<>();
        parmas.put("token",token);
        // The page number is passed through as the caller's string, with no checks.
        parmas.put("page", pageNum);
        OkHttpUtils.post()
                .url("https://www.shop-api.example:51001/common/DYPFOrder/GetFavorite")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.hideLoadings();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        view.hideLoadings();
                        Message msg = Message.obtain();
                        msg.what = 1009;
                        msg.obj = response;
                        view.getUIHandler().sendMessage(msg);
                    }
                });
    }

    @Override
    public void getCollectDelete(String token, String collectionIds) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("token",token);
        // collectionIds is sent as a single string under "ids", in whatever format the caller
        // built it.
        parmas.put("ids", collectionIds);
        OkHttpUtils.post()
                .url("https://www.shop-api.example:51001/common/DYPFOrder/CancelConcernProducts")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    // Failures of the delete and cart requests send nothing to the handler.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = Message.obtain();
                        msg.what = 100;
                        msg.obj = response;
                        view.getUIHandler().sendMessage(msg);
                    }
                });
    }

    @Override
    public void submitProductCart(String productIds, String token) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("token", token);
        // productIds is sent as a single string under the "products" key.
        parmas.put("products", productIds);
        OkHttpUtils.post()
                .url("https://www.shop-api.example:51001/common/DYPFOrder/GetBatchAddCart")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = Message.obtain();
                        msg.what = 102;
                        msg.obj = response;
                        view.getUIHandler().sendMessage(msg);
                    }
                });
    }
}
