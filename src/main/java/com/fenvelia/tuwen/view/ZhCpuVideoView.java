package com.fenvelia.tuwen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.baidu.mobads.sdk.api.CpuVideoView;
import com.baidu.mobads.sdk.api.IBasicCPUData;

/**
 * Video player view that turns sound on after its video config is set and each time it is attached
 * to a window, while setMute lets callers change it in between. Every call goes through the
 * inherited mVideoView and is skipped while that player is null.
 */
public class ZhCpuVideoView extends CpuVideoView {

    String TAG = "ZhCpuVideoView";

    public ZhCpuVideoView(Context context) {
        super(context);
    }

    public ZhCpuVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhCpuVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVideoConfig(IBasicCPUData cpuData) {
        // The unmute runs after the superclass has handled the config, and only if mVideoView is
        // not null at that point.
        super.setVideoConfig(cpuData);

        if (mVideoView != null) {
            mVideoView.setVideoMute(false);
        }
    }

    /**
     * Mutes or unmutes the player; does nothing before the player exists.
     */
    public void setMute(boolean mute) {
        if (mVideoView != null) {
            mVideoView.setVideoMute(mute);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i(TAG, "onAttachedToWindow: ");
        // Each reattach unmutes again, so a mute set through setMute does not survive the view
        // being detached and reattached.
        if (mVideoView != null) {
            mVideoView.setVideoMute(false);
        }
    }
}
