/*
 * Lists banks in a RecyclerView. Each row shows a logo found by a naming convention and the bank
 * name, with the number field hidden. Taps are reported by position to an optional OnItemClick
 * listener set through setOnItemClick.
 */
package com.evvetra.main.shoping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.main.shoping.model.BankListModel1;

import java.util.List;

/**
 * Shows the banks a new card can be paid with, to pick one: logo and name only.
 */
public class UnbindBankAdapter extends RecyclerView.Adapter<UnbindBankAdapter.ViewHolder> {

    private Context mContext;
    private List<BankListModel1.BankModel2> mList;

    /**
     * Null until setOnItemClick is called; taps before then are dropped.
     */
    private OnItemClick mOnItemClick;

    public interface OnItemClick {
        void onItemClick(int position);
    }

    public UnbindBankAdapter(Context mContext, List<BankListModel1.BankModel2> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params, while RecyclerView still does the attaching.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bind_bank, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        BankListModel1.BankModel2 bm = mList.get(position);
        // The logo is the drawable named vp_ followed by the lower-cased bank code, looked up at
        // run time. Bank code ABC resolves to vp_abc, and getIdentifier returns 0 when no such
        // drawable exists.
        viewHolder.ivBb.setImageResource(mContext.getResources().getIdentifier("vp_" + bm.getBankCode().toLowerCase(), "drawable", mContext.getPackageName()));
        viewHolder.tvName.setText(bm.getBankName());
        viewHolder.tvNum.setVisibility(View.GONE);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mOnItemClick != null) {
                    // Passes the position this row was bound with.
                    mOnItemClick.onItemClick(position);
                }
            }
        });
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivBb;
        public final TextView tvName;
        public final TextView tvNum;

        public ViewHolder(View view) {
            super(view);
            ivBb = (ImageView) view.findViewById(R.id.iv_bb);
            tvName = (TextView) view.findViewById(R.id.tv_bb_name);
            tvNum = (TextView) view.findViewById(R.id.tv_bb_num);
        }
    }

}
