package com.evvetra.main.goods.goodsviewpager.model;

/**
 * 图文详情 界面的数据实体
 */
public class GoodsViewPagerModel {

}
