/*
 * Drives a password-recovery screen: the user enters a phone number, requests a verification code,
 * then submits the code with a new password typed twice. Both actions check the form fields, post
 * form parameters with OkHttpUtils and parse the reply into a BaseModel whose success flag and
 * status decide the outcome. A successful code request starts a one-second Timer whose ticks go to
 * a Handler that updates the code button, so the countdown state (second, isSender, timer) is
 * shared between the timer thread and the UI thread. Status -2 sends the user back to the login
 * activity.
 */
package com.evvetra.main.me.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.me.model.BaseModel;
import com.evvetra.main.me.view.widget.BaseToast;
import com.evvetra.tools.ToolsHelper;
import com.evvetra.utils.DateUtil;
import com.evvetra.utils.SPUtil;
import com.zhan.framework.component.container.FragmentArgs;
import com.zhan.framework.component.container.FragmentContainerActivity;
import com.zhan.framework.support.inject.ViewInject;
import com.zhan.framework.ui.fragment.ABaseFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * This class  找回密码
 */
public class ForgotPasswordFragment extends ABaseFragment {
    @ViewInject(id = R.id.obtain_register_code)
    TextView codeBtn;
    @ViewInject(id = R.id.btn_register_forgot_next)
    Button   confirmBtn;
    @ViewInject(id = R.id.edit_register_forgot_mobile)
    EditText mPhone;
    @ViewInject(id = R.id.edit_register_forgot_code)
    EditText mCode;
    @ViewInject(id = R.id.edit_register_forgot_password)
    EditText mNewPass;
    @ViewInject(id = R.id.edit_register_forgot_again)
    EditText mNewConfirmPass;
    /**
     * Copies of the form taken when the user confirms; getPassword reads them, so they must be set
     * before it runs.
     */
    private String pwdNewConfirm;
    private String pwdNewStr;
    private String pwdCodeStr;
    private String pwdPhoneStr;
    private Button     sendPwdBtn;
    private Timer      timer;
    TimerTask timerTask;
    /**
     * True while a countdown runs; it stops sendCode from starting a second timer and makes the
     * handler drop messages once the countdown has ended.
     */
    private boolean isSender = false;
    private final int INTERVAL_SECOND = 60;//60 seconds
    /**
     * Seconds left on the button; the handler shows it and then decrements it, and the timer
     * thread reads it to decide when to stop.
     */
    private int        second         = INTERVAL_SECOND;
    /**
     * Message codes sent from the timer thread to the handler: COUNT for one tick, TEXT when the
     * countdown is over.
     */
    private final int COUNT = 1;
    private final int TEXT = 2;
    /**
     * Opens this fragment inside a FragmentContainerActivity started from the login screen, with
     * empty arguments.
     */
    public static void launch(LonginActivity loginActivity) {
        FragmentArgs args = new FragmentArgs();
        FragmentContainerActivity.launch(loginActivity, ForgotPasswordFragment.class, args,true);

    }

    @Override
    protected int inflateContentView() {

        return R.layout.fragment_forgot_password;
    }


