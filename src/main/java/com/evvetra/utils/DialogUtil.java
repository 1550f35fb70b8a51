/*
 * Builds the app's dialogs: a loading dialog and a form dialog for card details. Callers show the
 * loading dialog and later pass it back to hideLoading. The form trims its four fields and hands
 * them to a Callback together with the dialog, which is still open. Whether and when the dialog
 * closes after confirm is therefore up to the callback.
 */
package com.evvetra.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.evvetra.R;
import com.evvetra.ui.baseutils.LoadingDialog;

public class DialogUtil {

    private DialogUtil() {
    }

    /**
     * Shows a loading dialog and returns it, for hideLoading.
     */
    public static LoadingDialog showLoading(Activity activity, boolean cancelable) {
        LoadingDialog loadingDialog = new LoadingDialog(activity, R.style.dialog, R.layout.loading_dialog, "");
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * Accepts null, so callers can hide a dialog that was never shown; any exception from dismiss
     * is printed and not thrown.
     */
    public static void hideLoading(LoadingDialog loadingDialog) {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for the card holder's name, ID card number, bank card number and mobile number. The
     * confirm button hands them to the callback with the dialog, which the callback dismisses
     * when it is done.
     */
    public static void inputCardInfo(Activity activity, final Callback callback) {
        final Dialog dialog = new Dialog(activity);
        // Window features must be requested before setContentView, as Android requires, so the
        // title is removed first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_input_card_info);
        final EditText realName = dialog.findViewById(R.id.et_real_name);
        final EditText cardNo = dialog.findViewById(R.id.et_card_no);
        final EditText bankCardNo = dialog.findViewById(R.id.et_bank_card_no);
        final EditText mobileNo = dialog.findViewById(R.id.et_mobile_no);
        Button cancel = dialog.findViewById(R.id.btn_cancel);
        Button confirm = dialog.findViewById(R.id.btn_confirm);
        // Cancel only dismisses; the callback is not called.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Nothing is checked here; empty fields reach the callback as empty strings after
        // trimming.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.callback(dialog,
                        realName.getText().toString().trim(),
                        cardNo.getText().toString().trim(),
                        bankCardNo.getText().toString().trim(),
                        mobileNo.getText().toString().trim());
            }
        });
        dialog.show();
    }

    public interface Callback {
        void callback(Dialog dialog, String realName, String cardNo, String bankCardNo, String mobileNo);
    }
}
