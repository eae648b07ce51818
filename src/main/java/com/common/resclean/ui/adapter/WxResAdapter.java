/*
 * Lists WxRes entries as rows of logo, name and formatted size from the item_wx_res layout. A tap
 * on a row becomes a call to IWxResItemClickListener with that entry's type string. The list given
 * to setData is held by reference.
 */
package com.common.resclean.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.common.resclean.R;
import com.common.resclean.utils.FileUtils;
import com.live.appbase.common.WxRes;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public   class WxResAdapter extends RecyclerView.Adapter<WxResAdapter.IIAViewHolder> {

    private Context mContext;
    private ArrayList<WxRes> wxRess = new ArrayList<>();


    private IWxResItemClickListener mIWxResItemClickListener;

    public WxResAdapter(Context context, int itemLayoutRes, int type) {
        mContext = context;
    }


    /**
     * No notify call is made here, so the caller must refresh the RecyclerView after replacing the
     * list.
     */
    public void setData(ArrayList<WxRes> wxRess) {
        this.wxRess = wxRess;
    }

    /**
     * Appends one entry and forces a full rebind.
     */
    public void setData(WxRes wxRes) {
        wxRess.add(wxRes);
        notifyItemInserted(wxRess.size());
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public IIAViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_wx_res, viewGroup, false);
        return new IIAViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull IIAViewHolder iiaViewHolder, int i) {
        // 将数据绑定到 View 上
        WxRes itemData = wxRess.get(i);
        bind(iiaViewHolder, itemData);
    }


    @Override
    public int getItemCount() {
        return wxRess.size();
    }


    static class IIAViewHolder extends RecyclerView.ViewHolder {

        ImageView wxResLogo;
        ConstraintLayout wx_res_layout;
        TextView wx_res_title;
        TextView wx_res_right;
        public IIAViewHolder(@NonNull View itemView) {
            super(itemView);
            wxResLogo = itemView.findViewById(R.id.wx_res_logo);
            wx_res_layout = itemView.findViewById(R.id.wx_res_layout);
            wx_res_title = itemView.findViewById(R.id.wx_res_title);
            wx_res_right = itemView.findViewById(R.id.wx_res_right);
        }
    }


    public void bind(IIAViewHolder viewHolder, final WxRes itemData) {
             // getResLogo is used as a drawable resource id, so it must name a valid resource.
             viewHolder.wxResLogo.setImageResource(itemData.getResLogo());
        viewHolder.wx_res_title.setText( itemData.getResName());

        String mtxt = FileUtils.formetFileSize(itemData.getResLength());
        // When FileUtils.formetFileSize returns an empty string, the row shows the fixed text 未发现
        // (not found) instead of a blank.
        if(mtxt.isEmpty()){
            mtxt = "未发现";
        }
        viewHolder.wx_res_right.setText(mtxt);
        viewHolder.wx_res_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at tap time, so it may be set after binding. With no
                // listener set, the tap does nothing.
                if (mIWxResItemClickListener != null) {
                    mIWxResItemClickListener.onWxRes(itemData.getType());
                }
            }
        });
    }



    public void setIWxResItemClickListener(IWxResItemClickListener iWxResItemClickListener) {

        mIWxResItemClickListener = iWxResItemClickListener;
    }

    /**
     * Receives the type string of the tapped entry, taken from WxRes.getType.
     */
    public interface IWxResItemClickListener {

        void onWxRes(@NotNull String type);
    }
}
