/*
 * Feeds an expandable list from TitleModel groups, each holding a list of FactoryBandAndAttrModel
 * children. Counts and items are read straight from that list on every call, so it must not change
 * without the adapter being notified. Group rows show the title. Child rows show the child's title
 * and load its image, built from a fixed image host plus the child's path, through Universal Image
 * Loader with default options. Both row kinds reuse recycled views through holders stored in the
 * view tag.
 */
package com.evvetra.main.goods.goodsviewpager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvetra.R;
import com.evvetra.main.home.morefirm.model.FactoryBandAndAttrModel;
import com.evvetra.main.home.morefirm.model.TitleModel;
import com.evvetra.tools.ToolsHelper;

import java.util.List;

/**
 * Groups are the titles ("品牌", "属性"); the children of a group are the brands or categories
 * its TitleModel holds, each shown with its logo and name.
 */
public class GoodsParentAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * The list is held by reference, so group and child counts follow whatever it contains when
     * they are asked.
     */
    private List<TitleModel> parentList;

    public GoodsParentAdapter(Context context, List<TitleModel> parentList, List<FactoryBandAndAttrModel> childList) {
        this.context = context;
        this.parentList = parentList;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty child list gives a group with no rows; a null one throws here.
        return parentList.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return parentList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false: after the list
        // changes, the same id can name a different item.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        GroupHolder holder;
        // A recycled view is reused together with the holder from its tag, so inflating and
        // findViewById run only for new rows.
        if (view == null) {
            holder = new GroupHolder();
            view = LayoutInflater.from(context).inflate(R.layout.goods_parent_group_item, null);
            holder.title = (TextView) view.findViewById(R.id.goods_parent_group_title);
            view.setTag(holder);
        } else {
            holder = (GroupHolder) view.getTag();
        }
        holder.title.setText(parentList.get(groupPosition).getTitle());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        ChildHolder holder;
        if (view == null) {
            holder = new ChildHolder();
            view = LayoutInflater.from(context).inflate(R.layout.goods_parent_child_item, null);
            holder.image = (ImageView) view.findViewById(R.id.goods_parent_child_image);
            holder.title = (TextView) view.findViewById(R.id.goods_parent_child_title);
            view.setTag(holder);
        } else {
            holder = (ChildHolder) view.getTag();
        }
        FactoryBandAndAttrModel child = parentList.get(groupPosition).getList().get(childPosition);
        // The image path is appended directly to the host, so it should begin with a slash.
        // displayImage ties the load to this ImageView, so a reused row takes the new image
        // instead of the earlier one.
        ImageLoader.getInstance().displayImage("http://img.shop.example:51002" + child.getImageUrl(), holder.image, ToolsHelper.buldDefDisplayImageOptions());
        holder.title.setText(child.getTitle());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable, so child clicks on the list are delivered.
        return true;
    }

    /**
     * Holders keep each row's looked-up views, so binding only sets text and image.
     */
    static class GroupHolder {
        TextView title;
    }

    static class ChildHolder {
        ImageView image;
        TextView title;
    }
}
