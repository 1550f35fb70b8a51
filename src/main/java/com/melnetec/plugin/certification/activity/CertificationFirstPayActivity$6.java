package com.melnetec.plugin.certification.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melnetec.plugin.certification.utils.CommonUtil;

class CertificationFirstPayActivity$6
  implements View.OnClickListener
{
  final CertificationFirstPayActivity activity;

  CertificationFirstPayActivity$6(CertificationFirstPayActivity paramCertificationFirstPayActivity)
  {
    this.activity = paramCertificationFirstPayActivity;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    CommonUtil.notifyCallback(this.activity.mCallback, this.activity.mContext);
    this.activity.finish();
  }
}
