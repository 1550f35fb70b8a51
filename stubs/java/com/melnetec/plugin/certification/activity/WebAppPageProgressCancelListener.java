package com.melnetec.plugin.certification.activity;

import android.content.DialogInterface;

/**
 * Stand-in piece of the Melnetec certification-pay SDK: when the page loading dialog opened by
 * WebAppActivity.WebAppViewClient is cancelled, the screen lets go of it.
 */
class WebAppPageProgressCancelListener
  implements DialogInterface.OnCancelListener
{
  final WebAppActivity.WebAppViewClient outer;

  WebAppPageProgressCancelListener(WebAppActivity.WebAppViewClient outer)
  {
    this.outer = outer;
  }

  @Override
  public void onCancel(DialogInterface dialog)
  {
    this.outer.activity.mReadingProgress = null;
  }
}
