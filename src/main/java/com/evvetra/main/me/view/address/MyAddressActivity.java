/*
 * Shows the signed-in user's shipping addresses, fetched from a server with the stored token, and
 * lets the user add, edit or delete them. getData posts the token and page 1, parses the reply
 * into MyAddressModel and puts it into AddressAdapter. It runs on every onResume, on
 * pull-to-refresh, after a successful delete, and after AddressAddFragment returns result code
 * 6854. The static mEditMode flag switches the submit button between opening AddressAddFragment to
 * add an address and deleting the checked rows after a confirmation dialog. When started with the
 * ifFromSettlementInfo extra, tapping a row returns that address to the caller instead of opening
 * the editor.
 */
package com.evvetra.main.me.view.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.me.adapter.AddressAdapter;
import com.evvetra.main.me.contract.MyAddressContract;
import com.evvetra.main.me.model.BaseModel;
import com.evvetra.main.me.model.MyAddressModel;
import com.evvetra.main.me.view.widget.BaseToast;
import com.evvetra.main.me.view.widget.ChoiceDialog;
import com.evvetra.tools.ToolsHelper;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.utils.LogUtil;
import com.evvetra.utils.SPUtil;
import com.evvetra.view.SingleLayoutListView;
import com.zhan.framework.component.container.FragmentArgs;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 地址列表
 */
