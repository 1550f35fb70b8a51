package com.melnetec.plugin.certification.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CertificationFirstPayActivity$1
  implements View.OnClickListener
{
  final CertificationFirstPayActivity activity;

  CertificationFirstPayActivity$1(CertificationFirstPayActivity paramCertificationFirstPayActivity)
  {
    this.activity = paramCertificationFirstPayActivity;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    this.activity.giveupPay();
  }
}
