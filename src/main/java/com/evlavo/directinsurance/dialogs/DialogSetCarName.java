/*
 * Asks the user to name a car. createView inflates the layout and creates the LiveData,
 * updateCarData and setCarName fill it in, and Done posts the typed name to the LiveData before
 * dismissing the global dialog. mContext is cast to MainActivity, so createView must run before
 * any other method, and askForData returns null until it does.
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
import com.evlavo.directinsurance.databinding.DialogSetCarNameBinding;

public class DialogSetCarName implements View.OnClickListener {
	private Context mContext;
	
	private MutableLiveData<String> nameSelected;
	DialogSetCarNameBinding dataBinding;
	
	public DialogSetCarName() {
	}
	
	/**
	 * This getter logs the window opening and registers a resume command each time it is called.
	 * On resume, the keyboard is shown again for the name field if that field has focus.
	 */
	public DialogSetCarNameBinding getDataBinding() {
		App.self().getAnalytics().logWindowOpen(mContext.getString(R.string.my_car_popup_name), true);
		MainActivity activity = (MainActivity) mContext;
		activity.setOnResumeCommand(() -> {
			if (dataBinding.edtCarName.isFocused()) {
				// Bring the keyboard back for the focused name field
				dataBinding.edtCarName.getInputField().post(() -> {
					activity.showInputMethod(dataBinding.edtCarName.getInputField());
				});
			}
		});
		
		return dataBinding;
	}
	
	public LiveData<String> askForData() {
		return nameSelected;
	}
	
	public DialogSetCarNameBinding createView(Context c) {
		mContext = c;
		nameSelected = new MutableLiveData<>();
		dataBinding = DataBindingUtil.inflate(LayoutInflater.from(c), R.layout.dialog_set_car_name, null, false);
		dataBinding.setListener(this);
		// The checker always reports no error and only restores the Done button to full opacity.
		dataBinding.edtCarName.setErrorChecker((errorID) -> {
			dataBinding.btnDialogDone.setAlpha(1.0f);
			return false;
		});
		
		return dataBinding;
	}
	
	public void updateCarData(String model, String plate) {
		String s = String.format(mContext.getString(R.string.car_dialog_data), model, plate);
		dataBinding.setFullCarName(s);
		// The marking offset assumes the formatted text starts with the model followed by two
		// characters, so the part after them is the one marked.
		DataBindingExt.markPartOfString(dataBinding.txtDialogCarData, s, model.length() + 2);
	}
	
	public void setCarName(String curName) {
		dataBinding.edtCarName.setInputFieldData(curName);
	}
	
	
	/**
	 * Clicks on frameView itself are ignored. Any other view except Done closes the dialog without
	 * posting a name and logs the window close.
	 */
	@Override
	public void onClick(View v) {
		MainActivity activity = (MainActivity) mContext;
		if (v.getId() == R.id.btnDialogDone) {
			String carName = dataBinding.edtCarName.getInputValue();
			
			nameSelected.postValue(carName);
			activity.dismissGlobalDialog();
			
		} else {
			if (v.getId() != R.id.frameView) {
				App.self().getAnalytics().logWindowClose(mContext.getString(R.string.my_car_popup_name));
				activity.dismissGlobalDialog();
			}
		}
	}
}
