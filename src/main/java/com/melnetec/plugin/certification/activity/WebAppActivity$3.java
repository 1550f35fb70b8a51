package com.melnetec.plugin.certification.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.text.Html;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;

class WebAppActivity$3 extends WebViewClient
{
  final WebAppActivity activity;

  WebAppActivity$3(WebAppActivity paramWebAppActivity)
  {
    super();
    this.activity = paramWebAppActivity;
  }

  @Override
  public void onFormResubmission(WebView view, Message dontResend, Message resend)
  {
    resend.sendToTarget();
  }

  @Override
  public void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
    if (this.activity.mReadingProgress != null)
    {
      this.activity.mReadingProgress.dismiss();
      this.activity.mReadingProgress = null;
    }
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    super.onPageStarted(view, url, favicon);
    if ((this.activity.mReadingProgress == null) && (!this.activity.isBack))
    {
      this.activity.mReadingProgress = new ProgressDialog(this.activity.mContext);
      this.activity.mReadingProgress.setMessage("正在加载，请稍候...");
      this.activity.mReadingProgress.setCancelable(true);
      this.activity.mReadingProgress.setOnCancelListener(new WebAppActivity$3$1(this));
      ProgressDialog readingProgress = this.activity.mReadingProgress;
      if (!(readingProgress instanceof ProgressDialog))
        readingProgress.show();
      else
        VdsAgent.showDialog((ProgressDialog)readingProgress);
    }
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    if (this.activity.mReadingProgress != null)
    {
      this.activity.mReadingProgress.dismiss();
      this.activity.mReadingProgress = null;
    }
    if (failingUrl.contains("#"))
    {
      if (Integer.parseInt(Build.VERSION.SDK) > 7)
      {
        view.loadUrl(failingUrl.split("#")[0]);
        try
        {
          Thread.sleep(400L);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
        view.goBack();
        view.goBack();
      }
    }
    else if (!failingUrl.equals(this.activity.mUrl))
    {
      // another page failed: back to the start page (the start page itself is not reloaded, or it loops while offline)
      view.loadUrl(this.activity.mUrl);
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    this.activity.isBack = false;
    // Pick up the request_token query value once and expose it to the page; only from API 17 on, where script
    // reaches just @JavascriptInterface methods (before that it could call any method by reflection)
    if (this.activity.request_token == null)
    {
      int tokenIndex = url.indexOf("request_token");
      if (tokenIndex > 0)
      {
        String tokenPart = url.substring(tokenIndex);
        int equalsIndex = tokenPart.indexOf("=");
        int ampIndex = tokenPart.indexOf("&");
        if (equalsIndex > 0)
        {
          if (ampIndex > 0)
            this.activity.request_token = tokenPart.substring(equalsIndex + 1, ampIndex);
          else
            this.activity.request_token = tokenPart.substring(equalsIndex + 1);
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            this.activity.mWebView.addJavascriptInterface(this.activity.request_token, "request_token");
        }
      }
    }
    this.activity.mWebView.stopLoading();
    this.activity.mWebView.loadUrl(Html.fromHtml(url).toString());
    return true;
  }
}
