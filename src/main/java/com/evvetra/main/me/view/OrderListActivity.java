/*
 * Shows a screen whose title bar opens a drop-down grid of seven order-state labels, starting from
 * the state in the launching intent's "orderType" extra. Clicking the selector text toggles a
 * PopupWindow that is built lazily and anchored below the title bar. Picking a grid cell stores
 * the matching constant in type, closes the popup, updates select through showSelect(), and
 * refreshes the adapter before calling getData(). The back image finishes the activity. Each click
 * handler, including the item handler, passes its event to VdsAgent before handling it.
 */
package com.evvetra.main.me.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.ui.baseutils.BaseActivity;

public class OrderListActivity extends BaseActivity {

    /**
     * Current order state, one of the constants below; it starts from the intent extra and is
     * overwritten by grid picks.
     */
    private int type;
    /**
     * Each constant equals the index of its label in orderState, so grid position 3 maps to DSH =
     * 3.
     */
    public static final int ALL_ORDER=0;
    public static final int DFK=1;
    public static final int DFH=2;
    public static final int DSH=3;
    public static final int TKZ=4;
    public static final int JYSUCCESS=5;
    public static final int YGB=6;

    @BindView(R.id.select_order_txt)
    TextView selectOrderTxt;
    @BindView(R.id.order_bar_ray)
    RelativeLayout titleRay;
    @BindView(R.id.img_back)
    ImageView backImg;

    private PopupWindow popupWindow;
    private String[] orderState={"全部","待付款","待发货","待收货","退款中","交易成功","已关闭"};
    /**
     * Index of the chosen label: it is -1 until showSelect() first runs, and showSelect() leaves
     * it unchanged if type is outside 0 to 6.
     */
    private int select=-1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_fragment_order_list);
        ButterKnife.bind(this);
        // A missing "orderType" key yields getInt's default of 0, which is ALL_ORDER.
        type =getIntent().getExtras().getInt("orderType");
        Log.e("orderType",type+"");
    }

    /**
     * Backs the popup grid with the orderState labels, one cell per label, using the position as
     * both the item and its id.
     */
    private BaseAdapter orderAdapter=new BaseAdapter() {
        @Override
        public int getCount() {
            return orderState.length;
        }

        @Override
        public String getItem(int position) {
            return orderState[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is already a centered TextView, so only a newly created one gets its
            // gravity set; every cell then has its text replaced for its position.
            if(convertView==null){
                convertView=new TextView(OrderListActivity.this);
                ((TextView)convertView).setGravity(Gravity.CENTER);
            }
            ((TextView)convertView).setText(getItem(position));
            return convertView;
        }
    };


    /**
     * The first call builds the popup content and keeps it in popupWindow; every call, the first
     * included, then toggles between showing and dismissing it.
     */
    private void showPop() {
        if (popupWindow == null) {
            RelativeLayout view = new RelativeLayout(this);
            RelativeLayout.LayoutParams pl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(pl);
            GridView gridView = new GridView(this);
            gridView.setBackgroundResource(R.color.white);
            gridView.setAdapter(orderAdapter);
            // Four columns lay out the seven labels in two rows, four and then three.
            gridView.setNumColumns(4);
            gridView.setVerticalSpacing(40);
            gridView.setHorizontalSpacing(20);
            gridView.setPadding(40, 60, 40, 60);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    // A position outside 0 to 6 would leave type unchanged; with seven items, none
                    // occurs.
                    switch (position) {
                        case 0:
                            type = ALL_ORDER;
                            break;
                        case 1:
                            type =DFK;
                            break;
                        case 2:
                            type = DFH;
                            break;
                        case 3:
                            type = DSH;
                            break;
                        case 4:
                            type = TKZ;
                            break;
                        case 5:
                            type = JYSUCCESS;
                            break;
                        case 6:
                            type = YGB;
                            break;
                    }
                    // The popup is showing while one of its items is clicked, so this call
                    // dismisses it.
                    showPop();
                    showSelect();
                    orderAdapter.notifyDataSetChanged();
                    getData();

                }
            });
            view.addView(gridView);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            VdsAgent.showAsDropDown(popupWindow, titleRay);
            popupWindow.getContentView();
        }
    }

    private void getData() {

    }

    /**
     * Maps type back to its grid index; for example, type DFH (2) sets select to 2.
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
            case TKZ:
                select=4;
                break;
            case JYSUCCESS:
                select=5;
                break;
            case YGB:
                select=6;
        }
    }

    @OnClick({R.id.img_back,R.id.select_order_txt})
    @Instrumented
    public void onClick(View view){
        VdsAgent.onClick(this, view);
        // @OnClick routes both ids here through the generated binding, so the view id chooses the
        // action.
        switch (view.getId()){
            case R.id.img_back:
                OrderListActivity.this.finish();
                break;
            case R.id.select_order_txt:
                showPop();
                break;
        }
    }
}
