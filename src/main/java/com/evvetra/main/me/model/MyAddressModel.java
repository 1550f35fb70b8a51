/*
 * Holds a list of the user's delivery addresses in msg; each entry carries a recipient, a phone, a
 * region, a street address, a default flag and an autoAdd value, and it can be carried whole as a
 * Serializable value.
 */
package com.evvetra.main.me.model;

import java.io.Serializable;
import java.util.List;

public class MyAddressModel {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    /**
     * Only the entry class is Serializable, not the outer list holder, so an address travels
     * alone; every field is a String, an int, a boolean or an Integer, all serializable.
     */
    public static class MsgBean implements Serializable {

        private int addressId;
        private String shipTo;
        private String phone;
        private String regionName;
        /**
         * regionId has a getter but no setter, so code that edits an entry through its methods
         * cannot change the region id.
         */
        private int regionId;
        private String address;
        /**
         * isDefault is read through isIsDefault and written through setIsDefault, which are the
         * method names callers must use.
         */
        private boolean isDefault;
        /**
         * autoAdd is a boxed Integer, so unlike the int fields it is null until set, and unboxing
         * it to an int while null throws NullPointerException.
         */
        private Integer autoAdd;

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

        public int getRegionId() {
            return regionId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public boolean isIsDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public Integer getAutoAdd() {
            return autoAdd;
        }

        public void setAutoAdd(Integer autoAdd) {
            this.autoAdd = autoAdd;
        }

        /**
         * The text lists every field except regionId.
         */
        @Override
        public String toString() {
            return "MsgBean{" +
                    "addressId=" + addressId +
                    ", shipTo='" + shipTo + '\'' +
                    ", phone='" + phone + '\'' +
                    ", regionName='" + regionName + '\'' +
                    ", address='" + address + '\'' +
                    ", isDefault=" + isDefault +
                    ", autoAdd=" + autoAdd +
                    '}';
        }
    }
}
