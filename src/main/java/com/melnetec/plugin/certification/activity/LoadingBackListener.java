/*
 * Back button handler for LoadingActivity: it reports the click to VdsAgent, has the activity send
 * its failure callback, then finishes it, so leaving this way counts as a failure.
 */
package com.melnetec.plugin.certification.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LoadingBackListener
  implements View.OnClickListener
{
  final LoadingActivity activity;

  LoadingBackListener(LoadingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    this.activity.sendCallBackOnFailure();
    this.activity.finish();
  }
}
