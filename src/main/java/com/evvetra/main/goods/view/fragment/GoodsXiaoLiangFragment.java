/*
 * Declares a base-framework fragment whose inflateContentView reports 0 as its layout resource id.
 */
package com.evvetra.main.goods.view.fragment;

import com.zhan.framework.ui.fragment.ABaseFragment;

public class GoodsXiaoLiangFragment extends ABaseFragment {
    /**
     * 返回需要inflate的布局文件.
     *
     * @return
     */
    @Override
    protected int inflateContentView() {
        return 0;
    }
}
