/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk), which is not served.
 * The feed's video view: setVideoConfig puts a plain black player placeholder in it; nothing is played.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CpuVideoView extends FrameLayout {

    protected VideoPlayer mVideoView;

    public CpuVideoView(Context context) {
        super(context);
    }

    public CpuVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CpuVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoConfig(IBasicCPUData data) {
        if (mVideoView == null) {
            mVideoView = new VideoPlayer(getContext());
            addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mVideoView.setVideoMute(true);
    }

    public static class VideoPlayer extends View {
        private boolean mute;

        public VideoPlayer(Context context) {
            super(context);
            setBackgroundColor(Color.BLACK);
        }

        public void setVideoMute(boolean mute) {
            this.mute = mute;
        }

        public boolean isVideoMute() {
            return mute;
        }
    }
}
