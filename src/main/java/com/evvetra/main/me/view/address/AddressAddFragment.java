/*
 * Shows a form for one shipping address (recipient name, phone, region, detailed address and a
 * default-address checkbox) and sends it to the server. The form is filled from an optional
 * "address" argument, or, when there is none, from a server query that returns the user's region.
 * Tapping the region opens a bottom popup with three pickers (province, city and county) that load
 * in a chain: each reply fills its picker and requests the next level for item 0, and changing a
 * province or city re-queries the level below. Finish turns the picked items into the region text
 * and mCountryId, which submitAddress sends with the other fields. Network replies reach the form
 * as messages to two Handlers, code 1009 for the region info and 1010 for the save result.
 */
package com.evvetra.main.me.view.address;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.main.goods.view.MBaseFragment;
import com.evvetra.main.me.event.AddressEvent;
import com.evvetra.main.me.model.BaseModel;
import com.evvetra.main.me.model.CityModel;
import com.evvetra.main.me.model.CountryModel;
import com.evvetra.main.me.model.MyAddressInfoModel;
import com.evvetra.main.me.model.MyAddressModel;
import com.evvetra.main.me.model.ProvinceModel;
import com.evvetra.main.me.view.widget.BaseToast;
import com.evvetra.tools.ToolsHelper;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.MyRuntimeException;
import com.evvetra.utils.SPUtil;
import com.zhan.framework.component.container.FragmentArgs;
import com.zhan.framework.component.container.FragmentContainerActivity;
import com.zhan.framework.view.pickerview.LoopListener;
import com.zhan.framework.view.pickerview.LoopView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * <br/>---- 我的->地址管理->地址编辑.</br>
 */

public class AddressAddFragment extends MBaseFragment {

    @BindView(R.id.left_iv)
    ImageView backImg;//返回
    @BindView(R.id.title_tv)
    TextView titleTxt;//标题
    @BindView(R.id.name)
    EditText mETName;
    @BindView(R.id.phone)
    EditText mETPhone;
    /**
     * Holds the chosen region as text, for example "A B C". It is also the click target that opens
     * the picker, and submitAddress sends nothing while it is empty.
     */
    @BindView(R.id.location)
    TextView mETLocation;
    @BindView(R.id.specific_address)
    EditText mETSpecificAddress;
    /**
     * Its checked state is sent as isDefault, with the value "true" or "false".
     */
    @BindView(R.id.set_def)
    CheckBox mCkSetDef;
    @BindView(R.id.submit)
    Button mBtnSubmit;

    /**
     * Kept from onCreateView so that showChooseCityMenu can inflate new popup content each time it
     * opens.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Created once in intiPopMenu. showChooseCityMenu swaps its content view every time the picker
     * is opened.
     */
    private PopupWindow mPopupWindow;
    private View mViewPopMenuContent;
    /**
     * These three pickers are looked up again from the new content on every open, so they always
     * start empty and hidden.
     */
    private LoopView mPickViewProvince;
    private LoopView mPickViewCity;
    private LoopView mPickViewCounty;
    /**
     * The last successful reply for each level. Each query clears its own level and all levels
     * below before sending, so null means not loaded yet or failed. The Finish handler then leaves
     * that part of the name empty.
     */
    private ProvinceModel provinceModel;
    private CityModel cityModel;
    private CountryModel countryModel;
    /**
     * The region id picked in the popup: the county id if counties loaded, otherwise the city id.
     * It stays 0 until Finish sets it, and submitAddress then falls back to countryIds.
     */
    private int mCountryId = 0;
    /**
     * Holds the region name text that the shipping-address info query returns.
     */
    private String RegionIdPath;
    /**
     * The region id from the edited address or from the shipping-address info query. It is used
     * only when no region was picked in the popup.
     */
    int countryIds = 0;
    /**
     * The address being edited, taken from the "address" argument. Null means a new address; its
     * id, or 0 when null, is sent as addressId.
     */
    private MyAddressModel.MsgBean address;

