/*
 * Shows a factory's brands and product categories as a two-level list whose groups stay expanded.
 * onCreateView reads the factory ID from the arguments and calls getFactoryatt, which shows a
 * loading dialog and posts the ID to the attribute-and-brand endpoint. The response string reaches
 * handler as message 1006; handler parses it, rebuilds the shared group and child lists, and calls
 * refuhData to attach a fresh adapter. The presenter is created in onCreate and reaches this
 * fragment back through setPresenter.
 */
package com.evvetra.main.goods.goodsviewpager.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.main.goods.goodsviewpager.adapter.GoodsParentAdapter;
import com.evvetra.main.goods.goodsviewpager.contract.GoodsViewPagerContract;
import com.evvetra.main.goods.goodsviewpager.presenter.GoodViewPagerPresenter;
import com.evvetra.main.goods.view.MBaseFragment;
import com.evvetra.main.home.morefirm.model.FactoryAttModel;
import com.evvetra.main.home.morefirm.model.FactoryBandAndAttrModel;
import com.evvetra.main.home.morefirm.model.TitleModel;
import com.evvetra.ui.baseutils.LoadingDialog;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.MyRuntimeException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GoodsViewPagerFragment extends MBaseFragment implements GoodsViewPagerContract.View {
    @BindView(R.id.toptype)
    TextView toptype;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.goods_recommend_rl)
    RelativeLayout goodsRecommendRl;


    private GoodsViewPagerContract.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter's constructor calls setPresenter on this fragment, so the new object need
        // not be kept here, and presenter is set before onCreateView runs.
        new GoodViewPagerPresenter(this);
    }


    private GoodsParentAdapter goodsParentAdapter;

    /**
     * Holds one TitleModel per non-empty group, brands first and then attributes; refuhData hands
     * it to the adapter together with childList.
     */
    List<TitleModel> parentlist=new ArrayList<>();//父级数据的集合


    /**
     * Every child of all groups joined in group order, brands and then categories, matching the
     * order of parentlist.
     */
    List<FactoryBandAndAttrModel> childList=new ArrayList<>();//全部数据的集合
    List<FactoryBandAndAttrModel> newChildList_one=new ArrayList<>();//品牌的数据
    List<FactoryBandAndAttrModel> newChildList_two=new ArrayList<>();//属性的集合数据

    /**
     * Stays -1 until onCreateView reads the argument; it is then copied into every child item
     * built in handleMessage.
     */
    int factoryId=-1;



    @BindView(R.id.expend_lv)
    ExpandableListView ExlistView;


    /**
     * Uses the looper of the thread that constructs the fragment, so parsing and list changes run
     * on that thread rather than inside the HTTP callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                /**
                 * 获取厂商品牌
                 */
                case 1006:

                    // All four lists are cleared first, so a repeated 1006 message rebuilds the
                    // groups instead of appending duplicates.
                    parentlist.clear();
                    childList.clear();
                    newChildList_one.clear();
                    newChildList_two.clear();

                    String response = (String) msg.obj;
                    try {
                        FactoryAttModel model = JsonUtils.Parse(response, FactoryAttModel.class);

                        // Each brand becomes a child carrying logo, name and brand ID as a string;
                        // the category, product, type and value IDs are set to empty strings.
                        for (FactoryAttModel.MsgBean.BrandListBean data : model.getMsg().getBrandList()) {
                            FactoryBandAndAttrModel factoryBandAndAttrModel=new FactoryBandAndAttrModel();
                            factoryBandAndAttrModel.setImageUrl(data.getBrandLogo());
                            factoryBandAndAttrModel.setTitle(data.getBrandName());
                            factoryBandAndAttrModel.setBandId(data.getBrandId()+"");


                            factoryBandAndAttrModel.setFactoryId(factoryId);
                            factoryBandAndAttrModel.setProductId("");
                            factoryBandAndAttrModel.setCateGaryId("");
                            factoryBandAndAttrModel.setTypeId("");
                            factoryBandAndAttrModel.setValueId("");
                            newChildList_one.add(factoryBandAndAttrModel);
                        }

                        // Only the categories of the first attribute list are shown, if there is one.
                        if (model.getMsg().getAttributeList() != null && !model.getMsg().getAttributeList().isEmpty()) {
                            for (FactoryAttModel.MsgBean.AttributeListBean.ProductCategoryListBean data : model.getMsg().getAttributeList().get(0).getProductCategoryList()) {
                                FactoryBandAndAttrModel factoryBandAndAttrModel=new FactoryBandAndAttrModel();
                                factoryBandAndAttrModel.setImageUrl(data.getProductCategoryLogo());
                                factoryBandAndAttrModel.setTitle(data.getProductCategoryName());
                                // Category items keep their ID in productId and leave bandId
                                // empty, the reverse of brand items.
                                factoryBandAndAttrModel.setProductId(data.getProductCategoryId()+"");
                                factoryBandAndAttrModel.setBandId("");
                                factoryBandAndAttrModel.setFactoryId(factoryId);
                                factoryBandAndAttrModel.setCateGaryId("");
                                factoryBandAndAttrModel.setTypeId("");
                                factoryBandAndAttrModel.setValueId("");
                                newChildList_two.add(factoryBandAndAttrModel);
                            }
                        }


                        // A group header is added only when its list has items. Example: 3 brands
                        // and 2 categories give parentlist [品牌, 属性] and a 5-item childList; with
                        // no brands, 属性 alone becomes group 0.
                        TitleModel titleModel=new TitleModel();
                        if(newChildList_one.size()>0) {
                            titleModel.setTitle("品牌");
                            titleModel.setList(newChildList_one);
                            childList.addAll(newChildList_one);
                            parentlist.add(titleModel);
                        }
                        TitleModel titleModel1=new TitleModel();
                        if(newChildList_two.size()>0) {
                            titleModel1.setTitle("属性");
                            titleModel1.setList(newChildList_two);
                            childList.addAll(newChildList_two);
                            parentlist.add(titleModel1);
                        }

                        refuhData();




                    } catch (MyRuntimeException e) {
                        // Only MyRuntimeException from parsing is caught; it is printed and
                        // refuhData is skipped, so the lists are left cleared.
                        e.printStackTrace();
                    }


                    break;


                default:
                    break;
            }
        }
    };



    //刷新数据
    private void refuhData(){
        // A new adapter is built on every refresh instead of notifying the old one. Each group is
        // then expanded, because the group-click listener stops the user from toggling them.
        goodsParentAdapter = new GoodsParentAdapter(getActivity(), parentlist,childList);
        ExlistView.setAdapter(goodsParentAdapter);
        for(int i = 0; i<goodsParentAdapter.getGroupCount(); i++){//操作ExplistView的展开
            ExlistView.expandGroup(i);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.goods_whole_view, null);
        ButterKnife.bind(this,view);

        // Bundle.getInt returns 0 when the "id" key is absent, and that 0 would then be sent as
        // the factory ID.
        factoryId=getArguments().getInt("id");

        /*请求商品数据*/
        getFactoryatt(factoryId);


        ExlistView.setGroupIndicator(null);//设置箭头不显示

        ExlistView.setDividerHeight(0);//不显示分割线


        // Returning true consumes every group click, so groups expanded by refuhData stay open.
        // The VdsAgent calls report the click to the GrowingIO analytics SDK.
        ExlistView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            @Instrumented
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                VdsAgent.onGroupClick(this, expandableListView, view, i, l);
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public ImageView getImage() {
        return null;
    }

    @Override
    public void setPresenter(GoodsViewPagerContract.Presenter presenter) {
        // Called from the presenter's constructor during onCreate.
        this.presenter = presenter;
    }

    /*获取厂商属性详情*/
    public void getFactoryatt(int factoryId)
    {

        // The back key cannot close the dialog while the request runs; both onError and onResponse
        // dismiss it.
        showLoading(false);
        OkHttpUtils.post().url("https://api.store.example:51001/common/DYPF/GetFactoryAttributeAndBrand")
                .addParams("factoryId", factoryId+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();

                // The raw body is passed on unparsed; parsing and list updates happen in handler
                // under what 1006.
                Message message = Message.obtain();
                message.obj = response;
                message.what = 1006;
                handler.sendMessage(message);
            }
        });

    }




    /**
     * 进度条对话框
     */
    private LoadingDialog mLoadingDialog;

    /**
     * 显示加载的圆框对话框
     *
     * @param cancelable 如果为true，表示按下返回键，dialog消失
     *                   如果false，表示按返回键，dialog不会消失
     */
    protected void showLoading(boolean cancelable) {
        // The dialog is created on first use and reused for later requests.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity(), R.style.dialog, R.layout.loading_dialog, "");
        }
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.show();
    }

    /**
     * 隐藏加载的圆框对话框
     */
    protected void hideLoading() {
        if (mLoadingDialog != null) {
            // Any exception from dismiss is printed and swallowed so it does not propagate into
            // the HTTP callback.
            try {
                mLoadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
