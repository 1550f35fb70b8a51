/*
 * Lets the user pick or add a bank card and runs a multi-step card payment for the order whose ids
 * arrive as the ORDER_ID and USER_ID intent extras. On start it fetches the bound-card list.
 * Picking a card gets a pay id, then a sign for that card, sends the sign to a gateway, and hands
 * a signed Bundle to MelnetecInterface.gotoPay, which binds the card on result 0 and then
 * finishes. With no bound cards, or after the confirm button, it shows a list of banks where the
 * user types card details, which are checked before joining the same chain. Each step is an
 * OkHttpUtils request whose success callback starts the next, so mPayId must be set by doPayId
 * before doPay1, doCardList or pay3 run.
 */
package com.evvetra.main.shoping.balance;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.melnetec.plugin.certification.utils.MelnetecInterface;
import com.evvetra.R;
import com.evvetra.gloable.PfwApplation;
import com.evvetra.main.shoping.adapter.BindBankAdapter;
import com.evvetra.main.shoping.adapter.UnbindBankAdapter;
import com.evvetra.main.shoping.model.BankListModel;
import com.evvetra.main.shoping.model.BankListModel1;
import com.evvetra.main.shoping.model.Pay1Model;
import com.evvetra.main.shoping.model.Pay2Model;
import com.evvetra.main.shoping.model.PayIdModel;
import com.evvetra.ui.baseutils.LoadingDialog;
import com.evvetra.utils.DialogUtil;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.LogUtil;
import com.evvetra.utils.Md5Util;
import com.evvetra.utils.MyRuntimeException;
import com.evvetra.utils.SPUtil;
import com.evvetra.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/**
 * Screen state moves between two adapters on one RecyclerView: BindBankAdapter for cards the
 * server already knows and UnbindBankAdapter for banks a new card can be added under;
 * mIsChangeBank records which one the back actions should leave.
 */
