package com.melnetec.plugin.certification.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.melnetec.plugin.certification.model.PayGateModel;
import com.melnetec.plugin.certification.utils.CommonUtil;
import com.melnetec.plugin.certification.views.UcfEditText;

import java.util.ArrayList;

/**
 * Stand-in for the Melnetec certification-pay SDK's first-payment screen: it holds the order
 * (extra "payGateModel"), the payer's name and ID number (extras "realName", "cardNo") and the
 * caller's ResultReceiver (extra "callback") that its click handlers use.
 */
public class CertificationFirstPayActivity extends BaseActivity {

    protected Context mContext;
    protected PayGateModel payGateModel;
    protected ArrayList<Parcelable> bankList;
    protected UcfEditText mPhone_number_edittext;
    protected String userNameUp;
    protected String cardNoUp;
    protected ResultReceiver mCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        this.payGateModel = (PayGateModel) getIntent().getSerializableExtra("payGateModel");
        this.userNameUp = getIntent().getStringExtra("realName");
        this.cardNoUp = getIntent().getStringExtra("cardNo");
        this.mCallback = getIntent().getParcelableExtra("callback");
        this.mPhone_number_edittext = new UcfEditText(this);
        setContentView(this.mPhone_number_edittext);
    }

    /** Leaves the payment: tells the caller it was given up and closes the screen. */
    protected void giveupPay() {
        CommonUtil.notifyCallback(this.mCallback, this.mContext);
        finish();
    }

    /** The next step needs an order and a phone number. */
    protected boolean getNextBtnClickable() {
        return this.payGateModel != null && !CommonUtil.isEmpty(this.mPhone_number_edittext.getData());
    }
}
