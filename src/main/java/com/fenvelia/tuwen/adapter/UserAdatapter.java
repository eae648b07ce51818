/*
 * Lists active users from MoneyRecord.ActiveListDTO entries, showing each nickname, the active
 * time as yyyy-MM-dd HH:mm:ss, and an avatar.
 */
package com.fenvelia.tuwen.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvelia.tuwen.R;
import com.fenvelia.tuwen.data.MoneyRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserAdatapter extends BaseQuickAdapter<MoneyRecord.ActiveListDTO, BaseViewHolder> {
    Context context;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public UserAdatapter(Context context, List<MoneyRecord.ActiveListDTO> data) {
        super(R.layout.item_user, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MoneyRecord.ActiveListDTO activeListDTO) {
        baseViewHolder.setText(R.id.tv_name, activeListDTO.getNickname());
        // activeTime is read as milliseconds since the epoch and printed in the device's default
        // time zone.
        baseViewHolder.setText(R.id.tv_time, simpleDateFormat.format(new Date(activeListDTO.getActiveTime())));
        ImageView imageView = baseViewHolder.itemView.findViewById(R.id.iv_touxiang);
        // A null or empty avatar gets the local icon_user image, so Glide is only given a
        // non-empty path and a recycled row still has its image replaced.
        if (activeListDTO.getAvatar() == null || activeListDTO.getAvatar().isEmpty()) {
            imageView.setImageResource(R.mipmap.icon_user);
        } else {
            Glide.with(context).load(activeListDTO.getAvatar()).into(imageView);
        }
    }
}
