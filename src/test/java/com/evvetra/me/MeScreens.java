package com.evvetra.me;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.TestEnv;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Gestures and what the Me screens show: shared by this package's tests. */
final class MeScreens {

    private MeScreens() {
    }

    /** scrolls to the top (or the end) and pulls down (refresh) or up (next page) past the loading layout */
    static void pull(PullToRefreshListView list, boolean down) {
        ListView lv = list.getRefreshableView();
        int end = down ? 0 : lv.getAdapter().getCount() - 1;
        while ((down ? lv.getFirstVisiblePosition() : lv.getLastVisiblePosition()) != end) {
            lv.scrollListBy((down ? -1 : 1) * lv.getHeight() / 2);
        }
        int from = down ? 5 : list.getHeight() - 5;
        long now = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 70},
                {MotionEvent.ACTION_MOVE, 800}, {MotionEvent.ACTION_UP, 800}};
        for (int[] move : moves) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], 5, from + (down ? move[1] : -move[1]), 0));
        }
        TestEnv.settle();
    }

    /** a touch on the latest ChoiceDialog's right button (it acts on the touch, not on a click) */
    static void confirm() {
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.choice_right);
        long now = SystemClock.uptimeMillis();
        ok.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ok.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        TestEnv.settle();
    }

    /** the text of the latest toast, a BaseToast */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.base_toast_text)).getText().toString();
    }
}
