/*
 * Next button handler for CertificationFirstPayActivity. It acts only when the activity allows the
 * button and the entered phone passes the length and prefix check. It then builds the
 * pre-certification pay URL from the activity's PayGateModel, userNameUp and cardNoUp and posts
 * it. The answer is parsed as PayGateModel and goes to FirstPayNextCallback. A phone that fails
 * the check only shows a toast.
 */
package com.melnetec.plugin.certification.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melnetec.plugin.certification.model.PayGateModel;
import com.melnetec.plugin.certification.utils.CommonUtil;
import com.melnetec.plugin.certification.utils.Constants;
import com.melnetec.plugin.certification.utils.ResourceUtil;
import com.melnetec.plugin.certification.views.UcfToast;

class FirstPayNextListener
  implements View.OnClickListener
{
  final CertificationFirstPayActivity activity;

  FirstPayNextListener(CertificationFirstPayActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    // When getNextBtnClickable returns false the click does nothing at all.
    if (this.activity.getNextBtnClickable())
    {
      String phone = this.activity.mPhone_number_edittext.getData();
      // A valid mobile number has 11 digits and starts with 1
      if ((phone.length() == 11) && phone.startsWith("1"))
      {
        StringBuffer buffer = new StringBuffer();
        buffer.append(Constants.getBaseUrl()).append("/certpay/pay/standardPreCertificationPay");
        buffer.append("?merchantId=").append(this.activity.payGateModel.merchantId);
        buffer.append("&bankCardNo=").append(this.activity.payGateModel.bankCardNo);
        buffer.append("&selectBankName=").append(this.activity.payGateModel.bankName);
        buffer.append("&selectBankCode=").append(this.activity.payGateModel.bankCode);
        buffer.append("&reserveMobileNo=").append(this.activity.payGateModel.reserveMobileNo);
        buffer.append("&memberUserId=").append(this.activity.payGateModel.memberUserId);
        buffer.append("&realName=").append(this.activity.userNameUp);
        buffer.append("&cardNo=").append(this.activity.cardNoUp);
        buffer.append("&outOrderId=").append(this.activity.payGateModel.outOrderId);
        buffer.append("&amount=").append(this.activity.payGateModel.amount);
        // The paymentId parameter is always in the query; it is empty when CommonUtil.isEmpty
        // reports no payment id.
        if (!CommonUtil.isEmpty(this.activity.payGateModel.paymentId))
          buffer.append("&paymentId=").append(this.activity.payGateModel.paymentId);
        else
          buffer.append("&paymentId=").append("");
        // The callback receives this listener, through which it can reach the activity.
        this.activity.post(buffer.toString(), true, new FirstPayNextCallback(this), PayGateModel.class);
      }
      else
      {
        // The toast text comes from the string resource named vp_validate_valid_phone, looked up
        // by ResourceUtil.
        UcfToast.makeText(this.activity.mContext, ResourceUtil.getString(this.activity.mContext, "vp_validate_valid_phone")).show();
      }
    }
  }
}
