/*
 * Feeds one grid cell per size option of a product SKU, showing the size name and, on the first
 * cell, a heading. Cells are reused through a ViewHolder kept in the view's tag. After
 * setSelectedId, each getView pass highlights the chosen cell, grays the rest, and records the
 * match in each rendered bean with setFalse.
 */
package com.evvetra.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvetra.R;
import com.evvetra.main.home.model.ProductSKUDetailModel;

import java.util.List;

public class GvSizeAdapter extends BaseAdapter {
    //上下文
    Context context;
    //声明一个接受数据的集合
    List<ProductSKUDetailModel.MsgBean.SizeBean> sizeBeanList;
    /**
     * -1 matches no position, so no cell starts selected.
     */
    private int selectedId = -1;

    public GvSizeAdapter(Context context, List<ProductSKUDetailModel.MsgBean.SizeBean> sizeBeanList) {
        this.context = context;
        this.sizeBeanList = sizeBeanList;
    }

    /**
     * Only stores the index; cells repaint when getView next runs for them.
     */
    public void setSelectedId(int mselectedId) {
        this.selectedId = mselectedId;
    }


    @Override
    public int getCount() {
        return sizeBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return sizeBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // With no recycled view yet, inflate one and cache its holder in the tag; otherwise reuse
        // the cached holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gv_size_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (sizeBeanList != null && sizeBeanList.size() > 0) {
            // The first cell sets the heading text but, unlike the color grid, leaves its
            // visibility to the layout.
            if (position == 0) {
                viewHolder.gvSizeTitle.setText("尺寸");
            }
            viewHolder.gvSizeName.setText(sizeBeanList.get(position).getSize());
        }
        // The selected cell gets a blue background, white text and bean flag true; all others get
        // gray, blue text and flag false.
        if (position == selectedId) {
            sizeBeanList.get(position).setFalse(true);
            viewHolder.gvSizeName.setBackgroundResource(R.drawable.tv_blue_bg);
            viewHolder.gvSizeName.setTextColor(Color.WHITE);
        } else {
            sizeBeanList.get(position).setFalse(false);
            viewHolder.gvSizeName.setBackgroundResource(R.drawable.tv_gray_bg);
            viewHolder.gvSizeName.setTextColor(Color.BLUE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.gv_size_title)
        TextView gvSizeTitle;
        @BindView(R.id.gv_size_name)
        TextView gvSizeName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
