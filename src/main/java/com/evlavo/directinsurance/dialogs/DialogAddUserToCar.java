/*
 * Builds a form dialog that collects a driver's first name, last name, phone and ID number and
 * publishes them as a UserModel through LiveData. createView must run first, because it sets
 * mContext, userCreated and dataBinding, which every other method reads. Each field's error
 * checker stores a per-field validity flag on the binding and calls checkIfButtonEnabled, which
 * combines the four flags into isFieldsOk. The done button in onClick either forces error marks on
 * the fields or posts the new user. getDataBinding also registers a resume command on MainActivity
 * that reopens the keyboard for whichever field holds focus.
 */
package com.evlavo.directinsurance.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.DataBindingExt;
import com.evlavo.directinsurance.MainActivity;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.DialogAddUserToCarBinding;
import com.evlavo.directinsurance.network.models.coremodels.UserModel;
import com.evlavo.directinsurance.utils.StringUtils;

public class DialogAddUserToCar implements View.OnClickListener
{
    private DialogAddUserToCarBinding dataBinding;

    private MutableLiveData<UserModel> userCreated;
    private Context mContext;
    /**
     * The length of this attention prefix is the mark offset used in updateInsurancePolicyText;
     * createView fills it from a string resource.
     */
    private String attentionMessageStart = "";

    public DialogAddUserToCarBinding getDataBinding() {
        // A window-open event is logged on every call. mContext must be a MainActivity, or the
        // cast below throws ClassCastException.
        App.self().getAnalytics().logWindowOpen(mContext.getString(R.string.add_car_popup_name),true);
        MainActivity mContext = (MainActivity) this.mContext;

        mContext.setOnResumeCommand(() -> {

            if(dataBinding.edtFirstName.isFocused()){
                // post queues the keyboard request on the field's message queue, so it runs after
                // the resume callback returns rather than inside it.
                dataBinding.edtFirstName.getInputField().post(() -> mContext.showInputMethod(dataBinding.edtFirstName.getInputField()));
            }

            if(dataBinding.edtLastName.isFocused()){
                dataBinding.edtLastName.getInputField().post(() -> mContext.showInputMethod(dataBinding.edtLastName.getInputField()));
            }

            if(dataBinding.edtPhone.isFocused()){
                dataBinding.edtPhone.getInputField().post(() -> mContext.showInputMethod(dataBinding.edtPhone.getInputField()));
            }

            if(dataBinding.edtTZ.isFocused()){
                dataBinding.edtTZ.getInputField().post(() -> mContext.showInputMethod(dataBinding.edtTZ.getInputField()));
            }
        });

        return dataBinding;
    }

    private void checkIfButtonEnabled(){

        // The flags are Boolean objects that stay null until each field's checker has run once. A
        // field never touched therefore counts as not ok, and the null check keeps the && line
        // from unboxing null.
        if(dataBinding.getFirstNameEntered() == null || dataBinding.getLastNameEntered() == null || dataBinding.getPhoneEntered() == null || dataBinding.getTZEntered() == null){

            dataBinding.setIsFieldsOk(false);
            return;
        }

        boolean isFieldsOk = dataBinding.getFirstNameEntered() && dataBinding.getLastNameEntered() && dataBinding.getPhoneEntered() && dataBinding.getTZEntered();

        dataBinding.setIsFieldsOk(isFieldsOk);
        // This method only clears the error message; onClick is what turns it on.
        if(isFieldsOk)
            dataBinding.setShowErrorMessage(false);
    }

    /**
     * Observers receive the UserModel posted by the done button. Before createView runs, this
     * returns null.
     */
    public LiveData<UserModel> askForData(){
        return userCreated;
    }

    public void updateCarData(String carName, String carPlate)
    {
        String carDataText = String.format(mContext.getString(R.string.car_dialog_data), carName, carPlate);
        dataBinding.setFullCarName(carDataText);
        // The mark offset is carName.length() + 2; for a car name of "Mazda" it is 7.
        DataBindingExt.markPartOfString(dataBinding.txtDialogCarData, carDataText, carName.length() + 2);
    }

    public void updateInsurancePolicyText(String minDriveringAmountOfYears, String minDriverAge){

        // The format arguments go in as age first, then years, the reverse of the parameter order.
        String textOriginal = String.format(mContext.getString(R.string.AddUserWarning),minDriverAge, minDriveringAmountOfYears);
        DataBindingExt.markPartOfString(dataBinding.txtInsuranceMessage,textOriginal ,attentionMessageStart.length() );
    }

