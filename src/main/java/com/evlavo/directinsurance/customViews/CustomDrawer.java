package com.evlavo.directinsurance.customViews;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.BuildConfig;
import com.evlavo.directinsurance.MainActivity;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.ActivityMainBinding;
import com.evlavo.directinsurance.databinding.CustomDrawerBinding;
import com.evlavo.directinsurance.dialogs.DialogErrorMessage;
import com.evlavo.directinsurance.fragments.ParentFragment;
import com.evlavo.directinsurance.network.models.coremodels.AppUsersResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.network.models.coremodels.VehicleModel;
import com.evlavo.directinsurance.utils.PrefsUtils;

/**
 * This is the drawer of the app, a custom drawer.
 * <p>
 * This class is responsible of managing the drawer, navigating through the options & providing effects to the main Fragment (such
 * that was seen in the App)
 */

public class CustomDrawer extends ConstraintLayout implements View.OnClickListener {
    public @interface DrawerState {
        int STATE_CLOSED = 1;
        int STATE_OPENED = 2;
        int STATE_CLOSING = 3;
        int STATE_OPENING = 4;
    }

    private @interface DrawerLocation {
        int Home = 1;
        int Safety = 2;
        int Calender = 3;
        int Billing = 4;
        int Managment = 5;
        int Terms = 6;
        int Messages = 7;
    }

    // holds the state of the Drawer (opened, closed, etc.)
    private final MutableLiveData<Integer> state = new MutableLiveData<>(DrawerState.STATE_CLOSED);

    // the duration of the drawer animation
    private long Duration = 300L;
    /**
     * Set true when open or close starts and false only when that animation reaches its end value.
     * toggleDrawer ignores requests in between.
     */
    private boolean animationInProgress;
    private int currLoc = DrawerLocation.Home;
    private int unreadMessages;

    private MainActivity mainActivity;

    public CustomDrawer(Context context) {
        super(context);
        init(context);
    }

    public CustomDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LiveData<Integer> getState() {
        return state;
    }

    CustomDrawerBinding dataBinding;

    private void init(Context context) {
        // The context must be a MainActivity. The cast runs before the edit-mode check, so it
        // applies in previews too.
        mainActivity = (MainActivity) context;

        //layout preview in edit mode
        if (isInEditMode()) {
            // In edit mode dataBinding stays null, so no method that uses it can run there.
            inflate(getContext(), R.layout.custom_drawer, this);
            return;
        }
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_drawer, this, true);
        dataBinding.setListener(this);

        // the home window is selected by default
        dataBinding.homeWindow.setSelected(true);
        String versionToShow = BuildConfig.VERSION_NAME;
        if (PrefsUtils.getinstance().isInDebugMode())
            versionToShow += " QA";

