/*
 * Renders the managed-car list, where each row is either a car or a trailing filler, with the view
 * type taken from each holder's getType. A car row shows its name, plate and flags, a nested
 * ManageUserAdapter for its secondary users, and an insurance text built from the car's minimum
 * age and driving time. Taps on edit, add user and remove car go to the matching callbacks, and
 * the user-delete callback is handed down to each nested adapter. removeVechile removes a car,
 * drops a trailing filler and rebinds the whole list.
 */
package com.evlavo.directinsurance.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.directinsurance.DataBindingExt;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.ItemCarManageBinding;
import com.evlavo.directinsurance.databinding.ItemCarManageFillerBinding;
import com.evlavo.directinsurance.network.models.coremodels.UserModel;

import java.util.ArrayList;
import java.util.List;

public class ManageCarAdapter extends RecyclerView.Adapter<ManageCarAdapter.CellViewHolder> {

	private final Context context;
	/**
	 * Caller's list by reference, kept with car entries first and any filler entries at the end.
	 */
	private List<ManagedCarsHolder> carList;
	private final EditCarNameCallback editCarNameCallback; // when car name edited
	private final AddCarUserCallback addCarUserCallback; // when pressed to add new User
	private final ManageUserAdapter.DeleteUserCallback deleteUserCallback; // when user removed
	private final DisconnectFromCar disconnectFromCarCallback; // when user disconnected from car




	//interfaces
	public interface EditCarNameCallback {
		void onClicked(ManagedCarsHolder carHolder, int position);
	}

	public interface AddCarUserCallback {
		void onClicked(ManagedCarsHolder carHolder, int position);
	}

	public interface DisconnectFromCar {
		void onClicked(ManagedCarsHolder carHolder);
	}

	public ManageCarAdapter(Context context, List<ManagedCarsHolder> carList, EditCarNameCallback editCarNameCallback, AddCarUserCallback addCarUserCallback,
	                        ManageUserAdapter.DeleteUserCallback deleteUserCallback, DisconnectFromCar disconnectFromCarCallback) {
		this.context = context;
		this.carList = carList == null ? new ArrayList<>() : carList;
		this.editCarNameCallback = editCarNameCallback;
		this.addCarUserCallback = addCarUserCallback;
		this.deleteUserCallback = deleteUserCallback;
		this.disconnectFromCarCallback = disconnectFromCarCallback;
	}

	@Override
	public int getItemViewType(int position) {
		// An empty list falls back to the default view type.
		return carList != null && carList.size() != 0 ? carList.get(position).getType() : super.getItemViewType(position);
	}

	/**
	 * Checks only the last element and removes at most one filler per call; for example, car, car,
	 * filler becomes car, car, while car, filler, filler becomes car, filler.
	 */
	private void removeFillersIfNeeded() {
		if (carList == null || carList.isEmpty())
			return;

		ManagedCarsHolder lastObject = carList.get(carList.size() - 1);

		if (lastObject.getType() == ManagedCarsHolder.FILLER) // drop the trailing filler
			carList.remove(lastObject);
	}

