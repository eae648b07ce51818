/*
 * Backs a list of search hot words. The caller replaces the whole list through addHotData, and
 * getView builds or reuses a plain TextView for each row. A tap hands that row's IBasicCPUData and
 * view to the registered OnClickCallBack, and getRandomHotKey draws a word from the same list.
 */
package com.fenvelia.tuwen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 搜索热词列表：每行一个热词，点击交给 OnClickCallBack
 */
public class HotAdapter extends BaseAdapter {
    private Context context;
    private boolean isdark;
    private int textSize;
    private List<IBasicCPUData> hotList = new ArrayList<>();
    private OnClickCallBack onClickCallBack;

    public interface OnClickCallBack {
        void onClick(IBasicCPUData basicCPUData, View view);
    }

    /**
     * @param isdark   light text for a dark page
     * @param textSize row text size in sp
     */
    public HotAdapter(Context context, boolean isdark, int textSize) {
        this.context = context;
        this.isdark = isdark;
        this.textSize = textSize;
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    /**
     * Shows exactly the given items: the caller passes its whole list each time.
     */
    public void addHotData(List<IBasicCPUData> list) {
        // Copying means later changes to the caller's list do not show until the next call; a null
        // list throws here.
        hotList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * One hot word picked at random, or "" while the list is empty.
     */
    public String getRandomHotKey() {
        if (hotList.isEmpty()) {
            return "";
        }
        // nextInt(size) gives 0 to size-1, so with 5 words the index is 0–4.
        return hotList.get(new Random().nextInt(hotList.size())).getHotWord();
    }

    @Override
    public int getCount() {
        return hotList.size();
    }

    @Override
    public IBasicCPUData getItem(int position) {
        return hotList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        // Styling is done only when the view is first built; reused rows keep it because every row
        // has the same colour and size.
        if (textView == null) {
            textView = new TextView(context);
            // Converts 12dp to pixels, so a density of 3.0 gives 36px.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(isdark ? Color.WHITE : Color.BLACK);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        IBasicCPUData data = hotList.get(position);
        textView.setText(data.getHotWord());
        // The listener is set again on every bind so that a recycled view reports its current row.
        // The null check runs at tap time, so a callback set after binding still works.
        textView.setOnClickListener(v -> {
            if (onClickCallBack != null) {
                onClickCallBack.onClick(data, v);
            }
        });
        return textView;
    }
}
