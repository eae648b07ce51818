/*
 * Shows PhotoImage thumbnails from item_makeimage, loading each path with Glide, and marks the row
 * at position oldindex by making its R.id.seach view visible. setOldindex only stores the index;
 * the mark moves once the old and new rows are rebound, for example after notifyItemChanged on
 * both.
 */
package com.fenvelia.tuwen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvelia.tuwen.R;
import com.fenvelia.tuwen.database.PhotoImage;

import java.util.List;

public class PhotomageAdatapter extends BaseQuickAdapter<PhotoImage, BaseViewHolder> {
    Context context;
    /**
     * Starts at 0, so the first row is marked until the caller picks another.
     */
    int oldindex = 0;

    public PhotomageAdatapter(Context context, List<PhotoImage> data) {
        super(R.layout.item_makeimage, data);
        this.context = context;
    }

    public int getOldindex() {
        return oldindex;
    }

    public void setOldindex(int oldindex) {
        this.oldindex = oldindex;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Both branches set visibility, so a recycled holder never keeps the mark from its
        // previous position.
        if (oldindex == position) {
            holder.itemView.findViewById(R.id.seach).setVisibility(View.VISIBLE);
        } else holder.itemView.findViewById(R.id.seach).setVisibility(View.GONE);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PhotoImage imagesBean) {
        Glide.with(context).load(imagesBean.getPath()).into((ImageView) baseViewHolder.itemView.findViewById(R.id.imageview));
    }
}
