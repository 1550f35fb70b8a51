/*
 * Looks up the color cell's title and name TextViews in the source by id and stores them on the
 * holder; findRequiredViewAsType throws if either view is absent or is not a TextView.
 */
package com.evvetra.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;

public class GvColorAdapter$ViewHolder_ViewBinding<T extends GvColorAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  public GvColorAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.gvColorTitle = finder.findRequiredViewAsType(source, R.id.gv_color_title, "field 'gvColorTitle'", TextView.class);
    target.gvColorName = finder.findRequiredViewAsType(source, R.id.gv_color_name, "field 'gvColorName'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.gvColorTitle = null;
    target.gvColorName = null;
    this.target = null;
  }
}
