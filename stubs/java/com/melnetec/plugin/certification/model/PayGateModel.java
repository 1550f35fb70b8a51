package com.melnetec.plugin.certification.model;

/**
 * Stand-in for the Melnetec certification-pay SDK's PayGateModel: the order and card data of one
 * payment, as the gateway answers it.
 */
public class PayGateModel extends BaseModel {

    public String merchantId;
    public String bankCardNo;
    public String bankName;
    public String bankCode;
    public String reserveMobileNo;
    public String memberUserId;
    public String outOrderId;
    public String amount;
    public String paymentId;
}