    /**
     * Opens the form for a new address (no "address" argument).
     */
    public static void launch(Activity activity, int requestCode) {
        // Passes empty args, so init finds no "address" and asks the server for the user's region
        // instead.
        launch(activity, requestCode, new FragmentArgs());
    }

    /**
     * Opens the form; args may hold "address" (a MyAddressModel.MsgBean) to edit.
     */
    public static void launch(Activity activity, int requestCode, FragmentArgs args) {
        // args carries the optional "address" entry that init later reads.
        FragmentContainerActivity.launch(activity, AddressAddFragment.class, args, false);
    }

    /**
     * Inflates the layout with no parent, binds the views, keeps the inflater for the popup and
     * then runs init. Binding must come first because init writes to the bound views.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_add_new_address, null);
        ButterKnife.bind(this, v);
        mLayoutInflater = inflater;

        //为fragment初始化
        init();
        return v;
    }

    /**
     * Sets up the title bar, then fills the form from the passed address or, for a new address,
     * asks the server for the region. The popup window is built in both cases, before any picker
     * can be opened.
     */
    private void init() {
        backImg.setVisibility(View.VISIBLE);
        titleTxt.setVisibility(View.VISIBLE);
        titleTxt.setText("地址编辑");//地址编辑

        // getArguments must be non-null here. The value is read as a Serializable MsgBean stored
        // under "address".
        address = (MyAddressModel.MsgBean) getArguments().getSerializable("address");
        Log.e("传值过来", String.valueOf(address));
        if (address != null) {
            Log.e("传值过来", address.getAddress());
            setView();
        }
        // Must run before the location view can be tapped, because showChooseCityMenu and
        // showPopMenu use mPopupWindow.
        intiPopMenu();
        if (address == null) {
            getMeAddressInfo(SPUtil.get(getActivity(), "token"));
        }

    }

    /**
     * Copies every editable field from the address. regionId goes into countryIds, so a submit
     * made without reopening the picker keeps the old region: mCountryId is still 0, and
     * submitAddress swaps in countryIds.
     */
    private void setView() {
        mETName.setText(address.getShipTo());
        mETPhone.setText(address.getPhone());
        mETSpecificAddress.setText(address.getAddress());
        mCkSetDef.setChecked(address.isIsDefault());
        mETLocation.setText(address.getRegionName());
        countryIds = address.getRegionId();
    }

    /**
     * 获取收货地址信息
     */
    public void getMeAddressInfo(String token) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("token", token);

