/*
 * Shows a list of WxRes entries in a RecyclerView, one row per entry, with its name, friendly
 * time, formatted size and a checkbox. getItemCount and onBindViewHolder read the list the adapter
 * holds, and setData either swaps that list or appends one entry to it. A click on a row flips
 * both the checkbox and the entry's selected flag, so the selection lives on the WxRes objects and
 * can be read back through getData.
 */
package com.common.resclean.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.resclean.R;
import com.common.resclean.utils.DateUtils;
import com.common.resclean.utils.FileUtil;
import com.live.appbase.common.WxRes;

import java.util.ArrayList;

public class WxResCacheAdapter extends RecyclerView.Adapter<WxResCacheAdapter.IIAViewHolder> {
    private Context mContext;
    /**
     * getItemCount and onBindViewHolder read this list; it starts empty, so the adapter reports
     * zero rows until setData is called.
     */
    private ArrayList<WxRes> wxRess = new ArrayList<>();
    private IWxResItemClickListener mIWxResItemClickListener;

    public WxResCacheAdapter(Context context, int itemLayoutRes, int type) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list object itself, so any later change the caller makes to it is what
     * the adapter reads and what getData returns.
     */
    public void setData(ArrayList<WxRes> data) {
        wxRess = data;
    }

    public ArrayList<WxRes> getData() {
        return wxRess;
    }

    /**
     * Appends one entry to the current backing list, which may be a list handed in earlier through
     * the other setData.
     */
    public void setData(WxRes data) {
        wxRess.add(data);
        notifyItemInserted(wxRess.size());
        notifyDataSetChanged();
    }

    @Override
    public IIAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is not consulted.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wx_res_cache, parent, false);
        return new IIAViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IIAViewHolder holder, int position) {
        bind(holder, wxRess.get(position), position);
    }

    @Override
    public int getItemCount() {
        return wxRess.size();
    }

    static class IIAViewHolder extends RecyclerView.ViewHolder {
        ImageView wxResLogo;
        TextView wx_res_title;
        ConstraintLayout wx_res_layout;
        CheckBox item_cache_wx_res_check;
        TextView item_cache_wx_res_time;
        TextView item_cache_wx_res_length;

        public IIAViewHolder(View itemView) {
            super(itemView);
            wxResLogo = itemView.findViewById(R.id.item_cache_wx_res_logo);
            wx_res_layout = itemView.findViewById(R.id.item_cache_wx_res_layout);
            wx_res_title = itemView.findViewById(R.id.item_cache_wx_res_title);
            item_cache_wx_res_check = itemView.findViewById(R.id.item_cache_wx_res_check);
            item_cache_wx_res_time = itemView.findViewById(R.id.item_cache_wx_res_time);
            item_cache_wx_res_length = itemView.findViewById(R.id.item_cache_wx_res_length);
        }
    }

    /**
     * Fills one recycled row from the entry; the checkbox is set from isSelected on every bind, so
     * a reused holder never keeps the previous row's tick.
     */
    public void bind(final IIAViewHolder viewHolder, final WxRes fileData, final int position) {
        viewHolder.wx_res_title.setText(fileData.getResName());
        String formatTime = DateUtils.getFriendlyTime(fileData.getTime());
        viewHolder.item_cache_wx_res_time.setText(formatTime);
        String formatLength = FileUtil.Companion.formetFileSizes(fileData.getResLength());
        viewHolder.item_cache_wx_res_length.setText(formatLength);
        viewHolder.item_cache_wx_res_check.setChecked(fileData.isSelected());
        viewHolder.wx_res_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox's current state decides which way the flip goes, and the entry's
                // flag is set to match the new state.
                if (viewHolder.item_cache_wx_res_check.isChecked()) {
                    viewHolder.item_cache_wx_res_check.setChecked(false);
                    fileData.setSelected(false);
                } else {
                    viewHolder.item_cache_wx_res_check.setChecked(true);
                    fileData.setSelected(true);
                }
                // Writes the entry back at the position captured when this row was bound.
                wxRess.set(position, fileData);
            }
        });
    }

    public void setIWxResItemClickListener(IWxResItemClickListener mIWxResItemClickListener) {
        this.mIWxResItemClickListener = mIWxResItemClickListener;
    }

    public interface IWxResItemClickListener {
        void onWxRes(WxRes wxRes);
    }
}
