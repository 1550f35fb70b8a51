package com.melnetec.plugin.certification.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.melnetec.plugin.certification.views.UcfToast;

/**
 * Stand-in piece of the Melnetec certification-pay SDK: WebAppActivity's DownloadListener. A file
 * link is handed to the system to open.
 */
class WebAppDownloadListener
  implements DownloadListener
{
  final WebAppActivity activity;

  WebAppDownloadListener(WebAppActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                              long contentLength)
  {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    try
    {
      this.activity.startActivity(intent);
    }
    catch (ActivityNotFoundException e)
    {
      UcfToast.makeText(this.activity, "无法打开该文件").show();
    }
  }
}
