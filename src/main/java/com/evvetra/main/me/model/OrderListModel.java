/*
 * Holds a list of orders in msg; each order carries an id, shop, status code, freight, product
 * count and total, and its own list of line items, each with product details, price, quantity and
 * line total.
 */
package com.evvetra.main.me.model;

import java.util.List;

public class OrderListModel {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    public static class MsgBean {

        /**
         * OrderId is a long, unlike the int ids elsewhere in these models.
         */
        private long OrderId;
        private String ShopName;
        private int OrderStatus;
        /**
         * Freight is a String while the amounts are doubles, so it has to be parsed before any
         * arithmetic with OrderTotalAmount.
         */
        private String Freight;
        /**
         * OrderProductCount is stored as given, not counted from OrderItemsList, so the two can
         * differ.
         */
        private int OrderProductCount;
        private double OrderTotalAmount;
        /**
         * OrderItemsList stays null until set; code that walks it needs a null check.
         */
        private List<OrderItemsListBean> OrderItemsList;

        public long getOrderId() {
            return OrderId;
        }

        public void setOrderId(long OrderId) {
            this.OrderId = OrderId;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        public String getFreight() {
            return Freight;
        }

        public void setFreight(String Freight) {
            this.Freight = Freight;
        }

        public int getOrderProductCount() {
            return OrderProductCount;
        }

        public void setOrderProductCount(int OrderProductCount) {
            this.OrderProductCount = OrderProductCount;
        }

        public double getOrderTotalAmount() {
            return OrderTotalAmount;
        }

        public void setOrderTotalAmount(double OrderTotalAmount) {
            this.OrderTotalAmount = OrderTotalAmount;
        }

        public List<OrderItemsListBean> getOrderItemsList() {
            return OrderItemsList;
        }

        public void setOrderItemsList(List<OrderItemsListBean> OrderItemsList) {
            this.OrderItemsList = OrderItemsList;
        }
    }

    /**
     * Line items sit in a sibling nested class rather than inside MsgBean, so a line item is named
     * OrderListModel.OrderItemsListBean.
     */
    public static class OrderItemsListBean {

        private int OrderItemId;
        private String ProductName;
        /**
         * Size, Color and Version are free Strings describing the chosen variant; any of them
         * stays null when not set.
         */
        private String Size;
        private String Color;
        private String Version;
        /**
         * Price, ProductCount and ProductTotal are stored independently; nothing here checks that
         * ProductTotal equals Price times ProductCount, for example 12.5 times 2 giving 25.0.
         */
        private double Price;
        private int ProductCount;
        private double ProductTotal;
        /**
         * ProductImg is kept as a String, so loading the image is left to the code that shows the
         * item.
         */
        private String ProductImg;

        public int getOrderItemId() {
            return OrderItemId;
        }

        public void setOrderItemId(int OrderItemId) {
            this.OrderItemId = OrderItemId;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getSize() {
            return Size;
        }

        public void setSize(String Size) {
            this.Size = Size;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getProductCount() {
            return ProductCount;
        }

        public void setProductCount(int ProductCount) {
            this.ProductCount = ProductCount;
        }

        public double getProductTotal() {
            return ProductTotal;
        }

        public void setProductTotal(double ProductTotal) {
            this.ProductTotal = ProductTotal;
        }

        public String getProductImg() {
            return ProductImg;
        }

        public void setProductImg(String ProductImg) {
            this.ProductImg = ProductImg;
        }
    }
}
