package com.evvetra.goods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.TestEnv;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the goods screens' lists show, and pulling their goods grid: shared by this package's tests. */
final class GoodsLists {

    private GoodsLists() {
    }

    /** the texts of a list's rows (between its headers and footers), the given views of a row joined by spaces */
    static List<String> rows(ListView list, int... textIds) {
        List<String> rows = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            StringBuilder text = new StringBuilder();
            for (int id : textIds) {
                text.append(text.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }

    /** the names in the screen's goods grid */
    static List<String> names(Activity screen) {
        GridView grid = ((PullToRefreshGridView) screen.findViewById(R.id.goods_default_gridview)).getRefreshableView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            names.add(((TextView) cell.findViewById(R.id.goods_default_name)).getText().toString());
        }
        return names;
    }

    /** pulls the goods grid down from the top (reload) or up from the end (next page) past the loading layout */
    static void pull(Activity screen, boolean down) {
        pull((PullToRefreshGridView) screen.findViewById(R.id.goods_default_gridview), down);
    }

    /** pulls a list or grid down from the top (reload) or up from the end (next page) past the loading layout */
    static void pull(PullToRefreshBase<? extends AbsListView> list, boolean down) {
        AbsListView items = list.getRefreshableView();
        items.setSelection(down ? 0 : items.getAdapter().getCount() - 1);
        TestEnv.settle();
        if (!down) {
            items.scrollListBy(items.getHeight());
            TestEnv.settle();
        }
        int from = down ? 5 : list.getHeight() - 5;
        int step = down ? 1 : -1;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, from, 0));
        for (int distance : new int[]{60, 70, 800}) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, from + step * distance, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, from + step * 800, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestEnv.settle();
    }
}
