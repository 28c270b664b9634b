// Stand-in for com.haibin.calendarview.WeekBar (a library not served here): the week-day header
// above the day grid; the subclass adds the day views and marks the selected day's column.
// Written from the app's callers (customViews/calendar/HistoryWeekBar.kt).
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A left-to-right row (a subclass may mirror it). weekStart is a java.util.Calendar day of the
 * week: 1 Sunday, 2 Monday, 7 Saturday.
 */
public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
    }

    /** Called with the newly selected day. */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /** Called once the first day of the week is known, before any selection. */
    protected void onWeekStartChange(int weekStart) {
    }

    /** Column of the day counted from weekStart, 0..6. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        return (calendar.toJava().get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }
}
