/*
 * Click handler for LoadingActivity that only reports the click to VdsAgent; it never touches the
 * activity it holds.
 */
package com.melnetec.plugin.certification.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LoadingNoOpListener
  implements View.OnClickListener
{
  final LoadingActivity activity;

  LoadingNoOpListener(LoadingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
  }
}
