/*
 * Runs the user's profile screen. In onCreate it registers a receiver for "cancelOrder"
 * broadcasts, builds a MePresenter, and asks it for profile info if a "token" is stored; with no
 * token it opens the login screen and finishes the host activity. The profile response is handled
 * as a message with what 1009 on the handler that getUIHandler returns. There it is parsed and
 * passed to initDate, which fills the name, the service phone, the order-count badges and the
 * version label. Clicks lead to order and refund lists, other account screens, logout, a phone
 * dialer, or a version check over HTTP.
 */
package com.evvetra.main.me.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvetra.R;
import com.evvetra.download.fragment.UpdatingDialogFragment;
import com.evvetra.download.fragment.VersionUpdateDialogFragment;
import com.evvetra.download.model.VersionModel;
import com.evvetra.utils.VersionUtil;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.goods.view.MBaseFragment;
import com.evvetra.main.me.contract.MeContract;
import com.evvetra.main.me.model.BaseModel;
import com.evvetra.main.me.model.MeMessageModel;
import com.evvetra.main.me.presenter.MePresenter;
import com.evvetra.main.me.view.Refund.RefundListActivity;
import com.evvetra.main.me.view.address.MyAddressActivity;
import com.evvetra.main.me.view.widget.BaseToast;
import com.evvetra.main.me.view.widget.ChoiceDialog;
import com.evvetra.tools.ToolsHelper;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.MyRuntimeException;
import com.evvetra.utils.SPUtil;
import com.evvetra.utils.ToastUtil;
import com.evvetra.view.CircleImageView;
import com.zhan.framework.component.container.FragmentArgs;
import com.zhan.framework.component.container.FragmentContainerActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 个人中心
 */

public class MeFragment extends MBaseFragment implements MeContract.View {
    @BindView(R.id.me_avatar)                   CircleImageView  me_avatar;
    @BindView(R.id.me_phone)                   TextView me_phone;


    @BindView(R.id.me_phone_txt)                   TextView me_phone_txt;
    @BindView(R.id.me_all_order)            LinearLayout allOrderRay;
    @BindView(R.id.daifukuan_lay)           LinearLayout daifukuanLay;
    @BindView(R.id.daifukuan_txt)           TextView     daifukuanTxt;
    @BindView(R.id.daifahuo_lay)            LinearLayout daifahuoLay;
    @BindView(R.id.daifahuo_txt)            TextView     daifahuoTxt;
    @BindView(R.id.daishouhuo_lay)          LinearLayout daishouhuoLay;
    @BindView(R.id.daishouhuo_txt)          TextView     daishouhuoTxt;



    @BindView(R.id.tuikuanzhon_lay)         LinearLayout tuikuanzhonLay;
    @BindView(R.id.tuikaunzhon_txt)         TextView     tuikuanzhonTxt;

    @BindView(R.id.version_lay)         LinearLayout version_lay;
    @BindView(R.id.version_txt)                 TextView version_txt;

    @BindView(R.id.tuikuan_lay)          LinearLayout tuikuan_lay;

    @BindView(R.id.tswh_lay)          LinearLayout tswh_lay;

    @BindView(R.id.me_product)                      LinearLayout collectLay;
    @BindView(R.id.me_yhj)                          LinearLayout me_yhj;

    @BindView(R.id.me_address)                      LinearLayout addressLay;

    @BindView(R.id.me_money)                      LinearLayout meMoneyLay;
    @BindView(R.id.logout_txt)                          TextView logout_txt;

    @BindView(R.id.dfk_ray)                          RelativeLayout dfkRay;
    @BindView(R.id.dfh_ray)                          RelativeLayout dfhRay;
    @BindView(R.id.dsh_ray)                          RelativeLayout dshRay;
    @BindView(R.id.tkz_ray)                          RelativeLayout tkzRay;

    private static final int REQUEST_CODE_SELECTED_ADDR = 101;

    private View view = null;
    Bundle bundle;
    MeMessageModel meModel;
    /**
     * Starts empty and is filled only by initDate. Until the profile response arrives, the support
     * dialog shows an empty message and dials "tel:" with no number.
     */
    private String tel="";

