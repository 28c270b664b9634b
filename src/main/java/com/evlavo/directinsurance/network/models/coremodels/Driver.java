/*
 * One driver, read from JSON with the driver id, first and last names and identity number kept as
 * strings.
 */
package com.evlavo.directinsurance.network.models.coremodels;

import com.google.gson.annotations.SerializedName;

public class Driver
{
	@SerializedName("CustomerDriverID")
	private String driverId;
	@SerializedName("FirstName")
	private String fName;
	@SerializedName("LastName")
	private String lName;
	@SerializedName("DriversIdentity")
	private String driversIdentity;
	@SerializedName("IsYoung")
	private String isYoung;

	public String getDriverId()
	{
		return driverId;
	}

	public String getfName()
	{
		return fName;
	}

	public String getlName()
	{
		return lName;
	}

	public String getDriversIdentity()
	{
		return driversIdentity;
	}

	/**
	 * Case-insensitive, so True and TRUE both count. Null or any other text gives false.
	 */
	public boolean isYoung()
	{
		return "true".equalsIgnoreCase(isYoung);
	}
}
