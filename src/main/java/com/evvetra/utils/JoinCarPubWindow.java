/*
 * Shows a full-screen popup where a product's size, colour and quantity are picked before it is
 * added to the cart. The constructor inflates the layout, looks up each view, builds grid adapters
 * from the model's size and colour lists and fills the header through inidView. Grid taps record
 * the chosen positions and highlight the cell. The cancel, minus, plus and confirm controls go to
 * the listener the caller passes in, and addGoodsNum, repleaseGoodsNum and the getters are public
 * for that side. The field num is shared by the buttons and the quantity field's text watcher, so
 * each keeps the other in step.
 */
package com.evvetra.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvetra.R;
import com.evvetra.adapter.GvColorAdapter;
import com.evvetra.adapter.GvSizeAdapter;
import com.evvetra.gloable.PfwApplation;
import com.evvetra.main.home.model.ProductSKUDetailModel;
import com.evvetra.tools.ToolsHelper;
import com.evvetra.ui.baseutils.MyGridView;

/**
 * Acts as its own OnClickListener only for the backdrop layout; every other button's clicks go to
 * the listener given to the constructor.
 */
public class JoinCarPubWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Root of the inflated content; every view lookup goes through it, and it becomes the window's
     * content view.
     */
    private View mMenuView;
    @BindView(R.id.gv_size)
    MyGridView size_gv;
    /**
     * Stays null when the model has no sizes; the same holds for gvColorAdapter with colours.
     */
    GvSizeAdapter gvSizeAdapter;

    @BindView(R.id.gv_color)
    MyGridView color_gv;
    GvColorAdapter gvColorAdapter;

    @BindView(R.id.joincar_parent_id)
    RelativeLayout joincar_parent_id_lv;

    @BindView(R.id.search_hot_more_goods_name)
    TextView searchHotMoreGoodsName;

    @BindView(R.id.search_hot_more_goods_price_low)
    TextView searchHotMoreGoodsPriceLow;

    @BindView(R.id.search_hot_more_goods_number_min)
    TextView searchHotMoreGoodsNumberMin;

    @BindView(R.id.search_hot_more_goods_number_middle)
    TextView searchHotMoreGoodsNumberMiddle;

    @BindView(R.id.search_home_hotmore_image)
    ImageView searchHomeHotmoreImage;

    @BindView(R.id.search_hot_more_goods_price_high)
    TextView searchHotMoreGoodsPriceHigh;

    @BindView(R.id.search_hot_goods_price_middle)
    TextView searchHotGoodsPriceMiddle;

    @BindView(R.id.search_hot_more_goods_number_max)
    TextView searchHotMoreGoodsNumberMax;

    @BindView(R.id.view_ll1)
    LinearLayout viewLl1;

    @BindView(R.id.bt_choice)
    LinearLayout btChoice;

    @BindView(R.id.view_stock)
    TextView viewStock;

    @BindView(R.id.view_ll2)
    LinearLayout viewLl2;

    @BindView(R.id.joincar_goods_add)
    LinearLayout joincarGoodsAdd;

    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.view_cancel)
    ImageView viewCancel;

    @BindView(R.id.view_imageview_subduction)
    ImageView viewImageviewSubduction;

    @BindView(R.id.view_imageview_plus)
    ImageView viewImageviewPlus;

    @BindView(R.id.joincar_product_confirm)
    RelativeLayout joincarProductConfirm;

    @BindView(R.id.view_textview_num)
    EditText viewTextviewNum;


    /**
     * Holds the first constructor argument and is used only to fetch the InputMethodManager in
     * onClick; the Activity argument serves the window, the inflater and the adapters.
     */
    Context context;
    /**
     * Current quantity, starting at 1; written by addGoodsNum, repleaseGoodsNum and the text
     * watcher, and read back through getNum.
     */
    private int num = 1;
    /**
     * -1 means no cell has been tapped yet; a tap replaces it with that cell's grid position, e.g.
     * the third size cell gives 2.
     */
    int sizePosition = -1, colorPosition = -1;
    /**
     * Set in inidView; addGoodsNum reads the stock ceiling from it.
     */
    ProductSKUDetailModel mproductSKUDetailModel;

    public int getSizePosition() {
        return sizePosition;
    }

    public void setSizePosition(int sizePosition) {
        this.sizePosition = sizePosition;
    }

    public int getColorPosition() {
        return colorPosition;
    }

    public void setColorPosition(int colorPosition) {
        this.colorPosition = colorPosition;
    }

    public JoinCarPubWindow(Context Mcontext, Activity context, ProductSKUDetailModel productDetailModel, View.OnClickListener itemsOnClick) {
        super(context);
        this.context = Mcontext;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.jioncar_view, null);
        // The annotated fields are each assigned again by findViewById below, so they hold views
        // from mMenuView.
        ButterKnife.bind(mMenuView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        // An adapter is built only for a non-null, non-empty size list; otherwise setAdapter below
        // gets null and the grid shows no cells.
        if (productDetailModel.getMsg().getSize() != null && productDetailModel.getMsg().getSize().size() > 0)
            gvSizeAdapter = new GvSizeAdapter(context, productDetailModel.getMsg().getSize());
        size_gv = mMenuView.findViewById(R.id.gv_size);
        color_gv = mMenuView.findViewById(R.id.gv_color);

        size_gv.setAdapter(gvSizeAdapter);
        size_gv.deferNotifyDataSetChanged();

        if (productDetailModel.getMsg().getColor() != null && productDetailModel.getMsg().getColor().size() > 0)
            gvColorAdapter = new GvColorAdapter(context, productDetailModel.getMsg().getColor());
        color_gv.setAdapter(gvColorAdapter);
        color_gv.deferNotifyDataSetChanged();


        joincar_parent_id_lv = mMenuView.findViewById(R.id.joincar_parent_id);
        joincar_parent_id_lv.setOnClickListener(this);
        searchHotMoreGoodsName = mMenuView.findViewById(R.id.search_hot_more_goods_name);
        searchHotMoreGoodsPriceLow = mMenuView.findViewById(R.id.search_hot_more_goods_price_low);
        searchHotMoreGoodsNumberMin = mMenuView.findViewById(R.id.search_hot_more_goods_number_min);
        searchHotMoreGoodsNumberMiddle = mMenuView.findViewById(R.id.search_hot_more_goods_number_middle);
        searchHomeHotmoreImage = mMenuView.findViewById(R.id.search_home_hotmore_image);
        searchHotMoreGoodsPriceHigh = mMenuView.findViewById(R.id.search_hot_more_goods_price_high);
        searchHotGoodsPriceMiddle = mMenuView.findViewById(R.id.search_hot_goods_price_middle);
        searchHotMoreGoodsNumberMax = mMenuView.findViewById(R.id.search_hot_more_goods_number_max);
        viewLl1 = mMenuView.findViewById(R.id.view_ll1);
        btChoice = mMenuView.findViewById(R.id.bt_choice);
        viewStock = mMenuView.findViewById(R.id.view_stock);
        viewLl2 = mMenuView.findViewById(R.id.view_ll2);
        joincarGoodsAdd = mMenuView.findViewById(R.id.joincar_goods_add);
        textView = mMenuView.findViewById(R.id.textView);
        viewCancel = mMenuView.findViewById(R.id.view_cancel);
        // Cancel, minus, plus and confirm all share itemsOnClick, so that listener must tell them
        // apart by view id.
        viewCancel.setOnClickListener(itemsOnClick);
        viewImageviewSubduction = mMenuView.findViewById(R.id.view_imageview_subduction);
        viewImageviewSubduction.setOnClickListener(itemsOnClick);
        viewImageviewPlus = mMenuView.findViewById(R.id.view_imageview_plus);
        viewImageviewPlus.setOnClickListener(itemsOnClick);
        joincarProductConfirm = mMenuView.findViewById(R.id.joincar_product_confirm);
        joincarProductConfirm.setOnClickListener(itemsOnClick);
        viewTextviewNum = mMenuView.findViewById(R.id.view_textview_num);
        // The watcher is attached before the field's text is set, so the initial "1" passes
        // through it and num and the field agree from the start.
        numTextChaged(viewTextviewNum);

        viewTextviewNum.setText(num + "");
        // Must run before any addGoodsNum call, since it stores the model whose stock that method
        // reads.
        inidView(productDetailModel);
        // A focusable popup lets the quantity EditText take keyboard input.
        setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.Title_pubwindow);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);

        /** 监听条目*/
        size_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports the tap to the VdsAgent instrumentation before the local handling.
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Records the position for getSizePosition, then the adapter marks it and the
                // redraw moves the highlight to the tapped cell.
                setSizePosition(position);
                gvSizeAdapter.setSelectedId(position);
                gvSizeAdapter.notifyDataSetChanged();

            }
        });

        /** 监听条目*/
        color_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports the tap to the VdsAgent instrumentation before the local handling.
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Records the position for getColorPosition, then the adapter marks it and the
                // redraw moves the highlight to the tapped cell.
                setColorPosition(position);
                gvColorAdapter.setSelectedId(position);
                gvColorAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Raises the quantity by one but never above the model's stock. With stock 5 and num 5, num
     * becomes 6, fails the check, a toast shows and num goes back to 5. Each setText fires the
     * text watcher again, which re-parses the same value.
     */
    public void addGoodsNum() {
        num++;
        if (num > mproductSKUDetailModel.getMsg().getStock()) {
            ToastUtil.showShortToast(PfwApplation.getAppApplation(), "超过最大库存");
            num = mproductSKUDetailModel.getMsg().getStock();
            viewTextviewNum.setText(num + "");
        } else
            viewTextviewNum.setText(num + "");
    }

    /**
     * Lowers the quantity by one with a floor of 1. From 4 it shows 3; from 1 it reaches 0, hits
     * the check and both num and the field go back to 1.
     */
    public void repleaseGoodsNum() {
        num--;
        if (num <= 1) {
            viewTextviewNum.setText("1");
            num = 1;
        } else
            viewTextviewNum.setText(num + "");
    }

    /**数量输入监听*/
    private void numTextChaged(final EditText etext) {
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        etext.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field, or more digits than an int holds, keeps the last quantity rather than resetting it.
                if (!TextUtils.isEmpty(etext.getText().toString())) {
                    try {
                        // Parses the whole field, so typing "12" sets num to 12; the buttons then
                        // count on from that value.
                        num = Integer.valueOf(etext.getText().toString());
                    } catch (NumberFormatException e) {
                        // too long for an int: num stays
                    }
                }
            }
        });
    }

    /**
     * Returns whichever value was last set by a button or by typing.
     */
    public int getNum() {
        return num;
    }

    /**
     * Stores the model and fills the image, name, stock and up to three quantity-tier prices. One
     * tier fills the first column, two fill the first two, three or more the three; none leaves them empty.
     * For example, a tier with initial 1, end 9 and money 20 shows "1-9" and "￥20".
     */
    private void inidView(ProductSKUDetailModel productDetailModel) {
        // Kept so that addGoodsNum can check quantities against this model's stock.
        mproductSKUDetailModel = productDetailModel;
        DisplayImageOptions options = ToolsHelper.buldDefDisplayImageOptions();

        // Loads the product image from a fixed server base joined with the model's image path,
        // using the default display options from ToolsHelper.
        ImageLoader.getInstance().displayImage("http://shop.example:51002" + productDetailModel.getMsg().getProductImg(), searchHomeHotmoreImage, options);
        searchHotMoreGoodsName.setText(productDetailModel.getMsg().getProductName());
        // With stock 8 the label reads "剩余8件".
        viewStock.setText("剩余" + productDetailModel.getMsg().getStock() + "件");
        if (productDetailModel.getMsg().getProductPrice().size() == 1) {
            searchHotMoreGoodsNumberMin.setText(productDetailModel.getMsg().getProductPrice().get(0).getInitial() + "-" + productDetailModel.getMsg().getProductPrice().get(0).getEndNumber());
            searchHotMoreGoodsNumberMiddle.setText("");
            searchHotMoreGoodsNumberMax.setText("");

            searchHotMoreGoodsPriceLow.setText("￥" + productDetailModel.getMsg().getProductPrice().get(0).getMoney());
            searchHotGoodsPriceMiddle.setText("");
            searchHotMoreGoodsPriceHigh.setText("");
        } else if (productDetailModel.getMsg().getProductPrice().size() == 2) {
            searchHotMoreGoodsNumberMin.setText(productDetailModel.getMsg().getProductPrice().get(0).getInitial() + "-" + productDetailModel.getMsg().getProductPrice().get(0).getEndNumber());
            searchHotMoreGoodsNumberMiddle.setText(productDetailModel.getMsg().getProductPrice().get(1).getInitial() + "-" + productDetailModel.getMsg().getProductPrice().get(1).getEndNumber());
            searchHotMoreGoodsNumberMax.setText("");

            searchHotMoreGoodsPriceLow.setText("￥" + productDetailModel.getMsg().getProductPrice().get(0).getMoney());
            searchHotGoodsPriceMiddle.setText("￥" + productDetailModel.getMsg().getProductPrice().get(1).getMoney());
            searchHotMoreGoodsPriceHigh.setText("");
        } else if (productDetailModel.getMsg().getProductPrice().size() > 2) {
            searchHotMoreGoodsNumberMin.setText(productDetailModel.getMsg().getProductPrice().get(0).getInitial() + "-" + productDetailModel.getMsg().getProductPrice().get(0).getEndNumber());
            searchHotMoreGoodsNumberMiddle.setText(productDetailModel.getMsg().getProductPrice().get(1).getInitial() + "-" + productDetailModel.getMsg().getProductPrice().get(1).getEndNumber());
            searchHotMoreGoodsNumberMax.setText(productDetailModel.getMsg().getProductPrice().get(2).getInitial() + "-" + productDetailModel.getMsg().getProductPrice().get(2).getEndNumber());

            searchHotMoreGoodsPriceLow.setText("￥" + productDetailModel.getMsg().getProductPrice().get(0).getMoney());
            searchHotGoodsPriceMiddle.setText("￥" + productDetailModel.getMsg().getProductPrice().get(1).getMoney());
            searchHotMoreGoodsPriceHigh.setText("￥" + productDetailModel.getMsg().getProductPrice().get(2).getMoney());
        }

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the VdsAgent instrumentation before the switch.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // A tap on the backdrop hides the soft keyboard, using the tapped view's window token;
            // any other id passes through the switch unhandled.
            case R.id.joincar_parent_id:
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                break;
        }

    }
}
