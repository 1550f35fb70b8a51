package com.melnetec.plugin.certification.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LoadingActivity$5
  implements View.OnClickListener
{
  final LoadingActivity activity;

  LoadingActivity$5(LoadingActivity paramLoadingActivity)
  {
    this.activity = paramLoadingActivity;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
  }
}
