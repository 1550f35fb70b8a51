package com.melnetec.plugin.certification.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Stand-in piece of the Melnetec certification-pay SDK: WebAppActivity's WebChromeClient. It
 * closes the loading dialog once the page has fully loaded.
 */
class WebAppActivity$4 extends WebChromeClient
{
  final WebAppActivity activity;

  WebAppActivity$4(WebAppActivity paramWebAppActivity)
  {
    this.activity = paramWebAppActivity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress)
  {
    super.onProgressChanged(view, newProgress);
    if ((newProgress == 100) && (this.activity.mReadingProgress != null))
    {
      this.activity.mReadingProgress.dismiss();
      this.activity.mReadingProgress = null;
    }
  }
}
