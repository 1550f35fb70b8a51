/*
 * Fills a ListView from the tracking entries of ExpressDataModel, reusing row views through a
 * ViewHolder kept in each row's tag so that each view lookup happens once per inflated row.
 */
package com.evvetra.main.shoping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvetra.R;
import com.evvetra.main.shoping.model.ExpressDataModel;

import java.util.List;

/**
 * ListView adapter for the tracking entries of a shipment: each row shows the entry's text and
 * time. A null list shows zero rows.
 */
public class LogisticsAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is held as given, not copied; it cannot be replaced after construction because
     * there is no setter.
     */
    private List<ExpressDataModel.MsgBean.ExpressDataListBean> list;

    public LogisticsAdapter(Context context, List<ExpressDataModel.MsgBean.ExpressDataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // With a null list this returns null rather than throwing, matching the zero count above.
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids are not stable if the list's order changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; otherwise the holder saved
        // in the tag is reused, which requires every row to come from this same layout.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_logistics_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Reads list directly; this is reached only when getCount is above 0, so the list is
        // non-null here.
        viewHolder.contextTextview.setText(list.get(i).getContext());
        viewHolder.timeTextview.setText(list.get(i).getTime());
        return view;
    }

    /**
     * Caches the two text views of a row so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView contextTextview;
        TextView timeTextview;

        ViewHolder(View view) {
            contextTextview = (TextView) view.findViewById(R.id.logistics_context_textview);
            timeTextview = (TextView) view.findViewById(R.id.logistics_time_textview);
        }
    }
}
