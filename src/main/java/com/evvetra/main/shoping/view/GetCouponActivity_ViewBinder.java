/*
 * Binds a GetCouponActivity by creating a GetCouponActivity_ViewBinding, which is returned so the
 * bindings can later be cleared.
 */
package com.evvetra.main.shoping.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** A binder for {@link GetCouponActivity}. */
public final class GetCouponActivity_ViewBinder implements ViewBinder<GetCouponActivity> {
  @Override
  public Unbinder bind(final Finder finder, final GetCouponActivity target, final Object source) {
    return new GetCouponActivity_ViewBinding<>(target, finder, source);
  }
}
