/*
 * Hides the header with a negative top padding equal to its own measured height, and reveals it by
 * raising that padding while a drag from the top of the list goes on. mState moves to
 * PULL_TO_REFRESH or RELEASE_TO_REFRESH during the drag, and to REFRESHING on release or on a size
 * change. REFRESHING is left only through onRefreshComplete; until then touches go straight to the
 * list and no new refresh starts.
 */
package com.evvetra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a pull-to-refresh header: pulling down at the top of the list and releasing far
 * enough starts a refresh and calls the OnRefreshListener; onRefreshComplete() hides the header
 * again.
 */
public class SingleLayoutListView extends ListView {

    /**
     * States of the header; only REFRESHING blocks the touch handling in onTouchEvent and a
     * refresh from onSizeChanged.
     */
    private static final int DONE = 0;
    private static final int PULL_TO_REFRESH = 1;
    private static final int RELEASE_TO_REFRESH = 2;
    private static final int REFRESHING = 3;

    /** The header follows the finger at this fraction of the distance pulled. */
    private static final float RATIO = 2f;

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener mRefreshListener;

    private LinearLayout mHeaderView;
    private TextView mHeaderText;
    private int mHeaderHeight;

    private int mState = DONE;
    /**
     * Whether the current gesture is tracked as a pull, and the y at which tracking began.
     */
    private boolean mRecording;
    private float mStartY;

    private boolean mCanRefresh = true;
    private boolean mCanLoadMore;
    private boolean mAutoLoadMore;
    private boolean mMoveToFirstItemAfterRefresh;
    private boolean mDoRefreshOnUIChanged;

    public SingleLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // 15 density-independent pixels above and below the header text, converted to pixels.
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        mHeaderText = new TextView(context);
        mHeaderText.setGravity(Gravity.CENTER);
        mHeaderText.setPadding(0, padding, 0, padding);
        mHeaderText.setText("下拉刷新");

        mHeaderView = new LinearLayout(context);
        mHeaderView.setOrientation(LinearLayout.VERTICAL);
        mHeaderView.addView(mHeaderText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Measured with no limits before layout, so its natural height is known and can be used to
        // hide it.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeaderView.measure(unspecified, unspecified);
        mHeaderHeight = mHeaderView.getMeasuredHeight();
        setHeaderPadding(-mHeaderHeight);
        // Added as not selectable, so it gets no item clicks or selection.
        addHeaderView(mHeaderView, null, false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        mCanRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    public void setMoveToFirstItemAfterRefresh(boolean moveToFirstItemAfterRefresh) {
        mMoveToFirstItemAfterRefresh = moveToFirstItemAfterRefresh;
    }

    public void setDoRefreshOnUIChanged(boolean doRefreshOnUIChanged) {
        mDoRefreshOnUIChanged = doRefreshOnUIChanged;
    }

    /**
     * Ends the refresh started by a pull (or by a change of the view's size), hiding the header.
     */
    public void onRefreshComplete() {
        mState = DONE;
        mHeaderText.setText("下拉刷新");
        setHeaderPadding(-mHeaderHeight);
        if (mMoveToFirstItemAfterRefresh) {
            // Position 0 is the header view.
            setSelection(0);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A change of size starts a refresh when enabled, unless one is already running.
        if (mDoRefreshOnUIChanged && mCanRefresh && mState != REFRESHING) {
            startRefresh();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCanRefresh && mState != REFRESHING) {
            float y = ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A pull is tracked only if the first visible row is the header, that is, when
                    // the list is at its top.
                    if (getFirstVisiblePosition() == 0) {
                        mRecording = true;
                        mStartY = y;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A drag that began lower in the list starts tracking once the list reaches
                    // its top, measured from that point.
                    if (!mRecording && getFirstVisiblePosition() == 0) {
                        mRecording = true;
                        mStartY = y;
                    }
                    if (mRecording) {
                        // With a 60 pixel header, a 150 pixel pull gives offset 75: release state,
                        // top padding 15. An 80 pixel pull gives 40: pull state, padding -20.
                        int offset = (int) ((y - mStartY) / RATIO);
                        if (offset > 0) {
                            mState = offset >= mHeaderHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
                            mHeaderText.setText(mState == RELEASE_TO_REFRESH ? "松开刷新" : "下拉刷新");
                            setHeaderPadding(offset - mHeaderHeight);
                            // Keeps the list at its top while the header grows.
                            setSelection(0);
                        } else if (mState != DONE) {
                            mState = DONE;
                            setHeaderPadding(-mHeaderHeight);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Releasing past the header height starts a refresh; a shorter pull only hides
                    // the header.
                    if (mState == RELEASE_TO_REFRESH) {
                        startRefresh();
                    } else if (mState == PULL_TO_REFRESH) {
                        mState = DONE;
                        setHeaderPadding(-mHeaderHeight);
                    }
                    mRecording = false;
                    break;
            }
        }
        // The event always reaches ListView as well, so normal scrolling goes on alongside the
        // pull.
        return super.onTouchEvent(ev);
    }

    private void startRefresh() {
        mState = REFRESHING;
        mHeaderText.setText("正在刷新...");
        // Padding 0 shows the header at its full height while the refresh runs.
        setHeaderPadding(0);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void setHeaderPadding(int top) {
        mHeaderView.setPadding(0, top, 0, 0);
    }
}