public class MyAddressActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreate through
     * MyAddressActivity_ViewBinding, which assigns them directly, so they must not be private.
     */
    @BindView(R.id.left_iv)
    ImageView backImg;
    @BindView(R.id.title_tv)
    TextView titleTxt;
    @BindView(R.id.right_tv)
    TextView rightTxt;
    @BindView(R.id.submit)
    Button submitBtn;
    @BindView(R.id.address_listView)
    SingleLayoutListView mLv;
    /**
     * Passed to AddressAddFragment.launch for both add and edit; onActivityResult reloads only
     * when the reply carries this code.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Used as the result code in setResult when handing a chosen address back, not as a request
     * code.
     */
    private static final int SETTLEMENTINFO_REQUEST_CODE = 189;
    /**
     * Holds the most recent successful reply; it is replaced on each load.
     */
    MyAddressModel meModel;
    /**
     * Built fresh on each successful load and then handed to the adapter.
     */
    private List<MyAddressModel.MsgBean> addressList;
    private AddressAdapter mAdapter;
    private MyAddressContract.Presenter mPresenter;
    /**
     * Public and static, so it outlives any single instance; initView resets it to false each time
     * the screen is created.
     */
    public static boolean mEditMode = false;
    /**
     * Starts empty and is only used to construct the adapter; rows arrive later through
     * mAdapter.refresh.
     */
    private List<MyAddressModel.MsgBean> addressListNew;
    /**
     * Set from the launching intent; when true, a row tap finishes the screen with that address as
     * the result.
     */
    private boolean isFromSettlement=false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_fragment_address_list);
        // Must exist before initDatas, because the adapter is built around this list.
        addressListNew = new ArrayList<>();
        // Views must be bound before initView touches them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if(intent!=null){
            isFromSettlement = intent.getBooleanExtra("ifFromSettlementInfo",false);
        }
        LogUtil.e("AddressOnCreate","onCreate");
        // initDatas must run before initView, which attaches mAdapter to the list view.
        initDatas();
        initView();
    }

    private void autoRefresh() {
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("AddressonResume","onReusme");
        // onResume also follows onCreate on first start, so the first load happens here, and every
        // return from another screen reloads the list.
        autoRefresh();

    }

    /**
     * Only page "1" is requested; load-more is turned off in initView, so anything beyond the
     * first page is never fetched.
     */
    private void getData() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("token", SPUtil.get(this, "token"));
        parmas.put("page", "1");
        OkHttpUtils.post()
                .url("https://api.shop.example:51001/common/DYPF/GetUserAddress")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both callbacks stop the pull-to-refresh indicator, so a failed request
                        // does not leave it spinning.
                        mLv.onRefreshComplete();
                        BaseToast.showShort(MyAddressActivity.this, "网络连接失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mLv.onRefreshComplete();
                        // The reply is parsed once as BaseModel to read success and status, then
                        // parsed again as MyAddressModel for the address list. If it cannot be
                        // parsed, nothing else changes.
                        BaseModel model = ToolsHelper.parseJson(response, BaseModel.class);
                        if (model != null) {
                            Log.e("model", model.toString());
                            // Only a reply that is both successful and has status 1 replaces the
                            // list.
                            if (model.isSuccess() && model.getStatus() == 1) {
                                meModel = ToolsHelper.parseJson(response, MyAddressModel.class);
                                addressList = new ArrayList<>();

                                for (int i = 0; i < meModel.getMsg().size(); i++) {
                                    MyAddressModel.MsgBean address = meModel.getMsg().get(i);
                                    //解决返回信息里面 autoAdd为空的bug
                                    if(address.getAutoAdd()==null){
                                        // A missing autoAdd is given 0 so later code that reads it
                                        // gets a number.
                                        address.setAutoAdd(0);
                                    }
                                    addressList.add(address);
                                }
                                Log.e("addressssss",addressList.toString());
                                // The adapter is cleared first, so the rows shown are the ones
                                // from this reply.
                                mAdapter.clear();
                                mAdapter.refresh(addressList);
                            } else if (model.isSuccess() != true && model.getStatus() == -2) {

                                BaseToast.showShort(MyAddressActivity.this, model.getMsg());
                                Intent intent = new Intent(MyAddressActivity.this, LonginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                // Any other status empties the list and shows the server's
                                // message.
                                mAdapter.clear();
                                BaseToast.showShort(MyAddressActivity.this, model.getMsg());
                            }


                        }
                    }
                });
    }

    private void initDatas() {
        mAdapter = new AddressAdapter(this, addressListNew);
    }

    @Override
    public void initView() {
        backImg.setVisibility(View.VISIBLE);
        titleTxt.setVisibility(View.VISIBLE);
        rightTxt.setVisibility(View.VISIBLE);
        rightTxt.setText("编辑");
        titleTxt.setText("收货地址");
        mEditMode = false;
        mLv.setAdapter(mAdapter);

        mLv.setOnRefreshListener(new SingleLayoutListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // Paging is off because getData only asks for page 1; pull-to-refresh stays enabled.
        mLv.setCanLoadMore(false);
        mLv.setCanRefresh(true);
        mLv.setAutoLoadMore(true);
        mLv.setMoveToFirstItemAfterRefresh(true);
        mLv.setDoRefreshOnUIChanged(false);
        mLv.setOnItemClickListener(this);
    }

    private void refreshViewByEditMode() {
        // Swaps the right-hand label and the submit text between adding and deleting.
        // notifyDataSetChanged then redraws the rows under the new mode.
        if (mEditMode) {
            rightTxt.setText("完成");
            submitBtn.setText("确认删除");
        } else {
            rightTxt.setText("编辑");
            submitBtn.setText("新增收货地址");
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.submit, R.id.left_iv, R.id.right_tv})
    @Instrumented
    public void onClick(View view) {
        // Passes the click to VdsAgent before handling it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.submit:
                Log.d("click", mEditMode + "");
                if (mEditMode) {
                    // Declared final so the dialog callback below can append to it.
                    final StringBuilder ids = new StringBuilder();
                    final List<MyAddressModel.MsgBean> addresses;
                    addresses = mAdapter.getCheckedAddressList();
                    // With nothing checked, a toast is shown and break leaves the switch without
                    // opening the dialog.
                    if (addresses.size() == 0) {
                        BaseToast.showShort("请选择地址!");
                        break;
                    }
                    // onLeft is empty, so "取消" only closes the dialog. The request is built and
                    // sent only from onRight.
                    ChoiceDialog dialog_log = new ChoiceDialog(this, new ChoiceDialog.OnChoiceListener() {
                        @Override
                        public void onLeft() {

                        }

                        @Override
                        public void onRight() {
                            // Each id is preceded by a comma, so ids 105 and 106 give ",105,106".
                            for (MyAddressModel.MsgBean p : addresses) {
                                ids.append(",");
                                ids.append(p.getAddressId());
                            }
                            Log.e("list",mAdapter.getCheckedAddressList().toString());
                            Log.e("ids", ids.toString());
                            // Splitting ",105,106" gives "", "105" and "106". The loop keeps only
                            // non-empty parts, and the trailing comma is then removed, which
                            // leaves "105,106".
                            String []strArray = ids.toString().split(",");
                            StringBuilder sb = new StringBuilder();
                            //去掉空项，并去掉addressIds末尾多余的逗号
                            for (String tmpStr:strArray){
                                if (tmpStr.length()>0){
                                    sb.append(tmpStr).append(",");
                                }
                            }
                            if(sb.toString().endsWith(",")){
                                sb.deleteCharAt(sb.length()-1);
                            }
                            System.out.println(sb.toString());
                            //处理完成后，最后传递进去的addressIds  例如:105,106
                            Log.e("addressId",""+sb.toString());
                            Map<String,String > requestParams = new HashMap<>();
                            requestParams.put("token",SPUtil.get(MyAddressActivity.this,"token"));
                            requestParams.put("addressIds", String.valueOf(sb.toString()));
                            OkHttpUtils.post()
                                    .url("https://api.shop.example:51001/common/DYPF/DelectUserAddress")
                                    .params(requestParams)
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            BaseToast.showShort("删除失败!");
                                        }
                                        @Override
                                        public void onResponse(String response, int id) {
                                            BaseModel responseBean = ToolsHelper.parseJson(response, BaseModel.class);
                                            // Status 1 leaves edit mode, restores the labels and
                                            // reloads, so deleted rows disappear.
                                            if (responseBean != null && responseBean.getStatus() == 1){
                                                mEditMode = false;
                                                refreshViewByEditMode();
                                                getData();
                                            }else if (responseBean != null && responseBean.getStatus() == -2) {
                                                Intent intent = new Intent(MyAddressActivity.this, LonginActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }else{
                                                BaseToast.showShort("删除失败!");
                                            }

                                        }
                                    });
                        }
                    });
                    dialog_log.setTitle("提示");
                    dialog_log.setMessage("确定删除？");
                    dialog_log.setRight("确定");
                    dialog_log.setLeft("取消");
                    // This later call replaces the "确定" text set two lines above with the confirm
                    // string resource.
                    dialog_log.setRight(getString(R.string.confirm));
                    dialog_log.show();
                } else {
                    // No FragmentArgs are given, so the fragment opens for a new address.
                    AddressAddFragment.launch(this, REQUEST_CODE);
                }

                break;
            case R.id.left_iv:
                finish();
                break;
            case R.id.right_tv:
                // Each tap flips the mode; refreshViewByEditMode then updates the labels and rows
                // to match.
                mEditMode = !mEditMode;
                refreshViewByEditMode();
                break;
        }
    }


    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        if (isFromSettlement){
            MyAddressModel.MsgBean address = (MyAddressModel.MsgBean) parent.getItemAtPosition(position);
            Intent resultIntent = new Intent();
            Bundle resultBundle = new Bundle();
            resultBundle.putSerializable("addressData", address);
            resultIntent.putExtra("addressBundle", resultBundle);
            // The caller receives result code 189 and finds the address under "addressData" inside
            // the "addressBundle" extra.
            setResult(SETTLEMENTINFO_REQUEST_CODE , resultIntent);
            finish();
        } else if (!mEditMode) {
            FragmentArgs args = new FragmentArgs();
            MyAddressModel.MsgBean address = (MyAddressModel.MsgBean) parent.getItemAtPosition(position);
            args.add("address", address);
            AddressAddFragment.launch(this, REQUEST_CODE, args);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a reply to REQUEST_CODE with result code 6854 leaves edit mode and reloads; any
        // other result is ignored.
        if (requestCode == REQUEST_CODE && resultCode == 6854) {
                mEditMode = false;
                refreshViewByEditMode();
                getData();
        }
    }

}
