/*
 * A response listing an account's users together with a new user id read from NewUserId. setUsers
 * replaces the whole list reference and does not merge into the existing list.
 */
package com.evlavo.directinsurance.network.models.coremodels;

import com.google.gson.annotations.SerializedName;
import com.evlavo.directinsurance.network.FailureCode;
import com.evlavo.directinsurance.network.models.EvlavoResponseModel;

import java.util.ArrayList;

public class AppUsersResponseModel extends EvlavoResponseModel
{
	@SerializedName("NewUserId")
	private String newUserId;

	@SerializedName("Users")
	private ArrayList<UserModel> users;

	public AppUsersResponseModel(FailureCode failureCode)
	{
		super(failureCode);
	}

	public String getNewUserId()
	{
		return newUserId;
	}

	public void setUsers(ArrayList<UserModel> users)
	{
		this.users = users;
	}

	public ArrayList<UserModel> getUsers()
	{
		return users;
	}
}
