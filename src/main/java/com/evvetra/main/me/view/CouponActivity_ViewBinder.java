/*
 * Gives ButterKnife a factory for CouponActivity: bind builds a CouponActivity_ViewBinding, which
 * does all the lookups and is returned as the Unbinder.
 */
package com.evvetra.main.me.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponActivity_ViewBinder implements ViewBinder<CouponActivity> {
  @Override public Unbinder bind(Finder finder, CouponActivity target, Object source) {
    return new CouponActivity_ViewBinding<>(target, finder, source);
  }
}
