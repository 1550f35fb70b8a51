package com.melnetec.plugin.certification.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class WebAppActivity$1
  implements View.OnClickListener
{
  final WebAppActivity activity;

  WebAppActivity$1(WebAppActivity paramWebAppActivity)
  {
    this.activity = paramWebAppActivity;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    this.activity.finish();
  }
}
