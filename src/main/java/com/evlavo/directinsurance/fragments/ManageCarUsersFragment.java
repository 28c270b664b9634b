/*
 * Shows each stored account's car with its secondary users and lets the user rename a car, add or
 * remove a user, or disconnect from a car. loadUsersData fills a ManageCarAdapter whose four
 * callbacks lead back here. Each server action shows the global loader and observes a view-model
 * LiveData. On success it reloads that car's users through updateUsersForAccount, which drops the
 * main user and refreshes the row. Most failures show GeneralServerError when a network is
 * available and NetworkError otherwise. The adapter field is replaced on each load and shared by
 * all callbacks.
 */
package com.evlavo.directinsurance.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.adapters.ManageCarAdapter;
import com.evlavo.directinsurance.adapters.ManagedCarsHolder;
import com.evlavo.directinsurance.databinding.FragmentManageUsersCarsBinding;
import com.evlavo.directinsurance.dialogs.DialogAddUserToCar;
import com.evlavo.directinsurance.dialogs.DialogErrorMessage.ErrorType;
import com.evlavo.directinsurance.dialogs.DialogMessageDeleteApproval;
import com.evlavo.directinsurance.dialogs.DialogSetCarName;
import com.evlavo.directinsurance.network.models.coremodels.UserModel;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.network.models.coremodels.VehicleModel;
import com.evlavo.directinsurance.viewmodels.ManageCarUsersViewModel;

import java.util.ArrayList;

public class ManageCarUsersFragment extends ParentFragment<FragmentManageUsersCarsBinding, ManageCarUsersViewModel> {

    /**
     * Format for the main user's name on a car: raw plate "1234567" gives "Yashir_1234567", the
     * name that createUserListToDisplay filters out.
     */
    private String mainUserNameFormat = "Yashir_%s";
    /**
     * Null until the first non-empty load in loadUsersData; each later load replaces it with a new
     * adapter.
     */
    private ManageCarAdapter adapter = null;

    public ManageCarUsersFragment() {
        super(R.layout.fragment_manage_users_cars);
    }

    /**
     * Copies the list, leaving out entries whose user name equals mainUserName exactly. A null
     * list gives an empty list. An entry with a null name is kept, because equals is called on
     * mainUserName. Example: names ["Yashir_1234567", "A"] with main name "Yashir_1234567" give
     * ["A"].
     */
    private ArrayList<UserModel> createUserListToDisplay(ArrayList<UserModel> list,String mainUserName){
        ArrayList<UserModel> userList = new ArrayList<>();
        if(list != null){
            for(UserModel userModel : list){
                if(!mainUserName.equals(userModel.getUserName())){
                    userList.add(userModel);
                }
            }
        }
        return userList;
    }

    /**
     * Runs on each insurance-check value from the base class, and only an "on" value goes further.
     * Accounts whose vehicle fails isValidCar are collected; accounts with no vehicle are skipped.
     * If any are found, a BlockError is shown whose action removes them all, then opens the main
     * screen on success or restarts the navigation graph on failure. The selected account is also
     * observed so its vehicle is pushed into the drawer.
     */
    @Override
    protected void handleInsuranceCheck(Boolean insuranceOn) {
        super.handleInsuranceCheck(insuranceOn);
        if(!insuranceOn){return;}

        ArrayList<UserPlatformModel> invalidAccounts = new ArrayList<>();
        boolean foundInvalidVehicle = false;

        for(UserPlatformModel account : viewModel.getActiveAccounts()) {
            if(account.getVehicle() != null && !account.getVehicle().isValidCar()) {
                invalidAccounts.add(account);
                foundInvalidVehicle = true;
            }
        }

        if(foundInvalidVehicle) {
            showErrorDialog(ErrorType.BlockError, true, () -> {
                showGlobalLoader(true);
                viewModel.removeUsers(invalidAccounts).observe(getViewLifecycleOwner(), success -> {
                    if (success) {
                        navigate(R.id.action_global_mainFragment);
                    } else {
                        returnToSplash();
                    }
                });
            });
        }

        viewModel.getSelectedAccount().observe(getViewLifecycleOwner(), selectedAccount -> {
            VehicleModel vehicle = selectedAccount.getVehicle();
            if(vehicle != null) {
                setDrawerData(vehicle);
            }
        });
    }

