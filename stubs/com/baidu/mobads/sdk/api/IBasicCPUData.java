/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk), which is not served.
 * One item of the content feed; handleClick opens its content page.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getType();
    String getTitle();
    List<String> getImageUrls();
    List<String> getSmallImageUrls();
    String getVUrl();
    String getHotWord();
    void handleClick(View view);
}
