/*
 * Holds a product detail response as plain data: a status code, a success flag and a MsgBean
 * payload with product, shop, image, price, colour and size fields. Nothing here validates or
 * computes anything, and each member is a field with a getter and a setter. A field that is never
 * set keeps Java's default: null for objects and lists, 0 for numbers and false for booleans. The
 * nested beans are static, so a parser or caller can create them without an outer instance.
 */
package com.evvetra.main.home.model;

import java.util.List;

public class ProductDetailModel {

    private int status;
    private boolean success;
    private MsgBean msg;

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

    /**
     * Returns the payload object itself, not a copy, and it is null until setMsg runs.
     */
    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    /**
     * Colours and sizes each have two lists with the same element type, Color and colorBeanList,
     * Size and sizeBeanList; each list has its own setter, and nothing in this class copies one
     * list into the other.
     */
    public static class MsgBean {

        private int ProductId;
        private String ProductName;
        private int SaleCounts;
        private String ProductRegion;
        private String ShopOnSale;
        private String ProductChoice;
        /**
         * Version and ShopLogo are typed Object, so they accept a value of any type, and a reader
         * must check or cast the value before using it.
         */
        private Object Version;
        private int ShopId;
        private Object ShopLogo;
        private String ShopName;
        private int ShopYear;
        private int AuditStatus;
        private String ProductAndDescription;
        private String SellerServiceAttitude;
        private String SellerDeliverySpeed;
        private List<ProductImgBean> ProductImg;
        private List<ProductPriceBean> ProductPrice;
        private List<ColorBean> Color;
        private List<SizeBean> Size;
        /**
         * A primitive boolean, so it reads false until it is set.
         */
        private boolean IfFavoriteProduct;
        private List<ColorBean> colorBeanList;
        private List<SizeBean> sizeBeanList;

        public List<ColorBean> getColorBeanList() {
            return colorBeanList;
        }

        public void setColorBeanList(List<ColorBean> colorBeanList) {
            this.colorBeanList = colorBeanList;
        }

        public List<SizeBean> getSizeBeanList() {
            return sizeBeanList;
        }

        public void setSizeBeanList(List<SizeBean> sizeBeanList) {
            this.sizeBeanList = sizeBeanList;
        }

        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public boolean isIfFavoriteProduct() {
            return IfFavoriteProduct;
        }

        /**
         * The parameter differs from the field only in its first letter, so the bare name on the
         * next line refers to the field and needs no this.
         */
        public void setIfFavoriteProduct(boolean ifFavoriteProduct) {
            IfFavoriteProduct = ifFavoriteProduct;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public int getSaleCounts() {
            return SaleCounts;
        }

        public void setSaleCounts(int SaleCounts) {
            this.SaleCounts = SaleCounts;
        }

        public String getProductRegion() {
            return ProductRegion;
        }

        public void setProductRegion(String ProductRegion) {
            this.ProductRegion = ProductRegion;
        }

        public String getShopOnSale() {
            return ShopOnSale;
        }

        public void setShopOnSale(String ShopOnSale) {
            this.ShopOnSale = ShopOnSale;
        }

        public String getProductChoice() {
            return ProductChoice;
        }

        public void setProductChoice(String ProductChoice) {
            this.ProductChoice = ProductChoice;
        }

        public Object getVersion() {
            return Version;
        }

        public void setVersion(Object Version) {
            this.Version = Version;
        }

        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int ShopId) {
            this.ShopId = ShopId;
        }

        public Object getShopLogo() {
            return ShopLogo;
        }

        public void setShopLogo(Object ShopLogo) {
            this.ShopLogo = ShopLogo;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public int getShopYear() {
            return ShopYear;
        }

        public void setShopYear(int ShopYear) {
            this.ShopYear = ShopYear;
        }

        public int getAuditStatus() {
            return AuditStatus;
        }

        public void setAuditStatus(int AuditStatus) {
            this.AuditStatus = AuditStatus;
        }

        public String getProductAndDescription() {
            return ProductAndDescription;
        }

        public void setProductAndDescription(String ProductAndDescription) {
            this.ProductAndDescription = ProductAndDescription;
        }

        public String getSellerServiceAttitude() {
            return SellerServiceAttitude;
        }

        public void setSellerServiceAttitude(String SellerServiceAttitude) {
            this.SellerServiceAttitude = SellerServiceAttitude;
        }

        public String getSellerDeliverySpeed() {
            return SellerDeliverySpeed;
        }

        public void setSellerDeliverySpeed(String SellerDeliverySpeed) {
            this.SellerDeliverySpeed = SellerDeliverySpeed;
        }

        /**
         * Returns the stored list itself, so adding to or removing from it changes this model; it
         * is null until setProductImg runs.
         */
        public List<ProductImgBean> getProductImg() {
            return ProductImg;
        }

        public void setProductImg(List<ProductImgBean> ProductImg) {
            this.ProductImg = ProductImg;
        }

        public List<ProductPriceBean> getProductPrice() {
            return ProductPrice;
        }

        public void setProductPrice(List<ProductPriceBean> ProductPrice) {
            this.ProductPrice = ProductPrice;
        }

        public List<ColorBean> getColor() {
            return Color;
        }

        public void setColor(List<ColorBean> Color) {
            this.Color = Color;
        }

        public List<SizeBean> getSize() {
            return Size;
        }

        public void setSize(List<SizeBean> Size) {
            this.Size = Size;
        }

        /**
         * Wraps one image string, so each entry of ProductImg is an object that holds a ProductImg
         * string rather than a bare string.
         */
        public static class ProductImgBean {

            private String ProductImg;

            public String getProductImg() {
                return ProductImg;
            }

            public void setProductImg(String ProductImg) {
                this.ProductImg = ProductImg;
            }
        }

        /**
         * Id is a String while ProductId is an int, and skuid is held as a double, so using it as
         * a whole-number id needs a cast; (long) 12.0 gives 12.
         */
        public static class ProductPriceBean {

            private String Id;
            /**
             * Held as a double, so adding several prices can carry binary rounding; for example,
             * 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double money;
            /**
             * Initial, EndNumber and Whether are stored exactly as given, and the setters check
             * nothing, so any ordering or range between them is up to the caller.
             */
            private int Initial;
            private int EndNumber;
            private int ProductId;
            private int Whether;
            private double skuid;

            public double getSkuid() {
                return skuid;
            }

            public void setSkuid(double skuid) {
                this.skuid = skuid;
            }

            public int getInitial() {
                return Initial;
            }

            public void setInitial(int Initial) {
                this.Initial = Initial;
            }

            public int getEndNumber() {
                return EndNumber;
            }

            public void setEndNumber(int EndNumber) {
                this.EndNumber = EndNumber;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public int getWhether() {
                return Whether;
            }

            public void setWhether(int Whether) {
                this.Whether = Whether;
            }

            public int getProductId() {
                return ProductId;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }
        }

        /**
         * ColorBean and SizeBean have the same shape, a String Id plus one String label, and each
         * fills both of the lists that use its type.
         */
        public static class ColorBean {

            private String Id;
            private String Color;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getColor() {
                return Color;
            }

            public void setColor(String Color) {
                this.Color = Color;
            }
        }

        public static class SizeBean {

            private String Id;
            private String Size;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getSize() {
                return Size;
            }

            public void setSize(String Size) {
                this.Size = Size;
            }
        }
    }
}
