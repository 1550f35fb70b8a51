/*
 * Links the binding step to ImageWebViewActivity: bind creates an ImageWebViewActivity_ViewBinding
 * for the given target and source.
 */
package com.evvetra.main.home.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageWebViewActivity_ViewBinder implements ViewBinder<ImageWebViewActivity> {
  @Override public Unbinder bind(Finder finder, ImageWebViewActivity target, Object source) {
    return new ImageWebViewActivity_ViewBinding<>(target, finder, source);
  }
}
