/*
 * A RecyclerView adapter that lists bank entries with a logo, name and a partly masked card
 * number, and reports row and delete taps to one listener by position. Each row's logo is looked
 * up at bind time as a drawable resource named from the bank code. The list passed to the
 * constructor is kept by reference, not copied, so the caller must call the adapter's notify
 * methods after changing it.
 */
package com.evvetra.main.shoping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.evvetra.R;
import com.evvetra.main.shoping.model.BankListModel;
import com.evvetra.utils.LogUtil;

import java.util.List;

/*
 *
 * Description 银行列表
 */
public class BindBankAdapter extends RecyclerView.Adapter<BindBankAdapter.ViewHolder> {

    private static final String TAG = "TAG";
    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly, so a null list throws
     * there.
     */
    private  List<BankListModel.BankModel> mList;

    private final Context mContext;
    /**
     * Optional; when null, taps on rows and on delete are ignored.
     */
    private OnItemClick mOnItemClick;

    public BindBankAdapter(Context mContext,List<BankListModel.BankModel> banklist) {
        this.mContext = mContext;
        this.mList = banklist;
    }

    @Override
    public  ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bind_bank1, parent, false));
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, final int position) {

        BankListModel.BankModel bm = mList.get(position);
        // Builds a name such as "vp_" plus the lowercased bank code; getIdentifier returns 0 when
        // no drawable by that name exists in this package.
        int id = mContext.getResources().getIdentifier("vp_" + bm.getBankCode().toLowerCase(), "drawable", mContext.getPackageName());

        holder.ivBb.setImageResource(id);

        holder.tvName.setText(bm.getBankName());

        String bankCardNo = bm.getBankCardNo();

        if (!TextUtils.isEmpty(bankCardNo)) {
            // Mask the middle part of the card number with asterisks
            StringBuilder sb = new StringBuilder();
            int length = bankCardNo.length();
            // Keeps about the first third and masks about the next 8/18 of the digits, leaving the
            // rest visible: a 16-digit number gives i = 5 and of = 7, so 5 digits, 7 asterisks and
            // the last 4 digits; a 19-digit number shows 6, masks 8 and shows 5.
            int i = length * 6 / 18;
            int of = length * 8 / 18;
            sb.append(bankCardNo.substring(0, i));
            i += of;
            // Pads with asterisks up to index i, so the masked run is exactly of characters long;
            // for a 2-character number both i and of are 0 and the whole number is shown.
            while (sb.length() < i) {
                sb.append("*");
            }
            if (i < length) {
                sb.append(bankCardNo.substring(i));
            }
            holder.tvNum.setText(sb.toString());
            holder.tvNum.setVisibility(View.VISIBLE);
        } else {
            holder.tvNum.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mOnItemClick != null) {
                    // Passes the position captured when the row was bound, not one read at click
                    // time.
                    mOnItemClick.onItemClick(position);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                LogUtil.i(TAG, "删除");
                if (mOnItemClick != null) {
                    mOnItemClick.onDeleteClick(position);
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
        private final TextView tvDelete;


        public ViewHolder(View itemView) {
            super(itemView);
            ivBb = (ImageView) itemView.findViewById(R.id.iv_bb);
            tvName = (TextView) itemView.findViewById(R.id.tv_bb_name);
            tvNum = (TextView) itemView.findViewById(R.id.tv_bb_num);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }

    public interface OnItemClick {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }
}
