/*
 * Cancel button handler for CertificationFirstPayActivity. After reporting the click to VdsAgent,
 * it has CommonUtil notify the activity's callback with the activity's context, then finishes the
 * activity.
 */
package com.melnetec.plugin.certification.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melnetec.plugin.certification.utils.CommonUtil;

class FirstPayCancelListener
  implements View.OnClickListener
{
  final CertificationFirstPayActivity activity;

  FirstPayCancelListener(CertificationFirstPayActivity activity)
  {
    this.activity = activity;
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
