/*
 * An Android screen that loads the address passed in the "url" intent extra into a WebView, with
 * an optional "title" extra, and shows a cancelable loading dialog while pages load. onCreate sets
 * up the settings, the listeners and the first load. The nested WebViewClient then drives the
 * dialog from page start, finish and error events, and it reads the protected fields isBack,
 * mReadingProgress and request_token directly. Back navigation uses the WebView history before
 * closing the screen.
 */
package com.melnetec.plugin.certification.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melnetec.plugin.certification.utils.CommonUtil;
import com.melnetec.plugin.certification.utils.ResourceUtil;
import com.melnetec.plugin.certification.views.UcfTitleView;

import java.util.HashMap;

public class WebAppActivity extends BaseActivity
{
  /**
   * Set when the back key steps through history, so that onPageStarted shows no dialog for that
   * page; shouldOverrideUrlLoading clears it on the next link.
   */
  protected boolean isBack;
  protected Context mContext;
  /**
   * Null means no dialog is showing: each place that dismisses it also nulls it, and onPageStarted
   * only builds a new one when it is null.
   */
  protected ProgressDialog mReadingProgress;
  protected String mUrl;
  protected WebView mWebView;
  /**
   * Filled at most once, from the first followed link whose query carries request_token; null
   * until then.
   */
  protected String request_token;
  protected HashMap<String, String> mDownloadingMap = new HashMap<>();
  protected boolean mIsPlayAfterDownload = false;
  private DownloadListener mDownloadListener = new WebAppDownloadListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.mContext = this;
    // Layout and view ids are looked up by name at runtime, so the names here must match the
    // resources shipped with the plugin.
    setContentView(ResourceUtil.getLayoutId(this, "vp_webapp_activity"));
    ((UcfTitleView)findViewById(ResourceUtil.getId(this, "title"))).setLeftClickListener(new BackClickListener(this));
    Intent intent = getIntent();
    if (intent != null)
    {
      this.mUrl = intent.getStringExtra("url");
      String title = intent.getStringExtra("title");
      TextView titleText = (TextView)findViewById(ResourceUtil.getId(this, "title_text"));
      if (!CommonUtil.isEmpty(title))
        titleText.setText(title);
    }
    this.mReadingProgress = new ProgressDialog(this);
    if (this.mReadingProgress != null)
    {
      this.mReadingProgress.setMessage("正在加载，请稍候...");
      this.mReadingProgress.setCancelable(true);
      this.mReadingProgress.setOnCancelListener(new WebAppProgressCancelListener(this));
    }
    this.mWebView = ((WebView)findViewById(ResourceUtil.getId(this, "web_view")));
    WebSettings settings = this.mWebView.getSettings();
    settings.setAllowFileAccess(true);
    settings.setJavaScriptEnabled(true);
    settings.setBuiltInZoomControls(true);
    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    // Web database and geolocation data go in subfolders of the app cache directory, e.g.
    // <cacheDir>/webdatabase/.
    String cachePath = getCacheDir().getAbsolutePath() + "/";
    settings.setAppCacheEnabled(true);
    settings.setAppCachePath(cachePath);
    settings.setDatabaseEnabled(true);
    settings.setDatabasePath(cachePath + "webdatabase/");
    settings.setDomStorageEnabled(true);
    settings.setGeolocationEnabled(true);
    settings.setGeolocationDatabasePath(cachePath + "geodatabase/");
    this.mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    this.mWebView.setDownloadListener(this.mDownloadListener);
    this.mWebView.setWebViewClient(new WebAppViewClient(this));
    VdsAgent.setWebChromeClient(this.mWebView, new WebAppChromeClient(this));
    this.mWebView.loadUrl(this.mUrl);
    // Shown after loadUrl; onPageFinished or onReceivedError later dismisses it and sets the field
    // to null.
    VdsAgent.showDialog(this.mReadingProgress);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    if (this.mWebView != null)
    {
      VdsAgent.setWebChromeClient(this.mWebView, null);
      this.mWebView.setWebViewClient(null);
      this.mWebView = null;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      // Back first walks the WebView history; only with no history left does the screen finish.
      if (this.mWebView.canGoBack())
      {
        this.mWebView.goBack();
        this.isBack = true;
        return true;
      }
      finish();
    }
    return super.onKeyDown(keyCode, event);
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

  /**
   * Title-bar back button; unlike the back key, it closes the screen at once, whatever history the
   * WebView has.
   */
  static class BackClickListener
    implements View.OnClickListener
  {
    final WebAppActivity activity;

    BackClickListener(WebAppActivity activity)
    {
      this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view)
    {
      VdsAgent.onClick(this, view);
      this.activity.finish();
    }
  }

  static class WebAppViewClient extends WebViewClient
  {
    final WebAppActivity activity;

    WebAppViewClient(WebAppActivity activity)
    {
      super();
      this.activity = activity;
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend)
    {
      // Re-sends the form data without asking whenever a page that was posted is reloaded.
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
      // A new dialog appears for each forward navigation after the first page has finished, but
      // not while isBack is set.
      if ((this.activity.mReadingProgress == null) && (!this.activity.isBack))
      {
        this.activity.mReadingProgress = new ProgressDialog(this.activity.mContext);
        this.activity.mReadingProgress.setMessage("正在加载，请稍候...");
        this.activity.mReadingProgress.setCancelable(true);
        this.activity.mReadingProgress.setOnCancelListener(new WebAppPageProgressCancelListener(this));
        VdsAgent.showDialog(this.activity.mReadingProgress);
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
      // For an address with a fragment on API 8 and later, the page is loaded without the
      // fragment, the thread sleeps 400 ms and then goes back two history steps.
      if (failingUrl.contains("#"))
      {
        if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.ECLAIR_MR1)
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
          // Example: from "…?request_token=abc&x=1", tokenPart is "request_token=abc&x=1", with
          // "=" at 13 and "&" at 17, so the token is "abc"; with no "&" it runs to the end. A
          // match at index 0 is not taken.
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
      // Every link is handled here: loading stops and the address is loaded again after HTML
      // entities are decoded, so "a?x=1&amp;y=2" loads as "a?x=1&y=2". Returning true stops the
      // WebView's own handling.
      this.activity.mWebView.stopLoading();
      this.activity.mWebView.loadUrl(Html.fromHtml(url).toString());
      return true;
    }
  }
}
