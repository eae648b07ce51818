/*
 * Binds an item's title plus three pictures, one per image view, taken from getImages(data, 3).
 * That call uses the small images only when at least three exist and otherwise uses the large
 * ones.
 */
package com.fenvelia.tuwen.cpu;

import android.view.View;
import android.widget.ImageView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.Glide;
import com.fenvelia.tuwen.R;

import java.util.List;

/**
 * 三图条目：标题下并排三张图
 */
public class ThreePicsViewHolder extends AbstractViewHolder {
    private ImageView[] images;

    public ThreePicsViewHolder(View itemView) {
        super(itemView);
        images = new ImageView[]{
                itemView.findViewById(R.id.cpu_image1),
                itemView.findViewById(R.id.cpu_image2),
                itemView.findViewById(R.id.cpu_image3)};
    }

    /**
     * NewsAdapter gives this layout only to items with at least three images.
     */
    @Override
    public void initWidgetWithData(IBasicCPUData data, int position, String type) {
        super.initWidgetWithData(data, position, type);
        List<String> urls = getImages(data, 3);
        for (int i = 0; i < images.length; i++) {
            // Needs a non-null list with at least three urls; url i goes into image view i.
            Glide.with(itemView).load(urls.get(i)).into(images[i]);
        }
    }
}
