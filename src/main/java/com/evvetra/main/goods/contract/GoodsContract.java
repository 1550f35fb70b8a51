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
         * @param factoryId
         * @param categoryId
         * @param categoryName
         * @param typeId
         */
        void getGoodsInfo(int factoryId, int categoryId, String categoryName, String bandId ,int typeId,String productId,String valueId,String productName);

        /**
         * 查询所有商品类型
         * @param factoryId
         */
        void getGoodChoiceCatgory(int factoryId);

        /**
         * 调用接口 查询 一级数据
         * @param factoryId
         * @param categoryId
         * @param categoryName
         */
        void getGoodChoiceType(int factoryId, int categoryId, String categoryName);

        /**
         * 查询厂家
         * @param factoryId
         * @param categoryId
         * @param categoryName
         */
        void getGoodsChoiceCompany(int factoryId, int categoryId, String categoryName);

        /**
         * 查询厂商商品详细属性
         * @param factoryId
         * @param productCategoryId 商品类型
         * @param goodsTypeId 产品属性 品牌
         */
        void getGoodArrType(int factoryId, int productCategoryId, String goodsTypeId);

        /**
         * 整合搜索商品
         * @param factoryId
         * @param productCategoryId
         * @param goodsTypeId
         */
        void getSearchGoods(int factoryId, int productCategoryId, int goodsTypeId, int property);

        /**
         * Every filter here is passed as a String, unlike the int IDs used elsewhere in this
         * contract; only pageIndex is an int.
         */
        void getShopProduct(String departmentId, String productCategoryId,String productName, String goodsTypeId, String brandId, String valueId, int pageIndex);

        /**
         * 单条件搜索函数
         * @param factoryId
         * @param productNameSort 1商品名称升序 2商品名称降序
         * @param priceSort 1商品价格升序 2商品价格降序
         * @param userSort 1商品人气升序 2商品人气降序
         * @param pageIndex 页码
         * @param pageSize 每页数量
         * @param productCategoryId 商品类型
         * @param goodsTypeId 厂家商品品牌ID
         * @param productId 厂家商品一级属性ID
         */
        void getSeachGoodsTypeOne(int factoryId, String productNameSort, String priceSort, String userSort, int pageIndex, String pageSize, String productCategoryId, String goodsTypeId,
                                  String productId, int propertyId);


        /**
         * 返回搜索后数据
         * @param factoryId
         * @param content
         */
        void getSearchGoodsContent(int factoryId, String content);

        /**
         * 根据id 查询详情
         * @param id
         */
        void  getTextImageInfo(String id);

    }




}
