package com.evvetra.main.goods.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

/**
 * Contract for the goods screen: the view and presenter refer to each other only through these two
 * interfaces.
 */
public interface GoodsContract {

    /**
     * BaseView supplies setPresenter, which a presenter calls with itself to link the pair.
     */
    interface View extends BaseView<GoodsContract.Presenter>{
        void showLoading();
        void hideloading();
        /**
         * Handler the presenter can post results to, so they are applied on the thread that owns
         * the view.
         */
        Handler getUIHandler();
    }

    /**
     * All query methods here return nothing, so results must reach the screen through the View
     * methods.
     */
    interface Presenter extends BasePresenter{

        /**
         * 请求商品数据
         * @param searchType
         * @param factoryId
         * @param brandId
         * @param productCategoryId
         * @param sortType
         * @param typeId
         * @param valueId
         * @param buyNum
         */
        void getGoodsInfo(int searchType, int factoryId, String brandId, String productCategoryId ,int sortType,String typeId,String valueId,String buyNum);

        /**
         * 查询所有商品类型
         * @param factoryId
         */
        void getGoodChoiceCatgory(int factoryId);

        /**
         * 调用接口 查询 一级数据
         * @param searchType
         * @param factoryId
         * @param key
         */
        void getGoodChoiceType(int searchType, int factoryId, String key);

        /**
         * 查询厂家
         * @param searchType
         * @param factoryId
         * @param key
         */
        void getGoodsChoiceCompany(int searchType, int factoryId, String key);

        /**
         * 查询厂商商品详细属性
         * @param searchType
         * @param factoryId
         * @param key
         */
        void getGoodArrType(int searchType, int factoryId, String key);

        /**
         * 整合搜索商品
         * @param searchType
         * @param factoryId
         * @param sortType
         * @param page
         */
        void getSearchGoods(int searchType, int factoryId, int sortType, int page);

        /**
         * Every filter here is passed as a String, unlike the int IDs used elsewhere in this
         * contract; only page is an int.
         */
        void getShopProduct(String shopId, String type,String key, String firstCategoryId, String secondCategoryId, String sort, int page);

        /**
         * 单条件搜索函数
         * @param searchType
         * @param factoryId
         * @param brandId 厂家商品品牌ID
         * @param productCategoryId 商品类型
         * @param sortType
         * @param typeId
         * @param valueId
         * @param buyNum
         * @param key
         * @param page 页码
         */
        void getSeachGoodsTypeOne(int searchType, String factoryId, String brandId, String productCategoryId, int sortType, String typeId, String valueId, String buyNum,
                                  String key, int page);


        /**
         * 返回搜索后数据
         * @param searchType
         * @param key
         */
        void getSearchGoodsContent(int searchType, String key);

        /**
         * 根据id 查询详情
         * @param productId
         */
        void  getTextImageInfo(String productId);

    }




}
