/*
 * Connects UpdatePasswordActivity's three password fields, confirm button and back image to the
 * activity, and sends taps on the last two to its onClick. The constructor assigns each field from
 * source through the Finder and keeps the two clickable views so that unbind can remove their
 * listeners. unbind clears all of it and then the target, so it works once; a second call throws
 * IllegalStateException.
 */
package com.evvetra.main.me.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvetra.R;

public class UpdatePasswordActivity_ViewBinding<T extends UpdatePasswordActivity> implements Unbinder {
  protected T target;

  private View viewConfirmBtn;

  private View viewBackImg;

  public UpdatePasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.oldP = finder.findRequiredViewAsType(source, R.id.old_password_edt, "field 'oldP'", EditText.class);
    target.newP = finder.findRequiredViewAsType(source, R.id.new_password_edt, "field 'newP'", EditText.class);
    target.comfimP = finder.findRequiredViewAsType(source, R.id.confirm_password_edt, "field 'comfimP'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_update_pass, "field 'confimBtn' and method 'onClick'");
    target.confimBtn = finder.castView(view, R.id.btn_update_pass, "field 'confimBtn'", Button.class);
    viewConfirmBtn = view;
    // Both listeners are debounced and forward to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    viewBackImg = view;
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

    target.oldP = null;
    target.newP = null;
    target.comfimP = null;
    target.confimBtn = null;
    target.backImg = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners, and through
    // them the target, alive.
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;

    this.target = null;
  }
}
