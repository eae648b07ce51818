/*
 * Lists withdrawal records: each row shows the amount after a minus sign, the remark, the status
 * name and the creation time. A tap opens ApplyMoneyInfoActivity with the whole record in the
 * "data" extra. Rows use MoneyViewHolder, whose fields look up their views once when the holder is
 * built, so convert only sets text.
 */
package com.fenvelia.tuwen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvelia.tuwen.R;
import com.fenvelia.tuwen.data.MoneyRecord;
import com.fenvelia.tuwen.module.apply.ApplyMoneyInfoActivity;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MoneyRecordAdatapter extends BaseQuickAdapter<MoneyRecord,MoneyRecordAdatapter.MoneyViewHolder> {
    Context context;
    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public MoneyRecordAdatapter(Context context,List<MoneyRecord> data) {
        super(R.layout.item_record, data);
        this.context = context;
    }

    @Override
    protected void convert(MoneyViewHolder moneyViewHolder, MoneyRecord moneyRecord) {
        moneyViewHolder.tv_money.setText("-"+moneyRecord.getAmount());
        moneyViewHolder.tv_title.setText(moneyRecord.getRemark());
        moneyViewHolder.tv_status_drz.setText(moneyRecord.getStatusName());
        // createTime is read as milliseconds since the epoch and printed in the device's default
        // time zone.
        moneyViewHolder.tv_time.setText(simpleDateFormat.format(new Date(moneyRecord.getCreateTime())));
        moneyViewHolder.itemView.setOnClickListener(view -> {
            Intent intent=new Intent(context, ApplyMoneyInfoActivity.class);
            intent.putExtra("data",moneyRecord);
            context.startActivity(intent);
        });
    }

     class MoneyViewHolder extends BaseViewHolder{
        /**
         * Field initializers run after super(view) has stored the item view, so findView can
         * already resolve these ids.
         */
        TextView tv_title=findView(R.id.tv_title);
        TextView tv_status_drz=findView(R.id.tv_status_drz);
        TextView tv_status_yrz=findView(R.id.tv_status_yrz);
        TextView tv_time=findView(R.id.tv_time);
        TextView tv_money=findView(R.id.tv_money);
        public MoneyViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
