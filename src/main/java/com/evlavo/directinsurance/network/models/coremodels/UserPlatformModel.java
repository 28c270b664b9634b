/*
 * A response describing a user and the vehicles on that user's platforms. It also carries three
 * extra values: server token, creating phone and server user name. These have no @SerializedName,
 * and the shown code sets them only through their setters.
 */
package com.evlavo.directinsurance.network.models.coremodels;

import com.google.gson.annotations.SerializedName;
import com.evlavo.directinsurance.network.FailureCode;
import com.evlavo.directinsurance.network.models.EvlavoResponseModel;

import java.util.ArrayList;

public class UserPlatformModel extends EvlavoResponseModel
{
	@SerializedName("UserId")
	private String userId;
	@SerializedName("FirstName")
	private String fName;
	@SerializedName("LastName")
	private String lName;
	@SerializedName("IsMain")
	private String isMain;
	@SerializedName("UserPlatforms")
	private ArrayList<VehicleModel> vehicle;

	private String serverToken;
	private String createPhone;

	private String userServerName;

	public UserPlatformModel(FailureCode failureCode)
	{
		super(failureCode);
	}

	public void setCreatePhone(String createPhone)
	{
		this.createPhone = createPhone;
	}

	public String getCreatePhone()
	{
		return createPhone;
	}

	public void setServerToken(String serverToken)
	{
		this.serverToken = serverToken;
	}

	public String getServerToken()
	{
		return serverToken;
	}

	public String getfName()
	{
		return fName;
	}

	public String getlName()
	{
		return lName;
	}

	/**
	 * Case-insensitive; a null value means not the main user.
	 */
	public boolean isMain()
	{
		return "true".equalsIgnoreCase(isMain);
	}

	public ArrayList<VehicleModel> getVehicles()
	{
		return vehicle;
	}

	/**
	 * Shortcut for the first vehicle. Returns null when the list is absent or empty, so callers
	 * must check for null.
	 */
	public VehicleModel getVehicle()
	{
		if (vehicle != null && vehicle.size() > 0)
			return vehicle.get(0);

		return null;
	}

	public String getUserId()
	{
		return userId;
	}

	public void setUserServerName(String userServerName)
	{
		this.userServerName = userServerName;
	}

	public String getUserServerName()
	{
		return userServerName;
	}
}
