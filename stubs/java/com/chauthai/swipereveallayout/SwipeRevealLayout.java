// Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout (a library not served here): a row
// whose main view slides aside under a horizontal drag to reveal the view beneath it. Written from
// the app's callers (item_message's binding, adapters/MessagesAdapter.kt).
package com.chauthai.swipereveallayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two children: the first lies beneath at the end edge (the right, or the left in a right-to-left
 * layout), the second is the main view on top. Dragging the main view toward the start edge past
 * half the beneath view's width opens the row; less closes it again.
 */
public class SwipeRevealLayout extends ViewGroup {

    interface StateListener {
        void onStateChanged(SwipeRevealLayout layout, boolean open);
    }

    StateListener listener;
    private boolean opened;
    private int offset;
    private boolean dragging;
    private float downX, downY, lastX;
    private ValueAnimator animator;
    private final int touchSlop;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View beneath() {
        return getChildAt(0);
    }

    private View main() {
        return getChildAt(1);
    }

    // where the main view's left edge rests when open
    private int openOffset() {
        int width = beneath().getMeasuredWidth();
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? width : -width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int height = resolveSize(Math.max(beneath().getMeasuredHeight(), main().getMeasuredHeight()), heightMeasureSpec);
        setMeasuredDimension(resolveSize(main().getMeasuredWidth(), widthMeasureSpec), height);
        // the view beneath takes the row's full height, also when the list measures the row unbounded
        beneath().measure(MeasureSpec.makeMeasureSpec(beneath().getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View beneath = beneath();
        int left = openOffset() > 0 ? 0 : r - l - beneath.getMeasuredWidth();
        beneath.layout(left, 0, left + beneath.getMeasuredWidth(), beneath.getMeasuredHeight());
        if (!dragging && (animator == null || !animator.isRunning())) offset = opened ? openOffset() : 0;
        main().layout(offset, 0, offset + main().getMeasuredWidth(), main().getMeasuredHeight());
    }

    private void moveTo(int x) {
        int open = openOffset();
        offset = Math.max(Math.min(x, Math.max(open, 0)), Math.min(open, 0));
        main().offsetLeftAndRight(offset - main().getLeft());
    }

    /** Opens or closes the row; the listener hears a change of state. */
    void setOpen(boolean open, boolean animate) {
        boolean changed = open != opened;
        opened = open;
        if (animator != null) animator.cancel();
        if (animate) {
            animator = ValueAnimator.ofInt(offset, open ? openOffset() : 0).setDuration(200);
            animator.addUpdateListener(a -> moveTo((int) a.getAnimatedValue()));
            animator.start();
        } else {
            moveTo(open ? openOffset() : 0);
        }
        if (changed && listener != null) listener.onStateChanged(this, open);
    }

    // true once the finger has moved sideways more than up or down, beyond the touch slop
    private boolean startsDrag(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        if (dragging || dx <= touchSlop || dx <= Math.abs(event.getY() - downY)) return dragging;
        dragging = true;
        lastX = event.getX();
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = event.getX();
            downY = event.getY();
            dragging = false;
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && startsDrag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onInterceptTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (startsDrag(event)) {
                    moveTo(offset + (int) (event.getX() - lastX));
                    lastX = event.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setOpen(Math.abs(offset) * 2 > Math.abs(openOffset()), true);
                }
                break;
        }
        return true;
    }
}
