/*
 * Shows a product's rich text and image description in a WebView inside a fragment. onCreateView
 * inflates the layout, binds the WebView and configures it in initView. It then calls initData,
 * which asks the presenter for the description of the productId passed in the arguments. The reply
 * arrives on handler as a Message whose what is 1022. Its JSON string is parsed into a
 * TextImageModel and passed to refushTextImageData, which loads the mobile description HTML into
 * the WebView.
 */
package com.evvetra.main.home.view;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.evvetra.R;
import com.evvetra.main.goods.contract.GoodsContract;
import com.evvetra.main.goods.presenter.GoodsPresenter;
import com.evvetra.main.home.model.TextImageModel;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.MyRuntimeException;
import com.zhan.framework.ui.fragment.ABaseFragment;

public class TextImageFragment extends ABaseFragment implements GoodsContract.View {
    private GoodsContract.Presenter presenter;
    @BindView(R.id.text_image_webview)
    WebView textImageWebview;
    /**
     * Last parsed reply; it is replaced on each 1022 message and stays null until one parses.
     */
    TextImageModel textImageModel;

    @Override
    protected int inflateContentView() {
        return R.layout.text_image_view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from a container are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.text_image_view, null);
        // Binding must come before initView, which dereferences textImageWebview.
        ButterKnife.bind(this,view);
        initView();
        initData();
        return view;
    }
    private void initData() {
        new GoodsPresenter(this);
        Bundle arguments = getArguments();
        String productId = arguments.getString("productId");
        // presenter is assigned only through setPresenter, so it must be non-null by this call;
        // the arguments Bundle must be present and carry the productId string.
        presenter.getTextImageInfo(productId);
    }

    @Override
    public Handler getUIHandler() {
        return handler;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideloading() {

    }

    public void initView(){
        WebSettings settings = textImageWebview.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A 1 percent initial scale, together with the wide viewport and overview mode set below,
        // opens the page zoomed out to fit its width.
        textImageWebview.setInitialScale(1);
        textImageWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        textImageWebview.setScrollbarFadingEnabled(false);
        settings.setDefaultTextEncodingName("UTF-8");
        WebSettings webSettings = textImageWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        VdsAgent.setWebChromeClient(textImageWebview,new WebChromeClient());
        // setDisplayZoomControls exists only from API 11, hence the check; with built-in zoom
        // enabled below, pinch zoom works without on-screen buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            settings.setDisplayZoomControls(false);
        }
        settings.setSupportZoom(true);// 可以缩放
        settings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        settings.setUseWideViewPort(true);// 支持双击缩放
        settings.setLoadWithOverviewMode(true);// 自适应屏幕
        settings.setDomStorageEnabled(true);
    }

    @Override
    public void setPresenter(GoodsContract.Presenter presenter) {
        this.presenter = presenter;
    }
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1022 is handled; every other message is ignored.
            switch (msg.what) {
                // text/image detail response
                case 1022:
                    String response = (String) msg.obj;
                    try {
                        textImageModel = JsonUtils.Parse(response, TextImageModel.class);
                        refushTextImageData(textImageModel);
                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    public void refushTextImageData(TextImageModel textImageModel){
            // Both the model and its msg must be present; otherwise nothing is loaded and the view
            // is left as is.
            if (textImageModel!=null&&textImageModel.getMsg()!=null){
                textImageWebview.loadDataWithBaseURL("", textImageModel.getMsg().getMobileDescription(), "text/html", "utf-8", null);

            }

    }


}
