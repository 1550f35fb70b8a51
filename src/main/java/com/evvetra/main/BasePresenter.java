/*
 * Presenter contract with a single start() hook, paired with BaseView's setPresenter.
 */
package com.evvetra.main;

public interface BasePresenter {

    void start();
}
