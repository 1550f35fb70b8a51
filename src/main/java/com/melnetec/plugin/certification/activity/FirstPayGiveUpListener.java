/*
 * Give-up button handler for CertificationFirstPayActivity: it reports the click to VdsAgent and
 * leaves everything else to the activity's giveupPay.
 */
package com.melnetec.plugin.certification.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class FirstPayGiveUpListener
  implements View.OnClickListener
{
  final CertificationFirstPayActivity activity;

  FirstPayGiveUpListener(CertificationFirstPayActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    this.activity.giveupPay();
  }
}
