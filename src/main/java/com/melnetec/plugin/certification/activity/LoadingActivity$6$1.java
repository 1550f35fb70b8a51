package com.melnetec.plugin.certification.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LoadingActivity$6$1
  implements View.OnClickListener
{
  final LoadingActivity$6 outer;

  LoadingActivity$6$1(LoadingActivity$6 param6)
  {
    this.outer = param6;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    this.outer.activity.finish();
  }
}
