package com.evvetra.main.goods.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Lists items one row each, the row a layout with a TextView showing the item's name. With a
 * highlight other than HIGHLIGHT_NONE the row at selectedId is highlighted.
 */
public abstract class NameListAdapter<T> extends BaseAdapter {
    /** No row is highlighted. */
    protected static final int HIGHLIGHT_NONE = 0;
    /** The selected row's text is red, the others' black. */
    protected static final int HIGHLIGHT_TEXT = 1;
    /** As HIGHLIGHT_TEXT, and the selected row's background white, the others' light grey. */
    protected static final int HIGHLIGHT_ROW = 2;

    private Context context;
    private List<T> list;
    private int layoutId;
    private int nameId;
    private int highlight;
    private int selectedId = -1;

    protected NameListAdapter(Context context, List<T> list, int layoutId, int nameId, int highlight) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
        this.nameId = nameId;
        this.highlight = highlight;
    }

    /**
     * The text shown in the item's row.
     */
    protected abstract String getName(T item);

    /**
     * Only stores the index; call notifyDataSetChanged to repaint the rows.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(layoutId, null);
            holder.name = (TextView) view.findViewById(nameId);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.name.setText(getName(list.get(position)));
        if (highlight == HIGHLIGHT_ROW) {
            holder.name.setBackgroundColor(position == selectedId ? Color.WHITE : Color.rgb(0xee, 0xee, 0xee));
        }
        if (highlight != HIGHLIGHT_NONE) {
            holder.name.setTextColor(position == selectedId ? Color.RED : Color.BLACK);
        }
        return view;
    }

    static class ViewHolder {
        TextView name;
    }
}
