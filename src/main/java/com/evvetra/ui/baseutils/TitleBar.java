/*
 * Builds a horizontal title bar by inflating a fixed layout into itself and filling its left icon,
 * left text, centre title, right icon and right text from XML attributes. init reads the
 * attributes into fields, then findViews, initViews and setListener must run in that order, since
 * initViews and setListener use the views findViews looks up. initViews only makes views visible
 * and sets their content, and the public text setters re-run it after storing a new value. Clicks
 * on the four side views come to onClick, which sends each to the matching method of an optional
 * OnTitleBarListener.
 */
package com.evvetra.ui.baseutils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;

/**
 * 自定义titlebar
 */

public class TitleBar extends LinearLayout implements View.OnClickListener {

    ImageView mLeftIv;
    TextView mLeftTv;
    TextView mTitleTv;
    ImageView mRightIv;
    TextView mRightTv;
    LinearLayout mTitleBarFl;
    LinearLayout mTitleBarRl;
    private String mCenterTitle;
    private String mLeftString;
    private String mRightString;
    private Drawable mLeftDrawable, mRightDrawable, mLeftTextLeftDrawable,
            mLeftTextRightDrawable, mRightTextLeftDrawable, mRightTextRightDrawable;
    private OnTitleBarListener onTitleBarListener;