    /**
     * Reloads a car's users from the server and stores them in the holder without the main user.
     * With index -1 only the holder is updated: no row refresh and no loader hide. A failed
     * response only hides the loader.
     */
    private void updateUsersForAccount(ManagedCarsHolder carsHolder,int index){
        showGlobalLoader(true);
        viewModel.loadUsersFromServer(carsHolder.getAccount()).observe(getViewLifecycleOwner(),
                (appUsersResponseModel)-> {
                    if(appUsersResponseModel.isResponseOk()) {
                        String mainUserName = String.format(mainUserNameFormat,carsHolder.getRawPlate());
                        carsHolder.setUsers(createUserListToDisplay(appUsersResponseModel.getUsers(),mainUserName));
                        if(index != -1) {
                            if(adapter!=null) {
                                adapter.notifyItemChanged(index);
                            }
                            showGlobalLoader(false);

                        }
                    }
                    else {
                        showGlobalLoader(false);
                    }
                }
        );
    }

    /**
     * Sends the new user to the server. On success the reload in updateUsersForAccount hides the
     * loader. On failure it shows GeneralServerError when a network is available, otherwise
     * NetworkError.
     */
    private void addNewUser(ManagedCarsHolder carsHolder,UserModel newUser,int index){
        viewModel.addUserToList(carsHolder.getAccount(),newUser).observe(getViewLifecycleOwner(),(appUsersResponseModel)-> {
            if(appUsersResponseModel.isResponseOk()){
                // The index is passed on so the reload refreshes this car's row and hides the
                // loader that addUserToCar showed.
                updateUsersForAccount(carsHolder,index);
            }
            else{
                if(App.self().isNetworkAvailable()) {
                    showGlobalLoader(false);
                    showErrorDialog(ErrorType.GeneralServerError, false, null);
                }else{
                    showErrorDialog(ErrorType.NetworkError, false, null);
                }
            }
                }
        );
    }


    /**
     * Asks the view model to delete one user from the car's account. True reloads the users and
     * refreshes the given row. False hides the loader and shows GeneralServerError when online or
     * NetworkError when offline. The loader itself is shown by removeUserFromCar.
     */
    private void deleteUserFromServer(ManagedCarsHolder carsHolder,UserModel user,int index){
        viewModel.deleteUserFromServer(carsHolder.getAccount(),user).observe(getViewLifecycleOwner(),(deleted)-> {
                    if(deleted){
                        updateUsersForAccount(carsHolder,index);
                    }
                    else{
                        showGlobalLoader(false);
                        int error = App.self().isNetworkAvailable() ? ErrorType.GeneralServerError : ErrorType.NetworkError;
                        showErrorDialog(error,false,null);
                    }
                }
        );
    }

