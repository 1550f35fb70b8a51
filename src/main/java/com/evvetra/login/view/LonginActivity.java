/*
 * Login screen that collects an account and password, checks that neither is empty and hands them
 * to the presenter, which sends the request and closes this activity. The type extra from the
 * starting intent is kept and returned through getType, so the presenter can pick the next screen
 * after login. The presenter is created only after the views are bound and the type is read, and
 * it registers itself through setPresenter. Back navigation, whether by the header icon or the
 * system back key, reopens MainActivity. Registration and password recovery start from here, and a
 * successful registration result closes this screen.
 */
package com.evvetra.login.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.login.contract.LoginContract;
import com.evvetra.login.presenter.LoginPresenter;
import com.evvetra.main.MainActivity;
import com.evvetra.main.me.view.ForgotPasswordFragment;
import com.evvetra.main.me.view.RegisterFragment;
import com.evvetra.main.me.view.widget.BaseToast;

public class LonginActivity extends Activity implements LoginContract.View {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.register_txt)
    TextView rigisterTxt;

    @BindView(R.id.find_pass_txt)
    TextView find_pass_txt;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;

    private LoginContract.Presenter loginpresenter;
    /**
     * Empty until onCreate runs, then null if the intent carried no type extra; the presenter
     * treats null as the default route.
     */
    String type="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_view);
        // Binding must come before initView, which writes to the bound fields.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        initView();
        // The constructor calls setPresenter, so loginpresenter is set here even though the result
        // is not assigned.
        new LoginPresenter(this);

    }


    private void initView() {
        titleTv.setText("登录");
        rightIv.setBackgroundResource(R.drawable.back_img);


    }

    /**
     * The loading and network hooks are left empty, and LoginPresenter never calls them.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoadoing() {

    }

    @Override
    public void notAvaliableNetWork() {

    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        loginpresenter = presenter;
    }

    @OnClick({R.id.btn_login, R.id.register_txt, R.id.find_pass_txt,R.id.right_iv})
    @Instrumented
    public void onClick(View view) {
        // Reports the click to GrowingIO analytics before it is handled.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            // The header's right icon acts as a back button: it opens MainActivity and closes this
            // screen.
            case R.id.right_iv:
                Intent intent_main=new Intent(this, MainActivity.class);
                startActivity( intent_main);
                finish();
                break;

            case R.id.btn_login:
                // Only emptiness is checked; the account and password go to the presenter
                // unchanged.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    BaseToast.showShort("请输入账号");
                } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    BaseToast.showShort("请输入密码");
                } else {
                    loginpresenter.getLogin(LonginActivity.this, etName.getText().toString(), etPassword.getText().toString());
                }
                break;
            case R.id.register_txt:
                RegisterFragment.launch(LonginActivity.this);
                break;
            case R.id.find_pass_txt:
                ForgotPasswordFragment.launch(this);

                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for the RegisterFragment.PERSON request code closes this screen;
        // any other result leaves it open.
        if (requestCode == RegisterFragment.PERSON) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // The default onBackPressed finishes the activity, and MainActivity is then started
        // anyway, so back always lands on the main screen.
        super.onBackPressed();
        Intent intent_main=new Intent(this, MainActivity.class);
        startActivity( intent_main);
        finish();
    }
}
