/*
 * Mirrors the factory-attribute response: msg holds a flat list of brands and a list of attribute
 * groups, and each group holds its own list of product categories. Reading every category
 * therefore takes a loop over attributeList and, inside it, a loop over each group's
 * productCategoryList. The class has only getters, so its values come from parsing the response.
 */
package com.evvetra.main.home.morefirm.model;

import java.util.List;

/**
 * The brands and the product categories of one factory.
 */
public class FactoryAttModel {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {

        private List<BrandListBean> brandList;
        private List<AttributeListBean> attributeList;

        public List<BrandListBean> getBrandList() {
            return brandList;
        }

        public List<AttributeListBean> getAttributeList() {
            return attributeList;
        }

        public static class BrandListBean {

            private int brandId;
            private String brandName;
            private String brandLogo;

            public int getBrandId() {
                return brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getBrandLogo() {
                return brandLogo;
            }
        }

        /**
         * A group carries no name or id of its own. It serves only as the container of its
         * categories.
         */
        public static class AttributeListBean {

            private List<ProductCategoryListBean> productCategoryList;

            public List<ProductCategoryListBean> getProductCategoryList() {
                return productCategoryList;
            }

            public static class ProductCategoryListBean {

                private int productCategoryId;
                private String productCategoryName;
                /**
                 * The logo string is kept exactly as received. Nothing in this model adds a host
                 * in front of it.
                 */
                private String productCategoryLogo;

                public int getProductCategoryId() {
                    return productCategoryId;
                }

                public String getProductCategoryName() {
                    return productCategoryName;
                }

                public String getProductCategoryLogo() {
                    return productCategoryLogo;
                }
            }
        }
    }
}
