/*
 * Issues the product detail screen's POST requests (detail, SKU lookup, add to cart, collect,
 * login check, picture info and order submission) and forwards each raw response to the view's UI
 * handler under its own what code. Only getProductDetail drives the loading indicator. The cart
 * and submit requests build their color and size parameters from the positions selected in a
 * ProductSKUDetailModel and read the token from SPUtil rather than taking it as an argument. The
 * constructor registers with the view through setPresenter, so the view can call these methods
 * once it has created the presenter.
 */
package com.evvetra.main.home.presenter;

import android.os.Message;

import com.evvetra.gloable.PfwApplation;
import com.evvetra.main.home.contract.ProductDetailContract;
import com.evvetra.main.home.model.ProductSKUDetailModel;
import com.evvetra.utils.JoinCarPubWindow;
import com.evvetra.utils.LogUtil;
import com.evvetra.utils.SPUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ProductPresenter implements ProductDetailContract.Presenter {

    private ProductDetailContract.View pdcv;
    private static final String TAG = "ProductPresenter";

    public ProductPresenter(ProductDetailContract.View pdcv) {
        this.pdcv = pdcv;
        // Registration happens here so the view's presenter field is set as soon as the
        // constructor returns.
        pdcv.setPresenter(this);
    }

    @Override
    public void getProductDetail(int productId, String token) {
        // Loading is hidden on both outcomes; a successful detail body arrives at the view as what
        // 1007.
        pdcv.showLoading();
        Map<String, String> parmas = new HashMap<>();
        parmas.put("productId", productId + "");
        parmas.put("token", token);
        OkHttpUtils.post()
                .url("https://shop.example:51001/common/DYPF/ProductDetail")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        pdcv.hideloading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        pdcv.hideloading();
                        Message msg = Message.obtain();
                        msg.obj = response;
                        msg.what = 1007;
                        pdcv.getUIHandler().sendMessage(msg);
                    }
                });
    }


    @Override
    public void getProductSKUDetail(int productId, String color, String size, String version) {
        // color, size and version are posted exactly as given; the response arrives as 1021.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("productId", productId + "");
        parmas.put("color", color);
        parmas.put("size", size);
        parmas.put("version",version);
        OkHttpUtils.post()
                .url("https://shop.example:51001/common/DYPF/GetproductSKU")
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
                        msg.what = 1021;
                        pdcv.getUIHandler().sendMessage(msg);
                    }
                });
    }

    @Override
    public void getJoinCarData(ProductSKUDetailModel productDetailModel, JoinCarPubWindow joinCarPubWindow, int sizePosition, int colorPosition) {
        // Parameters come from the model and the popup. An empty color list sends an empty color;
        // otherwise colorPosition picks the entry, so position 1 in a list of three sends the
        // second entry's id. For a non-empty list, a colorPosition outside it throws
        // IndexOutOfBoundsException before any request is made.
        Map<String, String> parmas = new HashMap<>();
        // The token comes from stored preferences under the key "token", not from a caller
        // argument as in getProductDetail.
        parmas.put("token", SPUtil.get(PfwApplation.getContext(), "token"));
        parmas.put("productId", productDetailModel.getMsg().getProductId() + "");
        if (productDetailModel.getMsg().getColor().size() == 0) {
            parmas.put("color", "");
        } else {
            // When the chosen entry's isFalse() is not true, no color key is added at all and the
            // request goes out without it; size below follows the same rule with sizePosition.
            if (productDetailModel.getMsg().getColor().get(colorPosition).isFalse() == true) {
                parmas.put("color", productDetailModel.getMsg().getColor().get(colorPosition).getId() + "");
            }

        }

        if (productDetailModel.getMsg().getSize().size() == 0) {
            parmas.put("size", "");
        } else {
            if (productDetailModel.getMsg().getSize().get(sizePosition).isFalse() == true) {
                parmas.put("size", productDetailModel.getMsg().getSize().get(sizePosition).getId() + "");
            }
        }

        if (productDetailModel.getMsg().getVersion() == null) {
            parmas.put("version", "");
        } else {
            parmas.put("version","");
        }

        // Quantity is read from the popup at call time and sent as decimal text; the add-to-cart
        // result arrives as 1012.
        parmas.put("num", joinCarPubWindow.getNum() + "");

        OkHttpUtils.post()
                .url("https://shop.example:51001/common/DYPF/AddToCart")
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
                        msg.what = 1012;
                        pdcv.getUIHandler().sendMessage(msg);
                    }
                });
    }

    @Override
    public void getCollectGoods(int productId, String token, int type) {
        // type is forwarded unchanged as text; the result arrives as 1013.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("productId", productId + "");
        parmas.put("token", token);
        parmas.put("type", type + "");
        OkHttpUtils.post()
                .url("https://shop.example:51001/common/DYPF/CollectProduct")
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
                        msg.what = 1013;
                        pdcv.getUIHandler().sendMessage(msg);
                    }
                });
    }

    @Override
    public void getIsUserLogin(String token) {
        // Both outcomes are logged under TAG, but only a success posts 1015 to the view.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("token", token);
        OkHttpUtils.post()
                .url("https://shop.example:51001/common/DYPF/IfUserLogion")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e(TAG, "getIsUserLogin=" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.i(TAG, "getIsUserLogin=" + response);
                        Message msg = Message.obtain();
                        msg.what = 1015;
                        msg.obj = response;
                        pdcv.getUIHandler().sendMessage(msg);
                    }
                });
    }

    @Override
    public void getTextImageInfo(String productId) {
        Map<String, String> parmas = new HashMap<>();
        // productId is already a String here, unlike the int taken by the other requests; the
        // result arrives as 1022.
        parmas.put("productId", productId);
        OkHttpUtils.post()
                .url("https://shop.example:51001/common/DYPF/GetProductPicInfo")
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
                        msg.what = 1022;
                        pdcv.getUIHandler().sendMessage(msg);
                    }
                });
    }

    @Override
    public void getSubmitByProduct(ProductSKUDetailModel productDetailModel, JoinCarPubWindow joinCarPubWindow, int sizePosition, int colorPosition) {
        // Builds the same parameters as getJoinCarData, except that the selected color and size
        // ids are sent whenever their lists are non-empty, with no isFalse() check, and the
        // quantity key is count instead of num; the result arrives as 1032.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("token", SPUtil.get(PfwApplation.getContext(), "token"));
        parmas.put("productId", productDetailModel.getMsg().getProductId() + "");
        if (productDetailModel.getMsg().getColor().size() == 0) {
            parmas.put("color", "");
        } else {
            parmas.put("color", productDetailModel.getMsg().getColor().get(colorPosition).getId() + "");
        }

        if (productDetailModel.getMsg().getSize().size() == 0) {
            parmas.put("size", "");
        } else {
            parmas.put("size", productDetailModel.getMsg().getSize().get(sizePosition).getId() + "");
        }

        if (productDetailModel.getMsg().getVersion() == null) {
            parmas.put("version", "");
        } else {
            parmas.put("version", "");
        }

        parmas.put("count", joinCarPubWindow.getNum() + "");
        parmas.toString();

        OkHttpUtils.post()
                .url("https://shop.example:51001/common/DYPFOrder/SubmitByProductId")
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
                        msg.what = 1032;
                        pdcv.getUIHandler().sendMessage(msg);
                    }
                });
    }

    @Override
    public void start() {

    }
}
