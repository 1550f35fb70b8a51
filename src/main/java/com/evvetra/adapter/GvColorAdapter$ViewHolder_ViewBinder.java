/*
 * Butter Knife binder for the color grid's ViewHolder; bind passes the target, finder and source
 * to a new ViewBinding, which does the view lookups.
 */
package com.evvetra.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GvColorAdapter$ViewHolder_ViewBinder
  implements ViewBinder<GvColorAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, GvColorAdapter.ViewHolder target, Object source)
  {
    return new GvColorAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