	/**
	 * Removes the first entry equal to the given holder, then trims a filler even if nothing was
	 * removed. The full rebind refreshes every row's captured positions.
	 */
	public void removeVechile(ManagedCarsHolder carToRemove) {
		if (carList != null)
			carList.remove(carToRemove);

		removeFillersIfNeeded();

		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public CellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		// Any type other than CAR gets the filler layout. A car row starts marked as current until
		// onBindViewHolder sets the real flag.
		if (viewType == ManagedCarsHolder.CAR) {
			ItemCarManageBinding itemCar = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_car_manage, parent, false);
			itemCar.setCurrCar(true);
			return new CarViewHolder(itemCar);
		} else {
			ItemCarManageFillerBinding itemFiller = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_car_manage_filler, parent, false);
			return new FillerViewHolder(itemFiller);
		}
	}





	@SuppressLint("PrivateResource")
	private void updateInsurancePolicyText(ItemCarManageBinding dataBinding, String yearsOfNoClaims, String minAge) {
		String origString = context.getString(R.string.insurance_text);
		String highLightText = context.getString(R.string.insurance_text_start);
		String completeText = TextUtils.isEmpty(minAge) ? context.getString(R.string.insurance_text_no_age) : String.format(origString, minAge, yearsOfNoClaims);

		DataBindingExt.markPartOfString(dataBinding.txtInsuranceMessage, completeText, highLightText.length());
	}

	/**
	 * Each bind builds a fresh ManageUserAdapter, whose constructor clears the car's delete mode,
	 * so rebinding a car row always leaves delete mode.
	 */
	private void populoteUserAdapter(ItemCarManageBinding cellDataBind, ManagedCarsHolder carDataHolder, int carPosition, ArrayList<UserModel> usersList) {
		// Each bind starts from the layout's filler height, so a rebound or recycled row neither
		// keeps nor doubles again an earlier height.
		cellDataBind.bottomFiller.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.car_manage_bottom_filler);
		if (usersList == null || usersList.isEmpty()) {
			// With no users the list is hidden and the filler keeps its base height.
			cellDataBind.lstSecUsers.setVisibility(View.GONE);
			return;
		}

		cellDataBind.lstSecUsers.setVisibility(View.VISIBLE);
		cellDataBind.setUsersAdapter(new ManageUserAdapter(context, usersList, carPosition, carDataHolder, deleteUserCallback));

		// For example, a base filler of 20 px becomes 40 px when exactly one user is listed.
		if (usersList.size() == 1) // with a single user, double the bottom filler height
			cellDataBind.bottomFiller.getLayoutParams().height *= 2;
	}

	@Override
	public void onBindViewHolder(@NonNull CellViewHolder holder, int position) {
		if (position < 0 || position >= carList.size())
			return;

		ManagedCarsHolder carDataHolder = carList.get(position);

		// Filler rows have nothing to bind, and a null entry is skipped the same way.
		if (carDataHolder == null || carDataHolder.isFiller())
			return;

		// This cast holds because a non-filler holder reports CAR, and CAR rows are created as
		// CarViewHolder.
		ItemCarManageBinding cellDataBind = (ItemCarManageBinding) holder.getDataBinding();

		cellDataBind.setCarName(carDataHolder.getCarName());
		cellDataBind.setCarPlate(carDataHolder.getPlate());
		cellDataBind.setCurrCar(carDataHolder.isCurrentCar());
		cellDataBind.setCanUpdateUsers(carDataHolder.isCanUpdateUsers());

		// The callbacks get the position captured at this bind, which stays correct only until the
		// list changes and is rebound.
		cellDataBind.imgEdit.setOnClickListener(__ -> editCarNameCallback.onClicked(carDataHolder, position));

		cellDataBind.btnAddSecUser.setOnClickListener(__ -> addCarUserCallback.onClicked(carDataHolder, position));

		cellDataBind.imgRemoveCar.setOnClickListener(__ -> disconnectFromCarCallback.onClicked(carDataHolder));

		//for the recycler view usersList, fix the width to its laid out width
		cellDataBind.lstSecUsers.getViewTreeObserver().addOnGlobalLayoutListener(
			new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// gets called after layout has been done but before display.
					// we can get width here
					// layouts are final but not yet drawn
					cellDataBind.lstSecUsers.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					// remove listener once value is found.
					// cleanup: so this does not keep getting called
					cellDataBind.lstSecUsers.getLayoutParams().width = cellDataBind.lstSecUsers.getWidth();
					cellDataBind.lstSecUsers.requestLayout();
				}
			});

		populoteUserAdapter(cellDataBind, carDataHolder, position, carDataHolder.getUsers());

		// getMinDriveringTime fills the years-of-no-claims slot and getMinDriverAge fills the age
		// slot.
		updateInsurancePolicyText(cellDataBind, carDataHolder.getMinDriveringTime(), carDataHolder.getMinDriverAge());
	}

	@Override
	public int getItemCount() {
		return carList == null ? 0 : carList.size();
	}

	/**
	 * Base holder typed by the binding class so one adapter can hold both car and filler rows.
	 */
	static class CellViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

		private T dataBinding;

		CellViewHolder(T dataBinding) {
			super(dataBinding.getRoot());
			this.dataBinding = dataBinding;
		}

		public T getDataBinding() {
			return dataBinding;
		}
	}

	/**
	 * Also keeps the binding under its concrete type so getDataBinding returns
	 * ItemCarManageBinding.
	 */
	static class CarViewHolder extends CellViewHolder<ItemCarManageBinding> {

		private final ItemCarManageBinding dataBinding;

		CarViewHolder(ItemCarManageBinding dataBinding) {
			super(dataBinding);
			this.dataBinding = dataBinding;
		}

		@Override
		public ItemCarManageBinding getDataBinding() {
			return dataBinding;
		}
	}

	/**
	 * Holder for the filler layout; its binding is never touched after creation.
	 */
	static class FillerViewHolder extends CellViewHolder<ItemCarManageFillerBinding> {

		private final ItemCarManageFillerBinding dataBinding;

		FillerViewHolder(ItemCarManageFillerBinding dataBinding) {
			super(dataBinding);
			this.dataBinding = dataBinding;
		}

		@Override
		public ItemCarManageFillerBinding getDataBinding() {
			return dataBinding;
		}
	}
}
