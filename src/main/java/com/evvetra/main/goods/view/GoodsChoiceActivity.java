/*
 * Lets the user narrow a goods search by factory, brand, spec and quantity, then returns the
 * choices to the caller. onCreate binds the views and runs initView, which creates the presenter,
 * before initData. initData reads the starting ids from the launch intent and asks the presenter
 * for the current selection, which comes back to the handler as message 1016. refushData then
 * fills in the labels. Tapping a row opens a picker with its own request code; onActivityResult
 * copies the picked name and id into the shared id fields. Confirm returns those fields under
 * result code 1005, and clear resets them.
 */
package com.evvetra.main.goods.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.main.goods.contract.GoodsContract;
import com.evvetra.main.goods.model.ChoiceInfoModel;
import com.evvetra.main.goods.presenter.GoodsPresenter;
import com.evvetra.main.goods.view.activity.CompamyActivity;
import com.evvetra.main.goods.view.activity.GoodsArrActivity;
import com.evvetra.main.goods.view.activity.GoodsTypeActivity;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.ui.baseutils.TitleBar;
import com.evvetra.utils.JsonUtils;
import com.evvetra.utils.MyRuntimeException;

public class GoodsChoiceActivity extends BaseActivity implements GoodsContract.View,View.OnClickListener{

    @BindView(R.id.goods_choice_titlebar)
    TitleBar goodsChoiceTitlebar;
    @BindView(R.id.goods_choice_band_container) RelativeLayout goodsChoiceBandContainer;
    @BindView(R.id.goods_choice_current_company) TextView goodsChoiceCurrentCompany;
    @BindView(R.id.goods_choice_company_container) RelativeLayout goodsChoiceCompanyContainer;
    @BindView(R.id.goods_choice_band) TextView goodsChoiceBand;
    @BindView(R.id.goods_choice_band_right) ImageView goodsChoiceBandRight;
    @BindView(R.id.goods_choice_arr_container) RelativeLayout goodsChoiceArrContainer;
    @BindView(R.id.goods_choice_arr) TextView goodsChoiceArr;
    @BindView(R.id.goods_choice_arr_right) ImageView goodsChoiceArrRight;
    @BindView(R.id.goods_choice_num) EditText goodsChoiceNum;
    @BindView(R.id.goods_choice_type) TextView goodsChoiceType;
    @BindView(R.id.goods_choice_clean) TextView goodsChoiceClean;
    @BindView(R.id.goods_choice_confim) TextView goodsChoiceConfim;
    @BindView(R.id.goods_choice_num_container) RelativeLayout goodsChoiceNumContainer;
    @BindView(R.id.goods_choice_type_container) RelativeLayout goodsChoiceTypeContainer;
    @BindView(R.id.goods_choice_bandry) TextView goodsChoiceBandry;
    @BindView(R.id.goods_choice_bandry_container) RelativeLayout goodsChoiceBandryContainer;
    @BindView(R.id.goods_choice_bandry_right) ImageView goodsChoiceBandryRight;
    @BindView(R.id.goods_choice_type_right) ImageView goodsChoiceTypeRight;
    @BindView(R.id.goods_choice_company_right) ImageView goodsChoiceCompanyRight;
    /**
     * Filled in by GoodsPresenter's constructor through setPresenter. It stays null until initView
     * has run.
     */
    private GoodsContract.Presenter presenter;


    /**------------------------选择物色的部分------------------*/
    public String value_Id = "";//规格ID
    public String brand_Id = "";//品牌的ID
    public String productcatoryId = "";
    public String type_Id = "";//供求的类型ID
    public String byNum = "";//商品的数量
    /**
     * -1 until initData reads the intent. It is forced to 2 when a search key was passed, and set
     * to 1 after a real factory is picked.
     */
    private int searchType = -1;
    /**
     * -1 when the intent carries no factory. cleanData and refushData set it to 0.
     */
    private int factoryId = -1;
    public String  goodsType="";
    public String  goodsBandry="";
    public String  goodsArr="";
    public String  goodsBand="";
    private boolean isFalse=true;
    /**--------------------------------------------*/

    /**
     * 选择品牌
     */
    public static final String GOODSTYPE="goodsType";
    /**
     * 选择规格
     */
    public static final String GOODSARR="goodsArr";
    /**
     * 选择供货商
     */
    public static final String GOODSBADRY="goodsBandry";
    /**
     * 品牌ID
     */
    public static final String BRAND_ID="brandId";
    /**
     * 厂商ID
     */
    public static final String FACTPRYID="factoryId";
    /**
     * 产品分类ID
     */
    public static final String PRODUCTCATORY_ID="productCategoryId";
    /**
     * 供求的类型ID
     */
    public static final String TYPE_ID="typeId";
    /**
     * 规格ID
     */
    public static final String VALUE_ID="valueId";

    public static final String SEARCHTYPE="searchType";
    /**
     * The same extra name is read from the launch intent and passed on unchanged to every picker.
     */
    public static final  String KEY="Key";

