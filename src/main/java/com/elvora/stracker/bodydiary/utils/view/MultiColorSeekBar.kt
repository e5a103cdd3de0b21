/*
 * A seek bar whose track is painted as consecutive coloured bands, one per GaugeSegment, before
 * the normal seek bar drawing is layered on top. Each band's width is its percent of the view
 * width. The first band gets rounded left corners, the last gets rounded right corners and is
 * stretched to the right edge.
 */
package com.elvora.stracker.bodydiary.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import model.GaugeSegment

class MultiColorSeekBar : AppCompatSeekBar {
    /**
     * Null until setSegments is called.
     */
    private var progressItems: List<GaugeSegment>? = null

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    )

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    )

    /**
     * Only stores the list and does not invalidate, so a change appears on the next redraw.
     */
    fun setSegments(progressItemsList: List<GaugeSegment>) {
        progressItems = progressItemsList
    }

    override fun onDraw(canvas: Canvas) {
        // setSegments must run before the first draw. An empty list skips all drawing,
        // including the default track and thumb.
        if (progressItems!!.size > 0) {
            val width = this.width
            val height = this.height
            val thumbOffset = this.thumbOffset

            var lastProgressX = 0
            var progressX = 0
            var i = 0
            val len = progressItems!!.size
            while (i < len) {
                val progressItem = progressItems!![i]
                val progressPaint = Paint()
                progressPaint.color = resources.getColor(progressItem.color)
                lastProgressX = progressX
                // Bands are cumulative. With width 600 and percents 30 and 50, the first band
                // spans 0–180 and the second starts at 180; its computed end of 480 is then
                // widened to 600 because it is last.
                progressX = (width * progressItem.percent / 100).toInt() + lastProgressX
                // the last segment always reaches the right edge
                if (i == progressItems!!.size - 1 && progressX != width) {
                    progressX = width
                }

                val progressRect = RectF()
                // Insets the band by half the thumb offset at top and bottom. With height 40 and
                // thumbOffset 12, it spans y 6 to 34.
                progressRect[lastProgressX.toFloat(), (thumbOffset / 2).toFloat(), progressX.toFloat()] =
                    (height - thumbOffset / 2).toFloat()
                val path = Path()
                if (i == 0) {
                    // The radii come in pairs for top-left, top-right, bottom-right and
                    // bottom-left, so only the left corners get a radius of 10.
                    path.addRoundRect(
                        progressRect, floatArrayOf(
                            10f, 10f, 0f, 0f, 0f, 0f, 10f, 10f
                        ), Path.Direction.CW
                    )
                    canvas.drawPath(path, progressPaint)
                } else if (i == progressItems!!.size - 1) {
                    path.addRoundRect(
                        progressRect, floatArrayOf(
                            0f, 0f, 10f, 10f, 10f, 10f, 0f, 0f
                        ), Path.Direction.CW
                    )
                    canvas.drawPath(path, progressPaint)
                } else {
                    // Middle bands keep square corners so they join flush with their neighbours.
                    canvas.drawRoundRect(progressRect, 0f, 0f, progressPaint)
                }
                i++
            }
            // Runs after the bands, so the stock track and thumb are drawn over them.
            super.onDraw(canvas)
        }
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
