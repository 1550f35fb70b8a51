/*
 * Sends goods-search and filter queries to the wholesale server as form POSTs and hands each raw
 * reply to the view. Every public method builds a fresh string map and posts it through
 * OkHttpUtils without waiting. Its callback wraps the response text in an Android Message with a
 * what code, which the view's Handler switches on; getSeachGoodsTypeOne, getSearchGoods and
 * getShopProduct all use 1008. The only state is the view reference. The constructor stores it and
 * then registers itself with the view through setPresenter, so a view only has to construct the
 * presenter to be wired to it.
 */
package com.evvetra.main.goods.presenter;

import android.os.Message;

import com.evvetra.main.goods.contract.GoodsContract;
import com.evvetra.utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class GoodsPresenter implements GoodsContract.Presenter{
    private final static  String TAG="GoodsPresenter";
    /**
     * The single link to the UI. Every callback reaches the screen only through gcv.hideloading()
     * and gcv.getUIHandler().
     */
    private GoodsContract.View gcv;
    /**
     * The view must be ready to accept setPresenter while it is still inside this constructor.
     * GoodsChoiceActivity calls this from initView, before initData uses the presenter.
     */
    public GoodsPresenter(GoodsContract.View gcv){
        this.gcv=gcv;
        gcv.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * 带参数的晒选商品
     * @param searchType
     * @param factoryId
     * @param brandId
     * @param productCategoryId
     * @param sortType
     * @param typeId
     * @param valueId
     * @param buyNum
     * @param key
     * @param page
     */
    @Override
    public void getSeachGoodsTypeOne(int searchType, String factoryId, String brandId, String productCategoryId, int sortType, String typeId, String valueId, String buyNum, String key, int page) {
        // The spinner is hidden in onResponse and in onError.
        gcv.showLoading();
        // Each value is turned into a string with +"", so null String arguments are sent as the
        // text "null". For example, searchType 2, page 3 and a null brandId become "2", "3" and
        // "null".
        Map<String,String> parmas=new HashMap<String, String>();
        parmas.put("searchType",searchType+"");
        parmas.put("factoryId",factoryId+"");
        parmas.put("brandId",brandId+"");
        parmas.put("productCategoryId",productCategoryId+"");
        parmas.put("sortType",sortType+"");
        parmas.put("typeId",typeId+"");
        parmas.put("valueId",valueId+"");
        parmas.put("buyNum",buyNum+"");
        // Unlike the other fields, key is put into the map as is, with no +"" conversion.
        parmas.put("Key",key);
        parmas.put("page",page+"");
        // Same endpoint as getSearchGoods and getSearchGoodsContent. This call differs only in the
        // wider set of filter fields it sends.
        PostFormBuilder builder=OkHttpUtils.post().url("https://www.wholesale-shop.example:51001/common/DYPF/SearchProduct");
        // execute is asynchronous. The method returns at once, and the result arrives later in one
        // of the two callbacks below.
        builder.params(parmas).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // No answer: the spinner goes and the handler gets 1008 without a response, which
                // ends the grid's refresh.
                gcv.hideloading();
                Message msg=Message.obtain();
                msg.what=1008;
                gcv.getUIHandler().sendMessage(msg);
            }

            @Override
            public void onResponse(String response, int id) {
                gcv.hideloading();
                // The raw JSON string goes in obj, and the view does all parsing. Message.obtain
                // takes a message from Android's pool instead of allocating a new one.
                Message msg=Message.obtain();
                msg.what=1008;
                msg.obj=response;
                gcv.getUIHandler().sendMessage(msg);
            }
        });

    }


    /**
     * Narrower listing query with just four numeric fields, each converted with +"". It posts the
     * same 1008 code as getSeachGoodsTypeOne, so the handler cannot tell which of the two
     * answered.
     */
    @Override
    public void getSearchGoods(int seachType, int factoryId, int sortType, int page) {
        gcv.showLoading();
        Map<String,String> parmas =new HashMap<>();
        parmas.put("searchType",seachType+"");
        parmas.put("factoryId",factoryId+"");
        parmas.put("sortType",sortType+"");
        parmas.put("page",page+"");
        PostFormBuilder builder = OkHttpUtils.post().url("https://www.wholesale-shop.example:51001/common/DYPF/SearchProduct");
        builder.params(parmas).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                gcv.hideloading();
                Message msg=Message.obtain();
                // The error path sends 1008 with obj left null. A handler branch for 1008
                // therefore has to accept a message without a response.
                msg.what=1008;
                gcv.getUIHandler().sendMessage(msg);
            }

            @Override
            public void onResponse(String response, int id) {
                gcv.hideloading();
                Message msg =Message.obtain();
                msg.what=1008;
                msg.obj=response;
                gcv.getUIHandler().sendMessage(msg);
            }
        });

    }

    /**
     * 获取更多的厂商
     * @param seachType
     * @param factoryId
     * @param key
     */
    @Override
    public void getGoodsChoiceCompany(int seachType, int factoryId, String key) {
        // No loading indicator is shown for this factory list. Only a successful response posts a
        // message, with code 1017.
        Map<String,String> parmas =new HashMap<>();
        parmas.put("searchType",seachType+"");
        parmas.put("factoryId",factoryId+"");
        parmas.put("Key",key);
        PostFormBuilder builder = OkHttpUtils.post().url("https://www.wholesale-shop.example:51001/common/DYPF/GetScreenAllFactory");
        builder.params(parmas).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Message msg= Message.obtain();
                msg.obj=response;
                msg.what=1017;
                gcv.getUIHandler().sendMessage(msg);
                }
        });

    }

    /**
     * 获取品牌
     * @param seachType
     * @param factoryId
     * @param key
     */
    @Override
    public void getGoodChoiceType(int seachType, int factoryId, String key) {
        // Brand list lookup. The spinner is hidden on both outcomes, but only success posts a
        // message, with code 1018.
        gcv.showLoading();
        Map<String,String> parmas =new HashMap<>();
        parmas.put("searchType",seachType+"");
        parmas.put("factoryId",factoryId+"");
        parmas.put("Key",key);
        PostFormBuilder builder = OkHttpUtils.post().url("https://www.wholesale-shop.example:51001/common/DYPF/GetScreenAllBrand");
        builder.params(parmas).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                gcv.hideloading();
            }

            @Override
            public void onResponse(String response, int id) {
                gcv.hideloading();
                Message msg=Message.obtain();
                msg.obj=response;
                msg.what=1018;
                gcv.getUIHandler().sendMessage(msg);
            }
        });
    }

    /**
     * 获取规格
     * @param seachType
     * @param factoryId
     * @param key
     */
    @Override
    public void getGoodArrType(int seachType, int factoryId, String key) {
        // Spec list lookup with the same shape as getGoodChoiceType. A successful reply is posted
        // as code 1020.
        gcv.showLoading();
        Map<String,String> parmas =new HashMap<>();
        parmas.put("searchType",seachType+"");
        parmas.put("factoryId",factoryId+"");
        parmas.put("Key",key);
        PostFormBuilder builder = OkHttpUtils.post().url("https://www.wholesale-shop.example:51001/common/DYPF/GetScreenAllValue");
        builder.params(parmas).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                gcv.hideloading();
            }

            @Override
            public void onResponse(String response, int id) {
                gcv.hideloading();
                Message msg=Message.obtain();
                msg.obj=response;
                msg.what=1020;
                gcv.getUIHandler().sendMessage(msg);
            }
        });


    }

    @Override
    public void getGoodChoiceCatgory(int factoryId) {
        // Category lookup keyed by factory id alone. factoryId is an int, so the value is always
        // numeric text, for example -1 becomes "-1".
        Map<String,String>parmas=new HashMap<>();
        parmas.put("factoryId",factoryId+"");
        PostFormBuilder builder= OkHttpUtils.post().url("https://www.wholesale-shop.example:51001/common/DYPF/GetScreenProductCategoryByFactoryId");
        builder.params(parmas).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Message msg =Message.obtain();
                msg.what=1019;
                msg.obj=response;
                gcv.getUIHandler().sendMessage(msg);
            }
        });
    }

    /**
     * 根据选择获取商品数量
     * @param searchType
     * @param factoryId
     * @param brandId
     * @param productCategoryId
     * @param sortType
     * @param typeId
     * @param valueId
     * @param buyNum
     */
    @Override
    public void getGoodsInfo(int searchType, int factoryId, String brandId, String productCategoryId, int sortType, String typeId, String valueId, String buyNum) {
        // Fetches the current selection summary for the filter screen. GoodsChoiceActivity's
        // handler parses code 1016 into a ChoiceInfoModel. No spinner is involved; the request and
        // reply are logged under TAG.
        Map<String, String> parmas = new HashMap<String, String>();
        parmas.put("searchType", searchType + "");
        parmas.put("factoryId", factoryId + "");
        parmas.put("brandId", brandId + "");
        parmas.put("productCategoryId", productCategoryId + "");
        parmas.put("sortType", sortType + "");
        parmas.put("typeId", typeId + "");
        parmas.put("valueId", valueId + "");
        // buyNum "" is sent as an empty field, while a null buyNum would be sent as the text
        // "null".
        parmas.put("buyNum", buyNum + "");
        PostFormBuilder builder = OkHttpUtils.post().url("https://www.wholesale-shop.example:51001/common/DYPF/GetScreenInfo");
        builder.params(parmas).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e(TAG, "getGoodsInfo=" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.i(TAG, "getGoodsInfo=" + response);
                Message msg = Message.obtain();
                msg.obj = response;
                // 1016 is the only code that GoodsChoiceActivity's handler acts on.
                msg.what = 1016;
                gcv.getUIHandler().sendMessage(msg);
            }
        });
    }

    /**
     * 大家在看物色
     * @param searchType
     * @param key
     */
    @Override
    public void getSearchGoodsContent( int searchType, String key) {
        // Posts to the search endpoint with only two fields, the second named in lowercase as key.
        // The reply is posted as code 1005.
        Map<String,String> parmas =new HashMap<>();
        parmas.put("searchType",searchType+"");
        parmas.put("key",key);
        PostFormBuilder builder = OkHttpUtils.post().url("https://www.wholesale-shop.example:51001/common/DYPF/SearchProduct");
        builder.params(parmas).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                gcv.hideloading();
            }

            @Override
            public void onResponse(String response, int id) {
                gcv.hideloading();
                Message msg=Message.obtain();
                msg.obj=response;
                msg.what=1005;
                gcv.getUIHandler().sendMessage(msg);
            }
        });

    }

    /**
     * 获取图文详情
     * @param productId
     */
    @Override
    public void getTextImageInfo(String productId) {
        // productId is put into the map unconverted. The text and image detail reply is posted as
        // code 1022.
        Map<String,String> parmas=new HashMap<String, String>();
        parmas.put("productId",productId);
        PostFormBuilder builder= OkHttpUtils.post().url("https://www.wholesale-shop.example:51001/common/DYPF/GetProductPicInfo");
        builder.params(parmas).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Message msg =Message.obtain();
                msg.obj=response;
                msg.what=1022;
                gcv.getUIHandler().sendMessage(msg);
            }
        });
    }

    /**
     *
     * @param shopId
     * @param type
     * @param key
     * @param firstCategoryId
     * @param secondCategoryId
     * @param sort
     * @param page
     */
    @Override
    public void getShopProduct(String shopId, String type, String key, String firstCategoryId, String secondCategoryId, String sort, int page) {
        // Only page is converted with +"", and every other String goes in as passed. The reply
        // shares code 1008 with the search listings, so one handler branch can show any of them.
        gcv.showLoading();
        Map<String,String> parmas=new HashMap<String, String>();
        parmas.put("shopId",shopId);
        parmas.put("type",type);
        parmas.put("key",key);
        parmas.put("firstCategoryId",firstCategoryId);
        parmas.put("secondCategoryId",secondCategoryId);
        parmas.put("sort",sort);
        parmas.put("page",page+"");
        PostFormBuilder builder=OkHttpUtils.post().url("https://www.wholesale-shop.example:51001/common/DYPF/ShopProduct");
        builder.params(parmas).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                gcv.hideloading();
                Message msg=Message.obtain();
                msg.what=1008;
                gcv.getUIHandler().sendMessage(msg);
            }

            @Override
            public void onResponse(String response, int id) {
                gcv.hideloading();
                Message msg=Message.obtain();
                msg.obj=response;
                msg.what=1008;
                gcv.getUIHandler().sendMessage(msg);
            }
        });

    }
}
