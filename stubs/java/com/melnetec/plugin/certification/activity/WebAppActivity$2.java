package com.melnetec.plugin.certification.activity;

import android.content.DialogInterface;

/**
 * Stand-in piece of the Melnetec certification-pay SDK: when the first loading dialog of
 * WebAppActivity is cancelled, the screen lets go of it.
 */
class WebAppActivity$2
  implements DialogInterface.OnCancelListener
{
  final WebAppActivity activity;

  WebAppActivity$2(WebAppActivity paramWebAppActivity)
  {
    this.activity = paramWebAppActivity;
  }

  @Override
  public void onCancel(DialogInterface dialog)
  {
    this.activity.mReadingProgress = null;
  }
}
