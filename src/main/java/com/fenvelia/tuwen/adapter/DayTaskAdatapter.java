/*
 * Binds each coin task row: Glide loads the icon, the name and remark fill two text views, a
 * progress bar shows the finished count against the total, and a claim button takes its text,
 * background and click from the status code. With status 1, a click is routed by task name. It
 * either posts a MainUiEventBus with a code string to the default EventBus or, for one task, calls
 * the hb_onclicklistener callback that the host sets beforehand. Any other status shows the "come
 * back tomorrow" look with no click action.
 */
package com.fenvelia.tuwen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvelia.tuwen.R;
import com.fenvelia.tuwen.data.CoinTaskBean;
import com.fenvelia.tuwen.eventbus.MainUiEventBus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.EventBus;

public class DayTaskAdatapter extends BaseQuickAdapter<CoinTaskBean, BaseViewHolder> {
    /**
     * Glide uses this context to scope the icon loads.
     */
    Context context;
    /**
     * Public and of Kotlin function type, so Kotlin callers can assign a lambda to it.
     */
    public Function1<View, Unit> hb_onclicklistener;

    public void setHb_onclicklistener(Function1<View, Unit> hb_onclicklistener) {
        this.hb_onclicklistener = hb_onclicklistener;
    }

    public DayTaskAdatapter(Context context, List<CoinTaskBean> data) {
        super(R.layout.item_daytask, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, CoinTaskBean coinTaskBean) {
        Glide.with(context).load(coinTaskBean.getIcon()).into((ImageView) baseViewHolder.getView(R.id.iv_task));
        TextView tv_title = baseViewHolder.getView(R.id.tv_title);
        TextView textView = baseViewHolder.getView(R.id.iv_remake);
        TextView tv_lingqu = baseViewHolder.getView(R.id.tv_lingqu);
        // Concatenating with an empty string hands setText a String whatever the remark's type; a
        // null remark would show as the text null.
        textView.setText("" + coinTaskBean.getRemark());

        ProgressBar progressbar = (ProgressBar) baseViewHolder.getView(R.id.progressbar);
        tv_title.setText(coinTaskBean.getName());
        // The bar's max is the task's target count and its progress is the finished count. With 3
        // and 2 the bar is two thirds full, and ProgressBar clamps a finished count above the
        // target to a full bar.
        progressbar.setMax(coinTaskBean.getTaskNum());
        progressbar.setProgress(coinTaskBean.getFinishNum());

        // Only status code 1 makes the button claimable; every other value takes the else branch.
        if (coinTaskBean.getStatusCode() == 1) {
            tv_lingqu.setText("去领取");
            tv_lingqu.setBackgroundResource(R.mipmap.bg_tasklingqu_yes);
            tv_lingqu.setOnClickListener(view -> {
                // Tasks are matched by exact name. A name not listed falls to default, and the
                // click does nothing.
                switch (coinTaskBean.getName()) {
                    case "看头条":
                        EventBus.getDefault().post(new MainUiEventBus("5"));
                        break;
                    case "看视频":
                        EventBus.getDefault().post(new MainUiEventBus("6"));
                        break;
                    case "天天红包":
                        // If no callback was set, this task's click does nothing.
                        if (null != hb_onclicklistener) {
                            hb_onclicklistener.invoke(view);
                        }
                        break;
                    case "手机提速":
                        EventBus.getDefault().post(new MainUiEventBus("2"));
                        break;
                    case "美化照片":
                        EventBus.getDefault().post(new MainUiEventBus("7"));
                        break;
                    default:
                        break;
                }
            });
        } else {
            tv_lingqu.setText("明日再来");
            tv_lingqu.setBackgroundResource(R.mipmap.bg_task_lingquno);
            // Recycled views may still carry the listener of a claimable task
            tv_lingqu.setOnClickListener(null);
        }
    }

}
