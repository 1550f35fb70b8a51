/*
 * Holds a success flag and a text in msg, plus an optional list of saved cards, each with bank,
 * card, holder and phone details.
 */
package com.evvetra.main.shoping.model;

import java.util.List;

/**
 * Pay portal answers about the user's saved bank cards. Only MoblieXFZFGetRZBankList fills
 * banklist; the other calls answer success and msg.
 */
public class BankListModel {

    private boolean success;
    private String msg;
    /**
     * banklist is null in replies that do not fill it, so code reading it needs a null check.
     */
    private List<BankModel> banklist;

    /**
     * The accessor is getSuccess, not isSuccess, so callers must use that name.
     */
    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<BankModel> getBanklist() {
        return banklist;
    }

    public static class BankModel {

        private String bankCode;
        private String bankName;
        /**
         * bankCardNo and cardNo are two separate fields, each with its own getter and setter;
         * nothing here keeps them in step.
         */
        private String bankCardNo;
        /**
         * isBind has only a getter, so its value cannot be changed through this class.
         */
        private boolean isBind;
        private String realName;
        private String cardNo;
        private String mobileNo;

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public boolean isBind() {
            return isBind;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }
    }
}
