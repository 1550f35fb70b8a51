/*
 * Fills the update progress dialog's progress bar, percent text and title fields from the inflated
 * view, and Finder fails if any required id is absent. unbind nulls those fields and then target,
 * so a second unbind throws.
 */
package com.evvetra.download.fragment;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;

public class UpdatingDialogFragment_ViewBinding<T extends UpdatingDialogFragment> implements Unbinder {

  protected T target;

  public UpdatingDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvPercent = finder.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgressBar = null;
    target.mTvPercent = null;
    target.mTvTitle = null;

    this.target = null;
  }
}
