/*
 * Robolectric tests of SearchViewActivity against Backend, with search history kept in ACache
 * under "searchHistory". open builds a fresh screen and must run before tap and the view lookups.
 * A second open in one test reads the history the first screen wrote. find collects, in tree
 * order, every TextView under a view whose text equals a given word. rows and pull come from
 * GoodsLists.
 */
package com.evvetra.goods;

import static com.evvetra.goods.GoodsLists.pull;
import static com.evvetra.goods.GoodsLists.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.TestEnv;
import com.evvetra.main.home.searchview.view.SearchViewActivity;
import com.evvetra.server.Backend;
import com.evvetra.utils.ACache;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/** SearchViewActivity: hot words and history, a search's goods, and clearing the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchViewTest {

    private SearchViewActivity screen;

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        Backend.reset();
    }

    @Test
    public void hotWordGoesIntoTheBoxAndSearchesShowGoodsAndFillTheHistoryWhichClears() {
        open();
        EditText box = screen.findViewById(R.id.search_content);
        List<TextView> hot = new ArrayList<>();
        // The hot words are looked up by text under the history list, so they must be part of that
        // list's views; five TextViews read 海飞丝.
        find(screen.findViewById(R.id.history_listView), "海飞丝", hot);
        assertEquals(5, hot.size());
        // Clicking a hot word only copies it into the box; the search runs on the right_menu tap.
        hot.get(0).performClick();
        assertEquals("海飞丝", box.getText().toString());
        tap(R.id.right_menu);
        // With the default data a search for 海飞丝 finds nothing, so the empty-result view shows and
        // the goods list is gone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.seach_data_null).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.search_goods_content_lv).getVisibility());

        box.setText("坚果");
        tap(R.id.right_menu);
        ListView goods = ((PullToRefreshListView) screen.findViewById(R.id.search_goods_content_lv)).getRefreshableView();
        // Each row joins the name, minimum number and lowest price with spaces; the six rows are
        // the first page for 坚果.
        assertEquals("[原味混合坚果 1-9 39.9, 坚果礼盒装 1-4 128.0, 原味混合坚果 5号 1-9 39.9, 坚果礼盒装 6号 1-4 128.0, "
                + "原味混合坚果 11号 1-9 39.9, 坚果礼盒装 12号 1-4 128.0]", rows(goods, R.id.search_hot_more_goods_name,
                R.id.search_hot_more_goods_number_min, R.id.search_hot_more_goods_price_low).toString());

        // The reopened screen must list both searched words, newest first: 坚果 then 海飞丝.
        open();
        ListView history = screen.findViewById(R.id.history_listView);
        assertEquals("[坚果, 海飞丝]", rows(history, R.id.search_history_item_text).toString());
        List<TextView> clear = new ArrayList<>();
        find(history, "清除历史记录", clear);
        // Clearing must empty both the shown rows and the stored array, which stays present with
        // length 0.
        clear.get(0).performClick();
        assertEquals("[]", rows(history, R.id.search_history_item_text).toString());
        assertEquals(0, ACache.get(screen).getAsJSONArray("searchHistory").length());
    }

    @Test
    public void aRecreatedHistoryViewShowsEachWordAndTheFooterOnce() throws Exception {
        // The history is seeded in the cache before the screen opens, so the fragment builds its
        // list from it.
        ACache.get(RuntimeEnvironment.getApplication()).put("searchHistory", new JSONArray().put("坚果"));
        open();
        FragmentManager fragments = screen.getSupportFragmentManager();
        Fragment history = fragments.findFragmentById(R.id.fragment_container);
        // Detaching and attaching with commitNow rebuilds the fragment's view at once while
        // keeping the fragment. The test then checks that the rebuilt list shows the word once,
        // adds its footer once, and still shows the five hot words.
        fragments.beginTransaction().detach(history).commitNow();
        fragments.beginTransaction().attach(history).commitNow();
        TestEnv.settle();
        ListView list = screen.findViewById(R.id.history_listView);
        assertEquals("[坚果]", rows(list, R.id.search_history_item_text).toString());
        assertEquals(1, list.getFooterViewsCount());
        List<TextView> hot = new ArrayList<>();
        find(list, "海飞丝", hot);
        assertEquals(5, hot.size());
    }

    @Test
    public void pullingDownAfterAnOddOrFailedAnswerEmptiesTheListAndEndsTheRefresh() {
        open();
        ((EditText) screen.findViewById(R.id.search_content)).setText("坚果");
        tap(R.id.right_menu);
        PullToRefreshListView results = screen.findViewById(R.id.search_goods_content_lv);
        ListView goods = results.getRefreshableView();
        // A one-element array lets the anonymous observer count change notifications while the
        // local stays effectively final.
        int[] told = {0};
        goods.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                told[0]++;
            }
        });
        // SearchProduct now answers plain text "busy" instead of JSON. After a pull down, the rows
        // must be gone and the adapter must have notified at least once.
        Backend.dypf("SearchProduct", request -> new Backend.Raw("text/plain", "busy".getBytes()));
        pull(results, true);
        assertEquals("[]", rows(goods, R.id.search_hot_more_goods_name).toString());
        assertTrue(told[0] > 0);

        // With SearchProduct throwing, the pull must still end the refresh and hide the latest
        // dialog. getLatestDialog would be null if the screen had never shown a dialog.
        Backend.dypf("SearchProduct", request -> {
            throw new IllegalStateException("down");
        });
        pull(results, true);
        assertFalse(results.isRefreshing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private void open() {
        screen = Robolectric.buildActivity(SearchViewActivity.class).setup().get();
        TestEnv.settle();
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
        TestEnv.settle();
    }

    /** the TextViews showing a text under a view */
    private static void find(View view, String text, List<TextView> found) {
        // Pre-order depth-first walk: a node is checked before its children, and matches are added
        // in layout order. A ViewGroup that is also a TextView would be both checked and walked.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }
}