        // Posts the token and hands the raw reply string to handler as message 1009. Parsing
        // happens in the handler, not in this callback.
        OkHttpUtils
                .post()
                .url("https://shop-api.example:51001/common/DYPF/GetShippingAddressInfo")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = Message.obtain();
                        msg.what = 1009;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }
                });
    }

    /**
     * Handles only code 1009. It parses the reply into MyAddressInfoModel and calls refresh; if
     * parsing throws MyRuntimeException, the trace is printed and the form stays unchanged.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1009://获取收货地址信息
                    String response = (String) msg.obj;
                    Log.d("response", response);

                    try {
                        MyAddressInfoModel meInfoModel = JsonUtils.Parse(response, MyAddressInfoModel.class);
                        refresh(meInfoModel);
                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Shows the server's region name and stores its id as the fallback region. getMsg() must be
     * non-null here.
     */
    private void refresh(MyAddressInfoModel meInfoModel) {
        RegionIdPath = meInfoModel.getMsg().getRegionName();
        countryIds = meInfoModel.getMsg().getRegionId();
        mETLocation.setText(RegionIdPath);
    }

    /**
     * Reached through the ButterKnife binding for the three clickable views. Back passes 1000 to
     * popBackStackDelay.
     */
    @OnClick({R.id.left_iv, R.id.submit, R.id.location})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.submit://提交
                submitAddress();
                break;
            case R.id.location: //选择城市
                showChooseCityMenu();
                break;
            case R.id.left_iv: //返回
                popBackStackDelay(1000);
                break;

        }
    }

    /**
     * Rebuilds the popup content on each open. The pickers stay hidden until their list arrives.
     * The listeners link the levels: a new province queries its cities, and a new city queries its
     * counties. The popup is shown before queryProvinces, so it is already visible while the first
     * request runs.
     */
    private void showChooseCityMenu() {
        mViewPopMenuContent = mLayoutInflater.inflate(R.layout.pop_memu_choose_city, null);
        mPopupWindow.setContentView(mViewPopMenuContent);
        View btnCancel = mViewPopMenuContent.findViewById(R.id.cancel);
        btnCancel.setOnClickListener(mOnCancelClickListener);
        View btnFinish = mViewPopMenuContent.findViewById(R.id.finish);
        btnFinish.setOnClickListener(mOnFinishClickListener);

        mPickViewProvince = mViewPopMenuContent.findViewById(R.id.picker_view_province);
        mPickViewProvince.setTextSize(18);
        mPickViewProvince.setNotLoop();
        mPickViewCity = mViewPopMenuContent.findViewById(R.id.picker_view_city);
        mPickViewCity.setTextSize(18);
        mPickViewCity.setNotLoop();
        mPickViewCounty = mViewPopMenuContent.findViewById(R.id.picker_view_county);
        mPickViewCounty.setTextSize(18);
        mPickViewCounty.setNotLoop();
        mPickViewProvince.setVisibility(View.INVISIBLE);
        mPickViewCity.setVisibility(View.INVISIBLE);
        mPickViewCounty.setVisibility(View.INVISIBLE);

        mPickViewProvince.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // item indexes provinceModel's list, the same list that filled this picker.
                if (provinceModel != null)
                    queryCites(provinceModel.getMsg().get(item).getProvinceId());
            }
        });

        mPickViewCity.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                if (provinceModel != null && cityModel != null) {
                    // Only the city id at the selected item goes into the county query.
                    int provinceIndex = mPickViewProvince.getSelectedItem();
                    int provinceId = provinceModel.getMsg().get(provinceIndex).getProvinceId();
                    int cityId = cityModel.getMsg().get(item).getCityId();
                    queryCounties(cityId);
                }
            }
        });

        showPopMenu();
        queryProvinces();
    }

    /**
     * Clears all three levels first, so a Finish tap made before the replies arrive gives empty
     * names for the missing levels. On success it fills the province picker and queries cities for
     * province 0, and that reply in turn queries counties for city 0.
     */
    private void queryProvinces() {
        provinceModel = null;
        cityModel = null;
        countryModel = null;

        OkHttpUtils.post()
                .url("https://shop-api.example:51001/common/DYPF/GetProvince")
                .params(null)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply can arrive after the fragment has left its activity; returning
                        // here avoids touching views that no longer belong to a window.
                        if (getActivity() == null) return;
                        Log.d("response", response);
                        mPickViewProvince.setVisibility(View.INVISIBLE);
                        ProvinceModel responseBean = ToolsHelper.parseJson(response, ProvinceModel.class);
                        // A null or unsuccessful parse leaves the picker hidden and provinceModel
                        // null.
                        if (responseBean == null || !responseBean.isSuccess()) return;
                        provinceModel = responseBean;
                        ArrayList<String> valueNames = new ArrayList<String>();
                        for (ProvinceModel.MsgBean provinceInfo : responseBean.getMsg())
                            valueNames.add(provinceInfo.getProvincName());

                        if (valueNames.size() > 0) {
                            mPickViewProvince.setVisibility(View.VISIBLE);
                            mPickViewProvince.setArrayList(valueNames);
                            // Selecting item 0 here matches the cities that are requested next.
                            mPickViewProvince.setInitPosition(0);
                            queryCites(provinceModel.getMsg().get(0).getProvinceId());
                        }
                    }
                });
    }

    /**
     * Clears the city and county state and hides the city picker at once, so the cities of the
     * previous province cannot be picked. The county picker stays as it was until the county reply
     * hides it. Until then countryModel is null, and Finish sends the city id.
     */
    private void queryCites(int provinceId) {
        cityModel = null;
        countryModel = null;
        mPickViewCity.setVisibility(View.INVISIBLE);

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("provinceid", String.valueOf(provinceId));
        OkHttpUtils.post()
                .url("https://shop-api.example:51001/common/DYPF/GetCity")
                .params(requestParams)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getActivity() == null) return;
                        Log.d("response", response);
                        mPickViewCity.setVisibility(View.INVISIBLE);
                        CityModel responseBean = ToolsHelper.parseJson(response, CityModel.class);
                        // If the parse fails, cityModel stays null and the city picker stays
                        // hidden.
                        if (responseBean == null || !responseBean.isSuccess()) return;
                        cityModel = responseBean;
                        ArrayList<String> valueNames = new ArrayList<String>();
                        for (CityModel.MsgBean itemInfo : responseBean.getMsg())
                            valueNames.add(itemInfo.getCityName());

                        if (valueNames.size() > 0) {
                            mPickViewCity.setVisibility(View.VISIBLE);
                            mPickViewCity.setArrayList(valueNames);
                            mPickViewCity.setInitPosition(0);
                            // Chains to the county query for the first city, which is the item
                            // selected on the line above.
                            queryCounties(responseBean.getMsg().get(0).getCityId());
                        }
                    }
                });
    }

    /**
     * Clears only the county level. A reply with an empty list keeps the county picker hidden, but
     * countryModel is still set to that reply.
     */
    private void queryCounties(int cityId) {
        countryModel = null;
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("cityid", String.valueOf(cityId));
        OkHttpUtils.post()
                .url("https://shop-api.example:51001/common/DYPF/GetCounty")
                .params(requestParams)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Same check as the other picker replies: stop if the fragment has no
                        // activity.
                        if (getActivity() == null)
                            return;
                        Log.d("response", response);
                        mPickViewCounty.setVisibility(View.INVISIBLE);
                        CountryModel responseBean = ToolsHelper.parseJson(response, CountryModel.class);
                        if (responseBean == null || !responseBean.isSuccess())
                            return;
                        countryModel = responseBean;
                        ArrayList<String> valueNames = new ArrayList<String>();
                        for (CountryModel.MsgBean itemInfo : responseBean.getMsg())
                            valueNames.add(itemInfo.getCountyName());

                        if (valueNames.size() > 0) {
                            mPickViewCounty.setVisibility(View.VISIBLE);
                            mPickViewCounty.setArrayList(valueNames);
                            mPickViewCounty.setInitPosition(0);
                        }
                    }
                });
    }

    /**
     * Closes the popup without changing the region text or mCountryId. The click is reported to
     * VdsAgent first.
     */
    private View.OnClickListener mOnCancelClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            closePopWin();
        }
    };


    /**
     * Reads each picker's selected index and looks up the name in the matching model; a level
     * whose model is null gives an empty string. Example: provinces and cities loaded but counties
     * still null gives "A B " with a trailing space, and mCountryId becomes the city id. If cities
     * are null as well, mCountryId keeps its previous value.
     */
    private View.OnClickListener mOnFinishClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            int provinceIndex = mPickViewProvince.getSelectedItem();
            int cityIndex = mPickViewCity.getSelectedItem();
            int countyIndex = mPickViewCounty.getSelectedItem();

            String provinceName = "";
            String cityName = "";
            String countryName = "";

            if (provinceModel != null)
                provinceName = provinceModel.getMsg().get(provinceIndex).getProvincName();
            if (cityModel != null)
                cityName = cityModel.getMsg().get(cityIndex).getCityName();
            if (countryModel != null)
                countryName = countryModel.getMsg().get(countyIndex).getCountyName();

            mETLocation.setText(String.format("%s %s %s", provinceName, cityName, countryName));
            // The most specific loaded level wins: county id first, then city id.
            if (countryModel != null) mCountryId = countryModel.getMsg().get(countyIndex).getCountyId();
            else if (cityModel != null)
                mCountryId = cityModel.getMsg().get(cityIndex).getCityId();

            closePopWin();
        }
    };


    /**
     * 修改地址
     */
    private void submitAddress(){
        // Checks name, phone, detailed address and then the region text, in that order. The first
        // empty one shows a toast, and nothing is sent.
        String name = mETName.getText().toString().trim();
        String phone = mETPhone.getText().toString().trim();
        String specificAddress = mETSpecificAddress.getText().toString().trim();

        if(TextUtils.isEmpty(name)){
            BaseToast.showShort("收货人姓名不能为空!");
        }else if(TextUtils.isEmpty(phone)){
            BaseToast.showShort("收货人手机号码不能为空!");
        }else if(TextUtils.isEmpty(specificAddress)){
            BaseToast.showShort("详细地址不能为空!");
        }else {
            String location = mETLocation.getText().toString().trim();
            if(TextUtils.isEmpty(location)){
                BaseToast.showShort("请选择收货地区!");
            }else {
                // No region was picked in this session, so the id from the edited address or the
                // server info is used instead. It stays 0 if neither has arrived.
                if(mCountryId == 0){
                    mCountryId = countryIds;
                }
                //在此开始请求修改收货地址的数据
                Map<String, String> requestParams = new HashMap<>();
                requestParams.put("token", SPUtil.get(getActivity(),"token"));
                // A new address sends the same request with addressId 0.
                requestParams.put("addressId",String.valueOf(address != null ? address.getAddressId() : 0));
                requestParams.put("shipTo",name);
                requestParams.put("phone",phone);
                requestParams.put("regionId",String.valueOf(mCountryId));
                requestParams.put("address",specificAddress);
                // String.valueOf on a boolean gives "true" or "false".
                requestParams.put("isDefault",String.valueOf(mCkSetDef.isChecked()));
                // The reply is passed to handlerUpdate as message 1010 and checked there.
                OkHttpUtils.post()
                        .url("https://shop-api.example:51001/common/DYPF/UpdateUserAddress")
                        .params(requestParams)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Message msg = Message.obtain();
                                msg.what = 1010;
                                msg.obj = response;
                                handlerUpdate.sendMessage(msg);
                            }
                        });

            }

        }
    }

    //修改收货地址
    private Handler handlerUpdate = new Handler(){
        // On success it shows a toast, passes 1000 to popBackStackDelay and posts
        // AddressEvent.UPDATE on the default EventBus for subscribers. A null or unsuccessful
        // model shows the failure toast; a parse exception only prints its trace.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1010://修改结果
                    String response = (String) msg.obj;
                    Log.d("response", response);

                    try {
                        BaseModel meInfoModel = JsonUtils.Parse(response, BaseModel.class);
                        if(meInfoModel != null && meInfoModel.isSuccess()){
                            BaseToast.showShort("修改成功!");
                            popBackStackDelay(1000);
                            EventBus.getDefault().post(new AddressEvent(AddressEvent.UPDATE));
                        }else {
                            BaseToast.showShort("修改失败!");
                        }
                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * Builds the window once, full width and as tall as its content. With outside-touchable,
     * touchable and focusable set plus a background drawable, a tap outside the popup closes it.
     */
    private void intiPopMenu() {
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int bgColor = getResources().getColor(R.color.main_background);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(bgColor));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.pop_menu_animation);
        mPopupWindow.update();
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
    }

    /**
     * Returns true only when a visible popup was dismissed. Dismissal fires the listener set in
     * showPopMenu, which restores the window alpha.
     */
    public boolean closePopWin() {
        boolean result = false;
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            result = true;
        }
        return result;
    }

    /**
     * Does nothing if the popup is already showing. It anchors the popup to the bottom of the
     * activity's decor view through VdsAgent.showAtLocation and dims the window to 0.7 alpha. The
     * dismiss listener resets the alpha to 1 however the popup closes: an outside tap, Cancel or
     * Finish.
     */
    private void showPopMenu() {
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            View rootView = getActivity().getWindow().getDecorView();
            VdsAgent.showAtLocation(mPopupWindow, rootView, Gravity.BOTTOM, 0, 0);
            backgroundAlpha(0.7f);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
        }
    }

    /**
     * Changes the alpha of the whole activity window, not just this fragment. getActivity() must
     * be non-null.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }
}
