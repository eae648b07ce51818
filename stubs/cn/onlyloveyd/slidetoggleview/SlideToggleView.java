/*
 * Stand-in for the SlideToggleView library (cn.onlyloveyd.slidetoggleview), which is not served.
 * The code only holds the view (no listener is set), so it is a plain FrameLayout.
 */
package cn.onlyloveyd.slidetoggleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlideToggleView extends FrameLayout {
    public SlideToggleView(Context context) {
        super(context);
    }

    public SlideToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
