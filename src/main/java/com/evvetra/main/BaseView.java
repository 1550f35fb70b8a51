/*
 * View contract that receives its presenter, typed to a BasePresenter subtype.
 */
package com.evvetra.main;

public interface BaseView<T extends BasePresenter> {

    void setPresenter(T presenter);

}