    public DialogAddUserToCarBinding createView(Context mContext) {
        this.mContext = mContext;
        this.userCreated = new MutableLiveData<>();
        // The view is inflated with no parent, so the caller attaches the returned binding's root.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_add_user_to_car, null, false);
        dataBinding.setListener(this);


        // A checker returns true when its field is in error; for the first name, that means the
        // field is empty.
        dataBinding.edtFirstName.setErrorChecker((input) -> {

            String inputValue = input.getInputValue();
            dataBinding.setFirstNameEntered(!inputValue.isEmpty());
                // A forced error is cleared once text is typed, but it is never forced on here;
                // onClick does that.
                if (!input.getInputValue().isEmpty()) {
                    input.markErrorForced(false);
                }

            checkIfButtonEnabled();
            return input.getInputValue().isEmpty();
        });

        dataBinding.edtLastName.setErrorChecker((input) -> {
            if (!input.getInputValue().isEmpty()) {
                input.markErrorForced(false);
            }
            String inputValue = input.getInputValue();
            dataBinding.setLastNameEntered(!inputValue.isEmpty());

            checkIfButtonEnabled();
            return input.getInputValue().isEmpty(); });

        // An empty ID field shows no error mark but still counts as not entered. Non-empty input
        // must pass StringUtils.checkIsraeliId.
        dataBinding.edtTZ.setErrorChecker((input) -> {
            String inputValue = input.getInputValue();
            if(!inputValue.isEmpty()){
                if(StringUtils.checkIsraeliId(inputValue))
                {
                    input.markError(false);
                    dataBinding.setTZEntered(true);
                } else {
                    input.markError(true);
                    dataBinding.setTZEntered(false);
                }
            } else {
                input.markError(false);
                dataBinding.setTZEntered(false);
            }

            checkIfButtonEnabled();
            return !dataBinding.getTZEntered();
        });

        dataBinding.edtPhone.setErrorChecker((input) ->
        {
            String inputValue = input.getInputValue();
            if(!inputValue.isEmpty()){
                // Only the length is checked: 9 characters are marked as an error, while 10 or
                // more are accepted.
                if(inputValue.length() < 10) {
                    input.markError(true);
                    dataBinding.setPhoneEntered(false);

                } else {
                    input.markError(false);
                    dataBinding.setPhoneEntered(true);
                }
            } else {
                input.markError(false);
                dataBinding.setPhoneEntered(false);
            }

            checkIfButtonEnabled();
            return !dataBinding.getPhoneEntered();
        });

        // The prefix is read after the checkers are installed, and updateInsurancePolicyText
        // depends on it.
        attentionMessageStart = mContext.getString(R.string.attention_text_start);

        return dataBinding;
    }

    @Override
    public void onClick(View v)
    {
        MainActivity mContext = (MainActivity) this.mContext;
        if (v.getId() == R.id.btnDialogDone) {
            // Each field's checkError result is applied through markErrorForced, so fields the
            // user never touched also show their state, and the general error message is turned
            // on.
            if(!dataBinding.getIsFieldsOk()){

                dataBinding.edtFirstName.markErrorForced(dataBinding.edtFirstName.checkError());
                dataBinding.edtLastName.markErrorForced(dataBinding.edtLastName.checkError());
                dataBinding.edtPhone.markErrorForced(dataBinding.edtPhone.checkError());
                dataBinding.edtTZ.markErrorForced(dataBinding.edtTZ.checkError());
                dataBinding.setShowErrorMessage(true);
                return;
            }

            String firstName = dataBinding.edtFirstName.getInputValue();
            String lastName = dataBinding.edtLastName.getInputValue();
            String tz = dataBinding.edtTZ.getInputValue();
            String phone = dataBinding.edtPhone.getInputValue();

            UserModel userModel = new UserModel(firstName, lastName, tz, phone);
            // postValue delivers the user to observers on the main thread later. The dialog is not
            // dismissed here.
            userCreated.postValue(userModel);
        } else if (v.getId() == R.id.frameView) {
            return;
        }
        else {
            App.self().getAnalytics().logWindowClose(mContext.getString(R.string.add_car_popup_name));
            mContext.dismissGlobalDialog();
        }
    }
}
