package com.evvetra.main.shoping.callback;

/**
 * refresh callback
 */
public interface RefreshCallback {
    public void refreshCheck();
    public void refreshPrice();
    public void autoChangeCount(int classPosition, int companyPosition, int productPosition, int count);
    public void changeCount(int classPosition, int companyPosition, int productPosition, long count);
}
