// Stand-in for com.haibin.calendarview.CalendarLayout (a library not served here): a vertical
// layout holding a CalendarView and the content below it, that can shrink the calendar to one
// week row. Written from the app's callers (fragments/HistoryFragment.java).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * The CalendarView must be a direct child; the child after it is the content. Dragging down while
 * the content is scrolled to its top unfolds a shrunk calendar.
 */
public class CalendarLayout extends LinearLayout {
    private CalendarView calendarView;
    private float downY;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) calendarView = (CalendarView) getChildAt(i);
        }
    }

    /** Folds the month grid to the selected day's week over the given milliseconds. */
    public void shrink(int duration) {
        calendarView.fold(true, duration);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && calendarView.isShrunk()
                && event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            View content = getChildAt(indexOfChild(calendarView) + 1);
            if (content == null || !content.canScrollVertically(-1)) calendarView.fold(false, 300);
        }
        return super.dispatchTouchEvent(event);
    }
}
