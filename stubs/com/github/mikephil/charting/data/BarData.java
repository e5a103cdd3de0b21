// Stand-in for MPAndroidChart, which is not served here: a small bar-chart replacement with
// the members the app's chart fragments call. The bar sets a chart shows, and the bar width (in units of
// the X axis).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {
    private final List<IBarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<IBarDataSet> getDataSets() {
        return dataSets;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** The set holding this entry, or null. */
    public IBarDataSet getDataSetForEntry(Entry entry) {
        if (!(entry instanceof BarEntry)) {
            return null;
        }
        for (IBarDataSet set : dataSets) {
            if (set.getEntryIndex((BarEntry) entry) >= 0) {
                return set;
            }
        }
        return null;
    }
}
