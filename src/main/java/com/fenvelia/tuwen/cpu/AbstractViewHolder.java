package com.fenvelia.tuwen.cpu;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.fenvelia.tuwen.R;

import java.util.List;

/**
 * 内容联盟列表条目的基类：标题、背景色和字号
 */
public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
    protected TextView title;

    public AbstractViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.cpu_title);
    }

    public void initWidgetWithData(IBasicCPUData data, int position, String type) {
        title.setText(data.getTitle());
    }

    /**
     * @param bgColor    row background colour
     * @param textSizeSp title size in sp
     */
    public void setAttribute(int bgColor, int textSizeSp) {
        itemView.setBackgroundColor(bgColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
    }

    /**
     * The small images when there are at least {@code count} of them, else the large ones (may be
     * null).
     */
    protected static List<String> getImages(IBasicCPUData data, int count) {
        List<String> small = data.getSmallImageUrls();
        return small != null && small.size() >= count ? small : data.getImageUrls();
    }
}
