/*
 * Week-row counterpart of the month cell renderer: it draws a blurred circle for the selected day,
 * a small dot for days with a scheme, and the day number mirrored about its centre so it reads
 * normally in a reversed calendar. init prepares the paints, onPreviewHook sizes the circle from
 * the cell and sets fonts, and the library then calls the draw hooks for each cell with only its
 * left x.
 */
package com.evlavo.directinsurance.customViews.calendar

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView
import com.evlavo.directinsurance.R
import com.evlavo.directinsurance.utils.dipToPx

class HistoryWeekView(context: Context?) : WeekView(context) {
    private val pointPaint = Paint()
    private val pointPaintSelected = Paint()
    /**
     * Radius of the selected-day circle, zero until onPreviewHook computes it.
     */
    var radius: Float = 0f

    private val pointRadius = dipToPx(2f)

    init {
        // Software layer so the blur mask filter on the selection paint is actually drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint)

        mSelectedPaint.maskFilter = BlurMaskFilter(25f, BlurMaskFilter.Blur.SOLID)

        pointPaint.isAntiAlias = true
        pointPaint.style = Paint.Style.FILL
        pointPaint.textAlign = Paint.Align.CENTER
        context?.let {
            pointPaint.color = ResourcesCompat.getColor(context.resources, R.color.colorPrimary, null)
        }

        pointPaintSelected.isAntiAlias = true
        pointPaintSelected.style = Paint.Style.FILL
        pointPaintSelected.textAlign = Paint.Align.CENTER
        pointPaintSelected.color = Color.WHITE

    }

    override fun onPreviewHook() {
        // For a cell 90 wide and 120 high: 90 / 5 * 2 = 36.
        radius = Math.min(mItemHeight, mItemWidth).toFloat()/5f*2
        mSchemePaint.style = Paint.Style.STROKE

        mSelectTextPaint.typeface = ResourcesCompat.getFont(context, R.font.font_reg)
        mCurMonthTextPaint.typeface = ResourcesCompat.getFont(context, R.font.font_reg)
        mOtherMonthTextPaint.typeface = ResourcesCompat.getFont(context, R.font.font_reg)
    }

    override fun onDrawText(canvas: Canvas?, calendar: Calendar?, x: Int, hasScheme: Boolean, isSelected: Boolean) {
        // The week hooks receive no y, so y here is the view's own vertical position property;
        // selected days are raised 3dp.
        val cy = mTextBaseLine + y - dipToPx(if (isSelected) 3f else 0f)
        val cx = (mItemWidth / 2 + x).toFloat()

        //Renders the numbers opposite direction
        canvas?.scale(-1f, 1f, cx, cy)

        // Days later than now fail this check and are drawn in the other-month paint.
        val isInRange = calendar != null && System.currentTimeMillis() >= calendar.timeInMillis

        // With or without a scheme, unselected days choose their paint only by month and
        // isInRange.
        calendar?.let {
            when {
                isSelected -> canvas?.drawText(calendar.day.toString(), cx, cy, mSelectTextPaint)
                hasScheme -> canvas?.drawText(calendar.day.toString(), cx, cy,
                        if (calendar.isCurrentMonth && isInRange) mCurMonthTextPaint else mOtherMonthTextPaint)
                else -> canvas?.drawText(calendar.day.toString(), cx, cy,
                        if (calendar.isCurrentMonth && isInRange) mCurMonthTextPaint else mOtherMonthTextPaint)
            }

            //Render back for calendar backward
            canvas?.scale(-1f, 1f, cx, cy)
        }
    }

    /**
     * Returns false so onDrawScheme is not called for this selected cell; the white dot below
     * stands in for it.
     */
    override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, hasScheme: Boolean): Boolean {
        val cx = (mItemWidth / 2 + x).toFloat()
        val cy = (mItemHeight / 2 + y)
        canvas?.drawCircle(cx, cy, radius, mSelectedPaint)

        if (hasScheme) canvas?.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 3 / 4f, pointRadius, pointPaintSelected)
        return false
    }

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int) {
        canvas?.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 3 / 4f, pointRadius, pointPaint)
    }
}
