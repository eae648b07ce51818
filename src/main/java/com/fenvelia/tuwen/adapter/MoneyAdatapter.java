/*
 * Shows withdrawal amounts, each as its number followed by 元, and gives the row at defindex the
 * bg_txyes background while the rest get bg_txno. On that row the iv_icon view appears only when
 * the amount does not exceed money. For money 10, an amount of 10 shows the icon and 20 hides it.
 */
package com.fenvelia.tuwen.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvelia.tuwen.R;
import com.fenvelia.tuwen.data.MoneyBean;

import java.util.List;

public class MoneyAdatapter extends BaseQuickAdapter<MoneyBean, BaseViewHolder> {
    /**
     * Compared by unboxing in onBindViewHolder, so it must not be null; this field and defindex
     * are set only by the constructor.
     */
    Float money=0f;
    int defindex=0;
    public MoneyAdatapter(Float money,int defindex, List<MoneyBean> data) {
        super(R.layout.item_money, data);
       this.money=money;
       this.defindex=defindex;
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (defindex==position){
            if (getItem(position).getAmount()>money){
                holder.itemView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
            }else  holder.itemView.findViewById(R.id.iv_icon).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.rl_itemcont).setBackgroundResource(R.mipmap.bg_txyes);
        } else {
            holder.itemView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.rl_itemcont).setBackgroundResource(R.mipmap.bg_txno);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MoneyBean moneyBean) {
        TextView textView= baseViewHolder.itemView.findViewById(R.id.tv_text);
        textView.setText(moneyBean.getAmount()+"元");
    }
}
