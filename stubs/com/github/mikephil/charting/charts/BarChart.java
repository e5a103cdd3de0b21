// Stand-in for MPAndroidChart, which is not served here: a small bar-chart replacement with
// the members the app's chart fragments call. This view draws the bars of its BarData (coloured
// per bar, growing in with animateY), each bar's value above it, the left Y axis with its labels
// and (dashed) grid lines, and the X labels under the bars. When more bars exist than fit the
// visible X range it scrolls sideways with a drag; a tap on a bar highlights it and is reported
// to the OnChartValueSelectedListener. The description, legend and right axis keep only their
// on/off settings and are not drawn (the app switches them off); zooming is not offered.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class BarChart extends View {
    private static final int Y_LABEL_COUNT = 6;
    private static final int HIGHLIGHT_COLOR = Color.argb(120, 0, 0, 0);
    private static final int GRID_COLOR = Color.rgb(200, 200, 200);

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private BarData data;
    private OnChartValueSelectedListener selectionListener;
    private String noDataText = "No chart data available.";
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean scaleYEnabled = true;
    private boolean fitBars;
    private float extraTopOffset;
    private float extraBottomOffset;
    private float scaleMinX = 1f;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float phaseY = 1f;
    private BarEntry highlighted;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final int touchSlop;
    // Current view window and drag state, in X axis units.
    private float xMin;
    private float xRange;
    private float visibleRange;
    private float scrollOffset;
    private float downX;
    private float downScroll;
    private boolean dragging;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public BarData getData() {
        return data;
    }

    public BarData getBarData() {
        return data;
    }

    /** Shows these bars, scrolled back to the start, with no bar highlighted. */
    public void setData(BarData data) {
        this.data = data;
        highlighted = null;
        scrollOffset = 0f;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Shown instead of the chart while it has no bars. */
    public void setNoDataText(String text) {
        noDataText = text;
    }

    /** Zooming is not offered, so there is no pinch zoom to switch. */
    public void setPinchZoom(boolean enabled) {
    }

    /** No shadow is drawn behind the bars. */
    public void setDrawBarShadow(boolean enabled) {
    }

    /** Fills the chart area behind the bars with the grid background colour. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    /** Adds room on the X axis so the first and last bars are whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public float getExtraTopOffset() {
        return extraTopOffset;
    }

    /** Extra room above the chart, in dp. */
    public void setExtraTopOffset(float offset) {
        extraTopOffset = offset;
    }

    /** Extra room below the X labels, in dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    /** The X axis is shown at least scaleX times enlarged (the Y scale is always 1). */
    public void setScaleMinima(float scaleX, float scaleY) {
        scaleMinX = Math.max(1f, scaleX);
    }

    /** At most this much of the X axis is visible at once. */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    /** Grows the bars from the axis to their height over durationMillis. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private boolean hasBars() {
        if (data == null) {
            return false;
        }
        for (IBarDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    private void applyText(float sizeDp, int color, android.graphics.Typeface typeface) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setTextSize(dp(sizeDp));
        paint.setColor(color);
        paint.setTypeface(typeface);
    }

    private float px(float x) {
        return content.left + (x - xMin - scrollOffset) / visibleRange * content.width();
    }

    private float py(float y, float yMin, float yMax) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasBars()) {
            applyText(12f, Color.rgb(247, 189, 51), null);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }

        // Ranges of the data.
        float halfBar = data.getBarWidth() / 2f;
        float dataXMin = Float.MAX_VALUE;
        float dataXMax = -Float.MAX_VALUE;
        float dataYMin = 0f;
        float dataYMax = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                dataXMin = Math.min(dataXMin, e.getX());
                dataXMax = Math.max(dataXMax, e.getX());
                dataYMin = Math.min(dataYMin, e.getY());
                dataYMax = Math.max(dataYMax, e.getY());
            }
        }
        float pad = fitBars ? halfBar : 0.5f;
        xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : dataXMin - pad;
        float xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : dataXMax + pad;
        xRange = Math.max(xMax - xMin, 1e-3f);
        visibleRange = Math.min(xRange / scaleMinX, visibleXRangeMaximum);
        scrollOffset = Math.max(0f, Math.min(scrollOffset, xRange - visibleRange));
        float yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : dataYMin;
        float yMax = axisLeft.isAxisMaxCustom()
                ? axisLeft.getAxisMaximum() : dataYMax * (1f + axisLeft.getSpaceTop() / 100f);
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        // Chart area: room for the Y labels on the left, the X labels below, the values above.
        float[] yValues = new float[Y_LABEL_COUNT];
        float labelWidth = 0f;
        applyText(axisLeft.getTextSize(), axisLeft.getTextColor(), axisLeft.getTypeface());
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            yValues[i] = yMin + (yMax - yMin) * i / (Y_LABEL_COUNT - 1);
            labelWidth = Math.max(labelWidth,
                    paint.measureText(axisLeft.getValueFormatter().getAxisLabel(yValues[i], axisLeft)));
        }
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? labelWidth + dp(axisLeft.getXOffset()) : 0f);
        applyText(xAxis.getTextSize(), xAxis.getTextColor(), xAxis.getTypeface());
        float xLabelHeight = paint.getFontSpacing();
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottomOffset)
                - (xAxis.isEnabled() ? xLabelHeight + dp(xAxis.getYOffset()) : 0f);
        float top = getPaddingTop() + dp(extraTopOffset) + dp(14f);
        content.set(left, top, getWidth() - getPaddingRight(), Math.max(top + 1f, bottom));

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }

        // Left axis: grid lines, labels, axis line.
        if (axisLeft.isEnabled()) {
            for (float value : yValues) {
                float y = py(value, yMin, yMax);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(dp(1f));
                    paint.setColor(GRID_COLOR);
                    paint.setPathEffect(axisLeft.getGridDashPathEffect());
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
                applyText(axisLeft.getTextSize(), axisLeft.getTextColor(), axisLeft.getTypeface());
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(value, axisLeft),
                        content.left - dp(axisLeft.getXOffset()), y + paint.getTextSize() / 3f, paint);
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setPathEffect(null);
                paint.setColor(axisLeft.getAxisLineColor());
                canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            }
        }

        canvas.save();
        canvas.clipRect(content.left, 0f, content.right, getHeight());

        // X axis: labels at each step of the granularity, then the axis line.
        if (xAxis.isEnabled()) {
            float step = Math.max(xAxis.getGranularity(), 1e-3f);
            float first = (float) Math.ceil((xMin + scrollOffset) / step) * step;
            for (float x = first; x <= xMin + scrollOffset + visibleRange; x += step) {
                applyText(xAxis.getTextSize(), xAxis.getTextColor(), xAxis.getTypeface());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), px(x),
                        content.bottom + dp(xAxis.getYOffset()) + paint.getTextSize(), paint);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(GRID_COLOR);
                    paint.setPathEffect(xAxis.getGridDashPathEffect());
                    canvas.drawLine(px(x), content.top, px(x), content.bottom, paint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setPathEffect(null);
                paint.setColor(xAxis.getAxisLineColor());
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
        }

        // Bars, the highlight over the tapped one, and each bar's value above it.
        float base = Math.max(yMin, Math.min(0f, yMax));
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float barLeft = px(e.getX() - halfBar);
                float barRight = px(e.getX() + halfBar);
                if (barRight < content.left || barLeft > content.right) {
                    continue;
                }
                float value = base + (e.getY() - base) * phaseY;
                float barTop = py(Math.max(value, base), yMin, yMax);
                float barBottom = py(Math.min(value, base), yMin, yMax);
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                paint.setColor(set.getColor(i));
                canvas.drawRect(barLeft, barTop, barRight, barBottom, paint);
                if (e == highlighted) {
                    paint.setColor(HIGHLIGHT_COLOR);
                    canvas.drawRect(barLeft, barTop, barRight, barBottom, paint);
                }
                applyText(set.getValueTextSize(), set.getValueTextColor(), set.getValueTypeface());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()),
                        (barLeft + barRight) / 2f, barTop - dp(4f), paint);
            }
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasBars() || content.width() <= 0f) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downScroll = scrollOffset;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && xRange > visibleRange) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    scrollOffset = downScroll - dx / content.width() * visibleRange;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    selectBarAt(event.getX());
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Highlights the bar under this x (in pixels) and tells the listener, or clears the highlight. */
    private void selectBarAt(float touchX) {
        float x = xMin + scrollOffset + (touchX - content.left) / content.width() * visibleRange;
        float halfBar = data.getBarWidth() / 2f;
        BarEntry hit = null;
        int hitSet = -1;
        for (int s = 0; s < data.getDataSets().size(); s++) {
            IBarDataSet set = data.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (Math.abs(e.getX() - x) <= halfBar
                        && (hit == null || Math.abs(e.getX() - x) < Math.abs(hit.getX() - x))) {
                    hit = e;
                    hitSet = s;
                }
            }
        }
        highlighted = hit;
        invalidate();
        if (selectionListener == null) {
            return;
        }
        if (hit != null) {
            selectionListener.onValueSelected(hit, new Highlight(hit.getX(), hit.getY(), hitSet));
        } else {
            selectionListener.onNothingSelected();
        }
    }
}
