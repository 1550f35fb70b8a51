package com.melnetec.plugin.certification.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melnetec.plugin.certification.model.BaseModel;
import com.melnetec.plugin.certification.utils.Constants;

class CertificationPayResultActivity$1
  implements View.OnClickListener
{
  final CertificationPayResultActivity activity;

  CertificationPayResultActivity$1(CertificationPayResultActivity paramCertificationPayResultActivity)
  {
    this.activity = paramCertificationPayResultActivity;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    StringBuffer buffer = new StringBuffer();
    buffer.append(Constants.getBaseUrl()).append("/certpay/order/standardTradeQuery").append("?");
    buffer.append("merchantId=").append(this.activity.mMerchantId);
    buffer.append("&outOrderId=").append(this.activity.mOutOrderId);
    this.activity.postIgnorStatus(buffer.toString(), true, new CertificationPayResultActivity$1$1(this), BaseModel.class, true);
  }
}
