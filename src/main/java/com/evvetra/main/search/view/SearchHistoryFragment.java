/*
 * Builds a search screen with a header of hot keywords above a list of past searches read from
 * ACache, plus a footer that clears the history. onCreateView binds the views and then calls
 * initData, which fills the hot keyword list and calls addHotView. addHotView builds the header
 * grid, attaches the adapter over historyList, and loads saved history before adding the footer.
 * Tapping a hot keyword passes it to the host activity through the onEventText reference captured
 * in onAttach. The footer wipes the stored history and the on-screen list together.
 */
package com.evvetra.main.search.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.main.search.adapter.SearchAdapter;
import com.evvetra.utils.ACache;
import com.zhan.framework.ui.fragment.ABaseFragment;
import com.zhan.framework.utils.PixelUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchHistoryFragment extends ABaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.history_listView)
    ListView historyListView;
    private SearchAdapter mAdapter;
    private List<String> historyList = new ArrayList<>();
    private List<String> hotList = new ArrayList<>();
    private String key;
    private onEventText oneventText;

    @Override
    protected int inflateContentView() {
        return R.layout.search_history_view;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // A re-created view reads the history again, so the old entries go first; historyList is
        // then empty here, no footer is added, and the call after history is loaded adds it.
        historyList.clear();
        populateClearHistoryView();
        initData();
        return rootView;
    }

    /**
     * Implemented by the host activity to receive a tapped keyword.
     */
    public interface onEventText {
        void getInsertText(String text);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host activity must implement onEventText, or this cast throws ClassCastException
        // when the fragment attaches.
        oneventText = (onEventText) activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initData() {
        // Five hot keywords fill two rows: three cells and two cells. A re-created view starts
        // them afresh.
        hotList.clear();
        for (int i = 0; i < 5; i++) {
            hotList.add("海飞丝");
        }

        addHotView(hotList, new OnHotClickListener() {
            @Override
            public void onClick(int pos, String keywords) {
                oneventText.getInsertText(keywords);

            }
        });
    }



    private void initView() {

    }

    //添加搜索按钮
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void addHotView(final List<String> list, final OnHotClickListener onHotClickListener) {
        LinearLayout ll = new LinearLayout(getActivity());
        ll.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll.setOrientation(LinearLayout.VERTICAL);
        //显示标题 热门搜索
        TextView textView = new TextView(getActivity());
        textView.setLayoutParams(new ViewGroup.LayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
        textView.setText("热门搜索");
        textView.setPadding(dp2px(10), dp2px(5), 0, dp2px(5));

        ll.addView(textView);
        final Resources resources = getResources();//资源
        TableLayout tableLayout = new TableLayout(getActivity());
        tableLayout.setLayoutParams(new LinearLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        // The row count is the item count divided by three, rounded up: 7 items give 7 / 3 + 1 = 3
        // rows, and 6 items give exactly 2.
        int num = 0;

        if (list.size() % 3 == 0) {
            num = list.size() / 3;
        } else {
            num = list.size() / 3 + 1;
        }
        int i, j;
        // i starts at -1 and is incremented once per row, so it always equals j; a cell's index is
        // i * 3 + n.
        for (i = -1, j = 0; j < num; j++) {
            i++;
            final int k = j; //需要final修饰，否则下面使用不方便
            TableRow tableRow = new TableRow(getContext());
            tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            tableRow.setOrientation(LinearLayout.HORIZONTAL);
            tableRow.setPadding(dp2px(6), dp2px(6), dp2px(6), dp2px(6));
            for (int n = 0; n < 3; n++) {
                final int m = n;
                // The last row stops at the end of the list: with 7 items, row 2 places index 6
                // and breaks at 7.
                if (i * 3 + m > list.size() - 1) {
                    break;
                }
                TextView tv = new TextView(getContext());

                tv.setGravity(Gravity.CENTER);


                final TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                tv.setPadding(dp2px(10), dp2px(10), dp2px(10), dp2px(10));
                params.weight = 1;
                params.setMargins(dp2px(4), 0, 0, 0);
                tv.setLayoutParams(params);


                tv.setBackground(resources.getDrawable(R.drawable.shape_grey));
                tv.setText(list.get(i * 3 + m) + "");
                tv.setOnClickListener(new View.OnClickListener() {
                    @Instrumented
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // k and m are captured copies of the row and column, so k * 3 + m gives
                        // the same index the cell was labelled with.
                        onHotClickListener.onClick(k, list.get(k * 3 + m));
                    }
                });

                tableRow.addView(tv);
            }
            tableLayout.addView(tableRow);
        }
        ll.addView(tableLayout);

        // The header is added before setAdapter, which ListView requires on versions before API
        // 19.
        historyListView.addHeaderView(ll);

        // The adapter holds historyList itself, so the additions and clears below show after
        // notifyDataSetChanged.
        mAdapter = new SearchAdapter(getActivity(), historyList);

        historyListView.setAdapter(mAdapter);

        historyListView.setOnItemClickListener(this);
        // Saved searches are read as a JSON array under the key searchHistory. Empty strings are
        // skipped, and a JSONException stops reading but keeps the entries already added.
        JSONArray jsonArray = ACache.get(getActivity()).getAsJSONArray("searchHistory");
        if (jsonArray != null) {
            try {
                for (int l = 0; l < jsonArray.length(); l++) {
                    if (!TextUtils.isEmpty(jsonArray.getString(l))) {
                        historyList.add(jsonArray.getString(l));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            populateClearHistoryView();
            mAdapter.notifyDataSetChanged();
        }

    }

    @Instrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
    }

    public int dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
        // 0.5 = 5.0, so 5.
        return (int) (dp * scale + 0.5f);
    }

    private void populateClearHistoryView() {
        // With no history nothing is added, so an empty list never shows the clear button.
        if (historyList.size() > 0) {
            final TextView clearHistoryView = new TextView(getActivity());
            clearHistoryView.setBackgroundResource(R.drawable.default_backgroud);
            clearHistoryView.setHeight(PixelUtils.dp2px(40));
            clearHistoryView.setText("清除历史记录");
            clearHistoryView.setGravity(Gravity.CENTER);

            historyListView.addFooterView(clearHistoryView);

            clearHistoryView.setOnClickListener(new View.OnClickListener() {
                @Instrumented
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Clearing overwrites the stored array with an empty one and empties the list;
                    // v is the footer itself, so the footer is removed too.
                    ACache aCache = ACache.get(getActivity());
                    JSONArray history = new JSONArray();
                    aCache.put("searchHistory", history);
                    historyList.clear();
                    historyListView.removeFooterView(v);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Receives the tapped cell's row index and its keyword.
     */
    public interface OnHotClickListener {
        void onClick(int pos, String keywords);
    }
}
