package com.melnetec.plugin.certification.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Stand-in for the Melnetec certification-pay SDK's title bar: a horizontal bar that starts with a
 * back button; the views declared inside it in a layout (the title text) follow the button.
 */
public class UcfTitleView extends LinearLayout {

    private final Button mLeftButton;

    public UcfTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftButton = new Button(context);
        mLeftButton.setText("返回");
        addView(mLeftButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        mLeftButton.setOnClickListener(listener);
    }
}
