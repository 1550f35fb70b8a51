package com.melnetec.plugin.certification.activity;

import android.content.Intent;

import com.melnetec.plugin.certification.model.PayGateModel;
import com.melnetec.plugin.certification.views.UcfToast;

/**
 * Stand-in piece of the Melnetec certification-pay SDK: the answer to the pre-payment request of
 * FirstPayNextListener. On success it opens the result screen for the order.
 */
class FirstPayNextCallback
  implements BaseActivity.RequestCallback<PayGateModel>
{
  final FirstPayNextListener outer;

  FirstPayNextCallback(FirstPayNextListener outer)
  {
    this.outer = outer;
  }

  @Override
  public void onSuccess(PayGateModel model)
  {
    CertificationFirstPayActivity activity = this.outer.activity;
    Intent intent = new Intent(activity.mContext, CertificationPayResultActivity.class);
    intent.putExtra("merchantId", activity.payGateModel.merchantId);
    intent.putExtra("outOrderId", activity.payGateModel.outOrderId);
    intent.putExtra("callback", activity.mCallback);
    activity.startActivity(intent);
  }

  @Override
  public void onFailure(String message)
  {
    UcfToast.makeText(this.outer.activity.mContext, message).show();
  }
}
