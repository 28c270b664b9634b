/*
 * Data for one row of ManageCarAdapter, which is either a filler or a car. A car entry carries a
 * display name, a separate real name, a plate, a user name, insurance minima, the users shown in
 * its row, a fuller user list for lookups and its linked account. It also holds flags that drive
 * the row's layout, including the delete mode that ManageUserAdapter shares across the car's user
 * rows.
 */
package com.evlavo.directinsurance.adapters;

import com.evlavo.directinsurance.network.models.coremodels.UserModel;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.utils.StringUtils;

import java.util.ArrayList;

public class ManagedCarsHolder {

	/**
	 * Values returned by getType; CAR can be read only within this package.
	 */
	public static final int FILLER = 1;
	static final int CAR = 2;
	private String carName, realCarName, plate, userName, minDriverAge, minDriveringTime;
	/**
	 * Users listed in the car row, whereas allUsers below is searched only by findUser.
	 */
	private ArrayList<UserModel> users;

	private ArrayList<UserModel> allUsers;
	private UserPlatformModel account;

	private boolean filler = false, canUpdateUsers = false, isCurrentCar = false, inDeleteMode = false;

	void setInDeleteMode(boolean inDeleteMode) {
		this.inDeleteMode = inDeleteMode;
	}

	boolean isInDeleteMode() {
		return inDeleteMode;
	}

	public void setAccount(UserPlatformModel account) {
		this.account = account;
	}

	public UserPlatformModel getAccount() {
		return account;
	}

	public String getMinDriverAge() {
		return minDriverAge;
	}

	public String getMinDriveringTime() {
		return minDriveringTime;
	}

	public void setMinDriverAge(String minDriverAge) {
		this.minDriverAge = minDriverAge;
	}

	public void setMinDriveringTime(String minDriveringTime) {
		this.minDriveringTime = minDriveringTime;
	}

	public void setAllUsers(ArrayList<UserModel> users) {
		this.allUsers = users;
	}

	public void setUsers(ArrayList<UserModel> users) {
		this.users = users;
	}

	/**
	 * Searches allUsers, not users, for the first exact, case-sensitive user-name match, and
	 * returns null when the list is missing, empty or has no match.
	 */
	public UserModel findUser(String userName) {
		if (allUsers == null || allUsers.isEmpty())
			return null;

		for (UserModel currUser : allUsers) {
			if (currUser.getUserName().equals(userName))
				return currUser;
		}

		return null;
	}

	ArrayList<UserModel> getUsers() {
		return users;
	}

	public void setPlate(String plate) {
		this.plate = plate;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setCarName(String carName) {
		this.carName = carName;
	}

	public void setRealCarName(String carName) {
		this.realCarName = carName;
	}

	public String getRealCarName() {
		return realCarName;
	}

	public void setCanUpdateUsers(boolean canUpdateUsers) {
		this.canUpdateUsers = canUpdateUsers;
	}

	public void setCurrentCar(boolean currentCar) {
		isCurrentCar = currentCar;
	}

	public void setFiller(boolean filler) {
		this.filler = filler;
	}

	public String getUserName() {
		return userName;
	}

	public String getCarName() {
		return carName;
	}

	/**
	 * Returns the plate after StringUtils formatting, while getRawPlate returns it exactly as
	 * stored.
	 */
	public String getPlate() {
		return StringUtils.getFormattedPlate(plate);
	}

	public String getRawPlate() {
		return plate;
	}

	boolean isFiller() {
		return filler;
	}

	boolean isCanUpdateUsers() {
		return canUpdateUsers;
	}

	boolean isCurrentCar() {
		return isCurrentCar;
	}

	/**
	 * The type depends only on the filler flag, so any holder not marked as filler counts as a
	 * car.
	 */
	public int getType() {
		return this.filler ? ManagedCarsHolder.FILLER : ManagedCarsHolder.CAR;
	}
}
