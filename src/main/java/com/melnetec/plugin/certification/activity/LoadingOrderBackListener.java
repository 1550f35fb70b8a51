/*
 * Back handler created by a LoadingOrderCallback: it reports the click to VdsAgent and finishes
 * that callback's activity, without the failure callback that LoadingBackListener sends.
 */
package com.melnetec.plugin.certification.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LoadingOrderBackListener
  implements View.OnClickListener
{
  final LoadingOrderCallback outer;

  LoadingOrderBackListener(LoadingOrderCallback outer)
  {
    this.outer = outer;
  }

  @Override
  @Instrumented
  public void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    this.outer.activity.finish();
  }
}
