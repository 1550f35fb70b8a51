package com.evvetra.download;

/**
 * Why a request through OkHttpApi failed, handed to QHCCallback.onResponseError.
 */
public class ErrorModel {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
