package com.evvetra.ui.baseutils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evvetra.R;

/**
 * A dialog showing the given layout; the message goes into its loading_msg text, which is hidden
 * when the message is empty.
 */
public class LoadingDialog extends Dialog {

    private int layoutResId;
    private String message;

    public LoadingDialog(Context context, int themeResId, int layoutResId, String message) {
        super(context, themeResId);
        this.layoutResId = layoutResId;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        TextView msgView = findViewById(R.id.loading_msg);
        if (msgView != null) {
            if (TextUtils.isEmpty(message)) {
                msgView.setVisibility(View.GONE);
            } else {
                msgView.setText(message);
                msgView.setVisibility(View.VISIBLE);
            }
        }
    }
}
