/*
 * Static helpers for the shopping-cart screen that work on a list of ProductModel.ListBean items.
 * They toggle each item's check flag along with the matching check icon, and derive selection
 * results from those flags. They also change the quantities held in each item's ladder-price
 * entries. Quantity changes go both into the bean and into the ShoppingCartDao singleton, and
 * updateShopList copies stored quantities back into the beans. The class keeps no state of its own
 * and modifies the callers' lists in place.
 */
package com.evvetra.main.me.presenter;

import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;

import com.evvetra.R;
import com.evvetra.dao.ShoppingCartDao;
import com.evvetra.main.me.model.ProductModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车业务逻辑控制类
 * 判断是否全选、是否有选中的商品等。
 */
public class ProductCartBiz {

    /**
     * 全选、反选
     *
     * @param isSelectAll 当前是否已全选
     */
    public static boolean selectAll(List<ProductModel.ListBean> groups,
                                    boolean isSelectAll,ImageView ivCheck) {
        // The new state is the opposite of the current one: passing true unchecks every item,
        // shows the unselected icon and returns false.
        boolean isSelectAllFinal = !isSelectAll;
        checkItem(isSelectAllFinal,ivCheck);
        // Every item gets the same flag, so after this loop the list is uniformly checked or
        // uniformly unchecked.
        for (int i = 0; i < groups.size(); ++i) {
            ProductModel.ListBean goods = groups.get(i);
            goods.setCheck(isSelectAllFinal);
        }
        return isSelectAllFinal;
    }

    /**
     * 根据选中状态设置勾选图标
     */
    public static boolean checkItem(boolean isItemSelected,ImageView ivCheck) {
        // Returns its argument unchanged, so a caller can set the icon and use the flag in one
        // expression.
        if(isItemSelected){
            ivCheck.setImageResource(R.drawable.icon_yixuan);
        }else{
            ivCheck.setImageResource(R.drawable.icon_weixuan);
        }
        return isItemSelected;
    }

    /**
     * 商品数量加减
     */
    public static void addOrReduceGoodsNum(boolean isShopCartChild,
                                           ProductModel.ListBean goods, EditText tvNum) {
        // Each ladder-price entry of the product is stepped on its own, and an empty list changes
        // nothing.
        List<ProductModel.ListBean.LadderMinPriceListBean> list = goods.getLadderMinPriceList();
        String num = "0";
        for (int i = 0;i<list.size();i++) {
            String currentNum = list.get(i).getNumber().trim();
            if (isShopCartChild) {
                // Integer.parseInt throws NumberFormatException if the stored number is not a
                // plain integer.
                num = String.valueOf(Integer.parseInt(currentNum) + 1);
            } else {
                int count = Integer.valueOf(currentNum);
                // Decrementing stops at 1: "3" becomes "2", while "1" or "0" becomes "1".
                if (count > 1) {
                    num = String.valueOf(count - 1);
                } else {
                    num = "1";
                }
            }
            String productID = String.valueOf(goods.getProductId());
            Log.e("nummmmmmm",""+num);
            // Every entry writes to the same EditText and the same DAO product key, so the last
            // entry's value is the one that stays shown and stored.
            tvNum.setText(num);
            list.get(i).setNumber(num);
            updateGoodsNumber(productID,num);
        }
    }

    /**
     * 单选
     */
    public static boolean selectOne(List<ProductModel.ListBean> groups,int groudPosition) {
        // Toggles only the item at groudPosition, then reports whether every item is now checked.
        // An index outside the list throws.
        boolean isSelectAllFinal = !groups.get(groudPosition).isCheck();
        groups.get(groudPosition).setCheck(isSelectAllFinal);
        return isSelectAllGroup(groups);
    }

