/*
 * A user of the account, either read from JSON or built locally. The four-argument constructor
 * sets names, userTz and phone, and leaves id, userName and isActivated unset until setters or
 * JSON fill them.
 */
package com.evlavo.directinsurance.network.models.coremodels;

import com.google.gson.annotations.SerializedName;

public class UserModel
{
	@SerializedName("Id")
	private String id;

	@SerializedName("Name")
	private String userName;

	@SerializedName("IsActivated")
	private String isActivated;

	@SerializedName("MobilePhone")
	private String phone;

	@SerializedName("FirstName")
	private String fName;

	@SerializedName("LastName")
	private String lName;

	@SerializedName("UserTZ")
	private String userTz;

	public UserModel()
	{

	}

	public UserModel(String firstName, String lastName, String TZ, String phone)
	{
		fName = firstName;
		lName = lastName;
		userTz = TZ;
		this.phone = phone;
	}

	/**
	 * Sets userName from the fixed format: plate AB12 with userTz 77 gives the prefix followed by
	 * _AB12_77. A null part prints as null, so userTz should be set first.
	 */
	public void generateUserNameForSecUser(String plate)
	{
		userName = String.format("Yashir_%s_%s", plate, userTz);
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getId()
	{
		return id;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	/**
	 * Case-sensitive, unlike Driver.isYoung: only the exact text true counts.
	 */
	public boolean getIsActivated()
	{
		return "true".equals(isActivated);
	}

	public String getPhone()
	{
		return phone;
	}

	public String getfName()
	{
		return fName;
	}

	public String getlName()
	{
		return lName;
	}

	public String getUserTz()
	{
		return userTz;
	}
}
