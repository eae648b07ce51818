/*
 * Lists image groups, one row per ImageTimes, each showing a time header above a nested
 * three-column grid driven by its own ImageSiAdapter. Selection reports from every inner grid are
 * merged into mediasArrayList, and the merged list is passed to the IMediaItemGClickListener set
 * on this adapter. setData swaps in new groups and clears the merged list.
 */
package com.common.resclean.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.resclean.R;
import com.common.resclean.utils.DateUtils;
import com.live.appbase.common.ImageTime;
import com.live.appbase.common.ImageTimes;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashSet;

public   class ImageItemAdapter extends RecyclerView.Adapter<ImageItemAdapter.IIAViewHolder> {

    private HashSet<Long> fileInfoTime = new HashSet<Long>();

    private ArrayList<ImageTimes> fileInfo = new ArrayList<ImageTimes>();

    private Activity mContext;
    ImageSiAdapter imageAdapter;
    private IMediaItemGClickListener mIMediaItemGClickListener;
    private ArrayList<ImageTime> mediasArrayList = new ArrayList<>();

    public ImageItemAdapter(Activity context, int itemLayoutRes, int type) {
        mContext = context;
    }
    public ArrayList<ImageTimes> getData() {
        return fileInfo;
    }
    /**
     * Holds the caller's list by reference and does not notify, so the caller must refresh the
     * RecyclerView.
     */
    public void setData(ArrayList<ImageTimes> imageTimes) {
        this.fileInfo = imageTimes;
        mediasArrayList.clear();
        Log.i("APhotos", "bind:size:"+imageTimes.size());
    }


    @NonNull
    @Override
    public IIAViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_album_photos, viewGroup, false);
        return new IIAViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull IIAViewHolder iiaViewHolder, int i) {
        // 将数据绑定到 View 上
        GridLayoutManager layoutManager = new GridLayoutManager(iiaViewHolder.photosRecycler.getContext(), 3);
        iiaViewHolder.photosRecycler.setLayoutManager(layoutManager);
        // A new layout manager and inner adapter are made on every bind, so the field imageAdapter
        // points only at the most recently bound row's grid.
        imageAdapter = new ImageSiAdapter(mContext, R.layout.item_photo, 0);
        ArrayList<ImageTime> images = fileInfo.get(i).getImageTimes();
        imageAdapter.setData(images);
        iiaViewHolder.photosRecycler.setAdapter(imageAdapter);
        imageAdapter.setIMediaItemClickListener(new ImageSiAdapter.IMediaItemClickListener() {
            @Override
            public void onMediaDel(@NotNull ArrayList<ImageTime> medias) {
                // The inner adapter reports its whole list, selected or not, so listeners must
                // read isSelected. The list is added only when some element is not yet in
                // mediasArrayList, so re-reporting an unchanged group adds nothing.
                if(!mediasArrayList.containsAll(medias)){
                    mediasArrayList.addAll(medias);
                }
                if (mIMediaItemGClickListener != null) mIMediaItemGClickListener.onMediaDel(mediasArrayList);
            }
        });
        // An empty group hides its header, though the row itself stays.
        if(images.size()<=0){
            iiaViewHolder.tvTimeHeader.setVisibility(View.GONE);
        }else{
            iiaViewHolder.tvTimeHeader.setVisibility(View.VISIBLE);
        }
        Long mtime = fileInfo.get(i).getTime();
        // getTime is treated as seconds and converted to milliseconds, so 90 becomes 90000. A null
        // time throws here when it is unboxed.
        String str = DateUtils.getFriendlyTime(mtime*1000);
        iiaViewHolder.tvTimeHeader.setText(str);

  }


    @Override
    public int getItemCount() {
        return fileInfo.size();
    }


    static class IIAViewHolder extends RecyclerView.ViewHolder {

        TextView tvTimeHeader;
        RecyclerView photosRecycler;
        public IIAViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTimeHeader = itemView.findViewById(R.id.tv_time_header);
            photosRecycler = itemView.findViewById(R.id.item_photos_recycler);


        }
    }
    /**
     * The listener field is read when a selection changes, so setting it after binding still takes
     * effect.
     */
    public void setIMediaItemClickListener(IMediaItemGClickListener iMediaItemClickListener) {

        mIMediaItemGClickListener = iMediaItemClickListener;
    }
    public interface IMediaItemGClickListener {

        void onMediaDel(@NotNull ArrayList<ImageTime> medias);
    }

    public void bind(IIAViewHolder viewHolder, final ImageTimes itemData) {

    }

}
