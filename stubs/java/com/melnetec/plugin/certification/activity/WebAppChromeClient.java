package com.melnetec.plugin.certification.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Stand-in piece of the Melnetec certification-pay SDK: WebAppActivity's WebChromeClient. It
 * closes the loading dialog once the page has fully loaded.
 */
class WebAppChromeClient extends WebChromeClient
{
  final WebAppActivity activity;

  WebAppChromeClient(WebAppActivity activity)
  {
    this.activity = activity;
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
