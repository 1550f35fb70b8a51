/*
 * Pairs a view that exposes a Handler with a presenter that requests the factory list and,
 * separately, data for one factory id.
 */
package com.evvetra.main.home.morefirm.contract;

import android.os.Handler;

import com.evvetra.main.BasePresenter;
import com.evvetra.main.BaseView;

/**
 * 制造商
 *
 */

public interface MoreFactoryContract {

      interface View extends BaseView<Presenter> {
            Handler getHandler();
      }

      interface  Presenter extends BasePresenter {

            void getMoreFactory();

            void getFactoryatt(int factoryId);
      }
}
