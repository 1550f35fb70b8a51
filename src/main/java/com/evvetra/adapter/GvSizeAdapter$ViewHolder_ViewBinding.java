/*
 * Looks up the size cell's title and name TextViews by id and stores them on the holder;
 * findRequiredViewAsType throws if either is absent or is not a TextView.
 */
package com.evvetra.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;

public class GvSizeAdapter$ViewHolder_ViewBinding<T extends GvSizeAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  public GvSizeAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.gvSizeTitle = finder.findRequiredViewAsType(source, R.id.gv_size_title, "field 'gvSizeTitle'", TextView.class);
    target.gvSizeName = finder.findRequiredViewAsType(source, R.id.gv_size_name, "field 'gvSizeName'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.gvSizeTitle = null;
    target.gvSizeName = null;
    this.target = null;
  }
}
