/*
 * Shows the service agreement inside a WebView. layoutInit sets the title and calls getData, which
 * posts to the agreement endpoint. A successful reply's msg.AgreementContent is loaded as HTML.
 * Status -2 shows the message and swaps this screen for the login screen, and other failures only
 * show the message.
 */
package com.evvetra.main.me.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.evvetra.R;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.me.model.BaseModel;
import com.evvetra.main.me.view.widget.BaseToast;
import com.evvetra.tools.ToolsHelper;
import com.zhan.framework.component.container.FragmentArgs;
import com.zhan.framework.component.container.FragmentContainerActivity;
import com.zhan.framework.support.inject.ViewInject;
import com.zhan.framework.ui.fragment.ABaseFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class WebFragment extends ABaseFragment {
    @ViewInject(id = R.id.webview)
    WebView mWeb;

    /**
     * Opened from RegisterFragment's agreement link, inside a FragmentContainerActivity with empty
     * arguments.
     */
    public static void launch(FragmentActivity activity) {
        FragmentArgs args = new FragmentArgs();
        FragmentContainerActivity.launch(activity, WebFragment.class, args, true);
    }

    @Override
    protected int inflateContentView() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void layoutInit(LayoutInflater inflater, Bundle savedInstanceSate) {
        super.layoutInit(inflater, savedInstanceSate);
        getActivity().setTitle("服务协议");
        // The request is made each time layoutInit runs, and the page stays blank until it
        // answers.
        getData();

    }

    private void getData() {
        Map<String, String> params = new HashMap<String, String>();
        OkHttpUtils
                .post()
                .url("https://api.shop.example:51001/common/DYPF/GetManagement")
                .params(null)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Stops if the fragment has left its activity, since the WebView, the
                        // toasts and the intent below all need it.
                        if (getActivity() == null) return;
                        BaseModel model = ToolsHelper.parseJson(response, BaseModel.class);
                        Log.e("model", String.valueOf(model));
                        if (model != null) {
                            if (model.isSuccess() && model.getStatus() == 1) {
                                // The content sits in the nested msg object, so it is read from
                                // the raw response with fastjson rather than from the BaseModel.
                                String agreementContent = JSON.parseObject(response).getJSONObject("msg").getString("AgreementContent");
                                // The HTML is passed as a string with UTF-8 declared, so non-ASCII
                                // text in the agreement is decoded with that charset.
                                mWeb.loadDataWithBaseURL("", agreementContent, "text/html", "utf-8", "");
                            } else {
                                // Status -2 with success false leads to login: the message is
                                // shown, LonginActivity is started and the host is finished.
                                if (!model.isSuccess() && model.getStatus() == -2) {
                                    BaseToast.showShort(WebFragment.this.getActivity(), model.getMsg());
                                    Intent intent = new Intent(getActivity(), LonginActivity.class);
                                    startActivity(intent);
                                    WebFragment.this.getActivity().finish();
                                } else {
                                    BaseToast.showShort(WebFragment.this.getActivity(), model.getMsg());
                                }
                            }
                        }
                    }
                });
    }
}
