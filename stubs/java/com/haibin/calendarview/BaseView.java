// Stand-in for the calendar library com.haibin.calendarview (not served here): the common part of
// MonthView and WeekView, a row-major grid of day cells, seven to a row, that CalendarView fills.
// Written from the app's callers (customViews/calendar/*.kt).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each cell through the subclass's hooks. In a right-to-left layout the grid is mirrored, so
 * the week's first day sits at the right edge (the subclasses flip their text back).
 */
public abstract class BaseView extends View {
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView host;
    final List<Calendar> days = new ArrayList<>();
    private float downX, downY;

    BaseView(Context context) {
        super(context);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        mSelectedPaint.setColor(0xff006b95);
        mSchemePaint.setColor(0xff006b95);
        mSelectTextPaint.setColor(Color.WHITE);
        mCurMonthTextPaint.setColor(0xff212121);
        mOtherMonthTextPaint.setColor(0xffb0b0b0);
        for (Paint p : new Paint[]{mSelectTextPaint, mCurMonthTextPaint, mOtherMonthTextPaint}) {
            p.setTextSize(textSize);
            p.setTextAlign(Paint.Align.CENTER);
        }
    }

    /** Called before every drawing pass, once the cell sizes are known. */
    protected abstract void onPreviewHook();

    abstract void drawCell(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean isSelected);

    int indexOf(Calendar day) {
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).key() == day.key()) return i;
        }
        return -1;
    }

    private boolean mirrored() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mItemWidth = width / 7;
        setMeasuredDimension(width, days.size() / 7 * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
        if (mirrored()) canvas.scale(-1, 1, getWidth() / 2f, 0);
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            drawCell(canvas, day, i % 7 * mItemWidth, i / 7 * mItemHeight,
                    host.hasScheme(day), day.key() == host.getSelectedCalendar().key());
        }
    }

    /** A tap selects the day under it; a horizontal swipe moves to the next or previous page. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = mirrored() ? getWidth() - event.getX() : event.getX();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = x;
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            float dx = x - downX;
            if (Math.abs(dx) > mItemWidth && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                host.onSwipe(this, dx < 0 ? 1 : -1);
            } else {
                int i = (int) (downY / mItemHeight) * 7 + Math.min((int) (downX / mItemWidth), 6);
                if (i >= 0 && i < days.size()) host.onDayTapped(days.get(i));
            }
        }
        return true;
    }
}