    /**
     * This constructor skips init, so nothing is inflated and every view field stays null until a
     * setter assigns one.
     */
    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Both attribute-taking constructors call this after super, which means XML inflation always
     * ends up here.
     */
    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.title_bar_support, this);

        // Indices into R.styleable.AppTitleBar
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppTitleBar);
        // Each index below is read in the order of the AppTitleBar styleable array; a missing
        // attribute yields null for both getDrawable and getString, and the later null and empty
        // checks treat that as "leave the view as inflated".
        if (typedArray != null) {
            mLeftDrawable = typedArray.getDrawable(0);
            mRightDrawable = typedArray.getDrawable(7);
            mCenterTitle = typedArray.getString(6);

            mLeftString = typedArray.getString(1);
            mRightString = typedArray.getString(8);
            mLeftTextLeftDrawable = typedArray.getDrawable(2);
            mLeftTextRightDrawable = typedArray.getDrawable(3);

            mRightTextLeftDrawable = typedArray.getDrawable(4);
            mRightTextRightDrawable = typedArray.getDrawable(5);

            // Recycling returns the TypedArray to the framework's pool, so every value is copied
            // into fields before this call and none is read from the array afterwards.
            typedArray.recycle();
        }

        findViews();
        initViews();
        setListener();
    }

    private void setListener() {
        mLeftTv.setOnClickListener(this);
        mLeftIv.setOnClickListener(this);
        mRightIv.setOnClickListener(this);
        mRightTv.setOnClickListener(this);
        // The two container layouts get this listener too, but onClick has no case for their ids,
        // so tapping them only reaches the VdsAgent call and is otherwise consumed.
        mTitleBarRl.setOnClickListener(this);
        mTitleBarFl.setOnClickListener(this);
    }

    private void findViews() {
        mLeftTv = this.findViewById(R.id.left_tv);
        mLeftIv = findViewById(R.id.left_iv);
        mTitleTv = findViewById(R.id.title_tv);
        mRightIv = findViewById(R.id.right_iv);
        mRightTv = findViewById(R.id.right_tv);
        mTitleBarRl = findViewById(R.id.titleBar_rl);
        mTitleBarFl = findViewById(R.id.titleBar_fl);

    }

    /**
     * Each check turns a view visible and fills it, but none hides or clears a view, so setting a
     * title to null or "" later leaves the earlier text showing.
     */
    private void initViews() {
        if (mLeftDrawable != null) {
            mLeftIv.setVisibility(VISIBLE);
            mLeftIv.setImageDrawable(mLeftDrawable);
        }

        if (mRightDrawable != null) {
            mRightIv.setVisibility(VISIBLE);
            mRightIv.setImageDrawable(mRightDrawable);
        }

        if (!TextUtils.isEmpty(mCenterTitle)) {
            mTitleTv.setVisibility(VISIBLE);
            mTitleTv.setText(mCenterTitle);
        }
        if (!TextUtils.isEmpty(mLeftString)) {
            mLeftTv.setVisibility(VISIBLE);
            mLeftTv.setText(mLeftString);
        }
        if (!TextUtils.isEmpty(mRightString)) {
            mRightTv.setVisibility(VISIBLE);
            mRightTv.setText(mRightString);
        }
        // setCompoundDrawables replaces all four drawable slots at once; when both left-text
        // drawables are set, the left-side call below runs later and is the one that remains, and
        // the right text behaves the same way with its right-side drawable winning.
        if (mLeftTextRightDrawable != null) {
            mLeftTv.setVisibility(VISIBLE);
            //调用setBounds()设置Drawable的大小
            mLeftTextRightDrawable.setBounds(0, 0, mLeftTextRightDrawable.getIntrinsicWidth(), mLeftTextRightDrawable.getIntrinsicHeight());
            //调用setCompoundDrawables画到控件上
            mLeftTv.setCompoundDrawables(null, null, mLeftTextRightDrawable, null);
        }

        if (mLeftTextLeftDrawable != null) {
            mLeftTv.setVisibility(VISIBLE);
            mLeftTextLeftDrawable.setBounds(0, 0, mLeftTextLeftDrawable.getIntrinsicWidth(), mLeftTextLeftDrawable.getIntrinsicHeight());
            mLeftTv.setCompoundDrawables(mLeftTextLeftDrawable, null, null, null);
        }

        if (mRightTextLeftDrawable != null) {
            mRightTv.setVisibility(VISIBLE);
            mRightTextLeftDrawable.setBounds(0, 0, mRightTextLeftDrawable.getIntrinsicWidth(), mRightTextLeftDrawable.getIntrinsicHeight());
            mRightTv.setCompoundDrawables(mRightTextLeftDrawable, null, null, null);
        }

        if (mRightTextRightDrawable != null) {
            mRightTv.setVisibility(VISIBLE);
            mRightTextRightDrawable.setBounds(0, 0, mRightTextRightDrawable.getIntrinsicWidth(), mRightTextRightDrawable.getIntrinsicHeight());
            mRightTv.setCompoundDrawables(null, null, mRightTextRightDrawable, null);
        }

    }


    public String getCenterTitle() {
        return mCenterTitle;
    }

    /**
     * Re-runs initViews, which also re-applies every stored icon and drawable, not only the title.
     */
    public void setCenterTitle(String title) {
        mCenterTitle = title;
        initViews();
    }

    public String getLeftString() {
        return mLeftString;
    }

    public void setLeftString(String leftStr) {
        mLeftString = leftStr;
        initViews();
    }

    public String getRightString() {
        return mRightString;
    }

    public void setRightString(String rightStr) {
        mRightString = rightStr;
        initViews();
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        onTitleBarListener = listener;
    }

    /**
     * Forwards to the listener if one is set; with no listener the click does nothing.
     */
    public void onLeftTvClick() {
        if (null != onTitleBarListener) {
            onTitleBarListener.onLeftTvClick();
        }
    }

    public void onRightTvClick() {
        if (null != onTitleBarListener) {

            onTitleBarListener.onRightTvClick();
        }
    }

    public void onLeftIvClick() {
        if (null != onTitleBarListener) {

            onTitleBarListener.onLeftIvClick();
        }
    }

    public TextView getmLeftTv() {
        return mLeftTv;
    }

    /**
     * Only swaps the stored reference; the new view gets no click listener and is not placed in
     * the layout, though initViews and hideBackLeft then act on it.
     */
    public void setmLeftTv(TextView mLeftTv) {
        this.mLeftTv = mLeftTv;
    }

    public ImageView getmLeftIv() {
        return mLeftIv;
    }

    public void setmLeftIv(ImageView mLeftIv) {
        this.mLeftIv = mLeftIv;
    }

    public TextView getmTitleTv() {
        return mTitleTv;
    }

    public void setmTitleTv(TextView mTitleTv) {
        this.mTitleTv = mTitleTv;
    }

    public ImageView getmRightIv() {
        return mRightIv;
    }

    public void setmRightIv(ImageView mRightIv) {
        this.mRightIv = mRightIv;
    }

    public TextView getmRightTv() {
        return mRightTv;
    }

    public void setmRightTv(TextView mRightTv) {
        this.mRightTv = mRightTv;
    }

    public void onRightIvClick() {
        if (null != onTitleBarListener) {
            onTitleBarListener.onRightIvClick();
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The analytics agent is told about every click first, including clicks on the containers
        // that the switch ignores.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.right_iv:
                onRightIvClick();
                break;
            case R.id.left_tv:
                onLeftTvClick();
                break;
            case R.id.left_iv:
                onLeftIvClick();
                break;
            case R.id.right_tv:
                onRightTvClick();
                break;
        }

    }

    /**
     * Empty default bodies let callers subclass this and override only the clicks they care about.
     */
    public static class OnTitleBarListener implements OnBaseTitleBarListener {
        public void onLeftTvClick() {

        }

        public void onRightTvClick() {

        }

        public void onLeftIvClick() {

        }

        public void onRightIvClick() {

        }

    }

    /**
     * 基本操作接口
     */
    public interface OnBaseTitleBarListener {
        void onLeftTvClick();

        void onRightTvClick();

        void onLeftIvClick();

        void onRightIvClick();

    }

    /**
     * Uses GONE so the icon also gives up its space in the row; nothing in this class shows it
     * again except a later initViews with a left drawable set.
     */
    public void hideBackLeft() {
        mLeftIv.setVisibility(GONE);
    }
}
