/*
 * Runs the cart tab. Results from the presenter arrive at this fragment's Handler, which it hands
 * out through getUIHandler. Each message code there either replaces the static shopLists and
 * rebuilds the shop blocks, or redraws ticks, quantities and totals from the list already held.
 * Clicks on the top bar, the ticks, the bottom bar and the per-shop adapters (through
 * RefreshCallback) all go to the presenter, which works on shopLists, so the list and the per-shop
 * views must stay aligned by index. The cart reloads on every resume, or the user is sent to login
 * when there is no "token".
 */
package com.evvetra.main.shoping.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.login.view.LonginActivity;
import com.evvetra.main.shoping.adapter.ShopCarCompanyProductsAdapter;
import com.evvetra.main.shoping.callback.RefreshCallback;
import com.evvetra.main.shoping.contract.ShopContract;
import com.evvetra.main.shoping.model.ShopModel;
import com.evvetra.main.shoping.presenter.ShopPresenter;
import com.evvetra.ui.baseutils.LoadingDialog;
import com.evvetra.utils.DialogUtil;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.MyRuntimeException;
import com.evvetra.utils.SPUtil;
import com.evvetra.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 * The cart tab: one block per shop with its products, ticks and quantities, the total of the
 * ticked products, and an edit mode in which the ticked products are deleted instead of settled.
 */
public class ShopCarFragment extends Fragment implements ShopContract.View, RefreshCallback {

    /**
     * The cart as last loaded, one entry per shop. ShopPresenter and ShopCarCompanyProductsAdapter
     * read and tick the products here.
     */
    public static List<ShopModel.MsgBean> shopLists = new ArrayList<>();
    /**
     * true while the cart is being edited: ticks may then exceed the stock, and the bottom bar
     * deletes instead of settling.
     */
    public static boolean mEditMode = false;

    @BindView(R.id.left_menu_add)
    TextView left_menu_add;
    @BindView(R.id.right_menu_edit)
    TextView rightEdit;                          //编辑/完成
    @BindView(R.id.shopcar_scrollview_layout)
    LinearLayout shopcar_scrollview_layout;      //店铺列表
    @BindView(R.id.all_pick_layout)
    RelativeLayout allPickLayout;
    @BindView(R.id.all_pick_image)
    ImageView allPickImage;                      //全选
    @BindView(R.id.shopcar_detail_cart_layout)
    RelativeLayout shopcarDetailCartLayout;
    @BindView(R.id.total_cost_textview)
    TextView totalCostTextview;                  //合计
    @BindView(R.id.total_freight_free_textview)
    TextView totalFreightFreeTextview;
    @BindView(R.id.shopcar_balance_layout)
    RelativeLayout shopcarBalanceLayout;         //结算
    @BindView(R.id.shopcar_move_to_collect_layout)
    RelativeLayout shopcarMoveToCollectLayout;
    @BindView(R.id.shopcar_delete_layout)
    RelativeLayout shopcarDeleteLayout;          //删除
    @BindView(R.id.shopcar_balance_textview)
    TextView shopcarBalanceTextview;

    private TextView emptyTextview;
    private ShopContract.Presenter presenter;
    private LoadingDialog loadingDialog;
    /**
     * Per shop, in the order of shopLists: the products adapter and the shop's tick.
     */
    private List<ShopCarCompanyProductsAdapter> companyAdapters = new ArrayList<>();
    private List<ImageView> companySelectImages = new ArrayList<>();
    private boolean allPicked = false;

