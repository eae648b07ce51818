/*
 * Passes each touch event the RecyclerView offers to one GestureDetector, which decides the
 * gesture. The gesture callbacks then map its coordinates to the row under the finger. The
 * detector is created on the first event, because its context comes from the RecyclerView.
 * recyclerView is updated on every event, so rows are looked up in the view that sent the event.
 */
package com.fenvelia.tuwen.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps, long presses and double taps on RecyclerView rows with the row's adapter position.
 * Touches outside any row are not reported. The touch is never consumed, so rows still get it.
 */
public class SimpleRecycleViewItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        void onItemDoubleClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public SimpleRecycleViewItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        recyclerView = rv;
        // The detector is created lazily, because no context is available before the first event.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // e is in the RecyclerView's coordinates, which is what findChildViewUnder
                    // expects.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a row
                        // being removed, and that value is passed on as is.
                        listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // This fires while the finger is still down, once the long-press timeout has
                    // passed.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // GestureDetector reports a single tap only after the double-tap timeout, so a
                    // double tap does not also raise onItemClick.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        listener.onItemDoubleClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                    return true;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        // Because intercept is never claimed, onTouchEvent below is never called and every event
        // arrives here.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
