/*
 * Header row of weekday names above the calendar, mirrored as a whole by scaleX = -1 so its order
 * matches the reversed day grid. The library calls onWeekStartChange to relabel the children and
 * onDateSelected to move the selected state from the previously marked child to the one for the
 * new date.
 */
package com.evlavo.directinsurance.customViews.calendar

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekBar
import com.evlavo.directinsurance.R
import com.evlavo.directinsurance.utils.dipToPx

class HistoryWeekBar(context: Context?) : WeekBar(context) {
    /**
     * Index of the child currently marked selected; it starts at 0, so the first call clears child
     * 0.
     */
    private var mPreSelectedIndex: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.history_week_bar, this, true)
        if (context?.resources != null)
            setBackgroundColor(context.resources.getColor(R.color.calendarTopColor))

        setPadding(dipToPx(8f).toInt(), dipToPx(8f).toInt(), dipToPx(8f).toInt(), dipToPx(8f).toInt())

        scaleX = -1f
    }

    override fun onDateSelected(calendar: Calendar?, weekStart: Int, isClick: Boolean) {
        getChildAt(mPreSelectedIndex).isSelected = false
        getViewIndexByCalendar(calendar, weekStart).apply {
            getChildAt(this).isSelected = true
            mPreSelectedIndex = this
        }
    }

    override fun onWeekStartChange(weekStart: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).also {
                it.textScaleX = 1f
                it.text = getWeekString(i, weekStart)
            }
        }
    }

    // weekStart: 1 = Sunday, 2 = Monday, otherwise Saturday
    private fun getWeekString(index: Int, weekStart: Int): String = context.resources.getStringArray(R.array.days).run {
        // Example: with weekStart 2, index 0 reads entry 1 and index 6 wraps to entry 0; otherwise
        // index 0 reads entry 6 and index 3 reads entry 2.
        when (weekStart) {
            1 -> this[index]
            2 -> this[if (index == 6) 0 else index + 1]
            else -> this[if (index != 0) index - 1 else 6]
        }

    }
}
