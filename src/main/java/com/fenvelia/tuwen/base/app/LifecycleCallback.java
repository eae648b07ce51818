/*
 * Tracks whether the app is in the foreground by counting started and stopped activities, and
 * overlays a JiangLiView on the Baidu ad activity while that activity is resumed.
 * onActivityStarted and onActivityStopped adjust one shared counter and report the foreground
 * state to AppApplication. When the counter falls to zero, the side-exit flag in AppKeepingService
 * is also set to -1. onActivityResumed stores the ad activity's content view and adds the overlay,
 * and onActivityPaused stops the overlay, removes it and drops the reference, so the next resume
 * builds a new one.
 */
package com.fenvelia.tuwen.base.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenvelia.tuwen.R;
import com.fenvelia.tuwen.out.AppKeepingService;
import com.fenvelia.tuwen.view.JiangLiView;

public class LifecycleCallback implements Application.ActivityLifecycleCallbacks  {

    private  CountDownTimer countDownTimer;
    /**
     * Content view of the last resumed ad activity; addView and removeContentView act on it and do
     * nothing while it is null.
     */
    private  ViewGroup contentView;

    private  JiangLiView jiangLiView_news;
    private String TAG = "LifecycleCallback";


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.i(TAG, "onActivityCreated: "+activity.getLocalClassName());
    }

    /**
     * Each start adds one and each stop takes one away, so the app counts as in the background
     * only when this returns to zero.
     */
    private int refCount = 0;//引用计数。

    @Override
    public void onActivityStarted(Activity activity) {
        Log.i(TAG, "onActivityStarted: "+activity.getLocalClassName());
        refCount++;
        if (refCount > 0){
            //APP位于前台
            AppApplication.setAppISBackGround(false);
            Log.i(TAG, "onActivityStopped: APP位于前台");
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.i(TAG, "onActivityResumed: "+activity.getLocalClassName());
        if(activity.getLocalClassName().equals("com.baidu.mobads.sdk.api.AppActivity")){
            contentView = activity.findViewById(android.R.id.content);
            // A match for R.id.cont_jiangli means an overlay is already present, so nothing is
            // added again.
            View jiangliview = contentView.findViewById(R.id.cont_jiangli);

            if(jiangliview == null){
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Places the overlay 300 px below the top and 20 px from the left of the content
                // view.
                params.topMargin = 300;
                params.leftMargin = 20;

                if (jiangLiView_news == null)
                    jiangLiView_news = new JiangLiView(activity);

                addView(jiangLiView_news, params);
            }

            if (jiangLiView_news != null)
                jiangLiView_news.startView();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.i(TAG, "onActivityPaused: " + activity.getLocalClassName());

        if(activity.getLocalClassName().equals("com.baidu.mobads.sdk.api.AppActivity")){

            if(jiangLiView_news != null){
                Log.i(TAG, "onActivityPaused: " + activity);
                jiangLiView_news.stop();
            }
            // Runs even when the overlay is null, because removeContentView ignores a null child.
            removeContentView(jiangLiView_news);
            jiangLiView_news = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

        Log.i(TAG, "onActivityStopped: "+activity.getLocalClassName());
        refCount--;
        if (refCount == 0){
            //切到后台了
            AppKeepingService.Companion.setSideExitFlag(-1);
            AppApplication.setAppISBackGround(true);
            Log.i(TAG, "onActivityStopped: APP位于后台");

        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.i(TAG, "onActivitySaveInstanceState: "+activity.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.i(TAG, "onActivityDestroyed: "+activity.getLocalClassName());
    }

    /**
     * A null view or a missing stored container makes this a no-op.
     */
    public void addView(View view, ViewGroup.LayoutParams params) {
        if (view == null)
            return;
        if (contentView == null)
            return;
        contentView.addView(view, params);
    }


    public void removeContentView(View child) {
        if (contentView == null || child == null)
            return;
        contentView.removeView(child);
    }

}
