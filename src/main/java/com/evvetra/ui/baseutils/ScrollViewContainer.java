package com.evvetra.ui.baseutils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Holds two pages, each as tall as the container, one above the other. Dragging up at the end
 * of the first page slides the second one in; dragging down on the second page, while pulling
 * down is allowed and its content is at its top, slides back to the first.
 */
public class ScrollViewContainer extends RelativeLayout {

    private static final long SETTLE_DURATION = 250;

    private View topView;
    private View bottomView;
    private int viewHeight;
    private int viewWidth;

    /** 0 while the first page shows, -viewHeight while the second one does. */
    private float moveLen;
    private int currentPage;
    private float lastY;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    private ValueAnimator settleAnimator;

    private boolean canPullDown = true;
    private boolean interceptTouchEvent = true;

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Whether a page drag of this container keeps the touch from its children (they get a
     * cancel); when false the children go on receiving the gesture.
     */
    public void setInterceptTouchEvent(boolean interceptTouchEvent) {
        this.interceptTouchEvent = interceptTouchEvent;
    }

    /**
     * Whether the second page may be dragged back down to the first.
     */
    public void setCanPullDown(boolean canPullDown) {
        this.canPullDown = canPullDown;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        topView = getChildCount() > 0 ? getChildAt(0) : null;
        bottomView = getChildCount() > 1 ? getChildAt(1) : null;
        if (topView != null) {
            topView.layout(0, (int) moveLen, viewWidth, viewHeight + (int) moveLen);
        }
        if (bottomView != null) {
            bottomView.layout(0, viewHeight + (int) moveLen, viewWidth, 2 * viewHeight + (int) moveLen);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (topView == null || bottomView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                lastY = ev.getY();
                downY = lastY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    if (currentPage == 0 && ev.getY() < downY && !canScrollDown(topView)) {
                        dragging = true;
                    } else if (currentPage == 1 && ev.getY() > downY && canPullDown && !canScrollUp(bottomView)) {
                        dragging = true;
                    }
                    if (dragging && interceptTouchEvent) {
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging) {
                    moveLen = Math.max(-viewHeight, Math.min(0, moveLen + dy));
                    requestLayout();
                    if (interceptTouchEvent) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle();
                    if (interceptTouchEvent) {
                        return true;
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Slides to the page the drag went far enough towards. */
    private void settle() {
        float target;
        if (currentPage == 0) {
            target = moveLen < -viewHeight / 4f ? -viewHeight : 0;
        } else {
            target = moveLen > -viewHeight * 3 / 4f ? 0 : -viewHeight;
        }
        currentPage = target == 0 ? 0 : 1;
        settleAnimator = ValueAnimator.ofFloat(moveLen, target);
        settleAnimator.setDuration(SETTLE_DURATION);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveLen = (Float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        settleAnimator.start();
    }

    private static boolean canScrollDown(View view) {
        return view.canScrollVertically(1);
    }

    /** True when the view, or a view inside it, can still scroll towards its top. */
    private static boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