    /**
     * Extra that the factory picker returns along with the factory id.
     */
    public static final  String FACTORY_NAME="factoryName";

    /**
     * Last selection summary parsed from a 1016 reply.
     */
    ChoiceInfoModel choiceInfoModel ;
    String companyName="";
    String key="";
    String factoryName="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here. Views must be bound before initView and initData touch them, and
        // initView must create the presenter before initData calls it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_choice_view);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // A missing int extra gives -1. A missing String extra gives null, which replaces the ""
        // defaults, so brand and category may be sent as the text "null".
        searchType=getIntent().getIntExtra(SEARCHTYPE,-1);
        factoryId=getIntent().getIntExtra(FACTPRYID,-1);
        brand_Id=getIntent().getStringExtra(BRAND_ID);
        productcatoryId=getIntent().getStringExtra(PRODUCTCATORY_ID);
         key = getIntent().getStringExtra(KEY);
        // A non-empty key makes the factory row tappable. Its listener is attached only here,
        // because @OnClick does not list that row. It also switches the search to type 2.
        if (!TextUtils.isEmpty(key)){

            goodsChoiceCompanyRight.setVisibility(View.VISIBLE);
            goodsChoiceCompanyContainer.setOnClickListener(this);
            searchType=2;
        }else {
            goodsChoiceCompanyRight.setVisibility(View.INVISIBLE);
        }
        // Sort type is fixed at 1 and quantity left blank. type_Id and value_Id are still "" at
        // this point.
        presenter.getGoodsInfo(searchType,factoryId,brand_Id,productcatoryId,1,type_Id,value_Id,"");
    }

    /**
     * Both null and "" show the placeholder text instead of a blank label.
     */
    private void isTextEmpty(TextView textView ,String text){
        if (TextUtils.isEmpty(text)){
            textView.setText("不限");
        }else {

            textView.setText(text);
        }
    }



    @Override
    public void initView() {
        super.initView();
        // The instance is kept only through the presenter field, which its constructor sets via
        // setPresenter.
        new GoodsPresenter(this);
        goodsChoiceTitlebar.setOnTitleBarListener(new TitleBar.OnTitleBarListener() {
            @Override
            public void onLeftIvClick() {
                super.onLeftIvClick();
                finish();
            }
        });

    }

    /**
     * Binds the brand and spec rows and the clear and confirm buttons. The factory container case
     * is reached only through the listener set in initData.
     */
    @OnClick({R.id.goods_choice_band_container,R.id.goods_choice_arr_container,R.id.goods_choice_clean,R.id.goods_choice_confim})
    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before the switch handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId()){

            // Factory picker, opened with search type 2 whatever the current type is. Its result
            // is matched by request 1003 and result 1004.
            case R.id.goods_choice_company_container:
                Intent intentCompanyActivity = new Intent();
                intentCompanyActivity.putExtra(SEARCHTYPE,2);
                intentCompanyActivity.putExtra(FACTPRYID,factoryId);
                intentCompanyActivity.putExtra(KEY,key);
                intentCompanyActivity.setClass(this, CompamyActivity.class);
                startActivityForResult(intentCompanyActivity,1003);
                break;

            // Brand picker, opened with request code 1000. onActivityResult only accepts its
            // answer under result code 1001.
            case R.id.goods_choice_band_container:
                Intent intent = new Intent();
                intent.putExtra(SEARCHTYPE,searchType);
                intent.putExtra(FACTPRYID,factoryId);
                intent.putExtra(KEY,key);
                intent.setClass(this, GoodsTypeActivity.class);
                startActivityForResult(intent,1000);
                break;

            // Spec picker, opened with request code 1002. Its answer is accepted only under result
            // code 1003.
            case R.id.goods_choice_arr_container:

                Intent intent1 = new Intent();
                intent1.putExtra(SEARCHTYPE,searchType);
                intent1.putExtra(FACTPRYID,factoryId);
                intent1.putExtra(KEY,key);
                intent1.setClass(this,GoodsArrActivity.class);
                startActivityForResult(intent1,1002);
                break;

            case R.id.goods_choice_clean:
                cleanData();
                break;

            case R.id.goods_choice_confim:
                // Appending "" turns the EditText's Editable into its plain text. An empty box
                // gives "".
                byNum=goodsChoiceNum.getText()+"";
                Intent intentDetail = new Intent();
                intentDetail.putExtra(FACTPRYID,factoryId);
                intentDetail.putExtra(SEARCHTYPE,searchType);
                intentDetail.putExtra("buyNum",byNum);
                intentDetail.putExtra(BRAND_ID,brand_Id);
                intentDetail.putExtra(VALUE_ID,value_Id);
                intentDetail.putExtra(TYPE_ID,type_Id);
                intentDetail.putExtra(PRODUCTCATORY_ID,productcatoryId);
                // Result code 1005 carries every current id. productcatoryId may still be null if
                // the launch intent lacked it.
                setResult(1005,intentDetail);
                finish();
                break;

        }

    }
    /**
     * The factory is reset (to 0 with the placeholder) only when no search key is set. With a key,
     * the chosen factory survives a clear.
     */
    private void cleanData(){
        value_Id = "";//规格ID
        brand_Id = "";//品牌的ID
        productcatoryId = "";
        type_Id = "";//供求的类型ID
        byNum = "";
        goodsChoiceBand.setText("不限");
        goodsChoiceArr.setText("不限");
        goodsChoiceNum.setText(byNum);
        if (TextUtils.isEmpty(key)){
            factoryId=0;
            goodsChoiceCurrentCompany.setText("不限");
        }
    }

    private void refushData(ChoiceInfoModel choiceInfoModel){

        // A null model or null msg leaves every label and id as it was.
        if (choiceInfoModel==null)return;
        if (choiceInfoModel.getMsg()==null)return;
        companyName=choiceInfoModel.getMsg().getScreenBrandInfo().getBrandName();
        // Without a key, the labels show the server's current brand, spec and factory. With a key,
        // the screen resets everything instead, including factoryId 0, much as cleanData does.
        if (TextUtils.isEmpty(key)){
            isTextEmpty(goodsChoiceBand,choiceInfoModel.getMsg().getScreenBrandInfo().getBrandName());
            isTextEmpty(goodsChoiceArr,choiceInfoModel.getMsg().getScreenValueInfo().getValueName());
            isTextEmpty(goodsChoiceCurrentCompany,choiceInfoModel.getMsg().getScreenFactoryInfo().getFactoryName());//当前所选工厂
        }else {
            value_Id = "";//规格ID
            brand_Id = "";//品牌的ID
            productcatoryId = "";
            type_Id = "";//供求的类型ID
            byNum = "";
            factoryId=0;
            goodsChoiceBand.setText("不限");
            goodsChoiceArr.setText("不限");
            goodsChoiceNum.setText(byNum);
            goodsChoiceCurrentCompany.setText("不限");
        }




    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs both the request code and the expected result code. A picker closed
        // with any other result leaves the selection untouched. For example, a brand result of
        // 1001 with an empty name shows the placeholder but still takes the returned brandId.
        if (requestCode==1000&&resultCode==1001){
            goodsType= data.getStringExtra(GOODSTYPE);
            isTextEmpty(goodsChoiceBand,goodsType);
            brand_Id=data.getStringExtra(BRAND_ID);
        }
        if (requestCode==1002&&resultCode==1003){
            goodsArr=data.getStringExtra(GOODSARR);
            isTextEmpty(goodsChoiceArr,goodsArr);
            value_Id=data.getStringExtra(VALUE_ID);
        }

        if (requestCode==1003&&resultCode==1004){
            factoryName=data.getStringExtra(FACTORY_NAME);
            // The default is -1 when the extra is absent. Only a real id, such as 12, clears the
            // brand and spec choices and switches to search type 1. An id of 0 or -1 keeps them.
            // The factory label is updated in every case.
            factoryId=data.getIntExtra(FACTPRYID,-1);
            if (factoryId!=-1&&factoryId!=0){
                value_Id = "";//规格ID
                brand_Id = "";//品牌的ID
                productcatoryId = "";
                type_Id = "";//供求的类型ID
                goodsChoiceBand.setText("不限");
                goodsChoiceArr.setText("不限");
                searchType=1;
            }
            isTextEmpty(goodsChoiceCurrentCompany,factoryName);
        }

    }

    /**
     * Created during field initialisation on the main thread, so its messages are handled on the
     * UI thread. Codes other than 1016 fall through and are ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){

                case 1016:
                    String response = (String) msg.obj;
                    try {
                        // A parse failure throws MyRuntimeException, which is printed, and the
                        // labels keep their previous values.
                        choiceInfoModel = JsonUtils.Parse(response, ChoiceInfoModel.class);
                        refushData(choiceInfoModel);

                    } catch (MyRuntimeException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    };
    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * The presenter posts every reply through this handler.
     */
    @Override
    public Handler getUIHandler() {
        return handler;
    }

    /**
     * The contract's showLoading always shows a non-cancelable indicator.
     */
    @Override
    public void showLoading() {
        this.showLoading(false);
    }

    @Override
    public void hideloading() {
        this.hideLoading();
    }

    @Override
    protected void showLoading(boolean cancelable) {
        super.showLoading(cancelable);
    }

    @Override
    protected void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void setPresenter(GoodsContract.Presenter presenter) {
        this.presenter=presenter;
    }
    /**
     * Launches the screen with only a search type and factory id. The key extra is absent, so the
     * factory row stays untappable.
     */
    public static void intentGoodsChoiceActivity(Context context,int searchType,int factoryId){
        Intent intent = new Intent();
        intent.putExtra(SEARCHTYPE,searchType);
        intent.putExtra(FACTPRYID,factoryId);
        intent.setClass(context,GoodsChoiceActivity.class);
        context.startActivity(intent);
    }
}
