package com.evvetra.main.shoping.model;

/**
 * The payment gateway's answer: respCode "00" means accepted.
 */
public class Pay2Model {

    private String respCode;
    private String respMsg;

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }
}