    /**
     * Created on the thread that builds the fragment, so its messages are handled on that thread.
     * Only the codes matched below do anything, and any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A result that arrives after the fragment has left its activity or lost its view is
            // dropped, because every case below touches views or getActivity().
            if (!isAdded() || getView() == null) {
                return;
            }
            Bundle bundle;
            switch (msg.what) {
                //购物车数据
                case 1890:
                    try {
                        // If parsing throws, it does so before clear(), so the previous cart and
                        // its views stay as they were.
                        ShopModel shopModel = JsonUtils.Parse((String) msg.obj, ShopModel.class);
                        shopLists.clear();
                        // A null model or a null msg leaves shopLists empty, and the screen then
                        // shows the empty text.
                        if (shopModel != null && shopModel.getMsg() != null) {
                            shopLists.addAll(shopModel.getMsg());
                        }
                        initShopViews();
                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1891:
                    // On a load failure the bundle carries "status" and "msg"; showFailure sends
                    // status -2 to login.
                    bundle = (Bundle) msg.obj;
                    showFailure(bundle.getInt("status"), bundle.getString("msg"));
                    break;
                //全选
                case 1892:
                    // msg.obj is the new all-tick state as a Boolean; the ticks in shopLists are
                    // already set, so only the drawing follows.
                    allPicked = (Boolean) msg.obj;
                    refreshCompanies();
                    setSelectImage(allPickImage, allPicked);
                    refreshPrice();
                    break;
                //店铺全选
                case 1893:
                    bundle = (Bundle) msg.obj;
                    int indexForCompany = bundle.getInt("indexForCompany");
                    // The index comes from an earlier adapter. If the blocks have since been
                    // rebuilt with fewer shops, that shop's redraw is skipped, but the overall
                    // tick and the total still refresh.
                    if (indexForCompany < companyAdapters.size()) {
                        companyAdapters.get(indexForCompany).notifyDataSetChanged();
                        setSelectImage(companySelectImages.get(indexForCompany), shopLists.get(indexForCompany).isCheck());
                    }
                    allPicked = presenter.isAllSelect();
                    setSelectImage(allPickImage, allPicked);
                    refreshPrice();
                    break;
                //加减数量
                case 1895:
                //输入数量
                case 1900:
                    // msg.obj is either "success" or the error text to show.
                    if ("success".equals(msg.obj)) {
                        // The quantity field may keep its focus (after a tap on + or -, or typing);
                        // clearing it keeps the redraw below from being taken for typing.
                        View focus = getActivity().getCurrentFocus();
                        if (focus != null) {
                            focus.clearFocus();
                        }
                        refreshCompanies();
                        refreshPrice();
                    } else {
                        ToastUtil.showShortToast(getActivity(), (String) msg.obj);
                    }
                    break;
                //删除
                case 1896:
                    bundle = (Bundle) msg.obj;
                    // Status 1 means success: the server's message is shown and the whole cart
                    // reloads, which rebuilds the blocks through code 1890.
                    if (bundle.getInt("status") == 1) {
                        ToastUtil.showShortToast(getActivity(), bundle.getString("msg"));
                        presenter.initShopingData();
                    } else {
                        showFailure(bundle.getInt("status"), bundle.getString("msg"));
                    }
                    break;
                //结算
                case 1897:
                    bundle = (Bundle) msg.obj;
                    // On success the raw response text is passed under "responsed" for the
                    // settlement screen.
                    if (bundle.getInt("status") == 1) {
                        Intent intent = new Intent(getActivity(), SettlementInfoActivity.class);
                        intent.putExtra("responsed", bundle.getString("responsed"));
                        startActivity(intent);
                    } else {
                        showFailure(bundle.getInt("status"), bundle.getString("msg"));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.shop_car_fragment, container, false);
        ButterKnife.bind(this, rootView);
        emptyTextview = (TextView) rootView.findViewById(R.id.shopcar_empty_textview);
        // The presenter field is filled only through setPresenter, so this constructor must call
        // it, because the lines below already use presenter.
        new ShopPresenter(this);
        shopcarDeleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                presenter.deleteProduct();
            }
        });
        // mEditMode is static, so a recreated fragment starts in whichever mode it was last left
        // in.
        showEditMode();
        // Draws whatever shopLists already holds, possibly an earlier load, until the reload in
        // onResume replaces it.
        initShopViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded each time the tab shows, so the cart reflects what was added, ordered or
        // deleted elsewhere.
        if (SPUtil.isLogin(getActivity(), "token")) {
            presenter.initShopingData();
        } else {
            toLogin();
        }
    }

    @OnClick({R.id.left_menu_add, R.id.right_menu_edit, R.id.all_pick_image, R.id.shopcar_balance_layout})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.right_menu_edit:
                // Ticks do not carry over between buying and editing.
                mEditMode = !mEditMode;
                presenter.allNoSelect();
                showEditMode();
                refreshCompanies();
                // Runs after refreshCompanies and recomputes every shop tick and the overall tick
                // from the now unticked products.
                refreshCheck();
                refreshPrice();
                break;
            case R.id.all_pick_image:
                // Asks the presenter to tick or untick every product; the redraw follows through
                // code 1892.
                presenter.allSelect(!allPicked);
                break;
            case R.id.shopcar_balance_layout:
                // The answer comes back as code 1897.
                presenter.settleAccounts();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds one block per shop of shopLists.
     */
    private void initShopViews() {
        // All three containers are emptied together so that index i in companyAdapters,
        // companySelectImages and shopLists always means the same shop.
        shopcar_scrollview_layout.removeAllViews();
        companyAdapters.clear();
        companySelectImages.clear();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < shopLists.size(); i++) {
            // Copied into a final local so that each shop's listener keeps its own index.
            final int indexForCompany = i;
            ShopModel.MsgBean shop = shopLists.get(i);
            View companyView = inflater.inflate(R.layout.shop_car_company_item, shopcar_scrollview_layout, false);
            ImageView companySelectImageview = (ImageView) companyView.findViewById(R.id.company_select_imageview);
            TextView shopNameTextview = (TextView) companyView.findViewById(R.id.shop_name_textview);
            TextView limitBuyTextview = (TextView) companyView.findViewById(R.id.limit_buy_textview);
            ListView productsListview = (ListView) companyView.findViewById(R.id.company_products_listview);

            shopNameTextview.setText(shop.getShopName());
            // An amount of zero or less leaves the layout's own text in place.
            if (shop.getLimitBuySumMoney() > 0) {
                limitBuyTextview.setText(getString(R.string.cart_limit_buy, shop.getLimitBuySumMoney()));
            }
            setSelectImage(companySelectImageview, shop.isCheck());
            companySelectImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Asks for the opposite of the shop's current tick; the redraw follows through
                    // code 1893.
                    presenter.allSelectForCompany(indexForCompany, !shopLists.get(indexForCompany).isCheck());
                }
            });
            // The adapter receives the shop's index and this fragment as RefreshCallback, so its
            // quantity changes come back through autoChangeCount and changeCount carrying that
            // index.
            ShopCarCompanyProductsAdapter adapter = new ShopCarCompanyProductsAdapter(getActivity(), shop.getProductItems(), i, this);
            productsListview.setAdapter(adapter);

            companyAdapters.add(adapter);
            companySelectImages.add(companySelectImageview);
            shopcar_scrollview_layout.addView(companyView);
        }
        // For example, an answer with no shops leaves no blocks and shows the empty text.
        emptyTextview.setVisibility(shopLists.size() > 0 ? View.GONE : View.VISIBLE);
        refreshCheck();
        refreshPrice();
    }

    /**
     * Redraws every shop's products and tick from shopLists.
     */
    private void refreshCompanies() {
        // Walks companyAdapters and relies on shopLists having at least as many entries, which
        // holds while both come from the last initShopViews.
        for (int i = 0; i < companyAdapters.size(); i++) {
            companyAdapters.get(i).notifyDataSetChanged();
            setSelectImage(companySelectImages.get(i), shopLists.get(i).isCheck());
        }
    }

    private void showEditMode() {
        rightEdit.setText(mEditMode ? R.string.cart_edit_done : R.string.cart_edit);
        // INVISIBLE keeps the space of the total in the bottom bar, while the balance and delete
        // areas swap places by using GONE.
        shopcarDetailCartLayout.setVisibility(mEditMode ? View.INVISIBLE : View.VISIBLE);
        shopcarBalanceLayout.setVisibility(mEditMode ? View.GONE : View.VISIBLE);
        shopcarDeleteLayout.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
    }

    private void setSelectImage(ImageView imageView, boolean select) {
        imageView.setImageResource(select ? R.drawable.icon_yixuan : R.drawable.icon_weixuan);
    }

    /**
     * Status -2 is the server's "not logged in"; anything else shows the message.
     */
    private void showFailure(int status, String message) {
        ToastUtil.showShortToast(getActivity(), message);
        if (status == -2) {
            toLogin();
        }
    }

    /**
     * The login screen comes back to this tab ("shopCar") once logged in.
     */
    private void toLogin() {
        Intent intent = new Intent(getActivity(), LonginActivity.class);
        intent.putExtra("type", "shopCar");
        startActivity(intent);
    }

    @Override
    public void refreshCheck() {
        // Bounded by both sizes because it can run before the blocks are built; a shop's tick
        // becomes true only when the presenter finds all of its products ticked.
        for (int i = 0; i < shopLists.size() && i < companySelectImages.size(); i++) {
            shopLists.get(i).setCheck(presenter.isAllSelectForCompany(i));
            setSelectImage(companySelectImages.get(i), shopLists.get(i).isCheck());
        }
        allPicked = presenter.isAllSelect();
        setSelectImage(allPickImage, allPicked);
    }

    @Override
    public void refreshPrice() {
        // Both figures come from the presenter on each call and nothing is cached here, so each
        // change that affects ticks or counts ends with a call to this method.
        totalCostTextview.setText(getString(R.string.cart_total_cost, presenter.amountAllPrice()));
        shopcarBalanceTextview.setText(getString(R.string.cart_balance, presenter.amountNumberAll()));
    }

    @Override
    public void autoChangeCount(int indexForCompany, int indexForProduct, int cartId, int type) {
        // Passed on unchanged to the presenter, with the shop and product indexes that the adapter
        // supplied.
        presenter.autoChangeCount(indexForCompany, indexForProduct, cartId, type);
    }

    @Override
    public void changeCount(int indexForCompany, int indexForProduct, int cartId, long count) {
        presenter.changeCount(indexForCompany, indexForProduct, cartId, count);
    }

    @Override
    public Handler getUIHandler() {
        return handler;
    }

    @Override
    public void showLoading() {
        // The dialog is kept so that hideloading closes this same one.
        loadingDialog = DialogUtil.showLoading(getActivity(), false);
    }

    @Override
    public void hideloading() {
        DialogUtil.hideLoading(loadingDialog);
    }

    @Override
    public void setPresenter(ShopContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
