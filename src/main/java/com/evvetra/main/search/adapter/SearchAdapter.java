/*
 * Shows search history through NameListAdapter: each String is its own row text, in the
 * search_history_item layout with no highlight.
 */
package com.evvetra.main.search.adapter;

import android.content.Context;

import com.evvetra.R;
import com.evvetra.main.goods.view.adapter.NameListAdapter;

import java.util.List;

/**
 * Lists the search history, one keyword per row.
 */
public class SearchAdapter extends NameListAdapter<String> {

    public SearchAdapter(Context context, List<String> list) {
        super(context, list, R.layout.search_history_item, R.id.search_history_item_text, HIGHLIGHT_NONE);
    }

    @Override
    protected String getName(String item) {
        return item;
    }
}
