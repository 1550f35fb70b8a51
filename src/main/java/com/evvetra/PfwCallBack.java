/*
 * Callback contract for asynchronous work: onSuccess receives the result string, and onFailue
 * receives the exception.
 */
package com.evvetra;

public interface PfwCallBack {
    void onSuccess(String result);
    void onFailue(Exception e);
}
