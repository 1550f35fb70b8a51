/*
 * Runs the quick-registration form: the user enters a mobile number, requests an SMS code, then
 * submits the code with a password and its confirmation. onClick routes by view id: the code
 * button calls sendCode, the Next button runs a chain of local checks before register, and the
 * agreement link opens WebFragment. Only a successful sendCode response sets the sendCode flag and
 * records the mobile number, and the Next checks depend on both, so registration is refused until
 * a code has been sent to the number still in the field. A successful register stores the returned
 * token, closes the host and opens MainActivity.
 */
package com.evvetra.main.me.view;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.MainActivity;
import com.evvetra.main.me.view.widget.BaseToast;
import com.evvetra.utils.DateUtil;
import com.evvetra.utils.LogUtil;
import com.evvetra.utils.SPUtil;
import com.zhan.framework.component.container.FragmentArgs;
import com.zhan.framework.component.container.FragmentContainerActivity;
import com.zhan.framework.support.inject.ViewInject;
import com.zhan.framework.ui.fragment.ABaseFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends ABaseFragment implements View.OnClickListener {
    @ViewInject(id = R.id.radio_register_company)
    RadioButton mCompany;
    @ViewInject(id = R.id.radio_register_person)
    RadioButton mPerson;
    @ViewInject(id = R.id.edit_register_mobile)
    EditText mMobile;
    @ViewInject(id = R.id.edit_register_code)
    EditText mCode;
    @ViewInject(id = R.id.obtain_register_code)
    TextView mObtain;
    @ViewInject(id = R.id.edit_register_password)
    EditText mPassword;
    @ViewInject(id = R.id.edit_confirm_password)
    EditText mPassword2;
    @ViewInject(id = R.id.textview_register_web)
    TextView mWeb;
    @ViewInject(id = R.id.btn_register_next)
    Button mNext;
    public static int PERSON = 10;
    /**
     * Number that the last successfully sent code went to, read from the field when the response
     * arrives; null until then.
     */
    private String mobile;
    /**
     * The first successful send sets this to true and nothing resets it, so later sends only
     * change mobile.
     */
    private boolean sendCode = false;

    public static void launch(LonginActivity activity) {
        FragmentArgs args = new FragmentArgs();
        // The fragment is shown inside a FragmentContainerActivity with empty arguments.
        FragmentContainerActivity.launch(activity, RegisterFragment.class, args, true);
    }

    @Override
    protected int inflateContentView() {
        return R.layout.fragment_register;
    }

    @Override
    protected void layoutInit(LayoutInflater inflater, Bundle savedInstanceSate) {
        super.layoutInit(inflater, savedInstanceSate);
        // setFlags replaces the paint's whole flag set, so anti-aliasing has to be switched back
        // on after it.
        mWeb.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mWeb.getPaint().setAntiAlias(true);//抗锯齿
        // All three clickable views share this fragment as their listener; onClick tells them
        // apart by id.
        mObtain.setOnClickListener(this);
        mNext.setOnClickListener(this);
        mWeb.setOnClickListener(this);
        getActivity().setTitle("快速注册");
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {

            case R.id.obtain_register_code:
                // Only emptiness is checked before sending; the number's format is checked when
                // Next is pressed.
                if (TextUtils.isEmpty(mMobile.getText().toString())) {
                    BaseToast.showShort("请输入手机号");
                } else {
                    sendCode();
                }
                break;
            case R.id.btn_register_next:
                // Checks run in order and only the first failure is shown: format, code requested,
                // same number, code entered, password pattern.
                if (!DateUtil.isPhoneNumberValid(mMobile.getText().toString())) {
                    BaseToast.showShort("手机号码格式不正确");
                }
                else if (!sendCode ) {
                    BaseToast.showShort("你未获取验证码");
                } else if (!mMobile.getText().toString().equals(mobile) && !TextUtils.isEmpty(mobile)) {
                    BaseToast.showShort("手机号与获取验证码手机号不匹配");
                } else if (TextUtils.isEmpty(mCode.getText().toString())) {
                    BaseToast.showShort("验证码不能为空");
                } else if (!mPassword.getText().toString().matches("[0-9a-zA-Z]{6,20}")) {
                    BaseToast.showShort("密码为6-20位英文数字组合");
                } else {

                    register();
                }

                break;
            case R.id.textview_register_web:
                WebFragment.launch(getActivity());
                break;

        }
    }

    private void sendCode() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", mMobile.getText().toString());
        params.put("type", "1");
        OkHttpUtils
                .post()
                .url("https://api.shop.example:51001/common/DYPF/SendCode")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged; the flags and the button stay as they
                        // were, so the user can tap again.
                        LogUtil.e("Register", "erorResponse=" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                Log.d("response",response);
                                JSONObject jsonObject = new JSONObject(String.valueOf(response));
                                // A body without a success key is ignored, and a body that is not
                                // JSON only prints the JSONException.
                                if (jsonObject.has("success")){
                                    if(jsonObject.getBoolean("success")){
                                        sendCode =true;
                                        // The number is read from the field at response time, not
                                        // taken from the value that was sent.
                                        mobile = mMobile.getText().toString();
                                        mObtain.setBackgroundResource(R.color.comm_gray);
                                        // The button is greyed and made unclickable for the
                                        // countdown, so no second code can be requested during it.
                                        mObtain.setClickable(false);
                                        // Counts down 60000 ms in 1000 ms ticks. Each tick shows
                                        // the whole seconds left, for example 45300 ms / 1000 = 45
                                        // shown as "45秒". onFinish restores the white background,
                                        // the label and clickability.
                                        new CountDownTimer(60000, 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                mObtain.setText(String.format("%d%s", millisUntilFinished / 1000, "秒"));
                                            }

                                            @Override
                                            public void onFinish() {
                                                mObtain.setBackgroundResource(R.color.white);
                                                mObtain.setText("获取验证码");
                                                mObtain.setClickable(true);
                                            }
                                        }.start();
                                        BaseToast.showShort("发送成功");
                                    }else {
                                        BaseToast.showShort(jsonObject.getString("msg"));
                                    }

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void register() {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("phone", mMobile.getText().toString());
        requestParams.put("code", mCode.getText().toString());
        requestParams.put("password1", mPassword.getText().toString());
        requestParams.put("password2", mPassword2.getText().toString());
        OkHttpUtils
                .post()
                .url("https://api.shop.example:51001/common/DYPF/Register")
                .params(requestParams)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("Register", "erorResponse=" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The fragment may have left its activity before the reply arrives; every
                        // later step needs getActivity(), so the reply is dropped in that case.
                        if (getActivity() == null) {
                            return;
                        }
                        // the response carries the login token, so its content is not logged
                        LogUtil.i("response", "REGISTERResponse received");
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(String.valueOf(response));
                                if (jsonObject.has("success")){
                                    // Success needs both success true and status 1. On success msg
                                    // is an object holding Token; otherwise msg is read as text to
                                    // show.
                                    if(jsonObject.getBoolean("success")&&jsonObject.getInt("status")==1){
                                        BaseToast.showShort("注册成功");
                                        // finish only schedules the host's teardown, so
                                        // getActivity() still returns it for saving the token and
                                        // starting MainActivity below.
                                        getActivity().finish();
                                        // Stored under "token", the same key
                                        // UpdatePasswordActivity reads for its request.
                                        SPUtil.set(getActivity(), "token", jsonObject.getJSONObject("msg").getString("Token"));
                                        Intent intent = new Intent(getActivity(), MainActivity.class);
                                        intent.putExtra("type", "me");
                                        startActivity(intent);
                                    }else {
                                        BaseToast.showShort(jsonObject.getString("msg"));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Closes the host whenever any activity started from it returns RESULT_OK, whatever the
     * request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == getActivity().RESULT_OK) {
            getActivity().finish();
        }
    }
}
