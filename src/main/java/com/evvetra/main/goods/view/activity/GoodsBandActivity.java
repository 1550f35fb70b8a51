/*
 * Shows a screen with a title bar and a list, both bound from the goods_choice_band layout; the
 * title bar's back icon closes the screen.
 */
package com.evvetra.main.goods.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvetra.R;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.ui.baseutils.TitleBar;

public class GoodsBandActivity extends BaseActivity {

    @BindView(R.id.goods_choice_band_titlebar)
    TitleBar goodsChoiceBandTitlebar;
    @BindView(R.id.goods_choice_band_lv)
    ListView goodsChoiceBandLv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding must come before initView, which sets a listener on the bound title bar.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_choice_band);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        goodsChoiceBandTitlebar.setOnTitleBarListener(new TitleBar.OnTitleBarListener() {
            @Override
            public void onLeftIvClick() {
                super.onLeftIvClick();
                finish();
            }
        });
    }

}
