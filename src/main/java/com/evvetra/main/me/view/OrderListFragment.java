/*
 * Shows the user's orders in a pull-to-refresh list filtered by a status type, loading them by
 * POST from a remote service. The type comes from the launch arguments in onCreate and can be
 * changed from a drop-down grid popup. It drives getData, which sends one of three requests: two
 * refund-list queries shown through RefundAdapter, or a paged order query whose rows are added to
 * the shared datas list behind OrderAdapter. onResume, pull gestures, popup picks and a
 * "cancelOrder" broadcast all call getData again, and they share the fields type, select,
 * QueryMore and HasMoreData.
 */
package com.evvetra.main.me.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvetra.R;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.me.adapter.OrderAdapter;
import com.evvetra.main.me.adapter.RefundAdapter;
import com.evvetra.main.me.model.BaseModel;
import com.evvetra.main.me.model.OrderListModel;
import com.evvetra.main.me.model.RefundModel;
import com.evvetra.main.me.view.widget.BaseToast;
import com.evvetra.tools.ToolsHelper;
import com.evvetra.utils.SPUtil;
import com.zhan.framework.component.container.FragmentArgs;
import com.zhan.framework.component.container.FragmentContainerActivity;
import com.zhan.framework.support.inject.ViewInject;
import com.zhan.framework.ui.fragment.ABaseFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OrderListFragment extends ABaseFragment implements View.OnClickListener {

    /**
     * Current status filter: one of the constants below, or -1 when no "type" argument was given.
     * Ordinary order queries send it as orderStatus.
     */
    private int type;

    /**
     * Each status code equals its index in orderState, so orderState[type] is its label. TKZ and
     * TKLIST make getData send the refund-list request instead of the order request.
     */
    public static final int ALL_ORDER=0;
    public static final int DFK=1;
    public static final int DFH=2;
    public static final int DSH=3;
    public static final int YGB=4;
    public static final int JYSUCCESS=5;
    public static final int TKZ=6;
    public static final int TKLIST=7;
    /**
     * True while a pull-up is loading the next page. getNextPage and the order response handler
     * read it to choose between appending rows and replacing them.
     */
    private boolean QueryMore=false;
    /**
     * Set from the last order response: it is true only when that page held exactly 10 rows.
     */
    private boolean HasMoreData=true;
    /**
     * Used only to post mRefreshCompleteRunnable with a delay.
     */
    private Handler mHandler = new Handler();

    @ViewInject(id = R.id.listview_order)
    PullToRefreshListView mListView;
    @ViewInject(id =R.id.all_order_miss_v )
    View miss_v;
    @ViewInject(id =R.id.img_back)
    ImageView back;
    /**
     * Order adapter over datas. The refund branches replace it on the list, and the order branch
     * puts it back.
     */
    public OrderAdapter adapter;
    /**
     * Refund adapter, built anew from each successful refund response. If it is non-null, the
     * order branch clears it and puts the order adapter back on the list.
     */
    private RefundAdapter mAdapter;
    RefundModel refundModel;
    private PopupWindow popupWindow;
    @ViewInject(id = R.id.order_bar_ray)
    RelativeLayout mBar;
    @ViewInject(id=R.id.select_ray)
    RelativeLayout selectRay;
    private View conentView;
    @ViewInject(id = R.id.all_order_img)
    ImageView orderArrowImg;
    @ViewInject(id=R.id.select_order_txt)
    TextView selectOrderTxt;

    /**
     * Index of the highlighted popup entry. It stays -1 until showSelect maps a known type.
     */
    private int select=-1;
    private AddressCastNum addressCastNum;
    /**
     * Shared backing list of the order adapter. getNextPage derives the page number from its size.
     */
    public List<OrderListModel.MsgBean> datas=new ArrayList<>();
    private Runnable mRefreshCompleteRunnable = new Runnable() {

        @Override
        public void run() {
            mListView.onRefreshComplete();
        }
    };
    /**
     * Labels indexed by both the status constants and the popup grid positions.
     */
    private String[] orderState={"全部","待付款","待发货","待收货","已关闭","交易成功","退款中","退款列表"};

    @Override
    protected int inflateContentView() {
        return R.layout.me_fragment_order_list;
    }

    @Override
    public void _layoutInit(LayoutInflater inflater, Bundle savedInstanceSate) {
        // init must run before inits so that the adapter exists before it is attached to the list.
        super._layoutInit(inflater, savedInstanceSate);
        init();
        inits();


    }

    private void inits() {

       mListView.setAdapter(adapter);

    }

    /**
     * Puts type into the fragment arguments under "type", where onCreate reads it back, and opens
     * this fragment in a container activity.
     */
    public static void launch(FragmentActivity activity,int type){
        FragmentArgs args=new FragmentArgs();
        args.add("type",type);
        FragmentContainerActivity.launch(activity,OrderListFragment.class,args,false);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the saved state when the fragment is recreated and the launch arguments otherwise.
        // A missing value gives -1, which matches no case in showSelect, so select stays -1.
        type=savedInstanceState==null? getArguments().getInt("type",-1):savedInstanceState.getInt("type",-1);
        showSelect();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //获取广播数据
        addressCastNum = new AddressCastNum();
        //接收取消订单广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cancelOrder");
        // Registered here and unregistered in onDestroyView, so broadcasts reach it only while the
        // view exists.
        getActivity().registerReceiver(addressCastNum, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, using the current type and QueryMore.
        getData();
    }

    private void init() {
        adapter=new OrderAdapter(getActivity(), datas);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(addressCastNum);
    }

    @Override
    protected void layoutInit(LayoutInflater inflater, Bundle savedInstanceSate) {
        // Runs after onCreate, so select already reflects the launch type when the label and arrow
        // are set below.
        super.layoutInit(inflater, savedInstanceSate);
        intiPopMenu();
        selectRay.setOnClickListener(this);
        // The arrow is shown only for the ALL_ORDER filter, that is, select 0.
        if (select==0){
            orderArrowImg.setVisibility(View.VISIBLE);
        }
        // The bounds check keeps select at -1, meaning an unknown type, from indexing orderState.
        if (select>-1&&select<orderState.length){
            selectOrderTxt.setText(orderState[select]);
        }

        // BOTH turns on pull-down refresh at the top and pull-up load-more at the bottom. The
        // header labels are set here, and intPullUpLable sets the footer labels.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新");
        mListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        mListView.getLoadingLayoutProxy(true, false).setReleaseLabel("释放开始刷新");
        intPullUpLable(true);

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down resets QueryMore, so the request asks for page 1 and the response
                // replaces datas. A pull-up asks for the next page only while HasMoreData is true.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    QueryMore=false;
                    intPullUpLable(true);
                    getData();
                } else {
                    if (!HasMoreData){
                      // Nothing is loaded, but the spinner must still be stopped or the footer
                      // stays in its refreshing state.
                      onRefreshComplete();
                    }else {
                        QueryMore=true;
                        getData();
                    }
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                getActivity().finish();
            }
        });

    }

    /**
     * Sets the three footer labels. When canLoadMore is false, all three show the same
     * no-more-data text.
     */
    private void intPullUpLable(boolean canLoadMore){
        if (canLoadMore){
            mListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载");
            mListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多");
            mListView.getLoadingLayoutProxy(false, true).setReleaseLabel("释放开始加载");
        }else {
            mListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("没有更多数据了");
            mListView.getLoadingLayoutProxy(false, true).setPullLabel("没有更多数据了");
            mListView.getLoadingLayoutProxy(false, true).setReleaseLabel("没有更多数据了");
        }
    }

    //每页10条
    private int getNextPage(){
        // Integer division of the loaded row count. For example, with QueryMore true and 20 rows
        // it returns 20/10+1 = 3, and with 25 rows it also returns 3.
        return !QueryMore?1:datas.size()/10+1;
    }

    /**
     * Removing any pending post first means several calls made close together end the refresh only
     * once, 50 ms after the last call.
     */
    private void onRefreshComplete(){
        mHandler.removeCallbacks(mRefreshCompleteRunnable);
        mHandler.postDelayed(mRefreshCompleteRunnable,50);
    }

    /**
     * Builds new popup content on each call. The grid lists orderState, and tapping an entry
     * switches the filter and reloads.
     */
    private void showPop(){
        LayoutInflater inflater= (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView= inflater.inflate(R.layout.item_popup, null);
        popupWindow.setContentView(conentView);
        GridView gridView= conentView.findViewById(R.id.grid_view);
        gridView.setBackgroundResource(R.color.white);
        gridView.setAdapter(orderAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                VdsAgent.onItemClick(this, adapterView, view, position, id);
                // Each position sets the constant of the same value. A position outside 0–7 leaves
                // type and the label unchanged but still reloads.
                switch (position){
                    case 0:
                        type=ALL_ORDER;
                        select=0;
                        selectOrderTxt.setText(orderState[type]);
                        break;
                    case 1:
                        type=DFK;
                        select=1;
                        selectOrderTxt.setText(orderState[type]);
                        break;
                    case 2:
                        type=DFH;
                        select=2;
                        selectOrderTxt.setText(orderState[type]);
                        break;
                    case 3:
                        type=DSH;
                        select=3;
                        selectOrderTxt.setText(orderState[type]);
                        break;
                    case 4:
                        type=YGB;
                        select=4;
                        selectOrderTxt.setText(orderState[type]);
                        break;
                    case 5:
                        type=JYSUCCESS;
                        select=5;
                        selectOrderTxt.setText(orderState[type]);
                        break;
                    case 6:
                        type=TKZ;
                        select=6;
                        selectOrderTxt.setText(orderState[type]);
                        break;
                    case 7:
                        type=TKLIST;
                        select=7;
                        selectOrderTxt.setText(orderState[type]);
                        break;
                }
                closePopWin();
                // Old rows are cleared before the new query so rows from the previous filter do
                // not show.
                adapter.clear();
                showSelect();
                // Refreshes the grid so the highlight follows the new select the next time the
                // popup opens.
                orderAdapter.notifyDataSetChanged();
                getData();
            }
        });
        // Opens only if the popup exists and is not already showing. It is anchored below mBar,
        // with the x offset taken from mBar's layout-param width.
        if (popupWindow!=null&&popupWindow.isShowing()==false){
                VdsAgent.showAsDropDown(popupWindow,mBar,mBar.getLayoutParams().width,-2);
            View view = popupWindow.getContentView();
            view.setBackgroundColor(getResources().getColor(R.color.et_textcolor));

        }
    }
    private void intiPopMenu(){
        // Full width and as tall as its content. With the background drawable, outside-touchable
        // and focusable settings, a tap outside the popup closes it.
        popupWindow=new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        int color=getResources().getColor(R.color.main_background);
        popupWindow.setBackgroundDrawable(new ColorDrawable(color));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.pop_menu_animation);
        popupWindow.update();
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
    }

    /**
     * Returns true only when a showing popup was actually dismissed.
     */
    public boolean closePopWin(){
        boolean flag=false;
        if(popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
            flag=true;
        }
        return flag;
    }

    /**
     * Shows the popup at the bottom of the decor view and dims the window to 0.7 alpha. The
     * dismiss listener brings the alpha back to 1.
     */
    private void showPopMenu(){
        if (popupWindow!=null&&popupWindow.isShowing()==false){
            VdsAgent.showAtLocation(popupWindow, getActivity().getWindow().getDecorView(), Gravity.BOTTOM,0,0);
            backgroundAlpha(0.7f);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
        }
    }

    /**
     * Changes the alpha of the whole activity window, not just one view.
     */
    private void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }



    /**
     * Chooses the request by type, and every path ends in showSelect. Only the order request is
     * paged, and each response handler also calls onRefreshComplete.
     */
    private void getData(){
        // TKZ clears both adapters and asks for the refund list with type "1". No page parameter
        // is sent.
        if (type==TKZ){
            if (adapter!=null)
            adapter.clear();
            if (mAdapter!=null)
                mAdapter.clear();
            //创建map存储请求参数
            Map<String, String> parmas = new HashMap<>();
            parmas.put("token", SPUtil.get(getActivity(), "token"));
            parmas.put("type", "1");
            OkHttpUtils.post().url("https://shop.example:51001/common/DYPF/GetRefundApplyList").params(parmas).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    onRefreshComplete();
                    BaseToast.showShort("网络连接失败，请检查网络");
                }
                @Override
                public void onResponse(String response, int id) {
                    // The response can arrive after the fragment has left its activity, so a null
                    // activity drops it.
                    if (getActivity()==null) return;
                    Log.d("response", response);
                    //解析返回数据
                    BaseModel model = ToolsHelper.parseJson(response, BaseModel.class);
                    if (model != null) {
                        Log.e("model",model.toString());
                        onRefreshComplete();
                        // Success needs both isSuccess() and status 1. A failure with status -2
                        // opens the login screen, and any other failure only shows a toast.
                        if (model.isSuccess()&&model.getStatus() == 1) {
                            refundModel=ToolsHelper.parseJson(response,RefundModel.class);
                            // A new refund adapter replaces whatever adapter the list showed.
                            mAdapter=new RefundAdapter(getActivity(),refundModel.getMsg());
                            mListView.setAdapter(mAdapter);
                        }else if (!model.isSuccess()&&model.getStatus()==-2) {
                            BaseToast.showShort(getActivity(), model.getMsg());
                            Intent intent = new Intent(getActivity(), LonginActivity.class);
                            startActivity(intent);
                            BaseToast.showShort(getActivity(), model.getMsg());
                        }else {
                            BaseToast.showShort(getActivity(), model.getMsg());
                        }
                    }
                }
            });
        }else if (type==TKLIST){
            //创建map存储请求参数
            Map<String, String> parmas = new HashMap<>();
            // TKLIST sends the same request with type "0" and also switches the empty-state view.
            parmas.put("token", SPUtil.get(getActivity(), "token"));
            parmas.put("type", "0");
            OkHttpUtils.post().url("https://shop.example:51001/common/DYPF/GetRefundApplyList").params(parmas).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    onRefreshComplete();
                    BaseToast.showShort("网络连接失败，请检查网络");
                }
                @Override
                public void onResponse(String response, int id) {
                    if (getActivity()==null) return;
                    Log.d("response", response);
                    //解析返回数据
                    BaseModel model = ToolsHelper.parseJson(response, BaseModel.class);
                    if (model != null) {
                        Log.e("model",model.toString());
                        onRefreshComplete();
                        if (model.isSuccess()&&model.getStatus() == 1) {
                            refundModel=ToolsHelper.parseJson(response,RefundModel.class);
                            mAdapter=new RefundAdapter(getActivity(),refundModel.getMsg());
                            mListView.setAdapter(mAdapter);
                            // The empty view shows when the refund message list is null or empty.
                            if (refundModel!=null&&refundModel.getMsg()!=null&&refundModel.getMsg().size()>0){
                                miss_v.setVisibility(View.GONE);
                            }else {
                                miss_v.setVisibility(View.VISIBLE);
                            }
                        }else if (!model.isSuccess()&&model.getStatus()==-2) {
                            BaseToast.showShort(getActivity(), model.getMsg());
                            Intent intent = new Intent(getActivity(), LonginActivity.class);
                            startActivity(intent);
                            BaseToast.showShort(getActivity(), model.getMsg());
                        }else {
                            BaseToast.showShort(getActivity(), model.getMsg());
                        }
                    }
                }
            });
        }else {
        // Leaving refund mode: the refund adapter is cleared and the order adapter goes back on
        // the list.
        if (mAdapter!=null){
            mAdapter.clear();
            mListView.setAdapter(adapter);
        }

        Log.e("type...", "" + type);
        //创建map存储请求参数
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("token", SPUtil.get(getActivity(), "token"));
        // The numeric type is sent as orderStatus, together with the page from getNextPage.
        requestParams.put("orderStatus", String.valueOf(type));
        requestParams.put("page",String.valueOf( getNextPage()));
        OkHttpUtils.post().url("https://shop.example:51001/common/DYPF/GetUserOrderList").params(requestParams).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onRefreshComplete();
                BaseToast.showShort("网络连接失败，请检查网络");
            }

            public void onResponse(String response, int id) {
                if (getActivity()==null) return;
                // A first-page load clears datas before parsing, so a failed first page leaves the
                // list empty.
                if (!QueryMore){
                    datas.clear();
                }

                //解析返回数据
                BaseModel model = ToolsHelper.parseJson(response, BaseModel.class);
                if (model != null) {
                    Log.e("model", model.toString());
                    onRefreshComplete();
                   if (model.isSuccess()&&model.getStatus()==1){
                           OrderListModel data=ToolsHelper.parseJson(response,OrderListModel.class);
                       // A full page of 10 rows means more may follow. For example, 10 rows keep
                       // load-more on, while 7 rows turn it off and the footer shows the no-more
                       // text.
                       if (data.getMsg().size()==10){
                           HasMoreData=true;
                       }else {
                           HasMoreData=false;
                       }
                       intPullUpLable(HasMoreData);
                       datas.addAll(data.getMsg());
                       if (adapter==null){
                           adapter=new OrderAdapter(getActivity(),datas);
                           mListView.setAdapter(adapter);
                       }else{
                           // While more pages remain, the existing adapter is notified. After the
                           // last page, a new adapter is built over datas and attached.
                           if (HasMoreData)
                           adapter.notifyDataSetChanged();
                           else {
                               adapter=new OrderAdapter(getActivity(),datas);
                               mListView.setAdapter(adapter);
                           }
                       }
                   }else{
                       Log.e("model.getMsg",model.getMsg());
                       // An error on the first page shows the message, empties the list and turns
                       // off load-more. Later pages reach only the token check below.
                       if (getNextPage()==1){
                           BaseToast.showShort(model.getMsg());
                           adapter.clear();
                           HasMoreData=false;
                           intPullUpLable(false);
                       }
                       // The invalid-token case is found by exact comparison with the server
                       // message. It clears the stored token, opens login and finishes this
                       // activity.
                       if (model.getMsg().equals("Token无效，请重新登陆")){
                           BaseToast.showShort(model.getMsg());
                           SPUtil.set(getActivity(),"token",null);
                           Intent intent = new Intent(getActivity(), LonginActivity.class);
                           startActivity(intent);
                           getActivity().finish();
                       }
                    }
               }
              // Runs for every response, even an unparsable one, so the empty view always matches
              // datas.
              if (datas!=null&&datas.size()>0){
                        miss_v.setVisibility(View.GONE);
                    }else {
                        miss_v.setVisibility(View.VISIBLE);
                    }
            }
        });
        }
        // Runs as soon as the request is sent, not when the response arrives, so select tracks
        // type right away.
        showSelect();
    }
    /**
     * Maps each known type to the same index. Other values leave select unchanged.
     */
    private void showSelect(){
        switch (type){
            case ALL_ORDER:
                select=0;
                break;
            case DFK:
                select=1;
                break;
            case DFH:
                select=2;
                break;
            case DSH:
                select=3;
                break;
            case YGB:
                select=4;
                break;
            case JYSUCCESS:
                select=5;
                break;
            case TKZ:
                select=6;
                break;
            case TKLIST:
                select=7;
                break;
        }
    }
    @Override
    @OnClick({R.id.select_ray})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.select_ray:
                showPop();
                break;
        }
    }

    /**
     * Grid adapter for the popup. Each cell is a TextView label, and the cell at select is
     * highlighted.
     */
    private BaseAdapter orderAdapter=new BaseAdapter() {
        @Override
        public int getCount() {
            return orderState.length;
        }

        @Override
        public String getItem(int i) {
            return orderState[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // Padding and gravity are set only when a TextView is first created. Recycled views
            // keep them.
            if (convertView == null) {
                convertView = new TextView(getActivity());
                ((TextView) convertView).setPadding(2, 20, 2, 20);
                ((TextView) convertView).setGravity(Gravity.CENTER);
            }
            // Background and text colour are set on every bind because a recycled cell may have
            // been highlighted before.
            if (position==select){
                convertView.setBackgroundResource(R.drawable.bg_popup_press);
                ((TextView)convertView).setTextColor(getResources().getColor(R.color.white));
            }else {
                convertView.setBackgroundResource(R.drawable.bg_popup_unpress);
                ((TextView)convertView).setTextColor(getResources().getColor(R.color.black));
            }
            ((TextView) convertView).setText(getItem(position));
            return convertView;
        }
    };

    /**
     * Receiver for "cancelOrder" broadcasts. It reads the int extra "num", which defaults to 0.
     */
    public class AddressCastNum extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int num = intent.getIntExtra("num",0);
            Log.e("取消后收到了消息",""+num);
            // Values 0–3 clear the order rows and reload, including a broadcast with no extra,
            // since that reads as 0. Other values are ignored.
            if (num==0||num==1||num==2||num==3){
                if (adapter!=null){
                    adapter.clear();
                }
                getData();
            }
        }
    }


}
