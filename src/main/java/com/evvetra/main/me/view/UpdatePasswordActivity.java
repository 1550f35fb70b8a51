/*
 * Lets a logged-in user change their password. onCreate sets the layout, then lets ButterKnife
 * bind the fields and route taps on the back and confirm views to onClick. changePasd checks the
 * three fields locally, then posts the saved token with the old and new passwords. It reacts to
 * the reply's status: 1 closes the screen, -2 opens the login screen and closes this one, and any
 * other failure only shows the server message.
 */
package com.evvetra.main.me.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.me.model.BaseModel;
import com.evvetra.main.me.view.widget.BaseToast;
import com.evvetra.tools.ToolsHelper;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.utils.SPUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class UpdatePasswordActivity extends BaseActivity {
    @BindView(R.id.old_password_edt)
    EditText oldP;
    @BindView(R.id.new_password_edt)
    EditText newP;
    @BindView(R.id.confirm_password_edt)
    EditText comfimP;
    @BindView(R.id.btn_update_pass)
    Button confimBtn;
    @BindView(R.id.back_img)
    ImageView backImg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        // Binding must follow setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
    }

    /**
     * 修改密码
     */
    private void changePasd() {
        String oldPStr = oldP.getText().toString();
        String newPstr = newP.getText().toString();
        String confirmStr = comfimP.getText().toString();
        // Any empty field stops here; unlike registration, no length or character rule is applied
        // to the new password.
        if (TextUtils.isEmpty(oldPStr) || TextUtils.isEmpty(newPstr) || TextUtils.isEmpty(confirmStr)) {

            BaseToast.showShort(UpdatePasswordActivity.this, "密码不能为空");
        } else if (!newPstr.equals(confirmStr)) {
            BaseToast.showShort(UpdatePasswordActivity.this, "两次密码输入不一致");
        } else {
            Map<String, String> parmas = new HashMap<String, String>();
            // Read under the same key that RegisterFragment writes after registering.
            parmas.put("token", SPUtil.get(UpdatePasswordActivity.this, "token"));
            parmas.put("oldPassword", oldPStr);
            parmas.put("newPassword1", newPstr);
            parmas.put("newPassword2", confirmStr);
            OkHttpUtils
                    .post()
                    .url("https://api.shop.example:51001/common/DYPF/UpdatePassWord")
                    .params(parmas)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            BaseModel model = ToolsHelper.parseJson(response, BaseModel.class);
                            Log.e("model", String.valueOf(model));
                            // A null model from parseJson leads to no reaction at all.
                            if (model != null) {
                                if (model.isSuccess() && model.getStatus() == 1) {//修改密码成功
                                    BaseToast.showShort(model.getMsg());
                                    UpdatePasswordActivity.this.finish();
                                } else {
                                    // Status -2 with success false sends the user to login and
                                    // closes this screen; the message toast below is still shown
                                    // in that case.
                                    if (!model.isSuccess() && model.getStatus() == -2) {//没有登录
                                        intent2Activity(LonginActivity.class);
                                        UpdatePasswordActivity.this.finish();
                                    }
                                    BaseToast.showShort(model.getMsg());
                                }
                            }
                        }
                    });
        }
    }


    @OnClick({R.id.back_img,R.id.btn_update_pass})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()){
            case R.id.back_img:
                finish();
                break;
            case R.id.btn_update_pass://确认修改
                changePasd();
                break;
        }
    }
}
