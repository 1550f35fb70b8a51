/*
 * Wires textImageWebview on the given fragment at construction and clears it on unbind. After
 * that, the binding keeps no reference to the fragment.
 */
package com.evvetra.main.home.view;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;

public class TextImageFragment_ViewBinding<T extends TextImageFragment> implements Unbinder {
  protected T target;

  public TextImageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when text_image_webview is missing or is not a WebView.
    target.textImageWebview = finder.findRequiredViewAsType(source, R.id.text_image_webview, "field 'textImageWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textImageWebview = null;

    this.target = null;
  }
}
