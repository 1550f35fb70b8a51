package com.melnetec.plugin.certification.views;

import android.content.Context;
import android.widget.EditText;

/**
 * Stand-in for the Melnetec certification-pay SDK's input field: getData gives the entered text
 * without the spaces used to group digits.
 */
public class UcfEditText extends EditText {

    public UcfEditText(Context context) {
        super(context);
    }

    public String getData() {
        return getText().toString().replace(" ", "");
    }
}
