/*
 * RecyclerView adapter that shows one image per ImageTime, loading each file path into the
 * item_photo layout through ImageDisplay. The list is held by reference, so changes the caller
 * makes to it appear on the next refresh.
 */
package com.common.resclean.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.resclean.R;
import com.common.resclean.utils.ImageDisplay;
import com.live.appbase.common.ImageTime;

import java.util.ArrayList;

public   class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.IIAViewHolder> {

    private Context mContext;
    private ArrayList<ImageTime> fileInfo = new ArrayList<ImageTime>();


    public ImageAdapter(Context context, int itemLayoutRes, int type) {
        mContext = context;
    }


    /**
     * Replaces the list without notifying the RecyclerView, so callers must trigger a refresh
     * themselves afterwards.
     */
    public void setData(ArrayList<ImageTime> imageTimes) {
        this.fileInfo = imageTimes;
    }

    /**
     * Appends one item and then forces a full rebind with notifyDataSetChanged.
     */
    public void setData(ImageTime imageTime) {
        fileInfo.add(imageTime);
        notifyItemInserted(fileInfo.size());
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public IIAViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_photo, viewGroup, false);
        return new IIAViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull IIAViewHolder iiaViewHolder, int i) {
        // 将数据绑定到 View 上
        ImageTime itemData = fileInfo.get(i);
        bind(iiaViewHolder, itemData);
    }


    @Override
    public int getItemCount() {
        return fileInfo.size();
    }


    static class IIAViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        public IIAViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }


    public void bind(IIAViewHolder viewHolder, final ImageTime itemData) {

            ImageDisplay.INSTANCE.display(viewHolder.ivImage, itemData.getFilePath(), 12, 0);

    }

}
