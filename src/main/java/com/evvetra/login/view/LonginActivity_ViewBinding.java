/*
 * Connects LonginActivity's annotated fields and its onClick method to views found in the given
 * source. The constructor assigns each field, and the finder fails the binding if a required view
 * is missing or of the wrong type. For each of the four clickable views it keeps the view and
 * installs a debouncing listener that forwards to target.onClick. unbind reverses this: it clears
 * the seven fields, removes the four listeners and drops the target, so a second call throws.
 */
package com.evvetra.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvetra.R;

public class LonginActivity_ViewBinding<T extends LonginActivity> implements Unbinder {

  protected T target;

  /**
   * These views are kept apart from the target's fields so unbind can still remove their listeners
   * after those fields are nulled.
   */
  private View rightIvView;
  private View register_txtView;
  private View find_pass_txtView;
  private View btn_loginView;

  public LonginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Views with no click handler are looked up and cast in one step.
    target.titleTv =
        finder.findRequiredViewAsType(
            source, R.id.title_tv,  "field 'titleTv'", TextView.class);
    target.etName =
            finder.findRequiredViewAsType(
                    source, R.id.et_name,  "field 'etName'", EditText.class);
    target.etPassword =
            finder.findRequiredViewAsType(
                    source, R.id.et_password,  "field 'etPassword'", EditText.class);
    View view;
    // Clickable views are found first, then cast and recorded, because the same view needs both
    // the field assignment and a listener.
    view = finder.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onClick'");
    target.rightIv = finder.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.register_txt, "field 'rigisterTxt' and method 'onClick'");
    target.rigisterTxt = finder.castView(view, R.id.register_txt, "field 'rigisterTxt'", TextView.class);
    register_txtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.find_pass_txt, "field 'find_pass_txt' and method 'onClick'");
    target.find_pass_txt = finder.castView(view, R.id.find_pass_txt, "field 'find_pass_txt'",TextView.class);
    find_pass_txtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btn_loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.etName =null;
    target.etPassword =null;
    target.rightIv = null;
    target.rigisterTxt = null;
    target.find_pass_txt = null;
    target.btnLogin = null;


    // Removing each listener drops the anonymous class that holds the target, so the views no
    // longer reference the activity.
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    register_txtView.setOnClickListener(null);
    register_txtView = null;

    find_pass_txtView.setOnClickListener(null);
    find_pass_txtView = null;

    btn_loginView.setOnClickListener(null);
    btn_loginView = null;


    // Cleared last; a null target is also what marks this binding as already unbound.
    this.target = null;

  }
}
