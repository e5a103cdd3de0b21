// Stand-in for a splash progress bar from another code base (not served here): a SeekBar that,
// once on screen, advances on its own by one step every 30 ms up to its maximum (100 unless the
// layout says otherwise), about 3 seconds in all, and tells its listener each new value. The
// user cannot drag it.
package com.period.tracker.calendar.popular.womancalendar.util.custom_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import widget.OnProgressListener;

public class CustomSeekbarSplash extends SeekBar {
    private static final long STEP_MS = 30;

    private OnProgressListener listener;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (getProgress() >= getMax()) {
                return;
            }
            setProgress(getProgress() + 1);
            if (listener != null) {
                listener.onProgress(getProgress());
            }
            postDelayed(this, STEP_MS);
        }
    };

    public CustomSeekbarSplash(Context context) {
        super(context);
    }

    public CustomSeekbarSplash(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekbarSplash(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnProgress(OnProgressListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(step);
        postDelayed(step, STEP_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
