package com.melnetec.plugin.certification.activity;

import com.melnetec.plugin.certification.model.BaseModel;
import com.melnetec.plugin.certification.utils.CommonUtil;
import com.melnetec.plugin.certification.views.UcfToast;

/**
 * Stand-in piece of the Melnetec certification-pay SDK: the answer to the trade query of
 * CertificationPayResultActivity$1. It keeps the order state the gateway reports.
 */
class CertificationPayResultActivity$1$1
  implements BaseActivity.RequestCallback<BaseModel>
{
  final CertificationPayResultActivity$1 outer;

  CertificationPayResultActivity$1$1(CertificationPayResultActivity$1 param1)
  {
    this.outer = param1;
  }

  @Override
  public void onSuccess(BaseModel model)
  {
    this.outer.activity.state = model.status;
    if (!CommonUtil.isEmpty(model.respMsg))
      UcfToast.makeText(this.outer.activity.mContext, model.respMsg).show();
  }

  @Override
  public void onFailure(String message)
  {
    UcfToast.makeText(this.outer.activity.mContext, message).show();
  }
}