    @Override
    protected void layoutInit(LayoutInflater inflater, Bundle savedInstanceSate) {
        super.layoutInit(inflater, savedInstanceSate);
        getActivity().setTitle("找回密码");
        // Listeners are wired only after the base class has set up the layout.
        init();
    }
    //发送验证码验证
    private void init() {

        codeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // An empty number is caught here before checkPhone, so on this path checkPhone can
                // only reject the format.
                if (TextUtils.isEmpty(mPhone.getText().toString()))
                    BaseToast.showShort("手机号不能为空");
                else if (checkPhone()) {
                    pwdPhoneStr = mPhone.getText().toString();
                    HashMap<String, String> requestParams = new HashMap<>();
                    requestParams.put("phone", pwdPhoneStr);
                    requestParams.put("type", 2 + "");
                    OkHttpUtils.post().url("https://api.service.example:51001/common/DYPF/SendCode").params(requestParams).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The reply can arrive after the fragment has left its activity;
                            // without this check the getActivity() calls below would get null.
                            if (getActivity() == null) {
                                return;
                            }
                            final BaseModel model = ToolsHelper.parseJson(response, BaseModel.class);
                            Log.e("model",String.valueOf(model));
                            if (model != null) {
                                // Only a success flag with status 1 starts the countdown; sendCode
                                // checks the phone field again as it is at that moment.
                                if (model.isSuccess()&&model.getStatus()==1) {
                                    sendCode();
                                    BaseToast.showShort(model.getMsg());

                                } else {
                                    // Status -2 with a failed flag opens the login activity and
                                    // closes this one; the message toast is still shown in every
                                    // non-success case.
                                    if(!model.isSuccess()&&model.getStatus()==-2)
                                    {
                                        Intent intent=new Intent(getActivity(), LonginActivity.class);
                                        startActivity(intent);
                                        getActivity().finish();
                                    }
                                    BaseToast.showShort(model.getMsg());

                                }
                            }
                        }
                    });
                }
            }

        });
        //确认密码
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (TextUtils.isEmpty(mPhone.getText().toString()))
                    BaseToast.showShort("请输入正确的手机号");
                else if (checkPhone()) {
                    if (TextUtils.isEmpty(mCode.getText().toString())) {
                        BaseToast.showShort("验证码不能为空");
                    } else if (TextUtils.isEmpty(mNewPass.getText().toString())) {
                        BaseToast.showShort("新密码不能为空");
                    } else if (TextUtils.isEmpty(mNewConfirmPass.getText().toString())) {
                        BaseToast.showShort("确认密码不能为空");
                    } else if (!mNewPass.getText().toString().equals(mNewConfirmPass.getText().toString())) {
                        BaseToast.showShort("两次密码不一致");
                    } else {
                        pwdNewStr = mNewPass.getText().toString();
                        pwdNewConfirm = mNewConfirmPass.getText().toString();
                        pwdPhoneStr = mPhone.getText().toString();
                        pwdCodeStr = mCode.getText().toString();
                        //发送设置密码确认请求
                        getPassword();
                    }
                }
            }
        });
    }
    private void getPassword(){
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("phone", pwdPhoneStr);
        requestParams.put("code", pwdCodeStr);
        requestParams.put("password1", pwdNewStr);
        requestParams.put("password2", pwdNewConfirm);
        // Phone, code and both password copies are posted together, so the server also receives
        // the confirmation that was already compared here.
        OkHttpUtils.post().url("https://api.service.example:51001/common/DYPF/FindPassWord").params(requestParams).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                final BaseModel model = ToolsHelper.parseJson(response, BaseModel.class);
                if (model != null) {
                    if (model.isSuccess()&&model.getStatus()==1) {
                      // On success the reply message is stored under the "token" preference key,
                      // shown as a toast, and the hosting activity is closed.
                      SPUtil.set(getActivity(),"token",model.getMsg());
                        BaseToast.showShort(model.getMsg());
                        getActivity().finish();
                    } else {
                        if(!model.isSuccess()&&model.getStatus()==-2)
                        {
                            Intent intent=new Intent(getActivity(), LonginActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                        BaseToast.showShort(model.getMsg());
                    }
                }
            }
        });
    }
    /**
     * 是否是手机号码
     */
    private boolean isMobile(final String str) {
        Pattern p = Pattern.compile("^[1][3,4,5,8][0-9]{9}$");
        Matcher m = p.matcher(str);
        return m.matches();
    }
    /**
     * 发送验证码
     */
    public void sendCode() {
        // A running countdown is never restarted: a second successful reply within the countdown
        // is ignored here.
        if (isSender)
            return;
        if (checkPhone()) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // With second starting at 60, the first 60 ticks post COUNT (button shows 60秒
                    // down to 1秒), and the 61st tick, about a minute in, posts TEXT and cancels
                    // the timer.
                    if (second == 0) {
                        handler.sendEmptyMessage(TEXT);
                        timer.cancel();
                    } else {
                        handler.sendEmptyMessage(COUNT);
                    }
                }
            };
            // The task runs on the Timer's own thread, first at once and then every 1000 ms; views
            // are changed only through the handler.
            timer.schedule(timerTask, 0, 1000);
            second = INTERVAL_SECOND;
            isSender = true;
        }

    }
    /**
     * 判断手机号的合法性
     */
    private boolean checkPhone() {
        // Shows a toast for the first problem found and returns false; the format rule itself
        // lives in DateUtil.isPhoneNumberValid.
        boolean valid = false;
        if (TextUtils.isEmpty(mPhone.getText().toString())) {
            BaseToast.showShort("请输入手机号");
        } else if (!DateUtil.isPhoneNumberValid(mPhone.getText().toString())) {
            BaseToast.showShort("手机号码格式不正确");
        } else {
            valid = true;
        }
        return valid;
    }
    /**
     * Built with the default constructor, it runs messages on the looper of the thread that
     * creates the fragment, which is what lets timer ticks change the button.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages left over after the countdown has ended are dropped.
            if (!isSender)
                return;
            switch (msg.what) {
                case COUNT:
                    codeBtn.setText(second + "秒");
                    second--;
                    codeBtn.setEnabled(false);
                    // The button stays disabled and grey for the whole countdown.
                    codeBtn.setBackgroundResource(R.color.comm_gray);
                    break;
                case TEXT:
                    codeBtn.setText("重新获取");
                    codeBtn.setEnabled(true);
                    // Clearing isSender lets the next successful code request start a new
                    // countdown.
                    isSender = false;
                    break;

                default:
                    break;

            }
        }

        ;
    };



}
