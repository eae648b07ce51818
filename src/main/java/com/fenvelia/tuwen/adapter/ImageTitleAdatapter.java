/*
 * Shows one section title as a single item in a vlayout DelegateAdapter. onCreateLayoutHelper
 * gives it a one-column grid, onCreateViewHolder builds the TextView in code, and onBindViewHolder
 * puts the fixed title into it.
 */
package com.fenvelia.tuwen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 分区标题：一行文字，占满宽度
 */
public class ImageTitleAdatapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    String title;
    Context context;

    public ImageTitleAdatapter(String title, Context context) {
        this.title = title;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A one-column grid makes the title span the full width.
        return new GridLayoutHelper(1);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // Converts 12dp to pixels, so a density of 2.0 gives 24px of padding on each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextColor(Color.BLACK);
        // RecyclerView.LayoutParams match the RecyclerView parent, and MATCH_PARENT width lets the
        // title row fill the grid cell.
        textView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(title);
    }

    @Override
    public int getItemCount() {
        // The section always has exactly one row, the title.
        return 1;
    }

    /**
     * The DelegateAdapter keeps item types as given, so each section type needs its own number
     * (the header uses 3).
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }
}
