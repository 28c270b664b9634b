/*
 * Builds a title bar from a bound layout with a title text or logo, a back-or-menu image and an
 * optional call image, configured from styled attributes. The view is its own click listener and
 * routes taps to the hosting MainActivity. The shared action image goes back or toggles the drawer
 * depending on the binding's actionBack flag, and the call image opens a call options dialog.
 */
package com.evlavo.directinsurance.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.evlavo.directinsurance.MainActivity;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.CustomTopbarBinding;
import com.evlavo.directinsurance.dialogs.DialogCallOptions;

public class CustomTopBar extends ConstraintLayout implements View.OnClickListener {

    private CustomTopbarBinding dataBinding;
    /**
     * Kept so onClick can reach the hosting activity.
     */
    private Context mCtx;

    public CustomTopBar(Context context) {
        super(context);
        initData(context);
    }

    public CustomTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context, attrs);
    }

    private void initData(Context ctx) {
        mCtx = ctx;
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.custom_topbar, this, true);
        // Binds this view as the click listener the layout uses for its images.
        dataBinding.setListener(this);
    }

    private String requireString(String txt) {

        return txt == null ? "" : txt;
    }

    // sets the text title.
    // if string is empty, the logo will be shown
    public void setTextTitleBar(String message) {

        // A null title is ignored and leaves the bar unchanged.
        if (message == null)
            return;

        if (message.isEmpty()) {
            dataBinding.imgTopBarTitle.setVisibility(VISIBLE);
            dataBinding.txtTopBarTitle.setVisibility(INVISIBLE);
        } else {
            dataBinding.imgTopBarTitle.setVisibility(INVISIBLE);
            dataBinding.txtTopBarTitle.setVisibility(VISIBLE);
        }

        // The text is set even when empty, so the hidden title view is cleared as well.
        dataBinding.txtTopBarTitle.setText(message);
    }

    private void initData(Context ctx, AttributeSet attrs) {

        initData(ctx);

        TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.CustomTopBar);

        boolean hasMenu = typedArray.getBoolean(R.styleable.CustomTopBar_menuEnabled, false);
        boolean hasBack = typedArray.getBoolean(R.styleable.CustomTopBar_backEnabled, false);
        boolean callWidgetEnabled = typedArray.getBoolean(R.styleable.CustomTopBar_callEnabled, false);
        String titleWidget = requireString(typedArray.getString(R.styleable.CustomTopBar_topBarTitle));

        setTextTitleBar(titleWidget);

        // Back and menu share one image; the menu check runs second, so setting both makes the
        // image act as a menu button.
        if (hasBack) {
            dataBinding.imgTopBarBackAction.setVisibility(VISIBLE);
            dataBinding.setActionBack(true);
        }

        if (hasMenu) {
            dataBinding.setActionBack(false);
            dataBinding.imgTopBarBackAction.setVisibility(VISIBLE);
        }

        if (callWidgetEnabled) {
            dataBinding.imgTopBarCallAction.setVisibility(VISIBLE);
        }

        typedArray.recycle();
    }


    /**
     * Stored in the binding; the layout decides how the count is shown.
     */
    public void setUnreadMessages(int msgCount) {
        dataBinding.setUnreadMessages(msgCount);
    }


    @Override
    public void onClick(View view) {
        MainActivity mainActivity = null;
        try {
            // If the context is not a MainActivity the cast fails and the exception is swallowed.
            // Both branches below are then skipped, so clicks do nothing.
            mainActivity = ((MainActivity) mCtx);
        } catch (Exception ignored) {
        }

        if ((view.getId() == R.id.imgTopBarBackAction) && (mainActivity != null)) {
            // The flag set in initData chooses back navigation or the drawer.
            if (dataBinding.getActionBack())
                mainActivity.onBackPressed();
            else {
                mainActivity.toggleDrawer();
            }
        }

        if ((view.getId() == R.id.imgTopBarCallAction) && (mainActivity != null)) {
            mainActivity.showGlobalDialogWithAlpha(new DialogCallOptions().createView(mainActivity));
        }
    }
}
