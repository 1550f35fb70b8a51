/*
 * Gives ButterKnife the unbinder for an AddressAddFragment by building an
 * AddressAddFragment_ViewBinding from the target, finder and source.
 */
package com.evvetra.main.me.view.address;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressAddFragment_ViewBinder implements ViewBinder<AddressAddFragment> {
  @Override
  public Unbinder bind(Finder finder, AddressAddFragment target, Object source) {
    return new AddressAddFragment_ViewBinding<>(target, finder, source);
  }
}
