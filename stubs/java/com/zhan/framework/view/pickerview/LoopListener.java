package com.zhan.framework.view.pickerview;

/**
 * Stand-in for the zhan framework's LoopListener: told the index LoopView settles on.
 */
public interface LoopListener {

    void onItemSelect(int item);
}