    /**
     * 判断是否全部选中
     */
    private static boolean isSelectAllGroup(List<ProductModel.ListBean> groups) {
        // Stops at the first unchecked item. An empty list counts as fully selected and returns
        // true.
        for (int i = 0; i < groups.size(); ++i) {
            ProductModel.ListBean groupItem = groups.get(i);
            boolean selectGroup = groupItem.isCheck();
            if (!selectGroup) {
                return false;
            }
        }
        return true;
    }

    /**
     * 返回最后一个选中商品的ID和数量.
     */
    public static String[] getShoppingCount(List<ProductModel.ListBean> listGoods) {
        String[] infos=new String[2];
        String productId="0";
        String num = "0";
        // Later selected items overwrite earlier ones. With A checked holding ["2"], B unchecked
        // and C checked holding ["5","7"], the result is {C's id, "7"}.
        for (int i = 0; i < listGoods.size(); ++i) {
            boolean isSelectd = listGoods.get(i).isCheck();
            List<ProductModel.ListBean.LadderMinPriceListBean> list2 = listGoods.get(i).getLadderMinPriceList();
            if(isSelectd) {
                productId = "" + listGoods.get(i).getProductId();
                // Only the last ladder entry's number is kept. If a selected item has no entries,
                // num keeps the value from an earlier item.
                for (int j = 0; j < list2.size(); j++) {
                    num = list2.get(j).getNumber();
                }
            }
        }
        // When nothing is selected, both slots stay "0".
        infos[0]=productId;
        infos[1]=num;

        return infos;
    }
    public static String getProductId(List<ProductModel.ListBean> list ) {
        // Like getShoppingCount, this returns the id of the last checked item, or "0" when none is
        // checked.
        String productId="0";
        for (int i = 0; i < list.size(); ++i) {
            boolean isSelect = list.get(i).isCheck();
            list.get(i).getLadderMinPriceList();
            if (isSelect) {
                    productId=list.get(i).getProductId();
            }
        }
        return productId;
    }

    public static List<ProductModel.ListBean> getCheckProduct(List<ProductModel.ListBean> list ) {
        // A new list holding the same bean objects in their original order; the input list itself
        // is not changed.
        List<ProductModel.ListBean> product=new ArrayList<ProductModel.ListBean>();
        for (int i = 0; i < list.size(); ++i) {
            boolean isSelectd = list.get(i).isCheck();
            if(isSelectd) {
                product.add(list.get(i));
            }
        }
        return product;
    }

    public static boolean hasSelectedGoods(List<ProductModel.ListBean> listGoods) {
        String[] count = getShoppingCount(listGoods);
        // Depends on the "0" default from getShoppingCount, so a selected product whose id is "0"
        // reads as no selection.
        return !"0".equals(count[0]);
    }

    public static void addGoodToCart(String productID,String num) {
        // Both cart writes go through the ShoppingCartDao singleton, keyed by product id.
        ShoppingCartDao.getInstance().saveShoppingInfo(productID ,  num);
    }

    public static void updateGoodsNumber(String productID,String num) {
        ShoppingCartDao.getInstance().updateGoodsNum(productID ,  num);
    }


    /**
     * 从本地购物车数据同步每个商品的数量
     */
    public static void updateShopList(List<ProductModel.ListBean> list) {
        // A null list, null items and null ladder lists are skipped instead of raising an error.
        if (list == null)
            return;
        for (int i = 0; i < list.size(); i++) {
            ProductModel.ListBean scb = list.get(i);
            if (scb == null)
                continue;
            List<ProductModel.ListBean.LadderMinPriceListBean> list2 = scb.getLadderMinPriceList();
            if (list2 == null)
                continue;
            for (int j = 0; j < list2.size(); j++) {
                ProductModel.ListBean.LadderMinPriceListBean goods = list2.get(j);
                if (goods == null)
                    continue;
                String productID = scb.getProductId();
                // Every ladder entry of a product receives the same stored number, because the
                // lookup uses only the product id.
                String num = ShoppingCartDao.getInstance().getNumByProductID(productID);
                list.get(i).getLadderMinPriceList().get(j).setNumber(num);
            }
        }
    }
}
