/*
 * A response holding a location time and a mileage value as strings, read from resLocTime and
 * resMileage. Only the mileage has a getter.
 */
package com.evlavo.directinsurance.network.models;

import com.google.gson.annotations.SerializedName;
import com.evlavo.directinsurance.network.FailureCode;

public class VehiceMileageResponseModel extends EvlavoResponseModel
{
	@SerializedName("resLocTime")
	private String resLocTime;

	@SerializedName("resMileage")
	private String resMileage;

	public VehiceMileageResponseModel(FailureCode failureCode)
	{
		super(failureCode);
	}

	public String getResMileage()
	{
		return resMileage;
	}
}
