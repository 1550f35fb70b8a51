/*
 * Finds each view AddressAddFragment needs in source, stores it in the fragment's fields, and
 * wires back, location and submit to the fragment's OnClick. The three clickable views are kept so
 * unbind can detach their listeners. unbind nulls every fragment field and then the target, so
 * calling it a second time throws.
 */
package com.evvetra.main.me.view.address;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvetra.R;

public class AddressAddFragment_ViewBinding<T extends AddressAddFragment> implements Unbinder {
  protected T target;

  /**
   * view2131559107, view2131558722 and view2131558990 hold the back, submit and location views so
   * unbind can clear their listeners.
   */
  private View view2131559107;

  private View view2131558722;

  private View view2131558990;

  public AddressAddFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing and castView checks the type. The message
    // strings name the field and method for that error.
    view = finder.findRequiredView(source, R.id.left_iv, "field 'backImg' and method 'OnClick'");
    target.backImg = finder.castView(view, R.id.left_iv, "field 'backImg'", ImageView.class);
    view2131559107 = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a fast double
    // tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleTxt = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTxt'", TextView.class);
    target.mETName = finder.findRequiredViewAsType(source, R.id.name, "field 'mETName'", EditText.class);
    target.mETPhone = finder.findRequiredViewAsType(source, R.id.phone, "field 'mETPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.location, "field 'mETLocation' and method 'OnClick'");
    target.mETLocation = finder.castView(view, R.id.location, "field 'mETLocation'", TextView.class);
    view2131558990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mETSpecificAddress = finder.findRequiredViewAsType(source, R.id.specific_address, "field 'mETSpecificAddress'", EditText.class);
    target.mCkSetDef = finder.findRequiredViewAsType(source, R.id.set_def, "field 'mCkSetDef'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.submit, "field 'mBtnSubmit' and method 'OnClick'");
    target.mBtnSubmit = finder.castView(view, R.id.submit, "field 'mBtnSubmit'", Button.class);
    view2131558722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backImg = null;
    target.titleTxt = null;
    target.mETName = null;
    target.mETPhone = null;
    target.mETLocation = null;
    target.mETSpecificAddress = null;
    target.mCkSetDef = null;
    target.mBtnSubmit = null;

    // Removing the listeners stops these views from holding the fragment through the click
    // handlers.
    view2131559107.setOnClickListener(null);
    view2131559107 = null;
    view2131558722.setOnClickListener(null);
    view2131558722 = null;
    view2131558990.setOnClickListener(null);
    view2131558990 = null;

    this.target = null;
  }
}
