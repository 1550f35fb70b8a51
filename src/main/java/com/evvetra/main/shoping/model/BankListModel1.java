package com.evvetra.main.shoping.model;

import java.util.List;

/**
 * MoblieGetBankList: the banks a new card can be paid with. The portal sends banklist as an
 * escaped JSON string, which SelectBankAct unwraps into an object before parsing.
 */
public class BankListModel1 {

    private boolean success;
    private String msg;
    private BankModel1 banklist;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public BankModel1 getBanklist() {
        return banklist;
    }

    public static class BankModel1 {

        private List<BankModel2> bankList;

        public List<BankModel2> getBankList() {
            return bankList;
        }
    }

    public static class BankModel2 {

        private String bankCode;
        private String bankName;

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
