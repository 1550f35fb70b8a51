/*
 * Declares four callbacks: two refresh requests and two count changes keyed by company index,
 * product index and cart id.
 */
package com.evvetra.main.shoping.callback;

/**
 * refresh callback
 */
public interface RefreshCallback {
    public void refreshCheck();
    public void refreshPrice();
    public void autoChangeCount(int indexForCompany, int indexForProduct, int cartId, int type);
    public void changeCount(int indexForCompany, int indexForProduct, int cartId, long count);
}
