package com.melnetec.plugin.certification.activity;

import android.content.DialogInterface;

/**
 * Stand-in piece of the Melnetec certification-pay SDK: when the first loading dialog of
 * WebAppActivity is cancelled, the screen lets go of it.
 */
class WebAppProgressCancelListener
  implements DialogInterface.OnCancelListener
{
  final WebAppActivity activity;

  WebAppProgressCancelListener(WebAppActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog)
  {
    this.activity.mReadingProgress = null;
  }
}
