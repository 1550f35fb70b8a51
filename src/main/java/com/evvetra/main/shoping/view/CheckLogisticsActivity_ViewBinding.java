/*
 * Holds the view lookups for CheckLogisticsActivity: the constructor assigns each bound field from
 * its layout id, and unbind clears them again so the activity stops referencing its views.
 */
package com.evvetra.main.shoping.view;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvetra.R;

/** A binder for {@link CheckLogisticsActivity}. */
public class CheckLogisticsActivity_ViewBinding<T extends CheckLogisticsActivity>
    implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the given class, and
   * the quoted field name appears in that error.
   */
  public CheckLogisticsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.backImg = finder.findRequiredViewAsType(source, R.id.settlement_backleft, "field 'backImg'", ImageView.class);
    target.wl_status = finder.findRequiredViewAsType(source, R.id.wl_stats, "field 'wl_status'", TextView.class);
    target.product_imageview = finder.findRequiredViewAsType(source, R.id.product_imageview, "field 'product_imageview'", ImageView.class);
    target.logisticsStatusTextview = finder.findRequiredViewAsType(source, R.id.logistics_status_textview, "field 'logisticsStatusTextview'", TextView.class);
    target.acceptance_source = finder.findRequiredViewAsType(source, R.id.acceptance_source, "field 'acceptance_source'", TextView.class);
    target.waybill_number = finder.findRequiredViewAsType(source, R.id.waybill_number, "field 'waybill_number'", TextView.class);
    target.official_telephone = finder.findRequiredViewAsType(source, R.id.official_telephone, "field 'official_telephone'", TextView.class);
    target.logistics_listview = finder.findRequiredViewAsType(source, R.id.logistics_listview, "field 'logistics_listview'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, because the reference is cleared only after
    // every field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backImg = null;
    target.wl_status = null;
    target.product_imageview = null;
    target.logisticsStatusTextview = null;
    target.acceptance_source = null;
    target.waybill_number = null;
    target.official_telephone = null;
    target.logistics_listview = null;

    this.target = null;
  }
}
