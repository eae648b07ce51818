/*
 * RecyclerView adapter that shows a list of IBasicCPUData items from the Baidu mobads SDK in one
 * of three row layouts. getItemViewType picks the layout from each item's type and image counts,
 * and onCreateViewHolder inflates the matching holder. onBindViewHolder then fills the holder with
 * the item and the shared background colour and text size. Holders bound to items of type video
 * are kept in a set so that paster can pause them all together.
 */
package com.fenvelia.tuwen.module.main;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.fenvelia.tuwen.R;
import com.fenvelia.tuwen.cpu.AbstractViewHolder;
import com.fenvelia.tuwen.cpu.OnePicViewHolder;
import com.fenvelia.tuwen.cpu.ThreePicsViewHolder;
import com.fenvelia.tuwen.cpu.VideoViewHolder;

import java.util.HashSet;
import java.util.List;

class NewsAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
    /**
     * Background colour and text size handed to every holder in onBindViewHolder; only
     * setStyleParam changes them.
     */
    private int bg =  Color.WHITE;
    private int textSize = 22;
    public static final int THREE_PIC_LAYOUT = 0;
    public static final int VIDEO_LAYOUT = 1;
    public static final int ONE_PIC_LAYOUT = 2;

    /**
     * The constructor stores the caller's list itself, so later changes to that list show after a
     * notify call.
     */
    private List<IBasicCPUData> nrAdList;
    private Context context;

    LayoutInflater inflater;

    /**
     * Filled during binding; this class never removes entries, and a holder that is rebound many
     * times still counts once.
     */
    HashSet<VideoViewHolder> videoViewHolders = new HashSet<>();

    public NewsAdapter(Context context, List<IBasicCPUData> nrAdList) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;

        this.nrAdList = nrAdList;
    }


    public void setStyleParam(int background, int textSize) {
        this.bg = background;
        this.textSize = textSize;
        // Rebinds the rows so the new style reaches holders already on screen through
        // setAttribute.
        this.notifyDataSetChanged();
    }

    public IBasicCPUData getItem(int position) {
        return nrAdList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        IBasicCPUData curData = getItem(position);
        String type = curData.getType();

        List<String> imageUrls = curData.getImageUrls();
        List<String> smallImageUrls = curData.getSmallImageUrls();
        // An ad gets the video layout only when its video URL is non-empty; other ads fall through
        // to the image checks.
        if (type.equals("video") || (type.equals("ad") && !TextUtils.isEmpty(curData.getVUrl()))) {
            return VIDEO_LAYOUT;
        } else if ((smallImageUrls != null && smallImageUrls.size() >= 3)
                || (imageUrls != null && imageUrls.size() >= 3)) {
            // The three-or-more test runs first, so an item with three small images and one large
            // image gets the three-picture layout.
            return THREE_PIC_LAYOUT;
        } else if ((smallImageUrls != null && smallImageUrls.size() == 1)
                || (imageUrls != null && imageUrls.size() == 1)) {
            return ONE_PIC_LAYOUT;
        } else {
            // Items with 0 or 2 images take the one-picture layout, which shows the first image
            // if there is one.
            return ONE_PIC_LAYOUT;
        }
    }


    @Override
    public int getItemCount() {
        return nrAdList.size();
    }

    @Override
    public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractViewHolder avh;

        switch (viewType) {
            case THREE_PIC_LAYOUT:
                View threePicView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cpu_item_threepics, parent, false);
                avh = new ThreePicsViewHolder(threePicView);
                break;
            case VIDEO_LAYOUT:
                View videoView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cpu_item_video2, parent, false);
                avh = new VideoViewHolder(videoView);
                break;
            case ONE_PIC_LAYOUT:
                View onePicView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cpu_item_onepic, parent, false);
                avh = new OnePicViewHolder(onePicView);
                break;
            default:
                throw new IllegalStateException("数据与布局不匹配");
        }

        return avh;
    }

    @Override
    public void onBindViewHolder(AbstractViewHolder holder, int position) {
        IBasicCPUData curData = getItem(position);
        Log.i("绑定数据", "onBindViewHolder: "+curData.getTitle());
        holder.initWidgetWithData(curData, position, curData.getType());
        holder.setAttribute(bg, textSize);

        // The cast works because every video item maps to VIDEO_LAYOUT. Ads with a video URL also
        // get a VideoViewHolder, but they are not given setMusic or added to the set.
        if (curData.getType().equals("video")) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            if (videoViewHolder != null) {
                videoViewHolder.setMusic();
            }
            videoViewHolders.add(videoViewHolder);
        }

    }

    public void paster() {
        for (VideoViewHolder videoViewHolder : videoViewHolders) {
            videoViewHolder.pause();
        }
    }

    /**
     * Ids equal positions; RecyclerView uses them only when stable ids are enabled, which this
     * class does not do.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
