/*
 * Butter Knife binder for the size grid's ViewHolder; bind passes the target, finder and source to
 * a new ViewBinding that does the lookups.
 */
package com.evvetra.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GvSizeAdapter$ViewHolder_ViewBinder
  implements ViewBinder<GvSizeAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, GvSizeAdapter.ViewHolder target, Object source)
  {
    return new GvSizeAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
