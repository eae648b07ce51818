/*
 * Binds an item's title through the base class plus at most one picture. getImages(data, 1)
 * prefers the small images, and when neither list holds a picture the image view is hidden.
 */
package com.fenvelia.tuwen.cpu;

import android.view.View;
import android.widget.ImageView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.Glide;
import com.fenvelia.tuwen.R;

import java.util.List;

/**
 * 单图条目；没有图片的条目也用它，只显示标题
 */
public class OnePicViewHolder extends AbstractViewHolder {
    private ImageView image;

    public OnePicViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.cpu_image1);
    }

    @Override
    public void initWidgetWithData(IBasicCPUData data, int position, String type) {
        super.initWidgetWithData(data, position, type);
        List<String> images = getImages(data, 1);
        if (images == null || images.isEmpty()) {
            image.setVisibility(View.GONE);
        } else {
            // Visibility is set back because a recycled holder may have hidden the image for an
            // earlier item.
            image.setVisibility(View.VISIBLE);
            Glide.with(itemView).load(images.get(0)).into(image);
        }
    }
}