        dataBinding.version.setText(versionToShow);
    }

    public void updateDebugMode() {
        // Same label logic as init. Call this after the debug flag changes and keep both in step.
        String versionToShow = BuildConfig.VERSION_NAME;
        if (PrefsUtils.getinstance().isInDebugMode())
            versionToShow += " QA";

        dataBinding.version.setText(versionToShow);
    }

    /**
     * Stored so markSwitchedLocation can push the count to the binding again.
     */
    public void setUnreadMessages(int unreadMessages) {
        this.unreadMessages = unreadMessages;
        dataBinding.setUnreadMessages(unreadMessages);
    }

    /**
     * start animation of opening side bar
     *
     * @param parentBinding - the binding of MainActivity, used to enable the global dialog
     */

    public void openDrawer(ActivityMainBinding parentBinding) {
        //transition the class into opening state
        state.setValue(DrawerState.STATE_OPENING);

        // set that the animation in ongoing, so other request for animation will be ignored
        animationInProgress = true;

        setVisibility(VISIBLE);
        final MainActivity context = (MainActivity) getContext();

        // get the dimensions of screen
        Display display = context.getWindowManager().getDefaultDisplay();
        Point screenPoint = new Point();
        display.getSize(screenPoint);

        // get the view that represents the screen, used to push the screen to the right
        final View mainView = getMainViewFromFragment();

        // the drawer width is used as the offset of the main View.
        final int measuredWidth = getMeasuredWidth();

        //Opening animation moves translationX from its current value to 0
        ValueAnimator openAnimator = ValueAnimator.ofInt((int) getTranslationX(), 0);

        //used the open the Dialog and stop it from preforming unnecessary actions on MainView.
        parentBinding.setDialogEnabled(true);

        //when the animator preforms onUpdate of animation this function will be applied.
        openAnimator.addUpdateListener(animation -> {

            //get the current position of the drawer, to get it aligned with the mainView
            int value = (int) animation.getAnimatedValue();
            setTranslationX(value);


            // also shift mainView to the same translationX as the drawer.
            if (mainView != null)
                mainView.setTranslationX(value - measuredWidth);

            // The last animation frame delivers the end value, so this block runs once, when
            // opening finishes.
            if (value == 0) {
                // done animating
                animationInProgress = false;

                // let the binding know that the drawer is opened
                dataBinding.setDrawerOpen(true);

                //tapping the global dialog closes the drawer
                parentBinding.globalDialog.setOnClickListener(v -> {
                    if (isDrawerOpen()) context.toggleDrawer();
                });

                // update that the class is opened
                state.setValue(DrawerState.STATE_OPENED);
            }
        });

        openAnimator.setDuration(Duration);
        openAnimator.start();
    }

    public void closeDrawer(ActivityMainBinding parentBinding) {
        state.setValue(DrawerState.STATE_CLOSING);

        animationInProgress = true;
        setVisibility(VISIBLE);
        //get screen measure*s.
        ((MainActivity) getContext()).getWindowManager().getDefaultDisplay().getSize(new Point());

        //Get Transition Values.
        final int startValue = 0;
        // Always animates from 0, whatever the current translation is. With width 300, the drawer
        // goes from 0 to 300 and the main view from -300 to 0.
        final int endValue = getMeasuredWidth();
        final View mainFragment = getMainViewFromFragment();

        ValueAnimator closeAnimator = ValueAnimator.ofInt(startValue, endValue);

        closeAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            setTranslationX(value);

            if (mainFragment != null)
                mainFragment.setTranslationX(value - endValue);

            if (value == endValue) {
                // if value is the end value, we finished the animation
                animationInProgress = false;
                dataBinding.setDrawerOpen(false);
                // parentBinding may be null here, unlike in openDrawer.
                if (parentBinding != null) parentBinding.setDialogEnabled(false);
                setVisibility(GONE);
                state.setValue(DrawerState.STATE_CLOSED);
            }
        });
        closeAnimator.setDuration(Duration);
        closeAnimator.start();
    }

    /**
     * Open is judged only by translationX being exactly 0, not by state.
     */
    public boolean isDrawerOpen() {
        return getTranslationX() == 0;
    }

    public void initDrawerData(VehicleModel currVehicle) {
        String carPlate = currVehicle.getPlate();
        String modelName = currVehicle.getFriendlyName(currVehicle.getBrandAndModel());

        // set data
        dataBinding.setCarPlate(carPlate);
        dataBinding.setModelName(modelName);
    }

    //marks the current selected location - must be called when using Navigate.
    private void markSwitchedLocation(int markedLoc) {
        // When the location is already selected this returns early, and the unread count is not
        // pushed again.
        if (markedLoc == currLoc)
            return;

        currLoc = markedLoc;
        // All entries are cleared before one is set, so at most one stays selected.
        dataBinding.homeWindow.setSelected(false);
        dataBinding.billingWindow.setSelected(false);
        dataBinding.calenderWindow.setSelected(false);
        dataBinding.managementWindow.setSelected(false);
        dataBinding.safetyWindow.setSelected(false);
        dataBinding.termstWindow.setSelected(false);
        dataBinding.messagesWindow.setSelected(false);

        switch (markedLoc) {
            case DrawerLocation.Billing:
                dataBinding.billingWindow.setSelected(true);
                break;

            case DrawerLocation.Home:
                dataBinding.homeWindow.setSelected(true);
                break;

            case DrawerLocation.Calender:
                dataBinding.calenderWindow.setSelected(true);
                break;

            case DrawerLocation.Managment:
                dataBinding.managementWindow.setSelected(true);
                break;

            case DrawerLocation.Safety:
                dataBinding.safetyWindow.setSelected(true);
                break;

            case DrawerLocation.Terms:
                dataBinding.termstWindow.setSelected(true);
                break;
            case DrawerLocation.Messages:
                dataBinding.messagesWindow.setSelected(true);
        }

        dataBinding.setUnreadMessages(unreadMessages);
    }

    public void markInsuranceActive(boolean isActive) {
        dataBinding.setInsuranceActive(isActive);
    }

    public boolean isInsuranceActive() {
        return dataBinding.getInsuranceActive();
    }

    /**
     * toggles the drawer either close/open depends on the current opening/closing state.
     * (cannot be interrupted in case of opening/closing and will be ignored.)
     */
    public void toggleDrawer(ActivityMainBinding parentBinding) {
        //security level to prevent the drawer from spamming opening and closing events.
        if (animationInProgress)
            return;

        // The direction comes from translationX, not from the state LiveData.
        if (isDrawerOpen())
            closeDrawer(parentBinding);
        else
            openDrawer(parentBinding);
    }

    //gets the view of the current fragment inside the hosting NavFragment.
    private View getMainViewFromFragment() {
        // Uses the first child of the nav host. Only a ParentFragment's view is moved; otherwise
        // the animations move the drawer alone.
        Fragment hostFragment = ((MainActivity) getContext()).getSupportFragmentManager().findFragmentById(R.id.hostFragment);

        if (hostFragment != null && hostFragment.getChildFragmentManager().getFragments().size() > 0) {
            Fragment currentVisibleFrag = hostFragment.getChildFragmentManager().getFragments().get(0);
            if (currentVisibleFrag instanceof ParentFragment)
                return currentVisibleFrag.getView();
        }
        return null;
    }

    /**
     * Only these three destinations update the highlight. Other destinations keep the previous
     * selection.
     */
    private final NavController.OnDestinationChangedListener destinationChangedListener = (controller, destination, arguments) -> {

        if (destination.getId() == R.id.mainFragment)
            markSwitchedLocation(DrawerLocation.Home);

        if (destination.getId() == R.id.managementWindow)
            markSwitchedLocation(DrawerLocation.Managment);

        if (destination.getId() == R.id.messagesFragment)
            markSwitchedLocation(DrawerLocation.Messages);

    };

    private void openWebLink(int urlIdentifier) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(mainActivity.getString(urlIdentifier)));
            mainActivity.startActivity(i);
        } catch (Exception e) {
            DialogErrorMessage dialog = new DialogErrorMessage();
            dialog.createView(
                    getContext(),
                    mainActivity.getString(R.string.general_error_title),
                    mainActivity.getString(R.string.general_error_message));
            mainActivity.showGlobalDialog(dialog.getDataBinding());
        }
    }

    private void navigateToFragment(int fragmentID) {
        mainActivity.navController.navigate(fragmentID);
        // The toggle is ignored if a drawer animation is still running.
        mainActivity.toggleDrawer();
    }

    /**
     * Each id is tested separately, with no else between the checks.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgCancel)
            mainActivity.toggleDrawer();

        // **** navigation fragments *****/
        if (v.getId() == R.id.homeWindow) {
            App.self().getAnalytics().logAction(mainActivity.getString(R.string.main_fragment_name), mainActivity.getString(R.string.drawer_name));
            markSwitchedLocation(DrawerLocation.Home);
            navigateToFragment(R.id.action_global_mainFragment);
        }

        if (v.getId() == R.id.safetyWindow) {
            App.self().getAnalytics().logAction(mainActivity.getString(R.string.safety_fragment_name), mainActivity.getString(R.string.drawer_name));
            markSwitchedLocation(DrawerLocation.Safety);
            navigateToFragment(R.id.action_global_safetyFragment);
        }

        if (v.getId() == R.id.calenderWindow) {
            App.self().getAnalytics().logAction(mainActivity.getString(R.string.history_fragment_name), mainActivity.getString(R.string.drawer_name));
            markSwitchedLocation(DrawerLocation.Calender);
            navigateToFragment(R.id.action_global_historyFragment);
        }

        if (v.getId() == R.id.billingWindow) {
            App.self().getAnalytics().logAction(mainActivity.getString(R.string.billing_fragment_name), mainActivity.getString(R.string.drawer_name));
            markSwitchedLocation(DrawerLocation.Billing);
            navigateToFragment(R.id.action_global_billingFragment);
        }

        if (v.getId() == R.id.managementWindow) {
            App.self().getAnalytics().logAction(mainActivity.getString(R.string.manage_users_fragment_name), mainActivity.getString(R.string.drawer_name));
            markSwitchedLocation(DrawerLocation.Managment);
            navigateToFragment(R.id.action_global_manageCarUsersFragment);
        }

        if (v.getId() == R.id.messagesWindow) {
            App.self().getAnalytics().logAction(getContext().getString(R.string.drawer_option_messages), getContext().getString(R.string.drawer_name));
            markSwitchedLocation(DrawerLocation.Messages);
            navigateToFragment(R.id.action_global_messagesFragment);
        }

        // **** inner actions *****/
        if (v.getId() == R.id.termstWindow) {
            App.self().getAnalytics().logAction(mainActivity.getString(R.string.terms_name), mainActivity.getString(R.string.drawer_name));
            mainActivity.showTerms();
            mainActivity.toggleDrawer();
        }

        if (v.getId() == R.id.takanonWindow) {
            mainActivity.toggleDrawer();
            mainActivity.showTakanon();
        }

        if (v.getId() == R.id.version) {
            new AlertDialog.Builder(getContext())
                    .setMessage(R.string.credit_desc)
                    .setNeutralButton(
                            R.string.confirm, (dialog, which) -> dialog.dismiss())
                    .show();
            mainActivity.toggleDrawer();
        }

        // If the current vehicle has an active connect user, the tap disconnects it instead of
        // opening the scanner. On failure the response goes to connectStatus. The account is read
        // once per tap: the observer removes itself, so later account updates do not act again.
        if (v.getId() == R.id.qr_scanner) {
            LiveData<UserPlatformModel> activeAccount = mainActivity.getViewModel().getActiveAccount();
            activeAccount.observe(mainActivity, new Observer<UserPlatformModel>() {
                @Override
                public void onChanged(UserPlatformModel account) {
                    activeAccount.removeObserver(this);
                    VehicleModel currVehicle = account.getVehicle();

                    if (currVehicle != null && currVehicle.isConnectUserActive()) {
                        mainActivity.getViewModel().disconnectFromConnectit().observe(mainActivity, response -> {

                            if (response.isResponseOk()) {
                                currVehicle.setConnectUserActive(false);
                                mainActivity.setDrawerData(currVehicle);
                            } else {
                                // connectStatus is non-null only after checkConnectError has been
                                // called.
                                connectStatus.postValue(response);
                            }
                        });
                    } else {
                        navigateToFragment(R.id.qrFragment);
                    }
                }
            });
            mainActivity.toggleDrawer();
        }
    }

    MutableLiveData<AppUsersResponseModel> connectStatus;

    /**
     * Each call replaces connectStatus, so only the LiveData returned last receives errors.
     */
    public LiveData<AppUsersResponseModel> checkConnectError() {
        connectStatus = new MediatorLiveData<>();
        return connectStatus;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Needs mainActivity.navController to be set before this view is attached.
        mainActivity.navController.addOnDestinationChangedListener(destinationChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before super so the listener is gone by the time the view detaches.
        mainActivity.navController.removeOnDestinationChangedListener(destinationChangedListener);
        super.onDetachedFromWindow();
    }
}
