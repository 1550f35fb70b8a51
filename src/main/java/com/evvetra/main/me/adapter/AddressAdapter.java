/*
 * Binds a list of address entries to list rows. The default address gets a text prefix and a
 * highlighted color scheme, and each entry carries a selection flag the user can toggle. The
 * adapter keeps the caller's list itself rather than a copy, so clear and refresh change that same
 * list before asking the view to redraw. getView reads the static edit-mode flag of
 * MyAddressActivity on each bind to show or hide the selection icon, and getCheckedAddressList
 * later collects the entries whose flag is set.
 */
package com.evvetra.main.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.main.me.model.MyAddressModel;
import com.evvetra.main.me.view.address.MyAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseAdapter {


    /**
     * Holds the list passed to the constructor; every read, clear and refresh acts on it directly.
     */
    List<MyAddressModel.MsgBean> addressList ;

    private Context mContext;


    public AddressAdapter(Context mContext, List<MyAddressModel.MsgBean> mList) {
        this.mContext = mContext;
        this.addressList = mList;
    }

    public void clear(){
        addressList.clear();
        notifyDataSetChanged();
    }
    /**
     * Replaces the contents in place by clearing first and then adding, so the list ends up
     * holding exactly the entries of dList.
     */
    public void refresh (List<MyAddressModel.MsgBean>dList){
        addressList.clear();
        addressList.addAll(dList);
        notifyDataSetChanged();
    }


    public List<MyAddressModel.MsgBean> getAdapterItems() {
        return addressList;
    }

    @Override
    public int getCount() {
        return addressList.size();
    }

    /**
     * Collects entries whose autoAdd is positive, skipping null values before the comparison so
     * unboxing cannot fail. For example, flags of null, 0, 1 and 2 yield the last two entries, in
     * list order.
     */
    public ArrayList<MyAddressModel.MsgBean> getCheckedAddressList() {
        ArrayList<MyAddressModel.MsgBean> checkedAddresses = new ArrayList<MyAddressModel.MsgBean>();
        for (int i = 0; i < addressList.size(); i++) {
            if (addressList.get(i).getAutoAdd()== null){
                continue;
            }
            if (addressList.get(i).getAutoAdd() > 0) {
                checkedAddresses.add(addressList.get(i));
            }
        }
        return checkedAddresses;
    }

    @Override
    public Object getItem(int position) {
        return addressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The row and its child lookups are done once per new view and cached in the holder
            // tag, so later binds of a recycled view skip the lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.address_list_item, null);
            holder.name = convertView.findViewById(R.id.name);
            holder.phone = convertView.findViewById(R.id.phone);
            holder.address = convertView.findViewById(R.id.address);
            holder.addressDetail = convertView.findViewById(R.id.address_detail);
            holder.checkBox = convertView.findViewById(R.id.select);
            holder.containRay = convertView.findViewById(R.id.contain_ray);
            holder.mImgArrowRight = convertView.findViewById(R.id.arrow_right);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyAddressModel.MsgBean ad = addressList.get(position);
        holder.name.setText(ad.getShipTo());
        holder.phone.setText(ad.getPhone());
        String address= ad.getRegionName();
        // Both branches set the background and all four text colors because a recycled row may
        // still carry the other style; leaving one out would let the default styling leak onto
        // ordinary rows.
        if (ad.isIsDefault()) {
            address = "[默认]" + address;
            convertView.setBackgroundResource(R.color.red_s);
            holder.name.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.phone.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.address.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.addressDetail.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            convertView.setBackgroundDrawable(mContext.getResources().getDrawable(
                    R.drawable.bg_white));
            holder.name.setTextColor(mContext.getResources().getColor(R.color.text_color_sub));
            holder.phone.setTextColor(mContext.getResources().getColor(R.color.text_color_sub));
            holder.address.setTextColor(mContext.getResources().getColor(R.color.text_color_sub));
            holder.addressDetail.setTextColor(mContext.getResources().getColor(R.color.text_color_sub));
        }
        holder.address.setText(address);
        holder.addressDetail.setText(ad.getAddress());
        // Visibility follows the static flag at bind time, so a mode change shows up only when
        // rows are rebound.
        if (MyAddressActivity.mEditMode){
            holder.checkBox.setVisibility(View.VISIBLE);
        }
        else {
            holder.checkBox.setVisibility(View.GONE);
        }
        // A null flag is drawn as unselected, the same reading getCheckedAddressList uses.
        holder.checkBox.setImageResource(ad.getAutoAdd() != null && ad.getAutoAdd() > 0 ? R.drawable.icon_select_red
                : R.drawable.icon_unselect);
        // A new listener is attached on every bind so it captures the entry now shown, not the one
        // a recycled view held before.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Flips the flag on the entry itself, so null or 0 becomes 1 and any positive
                // value becomes 0; the redraw then updates the icon.
                ad.setAutoAdd(ad.getAutoAdd() != null && ad.getAutoAdd() > 0 ? 0 : 1);
                notifyDataSetChanged();
            }
        });

        return convertView;

    }

    class ViewHolder {
        RelativeLayout containRay;
        TextView name;
        TextView phone;
        TextView address;
        TextView addressDetail;
        ImageView checkBox;
        ImageView mImgArrowRight;
    }


}
