/*
 * Looks up the image and title of the "more" row in source, stores them in the holder, and clears
 * both on unbind.
 */
package com.evvetra.main.home.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;

public class HomeFactoryAdapter$AddViewHolder_ViewBinding<T extends HomeFactoryAdapter.AddViewHolder> implements Unbinder {
  protected T target;

  public HomeFactoryAdapter$AddViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or the view is not of the requested
    // class.
    target.homeFactoryImage = finder.findRequiredViewAsType(source, R.id.home_factory_image, "field 'homeFactoryImage'", ImageView.class);
    target.homeFactoryTitle = finder.findRequiredViewAsType(source, R.id.home_factory_title, "field 'homeFactoryTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeFactoryImage = null;
    target.homeFactoryTitle = null;

    this.target = null;
  }
}
