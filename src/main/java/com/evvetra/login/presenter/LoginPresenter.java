/*
 * Sends the login form to the server and, on a successful reply, stores the returned token and
 * decides which screen comes next. The presenter registers itself with the view in its
 * constructor, so the view can call getLogin once the button is pressed. The response is parsed
 * twice: first into a generic BaseModel to read success and status, then into LoginModel to reach
 * the token. Navigation depends on the view's type string. The passed Context is cast to
 * LonginActivity to close it, so callers must pass that activity.
 */
package com.evvetra.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.evvetra.login.contract.LoginContract;
import com.evvetra.login.model.LoginModel;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.MainActivity;
import com.evvetra.main.me.model.BaseModel;
import com.evvetra.main.me.view.widget.BaseToast;
import com.evvetra.tools.ToolsHelper;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.LogUtil;
import com.evvetra.utils.MyRuntimeException;
import com.evvetra.utils.SPUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LoginPresenter implements LoginContract.Presenter  {
    private static final String TAG = "LoginPresenter";
    LoginContract.View loginview;
    /**
     * Wires both directions: it keeps the view and hands this presenter back through setPresenter.
     */
    public LoginPresenter( LoginContract.View view) {
        loginview=view;
        loginview.setPresenter(this);
    }
    /**
     * Nothing to set up here; the method exists to satisfy BasePresenter.
     */
    @Override
    public void start() {

    }

    @Override
    public void   getLogin(final Context context, String account, String password){

        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", account);
        params.put("password", password);

        // The request is a form POST, so phone and password travel as form fields.
        PostFormBuilder builder = OkHttpUtils.post().url( "https://www.shop.example:51001/common/DYPF/Login");


        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures are only logged; no toast is shown and the screen stays as it
                // is.
                LogUtil.e(TAG,"erorResponse="+e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // the response carries the session token, so it is not logged
                LogUtil.i(TAG,"loginResponse received");
                // This first parse exists only to check success and status. A null result makes
                // the callback do nothing.
                BaseModel model = ToolsHelper.parseJson(response, BaseModel.class);
                Log.e("model", String.valueOf(model));
                if (model != null) {
                    // Both conditions must hold: success is true and status is 1. Otherwise the
                    // server's msg is shown as a short toast.
                    if (model.isSuccess() && model.getStatus() == 1) {

                        try {
                            LoginModel loginModel = JsonUtils.Parse(response, LoginModel.class);
                            // The token is saved in shared preferences under the key token before
                            // any navigation happens.
                            SPUtil.set(context, "token", loginModel.getMsg().getToken());
                            LogUtil.i(TAG,"loginResponse="+loginModel);
                            // Type shopCar reopens MainActivity with the same type extra. Types
                            // joinshopCar, youhuiquan and shopCollect just close the login screen.
                            // Any other value, including null, opens MainActivity with no extra.
                            if(TextUtils.equals(loginview.getType(),"shopCar")){
                                Intent intent_main=new Intent(context, MainActivity.class);
                                intent_main.putExtra("type",loginview.getType());
                                context.startActivity( intent_main);
                                ((LonginActivity)context).finish();
                            } else if (TextUtils.equals(loginview.getType(),"joinshopCar")){
                                ((LonginActivity)context).finish();
                            }else if (TextUtils.equals(loginview.getType(),"youhuiquan")){
                                ((LonginActivity)context).finish();
                            }else if (TextUtils.equals(loginview.getType(),"shopCollect")){
                                ((LonginActivity)context).finish();
                            }else{
                                Intent intent_main=new Intent(context, MainActivity.class);
                                context.startActivity( intent_main);
                                ((LonginActivity)context).finish();
                            }

                        } catch (MyRuntimeException e) {
                            // A failure in the second parse is only printed, and the user stays on
                            // the login screen.
                            e.printStackTrace();
                        }

                    } else {
                            BaseToast.showShort(context, model.getMsg());
                    }
                }

            }
        });
    }


}
