/*
 * Binds the version dialog's current-version and new-version texts and routes clicks on its update
 * and cancel views to the fragment's single onClick, which must tell them apart by the clicked
 * view. The two click views are kept here so that unbind can detach their listeners. unbind then
 * clears target, so a second call throws.
 */
package com.evvetra.download.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvetra.R;

public class VersionUpdateDialogFragment_ViewBinding<T extends VersionUpdateDialogFragment> implements Unbinder {

  protected T target;

  private View actionUpdateView;
  private View actionCancelView;

  public VersionUpdateDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvCurrentVersion = finder.findRequiredViewAsType(source, R.id.tv_currentVersion, "field 'mTvCurrentVersion'", TextView.class);
    target.mTvUpdateVersion = finder.findRequiredViewAsType(source, R.id.tv_updateVersion, "field 'mTvUpdateVersion'", TextView.class);
    view = finder.findRequiredView(source, R.id.action_update, "method 'onClick'");
    actionUpdateView = view;
    // After one click, the debouncing listener ignores further clicks on this or any other
    // debounced view until the main thread has run the re-enable posted by the first click, so a
    // double tap does not start two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_cancel, "method 'onClick'");
    actionCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCurrentVersion = null;
    target.mTvUpdateVersion = null;

    // Each anonymous listener holds the fragment, so removing them stops the views from keeping it
    // reachable.
    actionUpdateView.setOnClickListener(null);
    actionUpdateView = null;
    actionCancelView.setOnClickListener(null);
    actionCancelView = null;

    this.target = null;
  }
}
