package com.fenvelia.tuwen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvelia.tuwen.R;
import com.fenvelia.tuwen.data.ImagesBean;

import java.util.List;

/**
 * 素材网格：每格一张素材图，点击交给 ImageOnclickListenr
 */
public class ImageAdatapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    Context context;
    LayoutHelper layoutHelper;
    List<ImagesBean> list;
    ImageOnclickListenr imageOnclickListenr;

    public interface ImageOnclickListenr {
        /**
         * @param imagesBean null when the click does not come from a grid item
         */
        void onItemClick(int index, ImagesBean imagesBean, String title);
    }

    public ImageAdatapter(Context context, LayoutHelper layoutHelper, List<ImagesBean> list, ImageOnclickListenr imageOnclickListenr) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.list = list;
        this.imageOnclickListenr = imageOnclickListenr;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_makeimage, parent, false));
    }

    /**
     * A grid tap passes the position, the item and the title of the grid's section.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ImagesBean imagesBean = list.get(position);
        holder.getView(R.id.seach).setVisibility(View.GONE);
        Glide.with(context).load(imagesBean.getImagePath()).into((ImageView) holder.getView(R.id.imageview));
        holder.itemView.setOnClickListener(v -> imageOnclickListenr.onItemClick(position, imagesBean, "热门素材"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The DelegateAdapter keeps item types as given, so each section type needs its own number
     * (the header uses 3).
     */
    @Override
    public int getItemViewType(int position) {
        return 2;
    }
}
