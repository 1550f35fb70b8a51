/*
 * Looks up the activity's five views, assigns them to its fields, and connects the back, edit and
 * submit views to its onClick through debouncing listeners. It keeps the three clickable views so
 * unbind can detach their listeners, clear the activity's fields and drop the target.
 */
package com.evvetra.main.me.view.address;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvetra.R;
import com.evvetra.view.SingleLayoutListView;

public class MyAddressActivity_ViewBinding<T extends MyAddressActivity> implements Unbinder {
  protected T target;

  private View leftIvView;

  private View rightTvView;

  private View submitView;

  public MyAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not found, and the description names the field and
    // method that needed it.
    view = finder.findRequiredView(source, R.id.left_iv, "field 'backImg' and method 'onClick'");
    target.backImg = finder.castView(view, R.id.left_iv, "field 'backImg'", ImageView.class);
    leftIvView = view;
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTxt = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTxt'", TextView.class);
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTxt' and method 'onClick'");
    target.rightTxt = finder.castView(view, R.id.right_tv, "field 'rightTxt'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submit, "field 'submitBtn'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLv = finder.findRequiredViewAsType(source, R.id.address_listView, "field 'mLv'", SingleLayoutListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backImg = null;
    target.titleTxt = null;
    target.rightTxt = null;
    target.submitBtn = null;
    target.mLv = null;

    // Listeners are removed so the views stop referring back to the activity through target.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
