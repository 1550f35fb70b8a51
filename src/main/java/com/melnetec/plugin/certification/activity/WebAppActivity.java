package com.melnetec.plugin.certification.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.melnetec.plugin.certification.utils.CommonUtil;
import com.melnetec.plugin.certification.utils.ResourceUtil;
import com.melnetec.plugin.certification.views.UcfTitleView;

import java.util.HashMap;

public class WebAppActivity extends BaseActivity
{
  protected boolean isBack;
  protected Context mContext;
  protected ProgressDialog mReadingProgress;
  protected String mUrl;
  protected WebView mWebView;
  protected String request_token;
  protected HashMap<String, String> mDownloadingMap = new HashMap<>();
  protected boolean mIsPlayAfterDownload = false;
  private DownloadListener mDownloadListener = new WebAppActivity$5(this);

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.mContext = this;
    setContentView(ResourceUtil.getLayoutId(this, "vp_webapp_activity"));
    ((UcfTitleView)findViewById(ResourceUtil.getId(this, "title"))).setLeftClickListener(new WebAppActivity$1(this));
    Intent intent = getIntent();
    if (intent != null)
    {
      String url = intent.getStringExtra("url");
      String title = intent.getStringExtra("title");
      this.mUrl = url;
      TextView titleText = (TextView)findViewById(ResourceUtil.getId(this, "title_text"));
      if (!CommonUtil.isEmpty(title))
        titleText.setText(title);
    }
    this.mReadingProgress = new ProgressDialog(this);
    if (this.mReadingProgress != null)
    {
      this.mReadingProgress.setMessage("正在加载，请稍候...");
      this.mReadingProgress.setCancelable(true);
      this.mReadingProgress.setOnCancelListener(new WebAppActivity$2(this));
    }
    this.mWebView = ((WebView)findViewById(ResourceUtil.getId(this, "web_view")));
    WebSettings settings = this.mWebView.getSettings();
    settings.setAllowFileAccess(true);
    settings.setJavaScriptEnabled(true);
    settings.setBuiltInZoomControls(true);
    settings.setCacheMode(-1);
    String cachePath = getCacheDir().getAbsolutePath() + "/";
    settings.setAppCacheEnabled(true);
    settings.setAppCachePath(cachePath);
    settings.setDatabaseEnabled(true);
    settings.setDatabasePath(cachePath + "webdatabase/");
    settings.setDomStorageEnabled(true);
    settings.setGeolocationEnabled(true);
    settings.setGeolocationDatabasePath(cachePath + "geodatabase/");
    this.mWebView.setScrollBarStyle(0);
    this.mWebView.setDownloadListener(this.mDownloadListener);
    this.mWebView.setWebViewClient(new WebAppActivity$3(this));
    WebView webView = this.mWebView;
    WebAppActivity$4 chromeClient = new WebAppActivity$4(this);
    if (!(webView instanceof WebView))
      webView.setWebChromeClient(chromeClient);
    else
      VdsAgent.setWebChromeClient((WebView)webView, chromeClient);
    this.mWebView.loadUrl(this.mUrl);
    ProgressDialog readingProgress = this.mReadingProgress;
    if (!(readingProgress instanceof ProgressDialog))
      readingProgress.show();
    else
      VdsAgent.showDialog((ProgressDialog)readingProgress);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    if (this.mWebView != null)
    {
      WebView webView = this.mWebView;
      if (!(webView instanceof WebView))
        webView.setWebChromeClient(null);
      else
        VdsAgent.setWebChromeClient((WebView)webView, null);
      this.mWebView.setWebViewClient(null);
      this.mWebView = null;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean handled = true;
    if (keyCode == 4)
    {
      if (this.mWebView.canGoBack())
      {
        this.mWebView.goBack();
        this.isBack = true;
        return handled;
      }
      finish();
    }
    handled = super.onKeyDown(keyCode, event);
    return handled;
  }

  @Override
  public void onResume()
  {
    super.onResume();
  }

  @Override
  public void onStop()
  {
    super.onStop();
  }
}
