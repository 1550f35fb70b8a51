/*
 * Lists the factories from the home data and appends one fixed "more" entry after them.
 * getItemViewType marks the last position as type 1 and all others as type 0, and getViewTypeCount
 * declares the two types. getView then inflates or reuses a layout for each type and fills in
 * either a factory's image and name or the fixed label and icon. Images load asynchronously
 * through the Universal Image Loader singleton, from a fixed server base address joined to each
 * item's relative path.
 */
package com.evvetra.main.home.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvetra.R;
import com.evvetra.main.home.model.HomeMessageModel;
import com.evvetra.tools.ToolsHelper;

import java.util.List;

public class HomeFactoryAdapter extends BaseAdapter {
    private Context context;
    List<HomeMessageModel.IndexFactoryListBean> list;

    public HomeFactoryAdapter(Context context, List<HomeMessageModel.IndexFactoryListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 列表末尾多一个“更多”项
     */
    @Override
    public int getCount() {
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Only positions below list.size() have a backing element. The trailing "more" position
        // has none, and list.get throws for it.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // With three factories, positions 0 to 2 give type 0 and position 3 gives type 1.
        int viewType = getItemViewType(position);

        // Only the holder that matches viewType is set; the other stays null and is never read.
        ViewHolder viewHolder = null;

        AddViewHolder addViewHolder =null;

        // ListView hands back only views of the same type because getViewTypeCount returns 2. That
        // keeps each tag cast below matching viewType.
        if (convertView == null) {

            if (viewType == 0){
                convertView = LayoutInflater.from(context).inflate(R.layout.home_factory_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }

            if (viewType == 1){
                convertView = LayoutInflater.from(context).inflate(R.layout.home_add_factory_item, null);
                addViewHolder =new AddViewHolder(convertView);
                convertView.setTag(addViewHolder);
            }
        } else {
            if(viewType == 0){
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (viewType == 1){
                addViewHolder = (AddViewHolder) convertView.getTag();
            }
        }
        // Factory rows take their display options from ToolsHelper and their target image view
        // from the reused holder.
        if (viewType == 0){
            //设置通用ImageLoader配置
            DisplayImageOptions options = ToolsHelper.buldDefDisplayImageOptions();
            //配置控件
            ImageLoader.getInstance().displayImage("http://www.shopmall.example:51002" + list.get(position).getImageUrl(), viewHolder.homeFactoryImage, options);
            viewHolder.homeFactoryTitle.setText(list.get(position).getFactoryName());
        }
        if (viewType == 1){
            // The "more" row uses no list data, so its label and icon are set on every bind.
            addViewHolder.homeFactoryTitle.setText("更多");
            addViewHolder.homeFactoryImage.setImageResource(R.drawable.quanbu);
        }

        return convertView;
    }

    /**
     * 返回View类型的数量，这里只有两种Item所以固定返回2
     * Android说了：
     * 通常这个方法的返回值必须等于1到多个getView(int, View, ViewGroup)的ViewType数
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * 返回此项的View类型，调用（调用Adapter的）getView()时，
     * 会根据position来取得View的类型，
     * 不能超过 getViewTypeCount()的个数，不能小于0
     */
    @Override
    public int getItemViewType(int position) {
        // Compares against the current list size, so the "more" row moves as factories are added
        // or removed. An empty list gives a single type-1 row.
        return position == list.size() ? 1 : 0;
    }


    static class ViewHolder {
        @BindView(R.id.home_factory_image)
        ImageView homeFactoryImage;
        @BindView(R.id.home_factory_title)
        TextView homeFactoryTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Uses the same ids as ViewHolder but is bound to the other layout. As a separate class, its
     * tag cast tells the two row kinds apart.
     */
    static class AddViewHolder {
        @BindView(R.id.home_factory_image)
        ImageView homeFactoryImage;
        @BindView(R.id.home_factory_title)
        TextView homeFactoryTitle;
        AddViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
