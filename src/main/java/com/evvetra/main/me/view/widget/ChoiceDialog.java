/*
 * Two-button confirmation dialog: callers set the title, message and button labels, then show it,
 * and onCreate inflates the layout and copies those strings into the views once. Each button
 * reacts to raw touch events: it changes color while pressed, and on release it calls the matching
 * OnChoiceListener method and dismisses, unless the finger moved too far vertically. Setters
 * called after the dialog is first created change only the stored strings, not the views.
 */
package com.evvetra.main.me.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evvetra.R;

public class ChoiceDialog extends BaseDialog {

    TextView mTitle;
    TextView mMessage;
    Button mLeft;
    Button mRight;

    /**
     * Receives the choice; if it is null, releases still recolor the buttons but neither call back
     * nor dismiss.
     */
    OnChoiceListener listener;

    private String title;
    private String message;
    private String left;
    private String right;

    public ChoiceDialog(Context context, OnChoiceListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice);

        initView();
    }

    private void initView() {
        mTitle = findViewById(R.id.choice_title);
        mMessage = findViewById(R.id.choice_message);
        mLeft = findViewById(R.id.choice_left);
        mRight = findViewById(R.id.choice_right);

        // An empty or null title hides the title view entirely rather than leaving a blank row.
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mTitle.setText(title);
        mMessage.setText(message);
        mLeft.setText(left);
        mRight.setText(right);

        mLeft.setOnTouchListener(new View.OnTouchListener() {
            // flag marks a touch that still counts as a tap; startY is the raw screen Y at press,
            // used to measure vertical drift.
            boolean flag;
            float startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        flag = true;
                        startY = event.getRawY();
                        mLeft.setTextColor(getColor(R.color.default_circle_indicator_fill_color));
                        break;
                    case MotionEvent.ACTION_UP:
                        mLeft.setTextColor(getColor(R.color.cl_text_gray));
                        if (flag) {
                            if (listener != null) {
                                listener.onLeft();
                                ChoiceDialog.this.dismiss();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // More than 50 pixels of vertical drift cancels the tap, e.g. press at 400
                        // and move to 460. Horizontal movement is not checked, so sliding sideways
                        // off the button still fires on release.
                        if (Math.abs(event.getRawY() - startY) > 50) {
                            flag = false;
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the button's own touch and click
                // handling still run.
                return false;
            }
        });

        mRight.setOnTouchListener(new View.OnTouchListener() {
            boolean flag;
            float startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        flag = true;
                        startY = event.getRawY();
                        mRight.setTextColor(getColor(R.color.comm_white));
                        break;
                    case MotionEvent.ACTION_UP:
                        mRight.setTextColor(getColor(R.color.comm_red));
                        if (flag) {
                            if (listener != null) {
                                listener.onRight();
                                ChoiceDialog.this.dismiss();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The right button cancels at only 20 pixels: a drag from 400 to 430 still
                        // fires the left button but not this one.
                        if (Math.abs(event.getRawY() - startY) > 20) {
                            flag = false;
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title is only stored here, and initView reads it later. A null argument throws on
        // toString.
        this.title = title.toString();
    }

    @Override
    public void setTitle(int title) {
        this.title = getString(title);
    }


    public void setMessage(CharSequence message) {
        this.message = message.toString();
    }

    public void setMessage(int message) {
        this.message = getString(message);
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public void setLeft(int left) {
        this.left = getString(left);
    }

    public void setRight(int right) {
        this.right = getString(right);
    }

    public interface OnChoiceListener {
        void onLeft();

        void onRight();
    }
}
