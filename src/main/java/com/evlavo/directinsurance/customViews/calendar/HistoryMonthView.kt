/*
 * Draws each day cell of a month grid for the calendar library: a blurred circle behind the
 * selected day, a small dot under days with a scheme, then the day number. Paints are built once
 * in init, cell-dependent sizes and fonts are set in onPreviewHook, and the library then calls the
 * draw hooks for each cell with its top-left x and y. Numbers are flipped around their own centre
 * so they read normally inside a backwards calendar.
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
import com.haibin.calendarview.MonthView
import com.evlavo.directinsurance.R
import com.evlavo.directinsurance.utils.dipToPx
import kotlin.math.min

class HistoryMonthView(context: Context?) : MonthView(context) {
    private val pointPaint = Paint()
    private val pointPaintSelected = Paint()
    var radius: Float = 0f
    private val pointRadius = dipToPx(2f)

    init {
        // Blur mask filters need software rendering, hence this layer type.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint)

        // SOLID keeps the circle filled and adds a 25-pixel blurred halo around it.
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
        // Two fifths of the shorter cell side, e.g. a 100 by 80 cell gives 80 / 5 * 2 = 32.
        radius = min(mItemHeight, mItemWidth).toFloat()/5f*2
        mSchemePaint.style = Paint.Style.STROKE

        mSelectTextPaint.typeface = ResourcesCompat.getFont(context, R.font.font_reg)
        mCurMonthTextPaint.typeface = ResourcesCompat.getFont(context, R.font.font_reg)
        mOtherMonthTextPaint.typeface = ResourcesCompat.getFont(context, R.font.font_reg)
    }

    override fun onDrawText(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {

        // Selected numbers are lifted 3dp.
        val cy = mTextBaseLine + y - dipToPx(if (isSelected) 3f else 0f)
        val cx = (mItemWidth / 2 + x).toFloat()

        //Renders the numbers opposite direction
        canvas?.scale(-1f, 1f, cx, cy)

        // False for future days, which then use the other-month paint even within the current
        // month.
        val isInRange = calendar != null && System.currentTimeMillis() >= calendar.timeInMillis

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
     * Returning false makes the library skip onDrawScheme for the selected cell, so the white dot
     * drawn here replaces the coloured one.
     */
    override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean): Boolean {
        val cx = (mItemWidth / 2 + x).toFloat()
        val cy = (mItemHeight / 2 + y).toFloat()
        canvas?.drawCircle(cx, cy, radius, mSelectedPaint)

        if (hasScheme) canvas?.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 3 / 4f, pointRadius, pointPaintSelected)
        return false
    }

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {
        // The dot sits centred horizontally, three quarters of the way down the cell.
        canvas?.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 3 / 4f, pointRadius, pointPaint)
    }
}
