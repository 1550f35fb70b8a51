/*
 * Query button handler for CertificationPayResultActivity that asks the trade query endpoint about
 * the order named by the activity's merchant and out-order ids. postIgnorStatus carries the
 * request, parses the answer as BaseModel and hands it to PayResultQueryCallback. That callback
 * receives this listener and through it the activity.
 */
package com.melnetec.plugin.certification.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melnetec.plugin.certification.model.BaseModel;
import com.melnetec.plugin.certification.utils.Constants;

class PayResultQueryListener
  implements View.OnClickListener
{
  final CertificationPayResultActivity activity;

  PayResultQueryListener(CertificationPayResultActivity activity)
  {
    this.activity = activity;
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
    this.activity.postIgnorStatus(buffer.toString(), true, new PayResultQueryCallback(this), BaseModel.class, true);
  }
}
