package com.zhan.framework.view.pickerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

/**
 * Stand-in for the zhan framework's LoopView: a wheel picker. It draws a column of texts with the
 * selected one in the middle between two lines; a vertical drag turns the wheel, a tap on a row
 * brings that row to the middle. When the wheel settles on a row, the listener gets its index.
 * By default the wheel loops; setNotLoop stops it at the first and last item.
 */
public class LoopView extends View {

    private static final int VISIBLE_ITEMS = 7;
    private static final int SETTLE_DURATION_MS = 150;

    private ArrayList<String> items = new ArrayList<>();
    private boolean loop = true;
    private LoopListener listener;

    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float itemHeight;

    /** Index of the row in the middle; fractional while the wheel moves. */
    private float position;
    private int selectedItem;

    private final int touchSlop;
    private float lastY;
    private float downY;
    private boolean dragging;
    private ValueAnimator settleAnimator;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        outerPaint.setColor(Color.parseColor("#AFAFAF"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.parseColor("#313131"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#C5C5C5"));
        linePaint.setStrokeWidth(1f);
        setTextSize(16);
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        outerPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        itemHeight = px * 2f;
        requestLayout();
        invalidate();
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setArrayList(ArrayList<String> list) {
        stopSettling();
        items = list != null ? list : new ArrayList<String>();
        int index = normalize(Math.round(position));
        position = index;
        selectedItem = index;
        invalidate();
    }

    public void setInitPosition(int initPosition) {
        stopSettling();
        int index = normalize(initPosition);
        position = index;
        selectedItem = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float halfItem = itemHeight / 2f;
        canvas.drawLine(0, centerY - halfItem, getWidth(), centerY - halfItem, linePaint);
        canvas.drawLine(0, centerY + halfItem, getWidth(), centerY + halfItem, linePaint);
        int size = items.size();
        if (size == 0) {
            return;
        }
        int first = (int) Math.floor(position);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = first - half; i <= first + half + 1; i++) {
            int index = i;
            if (loop) {
                index = ((i % size) + size) % size;
            } else if (i < 0 || i >= size) {
                continue;
            }
            float distance = i - position;
            float rowCenter = centerY + distance * itemHeight;
            Paint paint = Math.abs(distance) < 0.5f ? centerPaint : outerPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = rowCenter - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(items.get(index), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty() || itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                downY = event.getY();
                lastY = downY;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    position = clamp(position - (y - lastY) / itemHeight);
                    invalidate();
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                float target;
                if (dragging) {
                    target = Math.round(position);
                } else {
                    target = Math.round(position + (event.getY() - getHeight() / 2f) / itemHeight);
                }
                settleTo(clamp(target));
                return true;
            case MotionEvent.ACTION_CANCEL:
                settleTo(clamp(Math.round(position)));
                return true;
            default:
                return true;
        }
    }

    /** Moves the wheel to the row at target, then selects it and tells the listener. */
    private void settleTo(final float target) {
        stopSettling();
        settleAnimator = ValueAnimator.ofFloat(position, target);
        settleAnimator.setDuration(SETTLE_DURATION_MS);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                settleAnimator = null;
                int index = normalize(Math.round(target));
                position = index;
                selectedItem = index;
                invalidate();
                if (listener != null) {
                    listener.onItemSelect(index);
                }
            }
        });
        settleAnimator.start();
    }

    private void stopSettling() {
        if (settleAnimator != null) {
            ValueAnimator animator = settleAnimator;
            settleAnimator = null;
            animator.cancel();
        }
    }

    /** Without looping the wheel stops at the first and last item. */
    private float clamp(float value) {
        if (loop || items.isEmpty()) {
            return value;
        }
        return Math.max(0f, Math.min(items.size() - 1, value));
    }

    /** The item index a row number stands for. */
    private int normalize(int row) {
        int size = items.size();
        if (size == 0) {
            return 0;
        }
        if (loop) {
            return ((row % size) + size) % size;
        }
        return Math.max(0, Math.min(size - 1, row));
    }
}
