package com.fenvelia.tuwen.cpu;

import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.fenvelia.tuwen.R;
import com.fenvelia.tuwen.base.app.AppApplication;
import com.fenvelia.tuwen.view.ZhCpuVideoView;

/**
 * 视频条目：标题和内容联盟的视频播放器
 */
public class VideoViewHolder extends AbstractViewHolder {
    private ZhCpuVideoView video;

    public VideoViewHolder(View itemView) {
        super(itemView);
        video = itemView.findViewById(R.id.cpu_video);
    }

    @Override
    public void initWidgetWithData(IBasicCPUData data, int position, String type) {
        super.initWidgetWithData(data, position, type);
        video.setVideoConfig(data);
    }

    /**
     * Applies the app-wide mute setting to the video's sound.
     */
    public void setMusic() {
        video.setMute(AppApplication.Companion.getIS_MUTE());
    }

    /**
     * Silences the video, e.g. when its page is hidden.
     */
    public void pause() {
        video.setMute(true);
    }
}
