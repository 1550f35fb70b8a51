/*
 * Holds the data for the settlement screen: where the order goes and, for each shop, the cart
 * lines about to be ordered, with the shop's count, total and frightPrice.
 * SettlementInfoProductFragment takes one ShopSettlementCartItemBean by its "index" argument and
 * shows its name, count and total. It passes that shop's ProductSettlementItemsBean list to
 * SettlementInfoProductAdapter and sends its shopId and total to the coupon screen. The address
 * beans are the only parts with setters, so the address can be replaced or edited in place after
 * loading while the shop lines stay as received.
 */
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

    public static class SettlementInfoMsgBean {

        /**
         * Can be replaced through setOrderShippingAddress; the shop list beside it has only a
         * getter.
         */
        private OrderShippingAddressBean orderShippingAddress;
        /**
         * The settlement fragment's "index" argument is an index into this list, so that argument
         * must stay below the list's size.
         */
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

        public static class OrderShippingAddressBean {

            /**
             * addressId is the only number here; shipTo, phone, regionName and address are display
             * texts, and each has its own setter.
             */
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
            /**
             * total goes to GetCouponActivity as the shop's "productTotalAmount" and is shown
             * beside productCount; both come from the server and are not summed here from the
             * product lines.
             */
            private double total;
            private int productCount;
            private double frightPrice;
            private List<ProductSettlementItemsBean> productSettlementItems;

            public int getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public double getTotal() {
                return total;
            }

            public int getProductCount() {
                return productCount;
            }

            public double getFrightPrice() {
                return frightPrice;
            }

            public List<ProductSettlementItemsBean> getProductSettlementItems() {
                return productSettlementItems;
            }

            public static class ProductSettlementItemsBean {

                /**
                 * This bean is read-only, and totalPrice is a received value rather than price
                 * times count computed here.
                 */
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

                public String getProductImg() {
                    return productImg;
                }

                public String getProductName() {
                    return productName;
                }

                public String getSize() {
                    return size;
                }

                public double getPrice() {
                    return price;
                }

                public double getTotalPrice() {
                    return totalPrice;
                }

                public int getCount() {
                    return count;
                }
            }
        }
    }
}