public class SelectBankAct extends Activity implements View.OnClickListener {
    private String mOrderId;
    private ImageView mIvBack;
    private String mUserId;
    private String TAG = getClass().getSimpleName();
    private SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    /**
     * A copy of the list fetched in doGetBindCard, filled with addAll, so removals in doDeleteBank
     * must hit both lists at the same index to keep them aligned with the adapter.
     */
    private List<BankListModel.BankModel> mBindBankList;
    private UnbindBankAdapter mUnbindBankAdapter;
    /**
     * True while the bank list from the confirm button is shown; onClick and onBackPressed then
     * swap back to the bound list instead of asking to abandon payment.
     */
    private boolean mIsChangeBank;
    /**
     * Built once on the first showWarn call and reused afterwards.
     */
    private AlertDialog mWarnDialog;
    private BindBankAdapter mBindBankAdapter;
    /**
     * Filled only by a successful doPayId reply; doPay1, doCardList and pay3 all send it, and
     * onClick uses its emptiness to decide whether a pay id still has to be fetched.
     */
    private String mPayId;
    /**
     * Visible only while the bound-card list is shown, and hidden when that list is empty or the
     * bank list is shown.
     */
    private Button mBtnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.act_select_bank);

        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mSwipeMenuRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.smlv_sb);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mIvBack.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);

        // SwipeMenuRecyclerView needs a layout manager before any adapter set later can lay out
        // rows.
        mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Either extra may be null if the caller left it out; the values are sent as-is in doPayId
        // and pay3.
        mOrderId = getIntent().getStringExtra("ORDER_ID");
        mUserId = getIntent().getStringExtra("USER_ID");
        mBindBankList = new ArrayList<>();

        // Starts the whole chain; everything else happens in network callbacks or clicks.
        doGetBindCard();
    }

    /**
     * Fetches the cards already on file with the stored token. A non-empty list shows the confirm
     * button and the bound-card adapter. An empty or null list goes straight to doPayId(null),
     * which leads to the bank list. A failure reply shows its message, and a parse failure shows
     * R.string.error_1.
     */
    private void doGetBindCard() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtil.get(PfwApplation.getContext(), "token"));
        // The loading dialog is shown before the request and hidden as the first step of both
        // callbacks, so a failed or odd reply does not leave it up.
        final LoadingDialog loadingDialog = DialogUtil.showLoading(this, false);
        OkHttpUtils
                .post()
                .url("https://www.pay-portal.example/pay/MoblieXFZFGetRZBankList")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DialogUtil.hideLoading(loadingDialog);
                        LogUtil.e(TAG, "erorResponse=" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        DialogUtil.hideLoading(loadingDialog);
                        LogUtil.i(TAG, "loginResponse=" + response);
                        try {
                            // JsonUtils.Parse signals bad JSON with MyRuntimeException, which the
                            // catch below turns into the generic error toast.
                            final BankListModel bm = JsonUtils.Parse(response, BankListModel.class);
                            final List<BankListModel.BankModel> banklist = bm.getBanklist();
                            if (bm.getSuccess()) {
                                if (banklist != null && banklist.size() > 0) {
                                    // The adapter gets the fetched list itself, not mBindBankList,
                                    // so both lists are edited together on delete.
                                    mBindBankList.addAll(banklist);
                                    mBtnConfirm.setVisibility(View.VISIBLE);
                                    mBindBankAdapter = new BindBankAdapter(SelectBankAct.this, banklist);
                                    mSwipeMenuRecyclerView.setAdapter(mBindBankAdapter);
                                    mBindBankAdapter.setOnItemClick(new BindBankAdapter.OnItemClick() {
                                        @Override
                                        public void onItemClick(int position) {
                                            LogUtil.i(TAG, "position=" + position);
                                            BankListModel.BankModel bankModel = banklist.get(position);
                                            if (!bankModel.isBind()) {
                                                for (BankListModel.BankModel boundBank : banklist) {
                                                    if (boundBank.isBind()) {
                                                        doUnbindBank(boundBank.getBankCardNo(), banklist, position, bankModel);
                                                        // Stops after the first bound card found, so at most
                                                        // one unbind request goes out per click.
                                                        return;
                                                    }
                                                }
                                            }
                                            doPayId(bankModel);
                                        }

                                        @Override
                                        public void onDeleteClick(int position) {
                                            // 删除
                                            BankListModel.BankModel bankModel = banklist.get(position);
                                            if (bankModel.isBind()) {
                                                doUnbindBank(bankModel.getBankCardNo(), banklist, position, null);
                                            } else {
                                                doDeleteBank(bankModel.getBankCardNo(), banklist, position);
                                            }
                                        }
                                    });

                                } else {
                                    mBtnConfirm.setVisibility(View.GONE);
                                    // With no saved cards the user must add one, so the pay id is
                                    // fetched with no card, which makes doPayId load the bank
                                    // list.
                                    doPayId(null);
                                }
                            } else {
                                ToastUtil.showLongToast(getApplicationContext(),
                                        bm.getMsg());
                            }
                        } catch (MyRuntimeException e) {
                            e.printStackTrace();
                            ToastUtil.showLongToast(getApplicationContext(),
                                    getResources().getString(R.string.error_1));
                        }
                    }
                });
    }

    /**
     * Unbinds bankCardNo on the server. On success the next step depends on bankModel: null means
     * the card is being removed, so doDeleteBank runs with the same list and position; non-null
     * means that card is to be paid with, so doPayId(bankModel) runs and banklist and position go
     * unused.
     */
    private void doUnbindBank(final String bankCardNo, final List<BankListModel.BankModel> banklist, final int position, final BankListModel.BankModel bankModel) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtil.get(PfwApplation.getContext(), "token"));
        params.put("bankcardcode", bankCardNo);
        final LoadingDialog loadingDialog = DialogUtil.showLoading(this, false);
        OkHttpUtils
                .post()
                .url("https://www.pay-portal.example/pay/MoblieXFZFGetRZBankUnBind")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DialogUtil.hideLoading(loadingDialog);
                        LogUtil.e(TAG, "erorResponse=" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        DialogUtil.hideLoading(loadingDialog);
                        LogUtil.i(TAG, "loginResponse=" + response);
                        try {
                            final BankListModel bm = JsonUtils.Parse(response, BankListModel.class);
                            if (bm.getSuccess()) {
                                // Null is passed only from the delete path, so this branch never
                                // starts a payment.
                                if (bankModel == null) {
                                    doDeleteBank(bankCardNo, banklist, position);
                                } else {
                                    doPayId(bankModel);
                                }
                            } else {
                                ToastUtil.showLongToast(getApplicationContext(),
                                        bm.getMsg());
                            }
                        } catch (MyRuntimeException e) {
                            e.printStackTrace();
                            ToastUtil.showLongToast(getApplicationContext(),
                                    getResources().getString(R.string.error_1));
                        }
                    }
                });
    }

    /**
     * Deletes a card on the server and, on success, drops the row at position from both lists
     * before telling the adapter, so the displayed rows, the adapter's list and mBindBankList stay
     * the same length.
     */
    private void doDeleteBank(String cardNo, final List<BankListModel.BankModel> banklist, final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtil.get(PfwApplation.getContext(), "token"));
        params.put("bankcardcode", cardNo);
        final LoadingDialog loadingDialog = DialogUtil.showLoading(this, false);
        OkHttpUtils
                .post()
                .url("https://www.pay-portal.example/pay/MoblieXFZFDelRZBindBank")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DialogUtil.hideLoading(loadingDialog);
                        LogUtil.e(TAG, "erorResponse=" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        DialogUtil.hideLoading(loadingDialog);
                        LogUtil.i(TAG, "loginResponse=" + response);
                        try {
                            final BankListModel bm = JsonUtils.Parse(response, BankListModel.class);
                            if (bm.getSuccess()) {
                                // Removes by index, so position must still point at the same card
                                // as when the request started; both lists shift down by one after
                                // this.
                                banklist.remove(position);
                                mBindBankList.remove(position);
                                // Uses mBindBankAdapter even when the caller passed a different
                                // list, so the removed row is always taken from the bound-card
                                // view.
                                mBindBankAdapter.notifyItemRemoved(position);
                            } else {
                                ToastUtil.showLongToast(getApplicationContext(),
                                        bm.getMsg());
                            }
                        } catch (MyRuntimeException e) {
                            e.printStackTrace();
                            ToastUtil.showLongToast(getApplicationContext(),
                                    getResources().getString(R.string.error_1));
                        }
                    }
                });
    }

    /**
     * Asks the order service for a pay id for mOrderId with platformType "2". On success with a
     * non-null msg it stores mPayId, then loads the bank list when bankModel is null or requests a
     * sign for the given card. On failure msg is cast to String and toasted, so getMsg holds a
     * PayIdModel.Msg on success and text otherwise. A parse failure is only printed.
     */
    private void doPayId(final BankListModel.BankModel bankModel) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtil.get(PfwApplation.getContext(), "token"));
        params.put("orderIds", mOrderId);
        params.put("platformType", "2");
        logParams("https://www.order-api.example:51001/common/DYPF/GetPayId", params);
        final LoadingDialog loadingDialog = DialogUtil.showLoading(this, false);
        OkHttpUtils
                .post()
                .url("https://www.order-api.example:51001/common/DYPF/GetPayId")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DialogUtil.hideLoading(loadingDialog);
                        LogUtil.e(TAG, "erorResponse=" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        DialogUtil.hideLoading(loadingDialog);
                        LogUtil.i(TAG, "loginResponse=" + response);

                        try {
                            PayIdModel pim = JsonUtils.Parse(response, PayIdModel.class);
                            if (pim.getSuccess()) {
                                PayIdModel.Msg msg = (PayIdModel.Msg) pim.getMsg();
                                // A success reply with no msg stops the chain here with no message
                                // and mPayId unchanged.
                                if (msg != null) {
                                    mPayId = msg.getPayId();
                                    if (bankModel == null) {
                                        doCardList();
                                    } else {
                                        doPay1(bankModel.getRealName(), bankModel.getCardNo(), bankModel.getMobileNo(), bankModel.getBankCardNo(), bankModel.getBankCode());
                                    }
                                }
                            } else {
                                ToastUtil.showShortToast(getApplicationContext(),
                                        (String) pim.getMsg());
                            }
                        } catch (MyRuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the card holder's details with mPayId to get a sign. A success reply hands that sign
     * and the bank card number on to doPay2; any other reply is toasted. The card value is kept
     * final because it is carried through doPay2 into pay3 and doBindCard.
     */
    private void doPay1(String name, String cardNo, String mobileNo, final String card, String bankCode) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtil.get(PfwApplation.getContext(), "token"));
        // mPayId has to be set by doPayId first; every caller reaches this only after a successful
        // doPayId or after onClick found mPayId filled.
        params.put("payId", mPayId);
        params.put("realName", name);
        params.put("cardNo", cardNo);
        params.put("mobileNo", mobileNo);
        params.put("bankCardNo", card);
        params.put("bankCode", bankCode);
        logParams("https://www.pay-portal.example/pay/MoblieXFZFBankGetCode", params);
        final LoadingDialog loadingDialog = DialogUtil.showLoading(this, false);
        OkHttpUtils
                .post()
                .url("https://www.pay-portal.example/pay/MoblieXFZFBankGetCode")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DialogUtil.hideLoading(loadingDialog);
                        LogUtil.e(TAG, "erorResponse=" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        DialogUtil.hideLoading(loadingDialog);
                        LogUtil.i(TAG, "loginResponse=" + response);
                        try {
                            final Pay1Model pm = JsonUtils.Parse(response, Pay1Model.class);
                            if (pm.getSuccess()) {
                                doPay2(pm.getSign(), card);
                            } else {
                                ToastUtil.showShortToast(getApplicationContext(),
                                        pm.getMsg());
                            }
                        } catch (MyRuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void logParams(String url, Map<String, String> params) {
    }

    private void logParams(Bundle b) {
    }

    /**
     * Sends the server-made sign as the whole query string of a GET to the gateway. A respCode of
     * exactly "00" moves on to pay3 with the same card; any other code, including null, toasts
     * respMsg.
     */
    private void doPay2(String sign, final String card) {
        final LoadingDialog loadingDialog = DialogUtil.showLoading(this, false);
        LogUtil.i(TAG, "https://mapi.melnetec.com/gateway.do?" + sign);
        OkHttpUtils
                .get()
                .url("https://mapi.melnetec.com/gateway.do?" + sign)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DialogUtil.hideLoading(loadingDialog);
                        LogUtil.e(TAG, "erorResponse=" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        DialogUtil.hideLoading(loadingDialog);
                        LogUtil.i(TAG, "loginResponse=" + response);
                        try {
                            final Pay2Model pm = JsonUtils.Parse(response, Pay2Model.class);
                            // The constant comes first so a null respCode compares false instead
                            // of throwing.
                            if ("00".equals(pm.getRespCode())) {
                                pay3(card);
                            } else {
                                ToastUtil.showShortToast(getApplicationContext(),
                                        pm.getRespMsg());
                            }
                        } catch (MyRuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds the Bundle MelnetecInterface.gotoPay needs and signs it. The signed text lists
     * merchantId, outOrderId and userId in that order with the key appended. Example: with payId
     * P1 and userId U9 the text is merchantId=<merchant id>&outOrderId=P1&userId=U9&key=<key>. It
     * is digested by Md5Util.digestPassWord and upper-cased. The bank card number is put in the
     * Bundle but is not part of the signed text.
     */
    private void pay3(final String card) {
        Bundle b = new Bundle();
        b.putString("merchantId", "MERCHANT_ID_PLACEHOLDER");
        b.putString("userId", mUserId);
        b.putString("outOrderId", mPayId);
        b.putString("merchantBankCardNo", card);
        // The field order here fixes the signed text and is independent of the Bundle's put order
        // above; reordering these appends changes the sign.
        StringBuffer sb = new StringBuffer();
        sb.append("merchantId=MERCHANT_ID_PLACEHOLDER");
        sb.append("&outOrderId=" + mPayId);
        sb.append("&userId=" + mUserId);
        b.putString("sign", Md5Util.digestPassWord(sb.toString() + "&key=SIGN_KEY_PLACEHOLDER").toUpperCase());

        logParams(b);

        // The Handler is made on the calling thread, so onReceiveResult runs on that thread's
        // looper.
        MelnetecInterface.gotoPay(this, b, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                LogUtil.i(TAG, "resultCode=" + resultCode);
                // Every key the plugin returned is logged; resultData is read without a null
                // check.
                Set<String> strings = resultData.keySet();
                for (String key : strings) {
                    LogUtil.i(TAG, key + "=" + resultData.get(key));
                }
                // Only result code 0 binds the card; every code, 0 included, then closes the
                // screen.
                switch (resultCode) {
                    case 0:
                        doBindCard(card);
                        break;
                    default:
                        break;
                }
                // Runs after doBindCard has only started its request, so the activity is already
                // finishing when the bind reply arrives.
                finish();
            }
        });
    }

    /**
     * Records the paid card as bound on the server. It runs with no loading dialog and its reply
     * and errors are only logged, since pay3 calls finish() right after starting it.
     */
    private void doBindCard(String card) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtil.get(PfwApplation.getContext(), "token"));
        params.put("bankcardcode", card);
        OkHttpUtils
                .post()
                .url("https://www.pay-portal.example/pay/MoblieXFZFGetRZBindBank")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e(TAG, "erorResponse=" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.i(TAG, "loginResponse=" + response);
                    }
                });
    }

    /**
     * Loads the banks a new card can be added under for mPayId and shows them in
     * UnbindBankAdapter, cached in mUnbindBankAdapter so onClick can reuse it. Tapping a bank
     * opens DialogUtil.inputCardInfo for the card details, which go to doCheckIsBindOther with
     * that bank's code. A reply with no list leaves the current adapter in place.
     */
    private void doCardList() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtil.get(PfwApplation.getContext(), "token"));
        params.put("payId", mPayId);
        logParams("https://www.pay-portal.example/pay/MoblieGetBankList", params);
        final LoadingDialog loadingDialog = DialogUtil.showLoading(this, false);
        OkHttpUtils
                .post()
                .url("https://www.pay-portal.example/pay/MoblieGetBankList")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DialogUtil.hideLoading(loadingDialog);
                        LogUtil.e(TAG, "erorResponse=" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        DialogUtil.hideLoading(loadingDialog);
                        LogUtil.i(TAG, "loginResponse=" + response);
                        try {
                            // bankList arrives as a quoted, escaped JSON string; unwrap it before parsing
                            int start = response.indexOf("\"{\\\"bankList\\\":");
                            // Example: {"success":true,"banklist":"{\"bankList\":[...]}"}.
                            // Deleting the char at start drops the quote before {, and deleting
                            // the second-to-last char drops the quote before the final }, giving
                            // {"success":true,"banklist":{\"bankList\":[...]}}.
                            if (start != -1) {
                                StringBuilder sb = new StringBuilder(response);
                                sb.deleteCharAt(start);
                                // Counts from the end after the first deletion, so it assumes the
                                // embedded string is the last value in the reply, followed by
                                // exactly one closing brace.
                                sb.deleteCharAt(sb.length() - 2);
                                response = sb.toString();
                            }
                            // Runs whether or not the marker was found, and strips every backslash
                            // in the reply, including any inside other values.
                            response = response.replace("\\", "");
                            final BankListModel1 bm = JsonUtils.Parse(response, BankListModel1.class);
                            if (bm.getSuccess()) {
                                final BankListModel1.BankModel1 bankModel1 = bm.getBanklist();
                                if (bankModel1 != null) {
                                    final List<BankListModel1.BankModel2> bankList = bankModel1.getBankList();
                                    if (bankList != null) {
                                        mUnbindBankAdapter = new UnbindBankAdapter(SelectBankAct.this, bankList);
                                        mSwipeMenuRecyclerView.setAdapter(mUnbindBankAdapter);
                                        mUnbindBankAdapter.setOnItemClick(new UnbindBankAdapter.OnItemClick() {
                                            @Override
                                            public void onItemClick(final int position) {
                                                final BankListModel1.BankModel2 bankModel2 = bankList.get(position);
                                                // The dialog is passed on unclosed;
                                                // doCheckIsBindOther decides whether to dismiss it
                                                // or leave it open with a message.
                                                DialogUtil.inputCardInfo(SelectBankAct.this, new DialogUtil.Callback() {
                                                    @Override
                                                    public void callback(Dialog dialog, String realName, String cardNo, String bankCardNo, String mobileNo) {
                                                        doCheckIsBindOther(dialog, realName, cardNo, bankCardNo, mobileNo, bankModel2.getBankCode(), position);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }
                            } else {
                                ToastUtil.showShortToast(SelectBankAct.this, bm.getMsg());
                            }
                        } catch (MyRuntimeException e) {
                            e.printStackTrace();
                            ToastUtil.showLongToast(getApplicationContext(),
                                    getResources().getString(R.string.error_1));
                        }
                    }
                });
    }

    /**
     * Checks the typed card numbers on the server without the token. A success reply only toasts
     * its message and keeps the input dialog open so the user can change the details. Any other
     * reply closes the dialog and continues payment with the typed card, first unbinding the bound
     * card in mBindBankList when there is one.
     */
    private void doCheckIsBindOther(final Dialog dialog, final String realName, final String cardNo, final String bankCardNo, final String mobileNo, final String bankCode, final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("cardcode", cardNo);
        params.put("bankcardcode", bankCardNo);
        final LoadingDialog loadingDialog = DialogUtil.showLoading(this, false);
        OkHttpUtils
                .post()
                .url("https://www.pay-portal.example/pay/MoblieXFZFRZBankCardHasUser")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DialogUtil.hideLoading(loadingDialog);
                        LogUtil.e(TAG, "erorResponse=" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        DialogUtil.hideLoading(loadingDialog);
                        LogUtil.i(TAG, "loginResponse=" + response);
                        try {
                            final BankListModel bm = JsonUtils.Parse(response, BankListModel.class);
                            if (bm.getSuccess()) {
                                ToastUtil.showLongToast(getApplicationContext(),
                                        bm.getMsg());
                            } else {
                                dialog.dismiss();
                                // 先解绑
                                if (mBindBankList.size() > 0) {
                                    // Wrapping the typed details as a BankModel lets doUnbindBank
                                    // treat it as the card to pay with, so after the unbind it
                                    // goes through doPayId and doPay1 instead of deleting.
                                    BankListModel.BankModel newBank = new BankListModel.BankModel();
                                    newBank.setRealName(realName);
                                    newBank.setCardNo(cardNo);
                                    newBank.setMobileNo(mobileNo);
                                    newBank.setBankCardNo(bankCardNo);
                                    newBank.setBankCode(bankCode);
                                    for (BankListModel.BankModel bankModel : mBindBankList) {
                                        if (bankModel.isBind()) {
                                            // position comes from the bank list, not
                                            // mBindBankList, but is unused here because newBank is
                                            // non-null.
                                            doUnbindBank(bankModel.getBankCardNo(), mBindBankList, position, newBank);
                                            return;
                                        }
                                    }
                                }

                                // Reached when mBindBankList is empty or holds no card marked
                                // bound; mPayId was already set before the bank list was shown.
                                doPay1(realName, cardNo, mobileNo, bankCardNo, bankCode);
                            }
                        } catch (MyRuntimeException e) {
                            e.printStackTrace();
                            ToastUtil.showLongToast(getApplicationContext(),
                                    getResources().getString(R.string.error_1));
                        }
                    }
                });
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The analytics agent is told of the click before the switch handles it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                // Same rule as onBackPressed: leave the bank list for the bound list when both
                // exist, otherwise ask whether to abandon payment.
                if (mBindBankAdapter == null || !mIsChangeBank) {
                    showWarn();
                } else {
                    mIsChangeBank = false;
                    mSwipeMenuRecyclerView.setAdapter(mBindBankAdapter);
                    mBtnConfirm.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.btn_confirm:
                // Marks bank-list mode before any request, so back returns to the bound list even
                // if the list below is still loading.
                mIsChangeBank = true;
                mBtnConfirm.setVisibility(View.GONE);
                // Without a pay id, doPayId(null) fetches one and then calls doCardList. With one,
                // a cached bank adapter is reused, and otherwise the list is fetched again.
                if (TextUtils.isEmpty(mPayId)) {
                    doPayId(null);
                } else {
                    if (mUnbindBankAdapter != null) {
                        mSwipeMenuRecyclerView.setAdapter(mUnbindBankAdapter);
                    } else {
                        doCardList();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same rule as the on-screen back icon in onClick.
        if (mBindBankAdapter == null || !mIsChangeBank) {
            showWarn();
        } else {
            mIsChangeBank = false;
            mSwipeMenuRecyclerView.setAdapter(mBindBankAdapter);
            mBtnConfirm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for confirmation before leaving the payment. Only the positive button closes the
     * activity; the negative one just dismisses the dialog.
     */
    private void showWarn() {
        // Builder.show() both displays the dialog and returns it, so the first call shows it and
        // caches it in one step.
        if (mWarnDialog == null) {
            mWarnDialog = new AlertDialog.Builder(this)
                    .setTitle("确定要放弃付款?")
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialogInterface, int i) {
                            VdsAgent.onClick(this, dialogInterface, i);
                            dialogInterface.dismiss();
                        }
                    })
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialogInterface, int i) {
                            VdsAgent.onClick(this, dialogInterface, i);
                            dialogInterface.dismiss();
                            SelectBankAct.this.finish();
                        }
                    })
                    .show();
        } else {
            // Later calls show the same dialog again instead of building a new one.
            mWarnDialog.show();
        }
    }
}
