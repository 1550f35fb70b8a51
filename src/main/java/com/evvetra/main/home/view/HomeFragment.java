/*
 * Shows the home screen, with an auto-scrolling banner of slide images, a grid of factories and a
 * grid of hot products, each opening a detail or list screen on tap. onCreateView binds the views
 * and builds a HomePresenter, which hands itself back through setPresenter. It then asks the
 * presenter for the index data and, once per fragment instance, for the app version. The
 * presenter's replies arrive as messages on the handler returned by getUIHandler. The handler
 * parses the JSON, refills the shared lists and rebuilds the banner and grid adapters, or shows an
 * update dialog.
 */
package com.evvetra.main.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvetra.R;
import com.evvetra.download.fragment.UpdatingDialogFragment;
import com.evvetra.download.fragment.VersionUpdateDialogFragment;
import com.evvetra.download.model.VersionModel;
import com.evvetra.utils.VersionUtil;
import com.evvetra.main.goods.GoodsDetailActivity;
import com.evvetra.main.home.contract.HomeContract;
import com.evvetra.main.home.model.HomeMessageModel;
import com.evvetra.main.home.morefirm.view.MoreFirmActivity;
import com.evvetra.main.home.morehotgoods.view.MoreHotGoodsActivity;
import com.evvetra.main.home.presenter.HomePresenter;
import com.evvetra.main.home.view.adapter.HomeFactoryAdapter;
import com.evvetra.main.home.view.adapter.HotGoodsAdapter;
import com.evvetra.tools.ToolsHelper;
import com.evvetra.ui.baseutils.LoadingDialog;
import com.evvetra.ui.baseutils.MyGridView;
import com.evvetra.ui.baseutils.indicator.AutoScrollViewPager;
import com.evvetra.ui.baseutils.indicator.CirclePageIndicator;
import com.evvetra.ui.baseutils.indicator.IndicatorPagerAdapter;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.MyRuntimeException;
import com.evvetra.utils.SPUtil;
import com.zhan.framework.ui.fragment.ABaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFragment extends ABaseFragment implements HomeContract.View {


    private List<Map<String, Object>> mDataList = new ArrayList<>();
    private List<Integer> iconList = new ArrayList<>();

    /**
     * Filled by the handler from the index reply. The adapters are built over these same list
     * objects, so the lists are cleared and refilled in place rather than replaced.
     */
    private List<HomeMessageModel.IndexHotProductListBean> hotGoodslist = new ArrayList<>();
    private List<HomeMessageModel.IndexFactoryListBean> factoryList = new ArrayList<>();

    private String from[] = {"image"};
    private int[] to = {R.id.image};


    private HomeContract.Presenter presenter;
    @BindView(R.id.viewpager)
    AutoScrollViewPager viewpager;
    @BindView(R.id.pageIndicator)
    CirclePageIndicator pageIndicator;
    @BindView(R.id.home_gridView)
    MyGridView homeGridView;
    @BindView(R.id.home_protype)
    LinearLayout homeProtype;
    @BindView(R.id.home_protype_gridview)
    MyGridView homeProtypeGridview;
    private HomeFactoryAdapter homeFactoryAdapter;
    private HomePagerAdapter mHomeAdapter;
    private ArrayList<ImageView> mImageSource;

    private List<String> imageUrlList = new ArrayList<>();
    @BindView(R.id.home_shop_more)
    TextView homeShopMore;
    @BindView(R.id.home_protype_more)
    TextView homeProtypeMore;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.home_shop)
    LinearLayout homeShop;
    HotGoodsAdapter hga;
    /**
     * Last ids parsed from a tapped slide's url; each stays -1 until a slide of that kind is
     * tapped.
     */
    int factoryId = -1;
    int productId = -1;

    HomeMessageModel homeMessageModel;

    /**
     * Set to false after the first version request, so a later onCreateView on the same fragment
     * instance does not ask again.
     */
    private boolean isUpdeta = true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Views must be bound before the grids are touched, and the presenter must be set by the
        // HomePresenter constructor before getIndex runs below.
        ButterKnife.bind(this, rootView);
        // 构造时通过 setPresenter 回传 presenter
        new HomePresenter(this);
        homeGridView.setFocusable(false);
        homeProtypeGridview.setFocusable(false);

        presenter.getIndex();
        if (isUpdeta) {
            isUpdeta = false;
            presenter.getAppVersion();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    protected int inflateContentView() {
        return R.layout.home_fragment;
    }


    /**
     * Both "more" labels come here; the view id picks whether the full factory list or the hot
     * product list screen opens.
     */
    @OnClick({R.id.home_shop_more, R.id.home_protype_more})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent = null;
        switch (view.getId()) {

            case R.id.home_shop_more:

                intent = new Intent(getActivity(), MoreFirmActivity.class);
                startActivity(intent);
                break;
            case R.id.home_protype_more:
                intent = new Intent(getActivity(), MoreHotGoodsActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The search label opens the goods screen with seachTypeOne set to 1 instead of a factory id.
     */
    @OnClick(R.id.home_search)
    public void onClick() {
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        intent.putExtra("seachTypeOne", 1);
        startActivity(intent);
    }


    @Override
    public Handler getUIHandler() {
        return handler;
    }

    @Override
    public void showLoading() {
        showloading(false);
    }

    @Override
    public void hideloading() {
        hideoading();
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Builds one ImageView per slide url, each tapping through an ImageItemListener that holds its
     * index, then starts auto-scroll. Callers run it only when imageUrlList is non-empty; with
     * zero images the modulus on the last line would divide by zero.
     */
    private void initViewPager() {
        DisplayImageOptions mOptions = ToolsHelper.buldDefDisplayImageOptions();
        mImageSource = new ArrayList<ImageView>();
        for (int i = 0; i < imageUrlList.size(); i++) {
            ImageView image = new ImageView(getmActivity());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage("http://api.example:51002" + imageUrlList.get(i), image, mOptions);
            image.setOnClickListener(new ImageItemListener(i));
            mImageSource.add(image);

        }
        if (mHomeAdapter == null) {
            mHomeAdapter = new HomePagerAdapter();
        }
        viewpager.setAdapter(mHomeAdapter);
        pageIndicator.setViewPager(viewpager);
        viewpager.startAutoScroll();
        // Starts near page 400 on a multiple of the image count, so instantiateItem maps the first
        // shown page to index 0. With 3 images, 400 % 3 = 1 gives 399, and 399 % 3 = 0; with 5
        // images, 400 is kept as is.
        viewpager.setCurrentItem((400 % mImageSource.size()) == 0 ? 400 : 400 - 400 % mImageSource.size());
    }

    /**
     * On tap it reads the slide at its index from homeMessageModel, whose slide list is the one
     * imageUrlList was filled from, in the same order.
     */
    class ImageItemListener implements View.OnClickListener {

        private int position;

        public ImageItemListener(int position) {
            this.position = position;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // Guards against an index past the current list, for example after a reload that has
            // fewer slides.
            if (position < imageUrlList.size()) {
                String url;
                // The prefix picks the target screen and the id is the text after it: "product_42"
                // drops its 8 prefix characters and opens product 42. A url that matches no prefix
                // does nothing.
                if (homeMessageModel.getIndexSlideList().get(position).getUrl().startsWith("product_")){
                    url=homeMessageModel.getIndexSlideList().get(position).getUrl();
                    productId = Integer.valueOf(url.substring(8, url.length()));
                    ProductDetailActivity.intentAction(getActivity(), productId);
                }

                // A "class_" url has a 6-character prefix, and the number after it opens the goods
                // screen for that id.
                if (homeMessageModel.getIndexSlideList().get(position).getUrl().startsWith("class_")){
                    url=homeMessageModel.getIndexSlideList().get(position).getUrl();
                    factoryId = Integer.valueOf(url.substring(6, url.length()));
                    GoodsDetailActivity.intentAction(getActivity(), factoryId);
                }
                // A "coupon_" url keeps the text after its 7-character prefix as a string shop id.
                if (homeMessageModel.getIndexSlideList().get(position).getUrl().startsWith("coupon_")){
                    url=homeMessageModel.getIndexSlideList().get(position).getUrl();
                    String shopId = url.substring(7, url.length());
                    GroupListActivity.intentAction(getActivity(), shopId);
                }
            }
        }


    }

    /**
     * Pages wrap over mImageSource by position modulo the real count, so one ImageView serves
     * every page that maps to its index.
     */
    private class HomePagerAdapter extends IndicatorPagerAdapter {


        @Override
        public int getRealCount() {
            return mImageSource.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * Pages are left attached when destroyed, because the same ImageView is reused for later
         * positions.
         */
        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // The view is removed before it is added because it may still be attached for another
            // position, and adding a view that already has a parent throws. Any failure is logged
            // and null is returned.
            try {
                view.removeView(mImageSource.get(position % getRealCount()));
                view.addView(mImageSource.get(position % getRealCount()));
                return mImageSource.get(position % getRealCount());
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("TAG1122", "轮播异常--instantiateItem");
            }
            return null;
        }
    }

    @Override
    protected void layoutInit(LayoutInflater inflater, Bundle savedInstanceSate) {
        super.layoutInit(inflater, savedInstanceSate);
    }

    /**
     * Runs on the thread that created the fragment. The presenter posts its replies here, and
     * msg.obj holds the reply's JSON text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // a reply that arrives after the fragment has left its activity is dropped
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                //首页数据
                case 1014:
                    String indexdata = (String) msg.obj;
                    // The lists are emptied before parsing so that a reload replaces the old
                    // entries instead of appending to them. Each section is refilled and redrawn
                    // only when the reply has entries for it.
                    imageUrlList.clear();
                    factoryList.clear();
                    hotGoodslist.clear();
                    try {
                        homeMessageModel = JsonUtils.Parse(indexdata, HomeMessageModel.class);
                        if (homeMessageModel != null && homeMessageModel.getIndexSlideList().size() > 0) {
                            for (HomeMessageModel.IndexSlideListBean imageData : homeMessageModel.getIndexSlideList()) {
                                imageUrlList.add(imageData.getImageUrl());
                            }
                            initViewPager();
                        }
                        if (homeMessageModel != null && homeMessageModel.getIndexFactoryList().size() > 0) {
                            for (HomeMessageModel.IndexFactoryListBean factoryData : homeMessageModel.getIndexFactoryList()) {
                                factoryList.add(factoryData);
                            }
                            refushFactoryData();
                        }
                        if (homeMessageModel != null && homeMessageModel.getIndexHotProductList().size() > 0) {
                            for (HomeMessageModel.IndexHotProductListBean hotProductData : homeMessageModel.getIndexHotProductList()) {
                                hotGoodslist.add(hotProductData);
                            }
                            refushHotGoods();
                        }

                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
                //检验版本
                case 1031:
                    String appVersionData = (String) msg.obj;
                    try {
                        VersionModel versionModel = JsonUtils.Parse(appVersionData, VersionModel.class);
                        // When the reply marks the update as required, a non-cancelable updating
                        // dialog is shown without comparing versions.
                        if (versionModel.getMsg().isIfUpdate()) {
                            UpdatingDialogFragment updatingDialogFragment = UpdatingDialogFragment.newInstance(versionModel.getMsg());
                            updatingDialogFragment.setCancelable(false);
                            FragmentManager fm = getActivity().getSupportFragmentManager();
                            VdsAgent.showDialogFragment(updatingDialogFragment,fm,null);
                        } else {
                            String appVersionCode = versionModel.getMsg().getAppVersion();
                            String currentVersionCode = VersionUtil.getVersionName(getActivity());
                            // Version names are compared number by number, so "1.10" is newer than "1.9".
                            if (VersionUtil.isNewer(appVersionCode, currentVersionCode)) {
                                // Stores the installed version name, not the server's, under
                                // "versionCode" before showing the optional update dialog.
                                SPUtil.set(getActivity(), "versionCode", currentVersionCode);
                                VersionUpdateDialogFragment versionUpdateDialogFragment = VersionUpdateDialogFragment.newInstance(versionModel.getMsg());
                                versionUpdateDialogFragment.setCancelable(false);
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                VdsAgent.showDialogFragment(versionUpdateDialogFragment,fm,null);
                            }
                        }
                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Creates the adapter once over hotGoodslist; later calls only reattach and notify it, since
     * the list was refilled in place. A tap opens the product detail with that item's productId.
     */
    private void refushHotGoods() {
        if (hga == null) {
            hga = new HotGoodsAdapter(getActivity(), hotGoodslist);
        }
        homeProtypeGridview.setAdapter(hga);
        hga.notifyDataSetChanged();
        homeProtypeGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("productId", hotGoodslist.get(position).getProductId());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Follows the same pattern for factories. A tap at the position equal to factoryList.size(),
     * just past the last factory, opens the full factory list; any other position opens goods for
     * that factory's id.
     */
    private void refushFactoryData() {

        if (homeFactoryAdapter == null) {

            homeFactoryAdapter = new HomeFactoryAdapter(getActivity(), factoryList);
        }

        homeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = null;
                if (position == factoryList.size()) {
                    intent = new Intent(getActivity(), MoreFirmActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), GoodsDetailActivity.class);
                    intent.putExtra("factoryId", factoryList.get(position).getFactoryId());
                    getActivity().startActivity(intent);
                }
            }
        });
        homeGridView.setAdapter(homeFactoryAdapter);
        homeFactoryAdapter.notifyDataSetChanged();
    }
    /**
     * Created on the first showloading and reused for every later show.
     */
    private LoadingDialog mLoadingDialog;

    protected void showloading(boolean cancelable) {
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(getmActivity(), R.style.dialog, R.layout.loading_dialog, "");
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.show();
    }

    /**
     * Does nothing if no dialog was ever shown. Errors from dismiss are printed and dropped.
     */
    protected void hideoading() {
        if (mLoadingDialog != null) {
            try {
                mLoadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
