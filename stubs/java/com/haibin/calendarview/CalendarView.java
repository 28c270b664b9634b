// Stand-in for com.haibin.calendarview.CalendarView (a library not served here): a week-day header
// over a month grid (or, while shrunk, the selected day's week row), with tap selection, swiping
// between months, a selectable range and marked ("scheme") days. Written from the app's callers.
package com.haibin.calendarview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evlavo.directinsurance.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The XML attributes calendarMonthView, calendarWeekView and calendarWeekBar (stubs/res) name the
 * MonthView, WeekView and WeekBar subclasses to build; each needs a (Context) constructor. Months
 * are 1-based. The selected day is always inside the shown month and inside the range.
 */
public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        /** A tapped day outside the range. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final int WEEK_START = java.util.Calendar.SUNDAY;

    private final MonthView monthView;
    private final WeekView weekView;
    private final WeekBar weekBar;
    private final FrameLayout dayArea;
    private final Set<Integer> schemes = new HashSet<>();
    private Calendar selected = Calendar.of(java.util.Calendar.getInstance());
    private int minKey = 0;
    private int maxKey = Integer.MAX_VALUE;
    private Calendar min, max;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener selectListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        weekBar = create(context, a.getString(R.styleable.CalendarView_calendarWeekBar));
        monthView = create(context, a.getString(R.styleable.CalendarView_calendarMonthView));
        weekView = create(context, a.getString(R.styleable.CalendarView_calendarWeekView));
        a.recycle();
        monthView.host = this;
        weekView.host = this;
        weekView.setVisibility(GONE);
        selected.currentMonth = true;
        dayArea = new FrameLayout(context);
        dayArea.addView(monthView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dayArea.addView(weekView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(weekBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(dayArea, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        refresh();
        weekBar.onWeekStartChange(WEEK_START);
        weekBar.onDateSelected(selected, WEEK_START, false);
    }

    @SuppressWarnings("unchecked")
    private static <T> T create(Context context, String className) {
        try {
            return (T) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | NullPointerException e) {
            throw new IllegalStateException("CalendarView needs a class for " + className, e);
        }
    }

    /** The listener hears the shown month at once, then every time it changes. */
    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
        if (listener != null) listener.onMonthChange(selected.getYear(), selected.getMonth());
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Marks the day (a dot from the day views' onDrawScheme). */
    public void addSchemeDate(Calendar calendar) {
        schemes.add(calendar.key());
        monthView.invalidate();
        weekView.invalidate();
    }

    boolean hasScheme(Calendar day) {
        return schemes.contains(day.key());
    }

    /** Only days from the first to the second date (inclusive) can be selected. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = day(minYear, minMonth, minDay);
        max = day(maxYear, maxMonth, maxDay);
        minKey = min.key();
        maxKey = max.key();
        if (selected.key() < minKey) select(min, false, true);
        else if (selected.key() > maxKey) select(max, false, true);
    }

    /** Selects the day and shows its month; a day outside the range is ignored. Not animated. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        Calendar target = day(year, month, day);
        if (target.key() >= minKey && target.key() <= maxKey) select(target, false, invokeListener);
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    void onDayTapped(Calendar day) {
        if (day.key() < minKey || day.key() > maxKey) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        select(day, true, true);
    }

    /** Moves the selection a month (month grid) or a week (week row), kept inside the range. */
    void onSwipe(BaseView view, int delta) {
        java.util.Calendar c = selected.toJava();
        c.add(view == weekView ? java.util.Calendar.WEEK_OF_YEAR : java.util.Calendar.MONTH, delta);
        Calendar target = Calendar.of(c);
        if (target.key() < minKey) target = min;
        if (target.key() > maxKey) target = max;
        if (target.key() != selected.key()) select(target, false, true);
    }

    private void select(Calendar day, boolean isClick, boolean invokeListener) {
        boolean monthChanged = day.getYear() != selected.getYear() || day.getMonth() != selected.getMonth();
        selected = day(day.getYear(), day.getMonth(), day.getDay());
        selected.currentMonth = true;
        refresh();
        weekBar.onDateSelected(selected, WEEK_START, isClick);
        if (invokeListener && selectListener != null) selectListener.onCalendarSelect(selected, isClick);
        if (monthChanged && monthChangeListener != null)
            monthChangeListener.onMonthChange(selected.getYear(), selected.getMonth());
    }

    // Rebuilds the month grid (six weeks from the week holding the 1st) and the selected week.
    private void refresh() {
        java.util.Calendar c = selected.toJava();
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        fill(monthView.days, c, 42);
        fill(weekView.days, selected.toJava(), 7);
        monthView.requestLayout();
        monthView.invalidate();
        weekView.invalidate();
    }

    private void fill(List<Calendar> days, java.util.Calendar from, int count) {
        from.add(java.util.Calendar.DAY_OF_MONTH, -((from.get(java.util.Calendar.DAY_OF_WEEK) - WEEK_START + 7) % 7));
        days.clear();
        for (int i = 0; i < count; i++) {
            Calendar d = Calendar.of(from);
            d.currentMonth = d.getYear() == selected.getYear() && d.getMonth() == selected.getMonth();
            days.add(d);
            from.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    boolean isShrunk() {
        return weekView.getVisibility() == VISIBLE;
    }

    /**
     * Folds the month grid up to the selected day's row and then shows the week row (or unfolds
     * back to the month grid), over the given time in milliseconds.
     */
    void fold(boolean toWeek, int duration) {
        if (toWeek == isShrunk()) return;
        final int full = monthView.mItemHeight * 6;
        final int row = monthView.mItemHeight;
        final int shift = -(monthView.indexOf(selected) / 7) * row;
        monthView.setVisibility(VISIBLE);
        weekView.setVisibility(GONE);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.addUpdateListener(a -> {
            float f = toWeek ? a.getAnimatedFraction() : 1 - a.getAnimatedFraction();
            monthView.setTranslationY(shift * f);
            dayArea.getLayoutParams().height = (int) (full - (full - row) * f);
            dayArea.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                monthView.setTranslationY(0);
                monthView.setVisibility(toWeek ? GONE : VISIBLE);
                weekView.setVisibility(toWeek ? VISIBLE : GONE);
                dayArea.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dayArea.requestLayout();
            }
        });
        animator.start();
    }
}