    /**
     * Opens the name dialog filled with the user-set name (getRealCarName), plus the display name
     * and plate. On confirm, an empty name makes the display name the vehicle's brand and model
     * and clears the user-set name; any other text becomes both. The raw input, even when empty,
     * is stored as the vehicle's friendly name. The account is then replaced on a worker thread,
     * and the row is refreshed afterwards on the UI thread.
     */
    private void editCarName(ManagedCarsHolder carData, int adapterIndex) {
        DialogSetCarName dialogSetCarName = new DialogSetCarName();
        dialogSetCarName.createView(requireContext());
        dialogSetCarName.setCarName(carData.getRealCarName());
        dialogSetCarName.updateCarData(carData.getCarName(), carData.getPlate());
        dialogSetCarName.askForData().observe(getViewLifecycleOwner(),
                    carName-> {
                        App.self().getAnalytics().logAction(getString(R.string.action_edit_car_name)+" "+carData.getPlate()
                            ,getString(R.string.manage_users_fragment_name));
                        UserPlatformModel account = carData.getAccount();
                        // A null account stops before any change, though the analytics entry has
                        // already been logged.
                        if(account == null){return;}

                        UserPlatformModel currentSelectedAccount = viewModel.getSelectedAccount().getValue();
                        VehicleModel vehicle = account.getVehicle();
                        if(TextUtils.isEmpty(carName)) {
                            if(vehicle != null) {
                                carData.setCarName(vehicle.getBrandAndModel());
                            }

                            carData.setRealCarName("");
                        }
                        else {
                            carData.setCarName(carName);
                            carData.setRealCarName(carName);
                        }

                        if(vehicle != null) {
                            vehicle.setFriendlyName(carName);

                            // Compares references, so the drawer updates only when this is the
                            // very instance held as the selected account.
                            if(account == currentSelectedAccount) {
                                setDrawerData(vehicle);
                            }
                        }

                        // replaceAccount runs off the main thread. The row refresh is posted to
                        // the root view so the adapter is touched on the UI thread, after the
                        // replace has returned.
                        App.self().excuteActionOnThread(App.ExecutorType.WORKER, () -> {
                            App.self().getAnalytics().logAction(getString(R.string.action_confirm_edit_car)
                                    , getString(R.string.manage_users_fragment_name));
                            viewModel.replaceAccount(account.getUserServerName(),carName,
                                    account.getServerToken(),account.getCreatePhone());

                            // refresh in UI thread
                            dataBinding.getRoot().post(() -> {
                                adapter.notifyItemChanged(adapterIndex);
                            });

                        });
                    });
            showGlobalDialog(dialogSetCarName.getDataBinding());
    }

    /**
     * Shows the loader that deleteUserFromServer hides on failure, or that updateUsersForAccount
     * hides after the reload. The row refreshed afterwards is positionId.
     */
    private void removeUserFromCar(UserModel user,ManagedCarsHolder carData,int adapterIndex,int positionId){
        showGlobalLoader(true);
        deleteUserFromServer(carData,user,positionId);
    }

    /**
     * Shows the add-user dialog with the policy's minimum driving time and driver age and the
     * car's name and plate. On confirm it shows the loader, builds the new user's name from the
     * raw plate and sends the user through addNewUser, which refreshes row adapterIndex on
     * success.
     */
    private void addUserToCar(ManagedCarsHolder carData,int adapterIndex){
        App.self().getAnalytics().logAction(getString(R.string.action_add_car),getString(R.string.manage_users_fragment_name));
        DialogAddUserToCar dialogAddUserToCar = new DialogAddUserToCar();
        dialogAddUserToCar.createView(requireContext());
        dialogAddUserToCar.updateInsurancePolicyText(carData.getMinDriveringTime(),carData.getMinDriverAge());
        dialogAddUserToCar.updateCarData(carData.getCarName(), carData.getPlate());
        dialogAddUserToCar.askForData().observe(getViewLifecycleOwner(),
                (userModel)-> {
                    showGlobalLoader(true);
                    App.self().getAnalytics().logAction(getString(R.string.action_confirm_add_user)
                            ,getString(R.string.manage_users_fragment_name));
                    userModel.generateUserNameForSecUser(carData.getRawPlate());
                    addNewUser(carData,userModel,adapterIndex);
                });
        showGlobalDialog(dialogAddUserToCar.getDataBinding());
    }

    /**
     * Asks for confirmation before disconnecting from the car under the car's user name. Result 1
     * opens the main screen with the account's server name under ACCOUNT_TO_DELETE_KEY. Result 2
     * removes the car from the adapter and closes the dialog. Any other value shows an error whose
     * retry clicks the confirmation dialog's done button again. Cancel only closes the dialog.
     */
    private void disconnectFromCar(ManagedCarsHolder car)
    {
        DialogMessageDeleteApproval deleteApproval = new DialogMessageDeleteApproval();
        deleteApproval.createView(requireContext(),getString(R.string.remove_car_title),getString(R.string.remove_car_message));
        deleteApproval.setPositiveBtn(getString(R.string.remove_car_positive_button), v -> {
            showGlobalLoader(true);
            viewModel.disconnectFromCar(car,car.getUserName())
            .observe(getViewLifecycleOwner(),(connectionResult) -> {
               if(connectionResult == 1){
                   Bundle args = new Bundle();
                   args.putString(ACCOUNT_TO_DELETE_KEY,car.getAccount().getUserServerName());
                   navigate(R.id.action_global_mainFragment,args);
               }
               else if(connectionResult == 2){
                   adapter.removeVechile(car);
                   dismissGlobalDialog();
               }
               else {
                   int error = App.self().isNetworkAvailable() ? ErrorType.GeneralServerError : ErrorType.NetworkError;
                   showErrorDialog(error,false,()->{
                       deleteApproval.getDataBinding().btnDialogDone.callOnClick();
                   });
               }

            });
            dismissGlobalDialog();
            return null;
        });
        deleteApproval.setNegativeListener(getString(R.string.cancel), v -> {
            dismissGlobalDialog();
            return null;
        });
        showGlobalDialog(deleteApproval.getDataBinding());
    }

