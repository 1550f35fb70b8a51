package com.melnetec.plugin.certification.activity;

import com.melnetec.plugin.certification.model.BaseModel;
import com.melnetec.plugin.certification.utils.CommonUtil;
import com.melnetec.plugin.certification.views.UcfToast;

/**
 * Stand-in piece of the Melnetec certification-pay SDK: the answer to the trade query of
 * PayResultQueryListener. It keeps the order state the gateway reports.
 */
class PayResultQueryCallback
  implements BaseActivity.RequestCallback<BaseModel>
{
  final PayResultQueryListener outer;

  PayResultQueryCallback(PayResultQueryListener outer)
  {
    this.outer = outer;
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
