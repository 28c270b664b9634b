package com.evlavo.directinsurance.dialogs.dateSelectList;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.R;

/**
 *
 * Layout manager that allows the user to flick through the items.
 *
 *
 */
public class ListLayoutManager extends LinearLayoutManager {

    private final float mShrinkAmount = 0.6f;
    private final float mAlphaAmount = 0.75f;
    private final float mShrinkDistance = 0.9f;
    Typeface regTypeface;
    Typeface boldTypeface;

    public ListLayoutManager(Context context) {
        super(context);
        initFonts();
    }

    public ListLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initFonts();
    }

    public ListLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFonts();
    }

    void initFonts() {

        regTypeface = ResourcesCompat.getFont(App.self(), R.font.font_reg);
        boldTypeface = ResourcesCompat.getFont(App.self(), R.font.font_bold);

    }

    /**
     * When scrolling occurs, check whether we need to start shrinking our
     * child views, or alternatively, grow them back to their normal size.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only if the view is scrolled vertically :

        int retValue = 0;

        if (getOrientation() == VERTICAL) {
            //Get currently rendered data
            retValue = super.scrollVerticallyBy(dy, recycler, state);
            // midpoint of the recyclerview
            float midpoint = getHeight() / 2.f;
            float d0 = 0.f;
            float d1 = mShrinkDistance * midpoint;
            float s0 = 1.f;
            float s1 = 1.f - mShrinkAmount;
            float a0 = 1.f;
            float a1 = 1.f - mAlphaAmount;
            // loop through each child
            for (int i = 0; i < getChildCount(); i++) {
                // Calculate the distance that this view is from the
                // center of the RecyclerView
                ConstraintLayout child = (ConstraintLayout) getChildAt(i);

                if (child != null) {

                    TextView tv = (TextView) child.getChildAt(0);

                    float childMidpoint = (getDecoratedBottom(child) + getDecoratedTop(child)) / 2.f;
                    float dScrap = Math.abs(midpoint - childMidpoint);
                    float d = Math.min(d1, dScrap);
                    // Now adjust the scale of the child depending on the
                    // distance to the center of the RecyclerView.
                    float scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0);
                    float alpha = a0 + (a1 - a0) * (d - d0) / (d1 - d0);

                    child.setScaleX(scale);
                    child.setScaleY(scale);
                    child.setAlpha(alpha);


                    if (d == 0.f) {
                        tv.setTypeface(boldTypeface);
                    } else {
                        tv.setTypeface(regTypeface);
                    }

                }
            }
        }

        return retValue;
    }
}
