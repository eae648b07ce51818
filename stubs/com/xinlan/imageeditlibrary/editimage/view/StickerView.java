/*
 * Stand-in for the imageeditlibrary module (com.xinlan.imageeditlibrary), which is not served.
 * Holds the added bitmaps, each drawn at its own place (scaled down to fit the view, centred when
 * added); a finger drags the one it touches, which gets a border until removeBorder().
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final List<RectF> places = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF current;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3);
        border.setColor(Color.WHITE);
    }

    /** Adds a bitmap in the middle of the view; null is ignored. */
    public void addBitImage(Bitmap bitmap) {
        if (bitmap == null) return;
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        if (getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(1f, Math.min(getWidth() / w, getHeight() / h));
            w *= scale;
            h *= scale;
        }
        float left = Math.max(0, (getWidth() - w) / 2);
        float top = Math.max(0, (getHeight() - h) / 2);
        RectF place = new RectF(left, top, left + w, top + h);
        bitmaps.add(bitmap);
        places.add(place);
        current = place;
        invalidate();
    }

    /** Drops the border, e.g. before the view is drawn into a picture. */
    public void removeBorder() {
        current = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < bitmaps.size(); i++) {
            canvas.drawBitmap(bitmaps.get(i), null, places.get(i), paint);
        }
        if (current != null) {
            canvas.drawRect(current, border);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = null;
                for (int i = places.size() - 1; i >= 0; i--) {
                    if (places.get(i).contains(x, y)) {
                        current = places.get(i);
                        break;
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.offset(x - lastX, y - lastY);
                    invalidate();
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
