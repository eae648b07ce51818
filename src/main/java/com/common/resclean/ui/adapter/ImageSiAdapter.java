/*
 * Shows a grid of images, each with a thumbnail, a formatted file size and a checkbox bound to the
 * ImageTime's selected flag. Tapping the image toggles the checkbox. Each checkbox change writes
 * the flag back into the ImageTime and hands the whole list to the IMediaItemClickListener.
 * Because setData keeps the caller's list, the ImageTime objects are shared with whoever supplied
 * them, such as the groups in ImageItemAdapter.
 */
package com.common.resclean.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.resclean.R;
import com.common.resclean.utils.FileUtil;
import com.common.resclean.utils.ImageDisplay;
import com.live.appbase.common.ImageTime;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public   class ImageSiAdapter extends RecyclerView.Adapter<ImageSiAdapter.IIAViewHolder> {

    private Context mContext;
    private ArrayList<ImageTime> fileInfo = new ArrayList<ImageTime>();


    private IMediaItemClickListener mIMediaItemClickListener;

    public ImageSiAdapter(Context context, int itemLayoutRes, int type) {
        mContext = context;
    }


    /**
     * Replaces the list without any notify call, so the caller must refresh the view.
     */
    public void setData(ArrayList<ImageTime> imageTimes) {
        this.fileInfo = imageTimes;
    }
    public ArrayList<ImageTime> getData() {
        return fileInfo;
    }

    /**
     * Appends one item and then forces a full rebind.
     */
    public void setData(ImageTime imageTime) {
        fileInfo.add(imageTime);
        notifyItemInserted(fileInfo.size());
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public IIAViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_photosi, viewGroup, false);
        return new IIAViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull IIAViewHolder iiaViewHolder, int i) {
        // 将数据绑定到 View 上
        ImageTime itemData = fileInfo.get(i);
        bind(iiaViewHolder, itemData,i);
    }


    @Override
    public int getItemCount() {
        return fileInfo.size();
    }


    static class IIAViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        CheckBox  photosiCheck;
        TextView photosiSize;
        public IIAViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_imagesi);
            photosiSize = itemView.findViewById(R.id.photosi_size);
            photosiCheck = itemView.findViewById(R.id.photosi_check);
        }
    }


    public void bind(final IIAViewHolder viewHolder, final ImageTime itemData, final int position) {

            ImageDisplay.INSTANCE.display(viewHolder.ivImage, itemData.getFilePath(), 2, 0);
        // 复用的 ViewHolder 先移除旧监听，避免 setChecked 回调到上一个条目
        viewHolder.photosiCheck.setOnCheckedChangeListener(null);
        // The checkbox state always comes from the model, so a recycled row shows this item's
        // selection rather than the previous one's.
        viewHolder.photosiCheck.setChecked(itemData.isSelected());
        viewHolder.photosiSize.setText(FileUtil.Companion.formetFileSizes(itemData.getImageLength()));
        viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggling the checkbox here fires its change listener below, so an image tap
                    // and a checkbox tap follow the same path.
                    if(viewHolder.photosiCheck.isChecked()) {
                        viewHolder.photosiCheck.setChecked(false);
                    }else{
                        viewHolder.photosiCheck.setChecked(true);
                    }
                }
        });
            viewHolder.photosiCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    itemData.setSelected(isChecked);
                    // itemData is the object already held at the position captured at bind time,
                    // so this stores the same reference; setSelected has already recorded the
                    // change.
                    fileInfo.set(position,itemData);
                    if (mIMediaItemClickListener != null) {
                        // The full list is reported, selected and unselected items alike, and the
                        // receiver filters by isSelected. The listener field is read at change
                        // time, so setting it after binding still works.
                        mIMediaItemClickListener.onMediaDel(fileInfo);
                    }
                }
        });
    }



    public void setIMediaItemClickListener(IMediaItemClickListener iMediaItemClickListener) {

        mIMediaItemClickListener = iMediaItemClickListener;
    }

    public interface IMediaItemClickListener {

        void onMediaDel(@NotNull ArrayList<ImageTime> medias);
    }
}
