/*
 * Zoom control made of a vertical seek bar with a "+" and a "-" text button that step its progress
 * up or down by dex, clamped to the range 0 to the bar's max. init runs from every constructor, so
 * the child views exist before any setter touches them. Callers set the range, step, start
 * position and labels through setters and read live changes through the listener they pass on to
 * the bar.
 */
package com.fenvelia.tuwen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenvelia.tuwen.R;

/**
 * 镜头缩放View
 */

public class SlideCameraView extends LinearLayout {

    /**
     * tv_add raises the progress and tv_jian lowers it; their labels default to addTitle and
     * endTitle from the layout and change only through the title setters.
     */
    private TextView tv_add, tv_jian;
    private VerticalSeekBar seekBar;
    int maxPro = 0;
    /**
     * Step used by both buttons.
     */
    int dex = 1;
    int selectPro = 0;

    String addTitle = "+", endTitle = "-";

    public SlideCameraView(Context context) {
        super(context);
        init();
    }

    public SlideCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setDex(int dex) {
        this.dex = dex;
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }

    public void setMaxPro(int maxPro) {
        this.maxPro = maxPro;
        seekBar.setMax(maxPro);
    }

    /**
     * Returns the value last passed to setSelectPro; button clicks and dragging move only the seek
     * bar, so read live progress through the listener.
     */
    public int getSelectPro() {
        return selectPro;
    }

    public void setSelectPro(int selectPro) {
        this.selectPro = selectPro;
        seekBar.setProgress(selectPro);
    }

    public void setAddTitle(String addTitle) {
        this.addTitle = addTitle;
        tv_add.setText(addTitle);
    }


    public void setEndTitle(String endTitle) {
        this.endTitle = endTitle;
        tv_jian.setText(endTitle);
    }

    private void init() {
        // Attaching to this makes root the view itself, so the lookups below search this view's
        // children.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_slidecamera, this, true);
        tv_add = root.findViewById(R.id.tv_ok);
        tv_jian = root.findViewById(R.id.tv_no);
        seekBar = root.findViewById(R.id.seekbar);
        tv_add.setOnClickListener(v -> {
            // Example: max 10, progress 8, dex 5 gives 13, which exceeds 10, so the else branch
            // sets 10.
            if (seekBar.getMax() >= seekBar.getProgress() + dex) {
                seekBar.setProgress(seekBar.getProgress() + dex);

            } else {
                seekBar.setProgress(seekBar.getMax());
            }

        });

        tv_jian.setOnClickListener(v -> {
            // Example: progress 3, dex 5 gives -2, so the else branch sets 0 instead.
            if (seekBar.getProgress() - dex >= 0) {
                seekBar.setProgress(seekBar.getProgress() - dex);
            } else {
                seekBar.setProgress(0);
            }

        });

    }
}
