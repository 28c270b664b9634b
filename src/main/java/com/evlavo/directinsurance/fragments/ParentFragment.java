/*
 * Base class for the app's fragments. It binds a layout, creates the view model named by the
 * second type argument, and routes navigation, dialogs, the loader, the drawer and insurance
 * checks through the hosting MainActivity. onCreate makes the view model, onCreateView inflates
 * the binding and calls the subclass hook, and onViewCreated ties the insurance-check,
 * unread-count and drawer-state observers to the view's lifecycle. On each drawer close a marked
 * special agreement (Terms or Takanon) is shown; otherwise taskWhenDrawerCloses runs. The base
 * versions of both reset the mark. Error dialogs take their button label from the error type.
 */
package com.evlavo.directinsurance.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.MainActivity;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.customViews.CustomDrawer;
import com.evlavo.directinsurance.dialogs.DialogErrorMessage;
import com.evlavo.directinsurance.dialogs.DialogErrorMessage.ErrorType;
import com.evlavo.directinsurance.dialogs.DialogShowTakanonInformation;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.network.models.coremodels.VehicleModel;

import java.lang.reflect.ParameterizedType;

public abstract class ParentFragment<T extends ViewDataBinding, VM extends ViewModel> extends Fragment {

    /**
     * Values for specialAggremnt; None means nothing is pending when the drawer closes.
     */
    public @interface SpecialAggremntType {
        int None = 0;
        int Terms = 1;
        int Takanon = 2;
    }

    protected T dataBinding;
    protected VM viewModel;
    private int layoutRes;
    private MainActivity mainActivity;
    /**
     * Set by markShowSpecialAggremntDialog, read on the next drawer close and then reset to None.
     */
    private int specialAggremnt = SpecialAggremntType.None;

    /**
     * Bundle key that carries an account's server name when navigating to the main fragment after
     * that account is rejected or disconnected.
     */
    protected String ACCOUNT_TO_DELETE_KEY = "userToDelete";

    LiveData<Boolean> insuranceCheckData;
    /**
     * Kept in a field so one observer instance is registered on insuranceCheckData; values reach
     * subclasses through handleInsuranceCheck.
     */
    Observer<Boolean> checkInsuranceObserver = this::handleInsuranceCheck;

    // Subclasses can override this for initial task when in their view
    public void loadDataForce() { startReloadData(); }
    protected void startReloadData() { }

    protected void navigate(int destAction) { navigate(destAction, null, null); }
    protected void logWindowOpen(String winName,boolean logTimeOpen)
    {
        getMainActivity().setFragmentName(winName);
        App.self().getAnalytics().logWindowOpen(winName,logTimeOpen);
    }

    public void navigate(int destAction, Bundle args) { navigate(destAction, args, null); }

    protected void onCreateView() { }
    public boolean onBackPressed() { return false; }

    /**
     * Hook run on a drawer close when no special agreement is pending.
     */
    protected void taskWhenDrawerCloses(){
        specialAggremnt = SpecialAggremntType.None;
    }

    protected ParentFragment(int layoutRes) { this.layoutRes = layoutRes; }

    public void markShowSpecialAggremntDialog(int type) {this.specialAggremnt = type;}
    /**
     * For Takanon or Terms, builds an information dialog. When the activity's view model holds
     * cached text that is not empty, it shows that text. Otherwise it fetches the text, caches it
     * and shows it on success; a failed fetch shows GeneralServerError online or NetworkError
     * offline. The mark is reset at once, before any fetch completes, so the next drawer close
     * runs taskWhenDrawerCloses. With None, the reset is all that happens.
     */
    public void showSpecialAggremnt() {
        if(specialAggremnt ==  SpecialAggremntType.Takanon)
        {
            DialogShowTakanonInformation popUp = new DialogShowTakanonInformation();
            popUp.createView(mainActivity);
            popUp.setTitle(mainActivity.getString(R.string.takanon_name));
            if(mainActivity.getViewModel().getLocalTakanon().isEmpty())
            {
                mainActivity.getViewModel().getTakanon().observe(mainActivity,body ->{
                    if(body.isResponseOk())
                    {
                        mainActivity.getViewModel().setLocalTakanon(body.getBody());
                        popUp.setBody(body.getBody());
                        popUp.show(mainActivity);
                    }
                    else{
                        if(App.self().isNetworkAvailable()) {
                            showErrorDialog(ErrorType.GeneralServerError, false, null);
                        }else{
                            showErrorDialog(ErrorType.NetworkError, false, null);
                        }
                    }

                });
            }
            else
            {
                popUp.setBody(mainActivity.getViewModel().getLocalTakanon());
                popUp.show(mainActivity);
            }

        }
        if(specialAggremnt ==  SpecialAggremntType.Terms){
            DialogShowTakanonInformation termsInfo = new DialogShowTakanonInformation();
            termsInfo.createView(mainActivity);
            termsInfo.setTitle(mainActivity.getString(R.string.terms_name));
            if(mainActivity.getViewModel().getLocalTerms().isEmpty()) {
                mainActivity.getViewModel().getTerms().observe(mainActivity, body -> {
                    if(body.isResponseOk())
                    {
                        mainActivity.getViewModel().setLocalTerms(body.getBody());
                        termsInfo.setBody(body.getBody());
                        termsInfo.show(mainActivity);
                    }
                    else{
                        if(App.self().isNetworkAvailable()) {
                            showErrorDialog(ErrorType.GeneralServerError, false, null);
                        }else{
                            showErrorDialog(ErrorType.NetworkError, false, null);
                        }
                    }

                });
            }
            else{
                termsInfo.setBody(mainActivity.getViewModel().getLocalTerms());
                termsInfo.show(mainActivity);
            }

        }
        specialAggremnt = SpecialAggremntType.None;
    }

