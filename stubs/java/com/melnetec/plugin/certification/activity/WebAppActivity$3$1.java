package com.melnetec.plugin.certification.activity;

import android.content.DialogInterface;

/**
 * Stand-in piece of the Melnetec certification-pay SDK: when the page loading dialog opened by
 * WebAppActivity$3 is cancelled, the screen lets go of it.
 */
class WebAppActivity$3$1
  implements DialogInterface.OnCancelListener
{
  final WebAppActivity$3 outer;

  WebAppActivity$3$1(WebAppActivity$3 param3)
  {
    this.outer = param3;
  }

  @Override
  public void onCancel(DialogInterface dialog)
  {
    this.outer.activity.mReadingProgress = null;
  }
}