    private OrderCastNum orderCastNum;
    private MeContract.Presenter mePresenter;

    /**
     * Four avatar drawables. The avatar shown is imgs[img], so img must stay within 0..3.
     */
    private int[] imgs = {R.drawable.one_img, R.drawable.two_img, R.drawable.three_img, R.drawable.four_img};

    private int img;//修改头像随机数

    public MeFragment() {
    }

    public static void launch(FragmentActivity activity) {
        FragmentArgs args = new FragmentArgs();
        FragmentContainerActivity.launch(activity, MeFragment.class, args, false);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment. Its
     * handleMessage therefore runs there, which lets it touch the bound views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1009:
                    // The fragment may be detached by the time the message is handled. The toasts,
                    // the login intent and initDate all need the activity, so the message is
                    // dropped.
                    if (getActivity() == null) return;
                    String response = (String) msg.obj;
                    Log.d("response", response);
                    // The response is parsed twice. This light parse only reads success, status
                    // and msg to pick a branch. A null result does nothing at all, and no toast is
                    // shown.
                    BaseModel model = ToolsHelper.parseJson(response, BaseModel.class);
                    Log.e("model",String.valueOf(model));
                    if (model != null) {
                        // Only success together with status 1 reparses the full MeMessageModel and
                        // refreshes the views. If that parse throws MyRuntimeException, the stack
                        // trace is printed and the views keep their old values.
                        if (model.isSuccess()&&model.getStatus()==1) {
                            try {
                                meModel = JsonUtils.Parse(response, MeMessageModel.class);
                                initDate(meModel);
                            } catch (MyRuntimeException e) {
                                e.printStackTrace();
                            }
                        }else if(!model.isSuccess()&&model.getStatus()==-2){
                            BaseToast.showShort(getActivity(),model.getMsg());
                            Intent intent = new Intent(getActivity(), LonginActivity.class);
                            startActivity(intent);
                        }else {
                            BaseToast.showShort(getActivity(),model.getMsg());
                        }
                    }


                    break;
            }
        }
    };

    /**
     * Copies the profile into the views. Each order count shows its badge only when it is above
     * zero. For example, waitPayOrders 3 makes daifukuanLay visible with "3", while 0 hides it
     * with GONE, so no stale number stays on screen. The version label always shows the installed
     * version name.
     */
    private void initDate(MeMessageModel meModel) {
        Log.e("name",meModel.getMsg().getUserName());
        tel = meModel.getMsg().getServicePhone();
        me_phone_txt.setText(tel);
        me_phone.setText(meModel.getMsg().getUserName());

        int dfk = meModel.getMsg().getWaitPayOrders();
        if (dfk > 0) {
            daifukuanLay.setVisibility(View.VISIBLE);
            daifukuanTxt.setText(dfk + "");
        } else {
            daifukuanLay.setVisibility(View.GONE);
        }

        int dfh = meModel.getMsg().getWaitDeliveryOrders();
        if (dfh > 0) {
            daifahuoLay.setVisibility(View.VISIBLE);
            daifahuoTxt.setText(dfh + "");
        } else {
            daifahuoLay.setVisibility(View.GONE);
        }

        int dsh = meModel.getMsg().getWaitReceivingOrders();
        if (dsh > 0) {
            daishouhuoLay.setVisibility(View.VISIBLE);
            daishouhuoTxt.setText(dsh + "");
        } else {
            daishouhuoLay.setVisibility(View.GONE);
        }

        int tkz = meModel.getMsg().getRefundCount();
        if (tkz > 0) {
            tuikuanzhonLay.setVisibility(View.VISIBLE);
            tuikuanzhonTxt.setText(tkz + "");
        } else {
            tuikuanzhonLay.setVisibility(View.GONE);
        }

        String versionName = VersionUtil.getVersionName(getActivity());

        version_txt.setText(versionName);
    }


    /**
     * This runs before onCreateView, so img is already set when the avatar is chosen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderCastNum = new OrderCastNum();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cancelOrder");
        // The receiver is registered on the host activity and removed from it in onDestroy. The
        // two calls must stay paired, or the receiver leaks, or unregistering throws.
        getActivity().registerReceiver(orderCastNum, intentFilter);
        mePresenter = new MePresenter(MeFragment.this);
        // Math.random()*3 lies in [0,3), and rounding gives 0 to 3. For example, 0.4 gives 0, 1.7
        // gives 2 and 2.6 gives 3. Indices 0 and 3 each come up about a sixth of the time, and 1
        // and 2 each about a third.
        img= (int) Math.round(Math.random()*3);
        Log.e("onCreate",SPUtil.isLogin(getActivity(), "token")+"");
        // Only a stored token triggers the profile request. Without one, the login screen opens
        // and the host activity closes, so the profile is never requested.
        if(SPUtil.isLogin(getActivity(), "token")){
            mePresenter.getMeInfo(SPUtil.get(getActivity(), "token"));
        }else {
            readyGo(LonginActivity.class);
            getActivity().finish();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached across view re-creation. It is detached from its old parent
        // before being returned, because Android throws IllegalStateException when a view that
        // already has a parent is added again.
        if (view != null) {
            if (view != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
            }
            return view;
        }
        view = inflater.inflate(R.layout.me_fragment, null);
        // Binding happens only on the first inflation. The bound fields keep pointing into the
        // cached view for the fragment's lifetime.
        ButterKnife.bind(this, view);
        me_avatar.setImageResource(imgs[img]);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(orderCastNum);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
    /**
     * ButterKnife routes taps on every listed id here. A new clickable row needs its id both in
     * this list and in a case below.
     */
    @OnClick({R.id.logout_txt, R.id.me_all_order,
            R.id.dfk_ray,R.id.dfh_ray,R.id.dsh_ray,R.id.tkz_ray,
            R.id.me_product,R.id.me_yhj,R.id.me_address,R.id.me_money,R.id.version_lay,
            R.id.tuikuan_lay,R.id.tswh_lay})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.logout_txt:
                // The left button does nothing. The right button clears the token, opens login and
                // finishes the host activity, so the back key cannot return to this profile.
                ChoiceDialog dialog_log = new ChoiceDialog(getActivity(), new ChoiceDialog.OnChoiceListener() {
                    @Override
                    public void onLeft() {
                    }

                    @Override
                    public void onRight() {
                        //退出登录
                        SPUtil.set(getActivity(),"token",null);
                        Log.i("token",SPUtil.get(getActivity(),"token"));
                        readyGo(LonginActivity.class);
                        getActivity().finish();
                    }
                });
                dialog_log.setTitle("提示");
                dialog_log.setMessage("确定退出？");
                dialog_log.setRight("确定");
                dialog_log.setLeft("取消");
                dialog_log.setRight(getString(R.string.confirm));
                dialog_log.show();
                break;

            case R.id.me_all_order:                     //全部订单
                // The four order rows open the same order list and differ only in the filter
                // constant passed.
                OrderListFragment.launch(getActivity(), OrderListFragment.ALL_ORDER);
                break;

            case R.id.dfk_ray:                   //待付款
                OrderListFragment.launch(getActivity(), OrderListFragment.DFK);
                break;
            case R.id.dfh_ray:                    //待发货
                OrderListFragment.launch(getActivity(), OrderListFragment.DFH);
                break;
            case R.id.dsh_ray:                      //待收货
                OrderListFragment.launch(getActivity(), OrderListFragment.DSH);
                break;
            case R.id.tkz_ray:                    //退款中
                // The refunding badge row and tuikuan_lay both open RefundListActivity. This row
                // passes "type" 1 and the other passes 0, so the list can tell which entry was
                // used.
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                readyGo(RefundListActivity.class,bundle);
                break;
            case R.id.me_product:                                   //商品收藏

                readyGo(ProductFocusActivity.class);
                break;

            case R.id.me_yhj:                                   //优惠卷
                readyGo(CouponActivity.class);
                break;

            case R.id.me_address:                                     //地址管理
                    readyGo(MyAddressActivity.class);
                break;

            case R.id.me_money:                           //修改密码
                readyGo(UpdatePasswordActivity.class);
                break;
            case R.id.tuikuan_lay:
                Bundle bundle_tui = new Bundle();
                bundle_tui.putInt("type",0);
                readyGo(RefundListActivity.class,bundle_tui);
                break;
            case R.id.tswh_lay:
                // Confirming fills in the service phone from initDate. ACTION_DIAL only opens the
                // dialer with the number filled in, so no call permission is needed.
                ChoiceDialog dialog = new ChoiceDialog(getActivity(), new ChoiceDialog.OnChoiceListener() {
                    @Override
                    public void onLeft() {
                    }
                    @Override
                    public void onRight() {
                        //电话功能
                        Intent intent =new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+tel));
                        startActivity(intent);
                    }
                });
                dialog.setTitle("提示");
                dialog.setMessage(tel);
                dialog.setLeft("取消");
                dialog.setRight(getString(R.string.confirm));
                dialog.show();
                break;
            case R.id.version_lay:

                // The loading indicator is shown before the POST. Both callbacks hide it first, so
                // it is cleared on network errors as well as on responses.
                showLoading();
                OkHttpUtils
                        .post()
                        .url("https://app.example:51001/common/DYPF/GetAppAndroidVersionInfo")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                hideloading();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                hideloading();
                                // The response may arrive after the fragment has detached. The
                                // dialogs need getActivity() and its fragment manager, so the
                                // response is ignored then.
                                if (getActivity() == null) return;
                                try {
                                    VersionModel versionModel = JsonUtils.Parse(response, VersionModel.class);
                                    // When the server sets ifUpdate, UpdatingDialogFragment is
                                    // shown and cannot be cancelled, and no version comparison is
                                    // made.
                                    if (versionModel.getMsg().isIfUpdate()) {
                                        UpdatingDialogFragment dialogFragment = UpdatingDialogFragment.newInstance(versionModel.getMsg());
                                        dialogFragment.setCancelable(false);
                                        dialogFragment.show(getActivity().getSupportFragmentManager(), null);
                                    } else {
                                        //非强制更新：服务端版本较新时提示更新
                                        String appVersionCode = versionModel.getMsg().getAppVersion();
                                        String currentVersionCode = VersionUtil.getVersionName(getActivity());
                                        // Version names are compared number by number, so "1.10" is newer than "1.9".
                                        if (VersionUtil.isNewer(appVersionCode, currentVersionCode)) {
                                            // The installed version name is saved under
                                            // "versionCode" before the optional update dialog is
                                            // shown.
                                            SPUtil.set(getActivity(),"versionCode",currentVersionCode);
                                            VersionUpdateDialogFragment dialogFragment = VersionUpdateDialogFragment.newInstance(versionModel.getMsg());
                                            dialogFragment.setCancelable(false);
                                            dialogFragment.show(getActivity().getSupportFragmentManager(), null);
                                        }else {
                                            ToastUtil.showShortToast(getActivity(),"暂无最新版本");
                                        }
                                    }
                                } catch (MyRuntimeException e) {
                                    e.printStackTrace();
                                }
                            }

                        });

                break;
        }

    }

    /**
     * Returns the handler whose case 1009 turns the profile JSON into screen updates.
     */
    @Override
    public Handler getUIHandler() {
        return handler;
    }

    /**
     * Both methods hand off to the loading helpers inherited from MBaseFragment.
     */
    @Override
    public void showLoading() {
        showloading(true);

    }

    @Override
    public void hideloading() {
        hideloadings();
    }

    /**
     * Replaces the presenter built in onCreate. Later getMeInfo calls, including those from the
     * receiver, go to the presenter set last.
     */
    @Override
    public void setPresenter(MeContract.Presenter presenter) {
        mePresenter = presenter;
    }

    //取消订单
    public class OrderCastNum extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "num" extra defaults to 0, which falls within the accepted 0..3 range and
            // still triggers a refresh. Any other value is ignored.
            int num = intent.getIntExtra("num",0);
            Log.e("取消后收到了消息",""+num);
            if(num==0||num==1||num==2||num==3){
                // Requesting the profile again makes the handler's 1009 path run initDate, which
                // updates the order-count badges.
                mePresenter.getMeInfo(SPUtil.get(getActivity(), "token"));
            }

        }
    }

}
