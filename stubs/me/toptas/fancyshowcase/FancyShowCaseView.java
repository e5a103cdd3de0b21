// Stand-in for the FancyShowCase library, which is not served here: a guide overlay over the
// whole activity. It darkens the screen except for a rounded hole around the focused view, shows
// the app's custom view (its guide text) on top, and takes every touch so the screen below does
// not react. C() shows it and y() removes it (the names the app calls); with b(true) a tap on the
// overlay outside the custom view's clickable parts removes it too.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.toptas.fancyshowcase.listener.OnViewInflateListener;

public class FancyShowCaseView extends FrameLayout {
    private static final int OVERLAY_COLOR = 0xB3000000;
    private static final float HOLE_PADDING_DP = 8f;
    private static final float HOLE_RADIUS_DP = 12f;

    private final Activity activity;
    private final View focusView;
    private final int customViewRes;
    private final OnViewInflateListener inflateListener;
    private final Path hole = new Path();
    private final int[] focusLocation = new int[2];
    private final int[] ownLocation = new int[2];

    private FancyShowCaseView(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        focusView = builder.focusView;
        customViewRes = builder.customViewRes;
        inflateListener = builder.inflateListener;
        setClickable(true);
        if (builder.closeOnTouch) {
            setOnClickListener(v -> y());
        }
    }

    /** Shows the overlay over the activity. */
    public void C() {
        if (getParent() != null) {
            return;
        }
        if (customViewRes != 0) {
            View custom = LayoutInflater.from(activity).inflate(customViewRes, this, false);
            addView(custom);
            if (inflateListener != null) {
                inflateListener.onViewInflated(custom);
            }
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Removes the overlay. */
    public void y() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        if (focusView != null && focusView.isShown()) {
            float density = getResources().getDisplayMetrics().density;
            float pad = HOLE_PADDING_DP * density;
            float radius = HOLE_RADIUS_DP * density;
            focusView.getLocationInWindow(focusLocation);
            getLocationInWindow(ownLocation);
            float left = focusLocation[0] - ownLocation[0] - pad;
            float top = focusLocation[1] - ownLocation[1] - pad;
            hole.reset();
            hole.addRoundRect(left, top, left + focusView.getWidth() + 2 * pad,
                    top + focusView.getHeight() + 2 * pad, radius, radius, Path.Direction.CW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutPath(hole);
            } else {
                canvas.clipPath(hole, Region.Op.DIFFERENCE);
            }
        }
        canvas.drawColor(OVERLAY_COLOR);
        canvas.restore();
        super.dispatchDraw(canvas);
    }

    public static class Builder {
        private final Activity activity;
        private View focusView;
        private int customViewRes;
        private OnViewInflateListener inflateListener;
        private boolean closeOnTouch;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** The view left visible through the hole. */
        public Builder focusOn(View view) {
            focusView = view;
            return this;
        }

        /** The hole is a rounded rectangle, the one shape there is. */
        public Builder focusShape(FocusShape shape) {
            return this;
        }

        /** The layout shown on the overlay; the listener gets the inflated view. */
        public Builder customView(int layoutRes, OnViewInflateListener listener) {
            customViewRes = layoutRes;
            inflateListener = listener;
            return this;
        }

        /** Whether a tap on the overlay closes it. */
        public Builder b(boolean closeOnTouch) {
            this.closeOnTouch = closeOnTouch;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
