package model;

import androidx.annotation.ColorRes;

/**
 * One coloured stretch of a MultiColorSeekBar: a colour resource and its share of the bar's width
 * in percent.
 */
public class GaugeSegment {
    @ColorRes
    private final int color;

    private final float percent;

    public GaugeSegment(@ColorRes int color, float percent) {
        this.color = color;
        this.percent = percent;
    }

    @ColorRes
    public int getColor() {
        return color;
    }

    public float getPercent() {
        return percent;
    }
}
