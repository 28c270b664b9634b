/*
 * Binds a list of platform accounts into tappable rows, each showing its vehicle's name, plate and
 * data, and hands the tapped row's account to the callback. The adapter keeps the caller's list by
 * reference and swaps a null list for an empty one. removeAccount edits that list but does not
 * notify the RecyclerView, so the rows change only once a notify method is called.
 */
package com.evlavo.directinsurance.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.ItemAcountToChoseBinding;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.network.models.coremodels.VehicleModel;

import java.util.ArrayList;
import java.util.List;

public class AccountChosenAdapter extends RecyclerView.Adapter<AccountChosenAdapter.CarViewHolder> {

	private final Context context;
	/**
	 * Same list object the caller passed in, so the caller's later edits to it show up here too.
	 */
	private List<UserPlatformModel> accountList;
	private final AcountPickedCallBack acountPickedCallBack;

	/**
	 * Receives the account of the tapped row, whether or not that account has a vehicle.
	 */
	public interface AcountPickedCallBack {
		void onClicked(UserPlatformModel account);
	}

	public AccountChosenAdapter(Context context, List<UserPlatformModel> AccountList, AcountPickedCallBack acountPickedCallBack) {
		this.context = context;
		this.accountList = AccountList == null ? new ArrayList<>() : AccountList;
		this.acountPickedCallBack = acountPickedCallBack;
	}

	/**
	 * List.remove(Object) drops only the first element equal to the given account; a null account
	 * or an absent one leaves the list unchanged.
	 */
	public void removeAccount(UserPlatformModel account) {
		if (account == null)
			return;
		accountList.remove(account);
	}

	@NonNull
	@Override
	public CarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ItemAcountToChoseBinding itemAccount = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_acount_to_chose, parent, false);
		return new CarViewHolder(itemAccount);
	}

	@Override
	public void onBindViewHolder(@NonNull CarViewHolder holder, int position) {
		// Guards against a position outside the current list, which can happen if the list was
		// edited without a notify.
		if (position < 0 || position >= accountList.size())
			return;

		UserPlatformModel currentAccount = accountList.get(position);

		VehicleModel currentVehicle = currentAccount.getVehicle();

		// An account without a vehicle binds no car, so a recycled row drops the car it showed.
		if (currentVehicle != null) {
			// The shown name is whatever getFriendlyName returns when given the vehicle's
			// brand-and-model string.
			holder.dataBinding.setCarName(currentVehicle.getFriendlyName(currentVehicle.getBrandAndModel()));
			holder.dataBinding.setCarPlate(currentVehicle.getPlate());
			holder.dataBinding.setCarData(currentVehicle);
		} else {
			holder.dataBinding.setCarName(null);
			holder.dataBinding.setCarPlate(null);
			holder.dataBinding.setCarData(null);
		}

		// Each bind sets a new listener holding this row's account, so a recycled holder
		// reports its current account, one without a vehicle too (the picker offers to remove it).
		holder.dataBinding.getRoot().setOnClickListener(__ -> {
			acountPickedCallBack.onClicked(currentAccount);
		});
	}

	@Override
	public int getItemCount() {
		return accountList == null ? 0 : accountList.size();
	}

	/**
	 * Keeps the inflated binding so a bind sets layout variables directly instead of looking up
	 * views.
	 */
	static class CarViewHolder extends RecyclerView.ViewHolder {

		private final ItemAcountToChoseBinding dataBinding;

		CarViewHolder(ItemAcountToChoseBinding dataBinding) {
			super(dataBinding.getRoot());
			this.dataBinding = dataBinding;
		}
	}
}