    /**
     * Builds a new adapter on each load and binds it to the layout. The method references send the
     * rename, add-user, remove-user and disconnect actions of each row back to this fragment.
     */
    private void populateAdapter(ArrayList<ManagedCarsHolder> managedUsersHolderArrayList){
        adapter = new ManageCarAdapter(requireContext(),managedUsersHolderArrayList,
                this::editCarName,this::addUserToCar,this::removeUserFromCar,this::disconnectFromCar);

        dataBinding.setCarlistadapter(adapter);
    }

    /**
     * Called from the base class's onCreateView once dataBinding exists. The add-vehicle button
     * opens the login-data screen with ARG_ADD_VEHICLE set to true.
     */
    @Override
    protected void onCreateView() {
        super.onCreateView();
        dataBinding.btnAddVehicle.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean(EnterLoginDataFragment.ARG_ADD_VEHICLE, true);
            navigate(R.id.action_manageCarUsersFragment_to_enterLoginDataFragment, bundle);
        });
    }

    /**
     * Runs on each drawer close. An empty list counts as failure. Offline, NetworkError retries
     * this method. Online, BlockError removes the selected account, but only if the view model's
     * error message is the bad-user text.
     */
    private void loadUsersData(){
        showGlobalLoader(true);
        viewModel.createUserListToShow().observe(getViewLifecycleOwner(),(usersList)->{
            if(usersList.isEmpty()) {
                if(!App.self().isNetworkAvailable()) {
                    showErrorDialog(ErrorType.NetworkError,false,this::loadUsersData);
                }
                else {
                    showErrorDialog(ErrorType.BlockError, false,
                            () -> viewModel.getSelectedAccount().observe(getViewLifecycleOwner(),
                                    (user) -> this.removeCurrentUserIfNeeded(user, viewModel.getLoadUsersErrorMsg())));
                }
                return;
            }
            // Only a non-empty list gets here; it replaces the adapter and hides the loader.
            populateAdapter(usersList);
            showGlobalLoader(false);
        });
    }

    /**
     * Receives each unread count from the base class's subscription, after the drawer has been
     * updated, and mirrors it in the top bar.
     */
    @Override
    public void updateUnreadMessages(int unreadMessages) {
        super.updateUnreadMessages(unreadMessages);
        dataBinding.topBar.setUnreadMessages(unreadMessages);
    }

    /**
     * The base call resets the special-agreement mark. The users list then reloads on every drawer
     * close that has no pending agreement.
     */
    @Override
    protected void taskWhenDrawerCloses() {
        super.taskWhenDrawerCloses();
        loadUsersData();
    }

    /**
     * Sets the title from the selected account and updates it on every change of that account: the
     * main-user title when isMain is true, the secondary-user title otherwise.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel.getSelectedAccount().observe(getViewLifecycleOwner(), (selectedAccount)-> {
            String strTitle = getString(R.string.manage_users_title_mainuser);
            if(!selectedAccount.isMain()){
                strTitle = getString(R.string.manage_users_title_seduser);
            }
            dataBinding.topBar.setTextTitleBar(strTitle);
        });

        logWindowOpen(getString(R.string.manage_users_fragment_name), true);

        // Every value from the activity's connect-error data shows GeneralServerError.
        checkConnectErrorStatus();
    }
}
