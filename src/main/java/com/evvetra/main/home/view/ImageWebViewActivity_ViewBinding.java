/*
 * Sets homeWebview on the target when constructed and sets it back to null on unbind.
 * findRequiredViewAsType throws if the layout has no WebView with the id home_webview.
 */
package com.evvetra.main.home.view;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;

public class ImageWebViewActivity_ViewBinding<T extends ImageWebViewActivity> implements Unbinder {
  protected T target;

  public ImageWebViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.homeWebview = finder.findRequiredViewAsType(source, R.id.home_webview, "field 'homeWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeWebview = null;

    this.target = null;
  }
}
