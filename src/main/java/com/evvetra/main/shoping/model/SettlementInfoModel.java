package com.evvetra.main.shoping.model;

import java.util.List;

/**
 * GetSettlementInfo: the delivery address and, per shop, the cart lines to be settled.
 */
public class SettlementInfoModel {

    private SettlementInfoMsgBean msg;

    public SettlementInfoMsgBean getMsg() {
        return msg;
    }

    public void setMsg(SettlementInfoMsgBean msg) {
        this.msg = msg;
    }

    public static class SettlementInfoMsgBean {

        private OrderShippingAddressBean orderShippingAddress;
        private List<ShopSettlementCartItemBean> shopSettlementCartItem;

        public OrderShippingAddressBean getOrderShippingAddress() {
            return orderShippingAddress;
        }

        public void setOrderShippingAddress(OrderShippingAddressBean orderShippingAddress) {
            this.orderShippingAddress = orderShippingAddress;
        }

        public List<ShopSettlementCartItemBean> getShopSettlementCartItem() {
            return shopSettlementCartItem;
        }

        public void setShopSettlementCartItem(List<ShopSettlementCartItemBean> shopSettlementCartItem) {
            this.shopSettlementCartItem = shopSettlementCartItem;
        }

        public static class OrderShippingAddressBean {

            private int addressId;
            private String shipTo;
            private String phone;
            private String regionName;
            private String address;

            public int getAddressId() {
                return addressId;
            }

            public void setAddressId(int addressId) {
                this.addressId = addressId;
            }

            public String getShipTo() {
                return shipTo;
            }

            public void setShipTo(String shipTo) {
                this.shipTo = shipTo;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRegionName() {
                return regionName;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        public static class ShopSettlementCartItemBean {

            private int shopId;
            private String shopName;
            private double total;
            private int productCount;
            private double frightPrice;
            private List<ProductSettlementItemsBean> productSettlementItems;

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public double getTotal() {
                return total;
            }

            public void setTotal(double total) {
                this.total = total;
            }

            public int getProductCount() {
                return productCount;
            }

            public void setProductCount(int productCount) {
                this.productCount = productCount;
            }

            public double getFrightPrice() {
                return frightPrice;
            }

            public void setFrightPrice(double frightPrice) {
                this.frightPrice = frightPrice;
            }

            public List<ProductSettlementItemsBean> getProductSettlementItems() {
                return productSettlementItems;
            }

            public void setProductSettlementItems(List<ProductSettlementItemsBean> productSettlementItems) {
                this.productSettlementItems = productSettlementItems;
            }

            public static class ProductSettlementItemsBean {

                private int cartId;
                private String productImg;
                private String productName;
                private String size;
                private double price;
                private double totalPrice;
                private int count;

                public int getCartId() {
                    return cartId;
                }

                public void setCartId(int cartId) {
                    this.cartId = cartId;
                }

                public String getProductImg() {
                    return productImg;
                }

                public void setProductImg(String productImg) {
                    this.productImg = productImg;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getSize() {
                    return size;
                }

                public void setSize(String size) {
                    this.size = size;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public double getTotalPrice() {
                    return totalPrice;
                }

                public void setTotalPrice(double totalPrice) {
                    this.totalPrice = totalPrice;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }
            }
        }
    }
}
