/*
 * Holds the specification attributes from the filter reply. Each attribute has a display name and
 * its selectable values, and each value has a name and an integer id. There are no setters, so a
 * list stays null when the reply leaves it out.
 */
package com.evvetra.main.goods.model;

import java.util.List;

/**
 * Reply of GetScreenAllValue: the specification attributes, each with its values.
 */
public class ChoiceValueModel {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String attributeName;
        private List<ProductAttributeValueListBean> productAttributeValueList;

        public String getAttributeName() {
            return attributeName;
        }

        public List<ProductAttributeValueListBean> getProductAttributeValueList() {
            return productAttributeValueList;
        }

        public static class ProductAttributeValueListBean {

            private String valueName;
            /**
             * valueId is a primitive, so a value sent without an id reads as 0.
             */
            private int valueId;

            public String getValueName() {
                return valueName;
            }

            public int getValueId() {
                return valueId;
            }
        }
    }
}