    /**
     * All navigation goes through the activity's NavController, with optional arguments and
     * options.
     */
    protected void navigate(int destAction, Bundle args, NavOptions opts) {
        NavController nav = getMainActivity().navController;
        nav.navigate(destAction, args, opts);
    }

    /**
     * Pops the whole back stack up to and including the graph itself, then navigates to the graph.
     * It therefore starts again at its start destination with nothing to go back to.
     */
    protected void returnToSplash()
    {
        NavOptions.Builder builder = new NavOptions.Builder();
        builder.setPopUpTo(R.id.nav_graph,true);
        getMainActivity().navController.navigate(R.id.nav_graph,null,builder.build());
    }

    /**
     * Acts only when errorDesc equals the bad-user error text; any other value, including null,
     * returns. On a match it opens the main fragment with the selected account's server name under
     * ACCOUNT_TO_DELETE_KEY.
     */
    protected final void removeCurrentUserIfNeeded(UserPlatformModel selectedAccount,String errorDesc)
    {
        String invalidUserErrorMsg = getString(R.string.error_desc_bad_user);
        if(!invalidUserErrorMsg.equals(errorDesc))
        {
            return;
        }
        NavController navController = getMainActivity().navController;
        Bundle args = new Bundle();
        args.putString(ACCOUNT_TO_DELETE_KEY,selectedAccount.getUserServerName());
        navController.navigate(R.id.action_global_mainFragment,args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the second type argument of the direct superclass, so a subclass must extend
        // ParentFragment directly with concrete types. For ManageCarUsersFragment this gives
        // ManageCarUsersViewModel.
        Class<VM> vmType = (Class<VM>)
                ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes for as long as the fragment does.
        viewModel = ViewModelProviders.of(this).get(vmType);
    }

    /**
     * Final so every subclass gets the same setup. The binding is inflated without attaching and
     * forced right-to-left. The no-argument hook runs only after dataBinding is set, so overrides
     * can use it.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, layoutRes, container, false);
        dataBinding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        onCreateView();

        return dataBinding.getRoot();
    }

    /**
     * True inflates the loader layout and shows it as the global dialog. False calls
     * dismissGlobalDialog, the same call that closes other global dialogs.
     */
    protected final void showGlobalLoader(boolean show)
    {
        if(show) {
            showGlobalDialog(DataBindingUtil.inflate(LayoutInflater.from(requireContext()),
                    R.layout.dialog_loader, null, false));
        }
        else {
            dismissGlobalDialog();
        }
    }

    protected void navigateToMainScreen(){
        navigate(R.id.action_global_mainFragment);
    }

    protected final void setOnResumeCommand(Runnable command)
    {
        getMainActivity().setOnResumeCommand(command);
    }

    protected final void showInputMethod(View view)
    {
        getMainActivity().showInputMethod(view);
    }

    protected final void hideInputMethod()
    {
        getMainActivity().hideInputMethod();
    }

    protected void markDialogNotAutoClose()
    {
        getMainActivity().markDialogAutoClose(false);
    }

    protected final <VDB extends ViewDataBinding> void showGlobalDialog(VDB dialog)
    {
        getMainActivity().showGlobalDialog(dialog);
    }

    protected final <VDB extends ViewDataBinding> void showGlobalDialog(VDB dialog,boolean copyTheme)
    {
        getMainActivity().showGlobalDialog(dialog,copyTheme);
    }

    protected void toggleDrawer() {
        getMainActivity().toggleDrawer();
    }

    protected void markInsurance(boolean insuranceOn)
    {
        getMainActivity().markInsurance(insuranceOn);
    }

    protected boolean isInsuranceActiveInDrawer()
    {
        return getMainActivity().isInsuranceActiveInDrawer();
    }

    protected void updateDrawerDebugMode(){
        getMainActivity().updateDrawerDebugMode();
    }
    protected void setDrawerData(VehicleModel carData) {
        getMainActivity().setDrawerData(carData);
    }

    /**
     * Observes data with the view until its first value: a one-time read, such as one load, that
     * later values (the active account emitting again) do not repeat.
     */
    protected <X> void observeOnce(LiveData<X> data, Observer<X> observer)
    {
        data.observe(getViewLifecycleOwner(), new Observer<X>() {
            @Override
            public void onChanged(X value) {
                // Removing the observer before delivery means only the first value reaches it.
                data.removeObserver(this);
                observer.onChanged(value);
            }
        });
    }

    protected void checkConnectErrorStatus()
    {
        // Uses the cached mainActivity field, which super.onViewCreated sets through
        // getMainActivity before subclasses call this. Observed with the view as owner, so a
        // recreated view does not add a second observer.
        mainActivity.checkConnectErrorStatus().observe(getViewLifecycleOwner(),(msg) -> {
            showErrorDialog(ErrorType.GeneralServerError,true,null);
        });
    }

    protected final void dismissGlobalDialog()
    {
        getMainActivity().dismissGlobalDialog();
    }

    protected void handleInsuranceCheck(Boolean insuranceOn) { }

    protected final LiveData<Boolean> checkIfInsuranceIsOn()
    {
        return getMainActivity().checkIfInsuranceIsOn();
    }

    protected final LiveData<Boolean> checkIfInsuranceIsOnWithDelay()
    {
        return getMainActivity().checkIfInsuranceIsOnWithDelay();
    }

    protected final void stopInsuranceCheck()
    {
        getMainActivity().stopInsuranceChecks();
    }

    /**
     * Casts the host lazily and caches it, so every helper requires the fragment to be hosted by
     * MainActivity. Before attachment getActivity returns null, and the field stays null until a
     * later call.
     */
    private MainActivity getMainActivity()
    {
        if(mainActivity == null)
        {
            mainActivity = (MainActivity)getActivity();
        }
        return mainActivity;
    }

    public void updateUnreadMessages(int unreadCount) { }

    protected final CustomDrawer getDrawer() {
        return getMainActivity().getDrawer();
    }

    /**
     * Subscribes with the view's lifecycle each time a view is created. Insurance state goes to
     * handleInsuranceCheck, unread counts go to the drawer and updateUnreadMessages, and drawer
     * state is observed. On each closed state, a pending special agreement is shown instead of
     * running taskWhenDrawerCloses. These calls also fill the mainActivity cache that
     * checkConnectErrorStatus reads.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        insuranceCheckData = checkIfInsuranceIsOn();
        insuranceCheckData.observe(getViewLifecycleOwner(), checkInsuranceObserver);

        subscribeUnreadMessagesCount();

        if(getDrawer() != null) {
            getDrawer().getState().observe(getViewLifecycleOwner(), (state) -> {
                if(state == CustomDrawer.DrawerState.STATE_CLOSED){
                    if(this.specialAggremnt != SpecialAggremntType.None)
                        showSpecialAggremnt();
                    else
                        taskWhenDrawerCloses();
                }
            });
        }
    }

    protected final void downloadMessages()
    {
        getMainActivity().downloadMessages();
    }

    /**
     * Each count goes to the drawer first, then to the subclass hook.
     */
    private void subscribeUnreadMessagesCount(){
        getMainActivity().getViewModel().subscribeUnreadMessages().observe(getViewLifecycleOwner(),(unreadCount) -> {
            getDrawer().setUnreadMessages(unreadCount);
            updateUnreadMessages(unreadCount);
        });
    }

    /**
     * The button label depends on the type: BlockError confirm, VersionError version text, any
     * other retry. With no action, no button action is set.
     */
    void showErrorDialog(int errorType, boolean isNeedToHideBtn, Runnable actionOnBtn)
    {
        DialogErrorMessage popUp = new DialogErrorMessage();
        popUp.createView(errorType,requireContext());
        // isNeedToHideBtn is passed only together with an action, so with a null action it has no
        // effect.
        if(actionOnBtn != null)
        {
            switch (errorType) {
                case ErrorType.BlockError:
                    popUp.setErrorAction(getString(R.string.general_confirm), isNeedToHideBtn, actionOnBtn);
                    break;
                case ErrorType.VersionError:
                    popUp.setErrorAction(getString(R.string.version_error_button), isNeedToHideBtn, actionOnBtn);
                    break;
                default:
                    popUp.setErrorAction(getString(R.string.retry), isNeedToHideBtn, actionOnBtn);
                    break;
            }
        }
        showGlobalDialog(popUp.getDataBinding());
    }
}
