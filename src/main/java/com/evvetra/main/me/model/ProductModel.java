/*
 * Holds one response made of a status code, a success flag and a list of product rows, each row
 * holding its own optional list of ladder price tiers. The outer model owns the row list and each
 * ListBean owns its tier list. No class here checks or computes anything: every getter returns the
 * stored value and every setter overwrites it. Besides its product fields, a ListBean carries an
 * isCheck flag and a nullable AutoAdd, and each tier carries a String number that starts at "1".
 */
package com.evvetra.main.me.model;

import java.util.List;

public class ProductModel {
    /**
     * Two key strings declared on the class; no field or method in this file reads them, so any
     * use of them lies outside this class.
     */
    public static final String KEY_PRODUCT_ID = "product_id" ;
    public static final String KEY_NUM = "num" ;
    private int status;
    private boolean success;
    /**
     * Null until setList is called, so getList can return null rather than an empty list; setList
     * keeps the given list itself, so later changes to that list show through getList.
     */
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One product row. Most setters name their parameter exactly like the field, so they must
     * assign through this; without it the parameter would be assigned to itself and the field
     * would stay unchanged.
     */
    public static class ListBean {
        private int AuditStatus;
        private String BarCode;
        /**
         * Date is kept as a String while LastBuyDate below is a long; neither is parsed here, so
         * callers get back exactly what was stored.
         */
        private String Date;
        private int Id;
        private long LastBuyDate;
        private int LimitBuyCount;
        private int MaxCount;
        private String MeasureUnit;
        private int MinCount;
        /**
         * A double, so arithmetic on prices can show binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double MinSalePrice;
        /**
         * A String here, whereas LadderMinPriceListBean.ProductId is an int, so comparing the two
         * needs a conversion such as Integer.parseInt, which throws NumberFormatException on text
         * that is not a whole number.
         */
        private String ProductId;
        private String ProductName;
        private int QuantityTotal;
        private int SaleStatus;
        private int ShopId;
        private String ShopName;
        private String ShowProductState;
        private String SkuId;
        private String SkuInfo;
        private int Stock;
        private String Tags;
        private int UserId;
        /**
         * An Integer rather than an int, so it can be null; assigning getAutoAdd() to an int then
         * throws NullPointerException.
         */
        private Integer AutoAdd;
        /**
         * Starts false like any boolean field, and within this class only setCheck writes it.
         */
        private boolean isCheck;
        /**
         * Null until setLadderMinPriceList is called, so a row without tiers may hold null instead
         * of an empty list; check before iterating.
         */
        private List<LadderMinPriceListBean> LadderMinPriceList;

        public Integer getAutoAdd() {
            return AutoAdd;
        }

        public void setAutoAdd(Integer autoAdd) {
            AutoAdd = autoAdd;
        }

