package com.melnetec.plugin.certification.model;

import java.io.Serializable;

/**
 * Stand-in for the Melnetec certification-pay SDK's BaseModel: the answer envelope of its payment
 * gateway. respCode "00" means success; status is the order state of a trade query.
 */
public class BaseModel implements Serializable {

    public String respCode;
    public String respMsg;
    public String status;
}
