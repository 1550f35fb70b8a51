/*
 * Feeds one grid cell per color option of a product SKU, showing the color name and, on the first
 * cell, a heading. Cells are reused through a ViewHolder kept in the view's tag. After
 * setSelectedId, each getView pass paints the chosen cell blue and the rest gray, and records the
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

public class GvColorAdapter extends BaseAdapter {
    //上下文
    Context context;
    //声明一个接受数据的集合
    List<ProductSKUDetailModel.MsgBean.ColorBean> colorBeanList;

    /**
     * -1 matches no position, so no cell starts selected.
     */
    private int selectedId = -1;

    public GvColorAdapter(Context context, List<ProductSKUDetailModel.MsgBean.ColorBean> colorBeanList) {
        this.context = context;
        this.colorBeanList = colorBeanList;
    }

    /**
     * Only stores the index; cells repaint when getView next runs for them.
     */
    public void setSelectedId(int mselectedId) {
        this.selectedId = mselectedId;
    }


    @Override
    public int getCount() {
        return colorBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return colorBeanList.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.gv_color_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (colorBeanList != null && colorBeanList.size() > 0) {
            // Only the first cell sets the heading text and makes it visible.
            if (position == 0) {
                viewHolder.gvColorTitle.setText("颜色");
                viewHolder.gvColorTitle.setVisibility(View.VISIBLE);
            }
            viewHolder.gvColorName.setText(colorBeanList.get(position).getColor());
        }
        // Example: with selectedId 2, cell 2 gets a blue background, white text and bean flag
        // true; every other rendered cell turns gray with blue text and flag false.
        if (position == selectedId) {
            colorBeanList.get(position).setFalse(true);
            viewHolder.gvColorName.setBackgroundResource(R.drawable.tv_blue_bg);
            viewHolder.gvColorName.setTextColor(Color.WHITE);
        } else {
            colorBeanList.get(position).setFalse(false);
            viewHolder.gvColorName.setBackgroundResource(R.drawable.tv_gray_bg);
            viewHolder.gvColorName.setTextColor(Color.BLUE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.gv_color_title)
        TextView gvColorTitle;
        @BindView(R.id.gv_color_name)
        TextView gvColorName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