        /**
         * The isCheck/setCheck pair forms a JavaBean boolean property named check, not isCheck.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getAuditStatus() {
            return AuditStatus;
        }

        public void setAuditStatus(int AuditStatus) {
            this.AuditStatus = AuditStatus;
        }

        public String getBarCode() {
            return BarCode;
        }

        public void setBarCode(String BarCode) {
            this.BarCode = BarCode;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public long getLastBuyDate() {
            return LastBuyDate;
        }

        public void setLastBuyDate(long LastBuyDate) {
            this.LastBuyDate = LastBuyDate;
        }

        public int getLimitBuyCount() {
            return LimitBuyCount;
        }

        public void setLimitBuyCount(int LimitBuyCount) {
            this.LimitBuyCount = LimitBuyCount;
        }

        public int getMaxCount() {
            return MaxCount;
        }

        public void setMaxCount(int MaxCount) {
            this.MaxCount = MaxCount;
        }

        public String getMeasureUnit() {
            return MeasureUnit;
        }

        public void setMeasureUnit(String MeasureUnit) {
            this.MeasureUnit = MeasureUnit;
        }

        public int getMinCount() {
            return MinCount;
        }

        public void setMinCount(int MinCount) {
            this.MinCount = MinCount;
        }

        public double getMinSalePrice() {
            return MinSalePrice;
        }

        public void setMinSalePrice(double MinSalePrice) {
            this.MinSalePrice = MinSalePrice;
        }

        public void setProductId(String productId) {
            ProductId = productId;
        }

        public String getProductId() {
            return ProductId;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public int getQuantityTotal() {
            return QuantityTotal;
        }

        public void setQuantityTotal(int QuantityTotal) {
            this.QuantityTotal = QuantityTotal;
        }

        public int getSaleStatus() {
            return SaleStatus;
        }

        public void setSaleStatus(int SaleStatus) {
            this.SaleStatus = SaleStatus;
        }

        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int ShopId) {
            this.ShopId = ShopId;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getShowProductState() {
            return ShowProductState;
        }

        public void setShowProductState(String ShowProductState) {
            this.ShowProductState = ShowProductState;
        }

        public String getSkuId() {
            return SkuId;
        }

        public void setSkuId(String SkuId) {
            this.SkuId = SkuId;
        }

        public String getSkuInfo() {
            return SkuInfo;
        }

        public void setSkuInfo(String SkuInfo) {
            this.SkuInfo = SkuInfo;
        }

        public int getStock() {
            return Stock;
        }

        public void setStock(int Stock) {
            this.Stock = Stock;
        }

        public String getTags() {
            return Tags;
        }

        public void setTags(String Tags) {
            this.Tags = Tags;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public List<LadderMinPriceListBean> getLadderMinPriceList() {
            return LadderMinPriceList;
        }

        public void setLadderMinPriceList(List<LadderMinPriceListBean> LadderMinPriceList) {
            this.LadderMinPriceList = LadderMinPriceList;
        }

        /**
         * Joins every row field, AutoAdd and isCheck included, into one String; null fields print
         * as the word null, and the tier list prints through its own toString, which for standard
         * List types calls each tier's toString inside square brackets.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    ", AuditStatus=" + AuditStatus +
                    ", BarCode='" + BarCode + '\'' +
                    ", Date='" + Date + '\'' +
                    ", Id=" + Id +
                    ", LastBuyDate=" + LastBuyDate +
                    ", LimitBuyCount=" + LimitBuyCount +
                    ", MaxCount=" + MaxCount +
                    ", MeasureUnit='" + MeasureUnit + '\'' +
                    ", MinCount=" + MinCount +
                    ", MinSalePrice=" + MinSalePrice +
                    ", ProductId='" + ProductId + '\'' +
                    ", ProductName='" + ProductName + '\'' +
                    ", QuantityTotal=" + QuantityTotal +
                    ", SaleStatus=" + SaleStatus +
                    ", ShopId=" + ShopId +
                    ", ShopName='" + ShopName + '\'' +
                    ", ShowProductState='" + ShowProductState + '\'' +
                    ", SkuId='" + SkuId + '\'' +
                    ", SkuInfo='" + SkuInfo + '\'' +
                    ", Stock=" + Stock +
                    ", Tags='" + Tags + '\'' +
                    ", UserId=" + UserId +
                    ", AutoAdd=" + AutoAdd +
                    ", isCheck=" + isCheck +
                    ", LadderMinPriceList=" + LadderMinPriceList +
                    '}';
        }

        /**
         * One ladder price tier; the class keeps no rule linking EndNumber, Initial and money to
         * each other.
         */
        public static class LadderMinPriceListBean {

            private int EndNumber;
            private int Id;
            private int Initial;
            private int ProductId;
            private int Whether;
            private double money;
            /**
             * Lower-case skuid, unlike SkuId on ListBean, so code reading both uses getSkuid here
             * and getSkuId there.
             */
            private String skuid ;
            /**
             * The only tier field with a starting value: a new tier holds the String "1" until
             * setNumber replaces it. Being a String, it needs parsing before arithmetic, e.g.
             * Integer.parseInt("1") gives 1.
             */
            private String number="1";

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public int getEndNumber() {
                return EndNumber;
            }

            public void setEndNumber(int EndNumber) {
                this.EndNumber = EndNumber;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getInitial() {
                return Initial;
            }

            public void setInitial(int Initial) {
                this.Initial = Initial;
            }

            public int getProductId() {
                return ProductId;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public int getWhether() {
                return Whether;
            }

            public void setWhether(int Whether) {
                this.Whether = Whether;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public String getSkuid() {
                return skuid;
            }

            public void setSkuid(String skuid) {
                this.skuid = skuid;
            }

            /**
             * Lists all eight tier fields, with skuid and number in single quotes, e.g. number='1'
             * for a fresh tier.
             */
            @Override
            public String toString() {
                return "LadderMinPriceListBean{" +
                        "EndNumber=" + EndNumber +
                        ", Id=" + Id +
                        ", Initial=" + Initial +
                        ", ProductId=" + ProductId +
                        ", Whether=" + Whether +
                        ", money=" + money +
                        ", skuid='" + skuid + '\'' +
                        ", number='" + number + '\'' +
                        '}';
            }
        }
    }
}
