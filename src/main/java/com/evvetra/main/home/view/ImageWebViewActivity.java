/*
 * Shows a web page full screen. intentWebViewActivity puts the url under the "imageUrl" extra and
 * starts this activity, which binds its WebView, configures it in initView and loads the url in
 * initData. The settings are applied before loading, so the page opens with JavaScript, DOM
 * storage and zoom already on.
 */
package com.evvetra.main.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.evvetra.R;
import com.evvetra.ui.baseutils.BaseActivity;

public class ImageWebViewActivity extends BaseActivity {

    private static final String IMAGEURL = "imageUrl";
    private String imageUrl = "";
    @BindView(R.id.home_webview)
    WebView homeWebview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_image_webview);
        ButterKnife.bind(ImageWebViewActivity.this);
        initView();
        initData();

    }

    @Override
    public void initView() {
        super.initView();
        WebSettings setting = homeWebview.getSettings();
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置此属性，可任意比例缩放
        homeWebview.setInitialScale(1);
        //webview滚动条的显示
        homeWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        //滚动条不自动隐藏
        homeWebview.setScrollbarFadingEnabled(false);
        setting.setDefaultTextEncodingName("UTF-8");
        //设置支持javasrcipt脚本
        homeWebview.getSettings().setJavaScriptEnabled(true);
        WebChromeClient mWebChromeClient =  new WebChromeClient();
        VdsAgent.setWebChromeClient(homeWebview, mWebChromeClient);

        //缩放
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        // Wide viewport together with overview mode loads the page zoomed out to fit the screen
        // width.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setDomStorageEnabled(true);


    }

    @Override
    public void initData(){
        super.initData();
        String imageurl= getIntent().getStringExtra(IMAGEURL);
        homeWebview.loadUrl(imageurl);
    }

    /**
     * Any context can call this; the url travels as the "imageUrl" extra that initData reads back.
     */
    public static void intentWebViewActivity(Context context, String url){
        Intent intent = new Intent();
        intent.putExtra(IMAGEURL,url);
        intent.setClass(context,ImageWebViewActivity.class);
        context.startActivity(intent);
    }
}
