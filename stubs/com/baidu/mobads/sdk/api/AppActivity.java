/*
 * Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk), which is not served.
 * The SDK's content page, opened by IBasicCPUData.handleClick: the item's title and text on a plain page.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class AppActivity extends Activity {

    static final String TITLE = "title";
    static final String TEXT = "text";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(40, 40, 40, 40);
        TextView title = new TextView(this);
        title.setTextSize(22);
        title.setText(getIntent().getStringExtra(TITLE));
        TextView text = new TextView(this);
        text.setTextSize(18);
        text.setText(getIntent().getStringExtra(TEXT));
        page.addView(title);
        page.addView(text);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(page);
        setContentView(scroll);
    }
}
