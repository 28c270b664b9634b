/*
 * Lists one car's secondary users by name and phone and runs a two-step delete flow. Tapping the
 * delete icon logs an analytics action, puts the car holder into delete mode and rebinds that row,
 * while cancel clears the mode. Confirm passes the user, the car holder, the user's position and
 * the car's position to the callback. Delete mode lives on the shared ManagedCarsHolder, so it
 * applies to the car rather than to a single user.
 */
package com.evlavo.directinsurance.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.ItemUserManageBinding;
import com.evlavo.directinsurance.network.models.coremodels.UserModel;

import java.util.ArrayList;
import java.util.List;

public class ManageUserAdapter extends RecyclerView.Adapter<ManageUserAdapter.ManageUserViewHolder> {

	private final Context context;
	private List<UserModel> userList;
	private final DeleteUserCallback deleteUserCallback;
	/**
	 * The car that owns these users; its delete-mode flag is read and written by every row.
	 */
	private final ManagedCarsHolder carDataHolder;
	/**
	 * Position of the car in the outer list, passed through unchanged to the delete callback.
	 */
	private final int carPosition;

	ManageUserAdapter(Context context, List<UserModel> userList, int carPosition,
	                  ManagedCarsHolder carDataHolder, DeleteUserCallback deleteUserCallback) {

		this.context = context;
		this.userList = userList == null ? new ArrayList<>() : userList;
		this.deleteUserCallback = deleteUserCallback;
		this.carDataHolder = carDataHolder;
		this.carPosition = carPosition;
		// Since the car adapter creates this adapter on every car bind, any rebind of the car row
		// resets delete mode.
		this.carDataHolder.setInDeleteMode(false);// each refresh we start in non delete mode.
	}

	@NonNull
	@Override
	public ManageUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ItemUserManageBinding itemUserBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_user_manage, parent, false);
		return new ManageUserViewHolder(itemUserBinding);
	}

	@Override
	public void onBindViewHolder(@NonNull ManageUserViewHolder holder, int position) {

		if (position < 0 || position >= userList.size())
			return;

		UserModel usrData = userList.get(position);

		if (usrData == null)
			return;

		holder.dataBinding.setUserName(usrData.getfName() + " " + usrData.getlName());
		holder.dataBinding.setUserPhone(usrData.getPhone());
		// Every row bound while the car's flag is set shows delete mode, but notifyItemChanged
		// below refreshes only the tapped row.
		holder.dataBinding.setDeleteMode(carDataHolder.isInDeleteMode());

		// cancel deletion
		holder.dataBinding.txtCancelDeleteMode.setOnClickListener(view -> {
			carDataHolder.setInDeleteMode(false);
			notifyItemChanged(position);
		});

		// ask for deletion confirmation
		holder.dataBinding.imgDeleteUser.setOnClickListener(view -> {
			App.self().getAnalytics().logAction(context.getString(R.string.action_delete_user), context.getString(R.string.manage_users_fragment_name));
			carDataHolder.setInDeleteMode(true);
			notifyItemChanged(position);
		});

		// confirm deletion
		holder.dataBinding.txtConfirmDelete.setOnClickListener(view -> deleteUserCallback.onClicked(usrData, carDataHolder, position, carPosition));
	}

	@Override
	public int getItemCount() {
		return userList == null ? 0 : userList.size();
	}

	static class ManageUserViewHolder extends RecyclerView.ViewHolder {

		private final ItemUserManageBinding dataBinding;

		ManageUserViewHolder(ItemUserManageBinding dataBinding) {
			super(dataBinding.getRoot());
			this.dataBinding = dataBinding;
		}
	}

	/**
	 * Positions are the user's index in this list and the car's index in the outer car list.
	 */
	public interface DeleteUserCallback {
		void onClicked(UserModel userToDelete, ManagedCarsHolder currCarHolder, int userPosition, int carPosition);
	}
}
