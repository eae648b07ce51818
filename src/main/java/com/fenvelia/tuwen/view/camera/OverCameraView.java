/*
 * Transparent overlay View for touch-to-focus. setTouchFoucusRect draws a green square around the
 * touch point, turns it into a camera focus area and starts auto focus with the caller's callback.
 * The square shows only while mTouchFocusRect is set and isFoucuing is true, so the caller hides
 * it with setFoucuing(false) or disDrawTouchFocusRect.
 */
package com.fenvelia.tuwen.view.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机预览上的透明层，画出触摸对焦的框
 */
public class OverCameraView extends View {
    /**
     * Half the side of the focus square, in px.
     */
    private static final int HALF_SIZE = 100;
    private final Paint mPaint = new Paint();
    private Rect mTouchFocusRect;
    /**
     * Only true lets onDraw paint the square; setFoucuing changes it without redrawing.
     */
    private boolean isFoucuing;

    public OverCameraView(Context context) {
        super(context);
        mPaint.setColor(Color.GREEN);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
    }

    /**
     * Draws the square around (x, y) and asks the camera to focus there. The camera's focus area
     * uses -1000..1000 coordinates over the preview, so the square is mapped onto that range.
     */
    public void setTouchFoucusRect(Camera camera, Camera.AutoFocusCallback autoFocusCallback, float x, float y) {
        // Square in view pixels, 200 px per side, centred on the touch; it may reach past the
        // view's edges.
        mTouchFocusRect = new Rect((int) (x - HALF_SIZE), (int) (y - HALF_SIZE), (int) (x + HALF_SIZE), (int) (y + HALF_SIZE));
        // Maps pixels to -1000..1000 as x * 2000 / width - 1000: on a 1000 px wide view, left 300
        // gives -400. clamp keeps a square that crosses the border inside the range.
        Rect area = new Rect(
                clamp(mTouchFocusRect.left * 2000 / getWidth() - 1000),
                clamp(mTouchFocusRect.top * 2000 / getHeight() - 1000),
                clamp(mTouchFocusRect.right * 2000 / getWidth() - 1000),
                clamp(mTouchFocusRect.bottom * 2000 / getHeight() - 1000));
        Camera.Parameters parameters = camera.getParameters();
        // A device reporting no focus areas still gets the focus mode and autoFocus, only without
        // the area.
        if (parameters.getMaxNumFocusAreas() > 0) {
            List<Camera.Area> areas = new ArrayList<>();
            areas.add(new Camera.Area(area, 1000));
            parameters.setFocusAreas(areas);
        }
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        camera.setParameters(parameters);
        // Cancelling first ends a focus still in progress before the new autoFocus.
        camera.cancelAutoFocus();
        camera.autoFocus(autoFocusCallback);
        isFoucuing = true;
        invalidate();
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }

    public void setFoucuing(boolean foucuing) {
        isFoucuing = foucuing;
    }

    /**
     * 清除对焦框
     */
    public void disDrawTouchFocusRect() {
        // Clears the square but leaves isFoucuing as it is.
        mTouchFocusRect = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTouchFocusRect != null && isFoucuing) {
            canvas.drawRect(mTouchFocusRect, mPaint);
        }
    }
}
