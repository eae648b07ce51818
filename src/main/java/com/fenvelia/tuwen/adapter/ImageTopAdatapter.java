/*
 * A single-row vlayout section that inflates item_image_top as a static header: a one-column
 * GridLayoutHelper lays it out, getItemCount fixes the count at one, and binding does nothing
 * because the row has no data.
 */
package com.fenvelia.tuwen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.live.appbase.adapter.BaseViewHolder;
import com.fenvelia.tuwen.R;

public class ImageTopAdatapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    Context context;

    public ImageTopAdatapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new GridLayoutHelper(1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_top, null, false));
    }

    /**
     * Left empty because the header's content comes entirely from its layout.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position in this section reports view type 3, which the RecyclerView uses to pick
        // and reuse its holders.
        return 3;
    }
}
