/*
 * Drives a keyword search. onCreate binds the views with ButterKnife, and initView puts
 * SearchHistoryFragment into fragment_container. Tapping a hot word in that fragment calls back
 * getInsertText, which fills the box. The keyboard's search action or the right menu then runs
 * search. That replaces the container's fragment with SearchGoodsContentFragment for the typed
 * word and writes the word to the front of the cached history. The text watcher keeps the right
 * menu's label in step with whether the box is empty.
 */
package com.evvetra.main.home.searchview.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.main.search.view.SearchGoodsContentFragment;
import com.evvetra.main.search.view.SearchHistoryFragment;
import com.evvetra.ui.baseutils.BaseActivity;
import com.evvetra.utils.ACache;

import org.json.JSONArray;

/**
 * Keyword search screen. It first shows the hot words and the search history; a search shows the
 * goods found for the typed word in the same container and adds the word to the history.
 */
public class SearchViewActivity extends BaseActivity implements SearchHistoryFragment.onEventText {
    @BindView(R.id.search_product_shop)
    TextView searchProductShop;
    @BindView(R.id.search_down)
    ImageView searchDown;
    @BindView(R.id.search_product_ll)
    LinearLayout searchProductLl;
    @BindView(R.id.search_content)
    EditText searchContent;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.actionBar)
    RelativeLayout actionBar;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.id_view)
    View idView;
    @BindView(R.id.goods_default_tv)
    TextView goodsDefaultTv;
    @BindView(R.id.goods_xiaoliang_tv)
    TextView goodsXiaoliangTv;
    @BindView(R.id.goods_priece_tv)
    TextView goodsPrieceTv;
    @BindView(R.id.goods_choice_image)
    ImageView goodsChoiceImage;
    @BindView(R.id.goods_choice_tv)
    TextView goodsChoiceTv;
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;

    /**
     * The ACache key SearchHistoryFragment reads the history from.
     */
    private static final String SEARCH_HISTORY = "searchHistory";
    /**
     * searchType of a keyword search.
     */
    private static final int SEARCH_TYPE_KEY = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_view);
        // Binding has to come before initView, because initView registers its listeners on the
        // bound searchContent field.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        searchContent.addTextChangedListener(watcher);
        searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box does not search. The action is still reported as handled, so
                    // the keyboard gets no default handling for it.
                    if (searchContent.getText().length() > 0) {
                        search();
                    }
                    return true;
                }
                return false;
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, new SearchHistoryFragment());
        transaction.commit();
    }

    /**
     * A hot word tapped in SearchHistoryFragment goes into the search box.
     */
    @Override
    public void getInsertText(String text) {
        searchContent.setText(text);
        // Moves the cursor after the inserted word, so further typing appends to it.
        searchContent.setSelection(text.length());
    }

    @OnClick({R.id.search_product_shop, R.id.right_menu, R.id.goods_default_tv, R.id.goods_xiaoliang_tv, R.id.goods_priece_tv, R.id.goods_choice_image, R.id.goods_choice_tv})
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            // Reads 搜索 with text in the box and searches; reads 取消 when empty and closes.
            case R.id.right_menu:
                if (searchContent.getText().length() > 0) {
                    search();
                } else {
                    finish();
                }
                break;
        }
    }

    private void search() {
        // The word is used exactly as typed, spaces included. So " shoe" and "shoe" end up as
        // separate history entries.
        String key = searchContent.getText().toString();
        hideKeyBoad();
        addHistory(key);
        // No back stack entry is added, so popping the back stack does not bring the history
        // fragment back.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, new SearchGoodsContentFragment(SEARCH_TYPE_KEY, key));
        transaction.commit();
    }

    /**
     * Puts the word first in the cached history and drops an older copy of it.
     */
    private void addHistory(String key) {
        ACache aCache = ACache.get(this);
        JSONArray history = aCache.getAsJSONArray(SEARCH_HISTORY);
        // Example: with history ["b", "a", "c"] and key "a", the new array starts with "a", and
        // the loop copies "b" and "c" after it, giving ["a", "b", "c"]. This method never trims
        // the list, so each new word makes it one longer.
        JSONArray newHistory = new JSONArray();
        newHistory.put(key);
        // A null array means nothing is cached yet, and the history then starts with the key
        // alone.
        if (history != null) {
            for (int i = 0; i < history.length(); i++) {
                String word = history.optString(i);
                if (!TextUtils.equals(word, key)) {
                    newHistory.put(word);
                }
            }
        }
        // The whole rebuilt array is written back over the old one under the same key.
        aCache.put(SEARCH_HISTORY, newHistory);
    }

    private void hideKeyBoad() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED in place.
        imm.hideSoftInputFromWindow(searchContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // This runs after every edit, including the setText in getInsertText, so a tapped hot
            // word also switches the label to 搜索.
            if (s.length() > 0) {
                rightMenu.setText("搜索");
            } else {
                rightMenu.setText("取消");
            }
        }
    };
}
