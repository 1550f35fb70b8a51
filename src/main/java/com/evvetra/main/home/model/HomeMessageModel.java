package com.evvetra.main.home.model;

import java.util.List;

/**
 * Index data of the home screen: the banner slides, the factory grid and the hot products. The
 * three lists sit at the top level of the response, without a msg wrapper.
 */
public class HomeMessageModel {

    private List<IndexSlideListBean> IndexSlideList;
    private List<IndexFactoryListBean> IndexFactoryList;
    private List<IndexHotProductListBean> IndexHotProductList;

    public List<IndexSlideListBean> getIndexSlideList() {
        return IndexSlideList;
    }

    public List<IndexFactoryListBean> getIndexFactoryList() {
        return IndexFactoryList;
    }

    public List<IndexHotProductListBean> getIndexHotProductList() {
        return IndexHotProductList;
    }

    /**
     * One banner. ImageUrl is a server path; Url names the target, e.g. "product_12".
     */
    public static class IndexSlideListBean {

        private String ImageUrl;
        private String Url;

        public String getImageUrl() {
            return ImageUrl;
        }

        public String getUrl() {
            return Url;
        }
    }

    public static class IndexFactoryListBean {

        private int FactoryId;
        private String FactoryName;
        private String ImageUrl;

        public int getFactoryId() {
            return FactoryId;
        }

        public String getFactoryName() {
            return FactoryName;
        }

        public String getImageUrl() {
            return ImageUrl;
        }
    }

    public static class IndexHotProductListBean {

        private int ProductId;
        private String ProductName;
        private String ProductImg;
        private List<ProductPriceBean> ProductPrice;

        public int getProductId() {
            return ProductId;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getProductImg() {
            return ProductImg;
        }

        public List<ProductPriceBean> getProductPrice() {
            return ProductPrice;
        }

        /**
         * One quantity tier: from Initial to EndNumber pieces at money each.
         */
        public static class ProductPriceBean {

            private int Initial;
            private int EndNumber;
            private double money;

            public int getInitial() {
                return Initial;
            }

            public int getEndNumber() {
                return EndNumber;
            }

            public double getMoney() {
                return money;
            }
        }
    }
}
