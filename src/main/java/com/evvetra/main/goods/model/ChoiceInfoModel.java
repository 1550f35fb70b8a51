/*
 * Maps the filter-state reply into nested beans: msg holds one object each for the chosen brand,
 * specification value and factory, and each carries only a name. The classes have no setters, so
 * instances are filled from outside by field, and a getter returns null when its part was absent
 * from the reply.
 */
package com.evvetra.main.goods.model;

/**
 * Reply of GetScreenInfo: the names of the brand, specification value and factory currently
 * chosen for the filter.
 */
public class ChoiceInfoModel {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {

        /**
         * Any of these three can be null when the reply lacks that part, so it has to be checked
         * before its name is read.
         */
        private ScreenBrandInfoBean screenBrandInfo;
        private ScreenValueInfoBean screenValueInfo;
        private ScreenFactoryInfoBean screenFactoryInfo;

        public ScreenBrandInfoBean getScreenBrandInfo() {
            return screenBrandInfo;
        }

        public ScreenValueInfoBean getScreenValueInfo() {
            return screenValueInfo;
        }

        public ScreenFactoryInfoBean getScreenFactoryInfo() {
            return screenFactoryInfo;
        }

        public static class ScreenBrandInfoBean {

            private String brandName;

            public String getBrandName() {
                return brandName;
            }
        }

        public static class ScreenValueInfoBean {

            private String valueName;

            public String getValueName() {
                return valueName;
            }
        }

        public static class ScreenFactoryInfoBean {

            private String factoryName;

            public String getFactoryName() {
                return factoryName;
            }
        }
    }
}
