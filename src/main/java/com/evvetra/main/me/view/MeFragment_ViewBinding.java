/*
 * Wires a MeFragment to its inflated layout. The constructor looks up each required view by
 * resource id and stores it in the fragment's fields, and it gives the clickable ones a debounced
 * click listener that forwards to the fragment's single onClick(View). The clickable views are
 * also kept in private fields so that unbind() can later detach their listeners. unbind() clears
 * the fragment's view fields and this binding's own references, and it may run only once per
 * binding. A second call throws IllegalStateException. The type parameter lets the same binding
 * serve subclasses of MeFragment.
 */
package com.evvetra.main.me.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvetra.R;
import com.evvetra.view.CircleImageView;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind() sets this to null as its last step so that a repeat call is
   * detected.
   */
  protected T target;

  /**
   * Holds the logout view as a plain View so that unbind() can remove the click listener attached
   * in the constructor; each of the ...View fields below does the same for one clickable view.
   */
  private View logoutTxtView;

  private View allOrderRayView;

  private View dfkRayView;

  private View dfhRayView;

  private View dshRayView;

  private View tkzRayView;

  private View versionLayView;

  private View collectLayView;

  private View addressLayView;

  private View meMoneyLayView;

  private View tuikuanLayView;

  private View tswhLayView;

  private View meYhjView;

  /**
   * All lookups run against source through finder. findRequiredView and findRequiredViewAsType
   * throw when the id is absent, so every id listed here must exist in the fragment's layout or
   * binding fails at construction.
   */
  public MeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped first so the same object can be cast
    // into the fragment field, saved for unbind(), and given a listener.
    View view;
    target.me_phone = finder.findRequiredViewAsType(source, R.id.me_phone, "field 'me_phone'", TextView.class);
    target.me_phone_txt = finder.findRequiredViewAsType(source, R.id.me_phone_txt, "field 'me_phone_txt'", TextView.class);
    view = finder.findRequiredView(source, R.id.logout_txt, "field 'logout_txt' and method 'onClick'");
    target.logout_txt = finder.castView(view, R.id.logout_txt, "field 'logout_txt'", TextView.class);
    logoutTxtView = view;
    // Every listener here forwards to target.onClick, so the fragment must tell the views apart by
    // the clicked view's id. The debouncing base class ignores clicks that come before a reset it
    // posts to the main thread has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id me_all_order fills the field allOrderRay; only the id decides which view is found,
    // whatever the field is called.
    view = finder.findRequiredView(source, R.id.me_all_order, "field 'allOrderRay' and method 'onClick'");
    target.allOrderRay = finder.castView(view, R.id.me_all_order, "field 'allOrderRay'", LinearLayout.class);
    allOrderRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dfk_ray, "field 'dfkRay' and method 'onClick'");
    target.dfkRay = finder.castView(view, R.id.dfk_ray, "field 'dfkRay'", RelativeLayout.class);
    dfkRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dfh_ray, "field 'dfhRay' and method 'onClick'");
    target.dfhRay = finder.castView(view, R.id.dfh_ray, "field 'dfhRay'", RelativeLayout.class);
    dfhRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dsh_ray, "field 'dshRay' and method 'onClick'");
    target.dshRay = finder.castView(view, R.id.dsh_ray, "field 'dshRay'", RelativeLayout.class);
    dshRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tkz_ray, "field 'tkzRay' and method 'onClick'");
    target.tkzRay = finder.castView(view, R.id.tkz_ray, "field 'tkzRay'", RelativeLayout.class);
    tkzRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.version_lay, "field 'version_lay' and method 'onClick'");
    target.version_lay = finder.castView(view, R.id.version_lay, "field 'version_lay'", LinearLayout.class);
    versionLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views looked up from here through the tuikuanzhonTxt lookup are display-only: they get
    // no listener and so have no saved View field in this binding.
    target.version_txt = finder.findRequiredViewAsType(source, R.id.version_txt, "field 'version_txt'", TextView.class);
    target.me_avatar = finder.findRequiredViewAsType(source, R.id.me_avatar, "field 'me_avatar'", CircleImageView.class);
    target.daifukuanLay = finder.findRequiredViewAsType(source, R.id.daifukuan_lay, "field 'daifukuanLay'", LinearLayout.class);
    target.daifahuoLay = finder.findRequiredViewAsType(source, R.id.daifahuo_lay, "field 'daifahuoLay'", LinearLayout.class);
    target.daishouhuoLay = finder.findRequiredViewAsType(source, R.id.daishouhuo_lay, "field 'daishouhuoLay'", LinearLayout.class);
    target.tuikuanzhonLay = finder.findRequiredViewAsType(source, R.id.tuikuanzhon_lay, "field 'tuikuanzhonLay'", LinearLayout.class);
    target.daifukuanTxt = finder.findRequiredViewAsType(source, R.id.daifukuan_txt, "field 'daifukuanTxt'", TextView.class);
    target.daifahuoTxt = finder.findRequiredViewAsType(source, R.id.daifahuo_txt, "field 'daifahuoTxt'", TextView.class);
    target.daishouhuoTxt = finder.findRequiredViewAsType(source, R.id.daishouhuo_txt, "field 'daishouhuoTxt'", TextView.class);
    target.tuikuanzhonTxt = finder.findRequiredViewAsType(source, R.id.tuikaunzhon_txt, "field 'tuikuanzhonTxt'", TextView.class);
    // The id me_product fills collectLay, and the clickable lookups resume with the same find,
    // cast, save and listen pattern as above.
    view = finder.findRequiredView(source, R.id.me_product, "field 'collectLay' and method 'onClick'");
    target.collectLay = finder.castView(view, R.id.me_product, "field 'collectLay'", LinearLayout.class);
    collectLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_address, "field 'addressLay' and method 'onClick'");
    target.addressLay = finder.castView(view, R.id.me_address, "field 'addressLay'", LinearLayout.class);
    addressLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_money, "field 'meMoneyLay' and method 'onClick'");
    target.meMoneyLay = finder.castView(view, R.id.me_money, "field 'meMoneyLay'", LinearLayout.class);
    meMoneyLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tuikuan_lay, "field 'tuikuan_lay' and method 'onClick'");
    target.tuikuan_lay = finder.castView(view, R.id.tuikuan_lay, "field 'tuikuan_lay'", LinearLayout.class);
    tuikuanLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tswh_lay, "field 'tswh_lay' and method 'onClick'");
    target.tswh_lay = finder.castView(view, R.id.tswh_lay, "field 'tswh_lay'", LinearLayout.class);
    tswhLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_yhj, "field 'me_yhj' and method 'onClick'");
    target.me_yhj = finder.castView(view, R.id.me_yhj, "field 'me_yhj'", LinearLayout.class);
    meYhjView = view;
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

    // Nulling the fragment's fields drops its references to the layout's views, so the fragment no
    // longer holds them after unbinding.
    target.me_phone = null;
    target.me_phone_txt = null;
    target.logout_txt = null;
    target.allOrderRay = null;
    target.dfkRay = null;
    target.dfhRay = null;
    target.dshRay = null;
    target.tkzRay = null;
    target.version_lay = null;
    target.version_txt = null;
    target.me_avatar = null;
    target.daifukuanLay = null;
    target.daifahuoLay = null;
    target.daishouhuoLay = null;
    target.tuikuanzhonLay = null;
    target.daifukuanTxt = null;
    target.daifahuoTxt = null;
    target.daishouhuoTxt = null;
    target.tuikuanzhonTxt = null;
    target.collectLay = null;
    target.addressLay = null;
    target.meMoneyLay = null;
    target.tuikuan_lay = null;
    target.tswh_lay = null;
    target.me_yhj = null;

    // Each listener is removed before its reference is dropped; the anonymous listeners capture
    // target, so leaving them on the views would keep the fragment reachable from them.
    logoutTxtView.setOnClickListener(null);
    logoutTxtView = null;
    allOrderRayView.setOnClickListener(null);
    allOrderRayView = null;
    dfkRayView.setOnClickListener(null);
    dfkRayView = null;
    dfhRayView.setOnClickListener(null);
    dfhRayView = null;
    dshRayView.setOnClickListener(null);
    dshRayView = null;
    tkzRayView.setOnClickListener(null);
    tkzRayView = null;
    versionLayView.setOnClickListener(null);
    versionLayView = null;
    collectLayView.setOnClickListener(null);
    collectLayView = null;
    addressLayView.setOnClickListener(null);
    addressLayView = null;
    meMoneyLayView.setOnClickListener(null);
    meMoneyLayView = null;
    tuikuanLayView.setOnClickListener(null);
    tuikuanLayView = null;
    tswhLayView.setOnClickListener(null);
    tswhLayView = null;
    meYhjView.setOnClickListener(null);
    meYhjView = null;

    // This is cleared last so that the guard at the top of unbind() trips on any later call.
    this.target = null;
  }
}
