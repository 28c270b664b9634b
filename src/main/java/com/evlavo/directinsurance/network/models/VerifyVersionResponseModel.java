/*
 * A version-check CMS response. needToUpdateVersion is true only when the inherited status is
 * exactly the string false, so null or any other text means no update.
 */
package com.evlavo.directinsurance.network.models;

import com.google.gson.annotations.SerializedName;
import com.evlavo.directinsurance.network.FailureCode;

public class VerifyVersionResponseModel extends CmsResponseModel
{
	@SerializedName("check_time")
	private String check_time;

	public VerifyVersionResponseModel(FailureCode failureCode)
	{
		super(failureCode);
	}

	public boolean needToUpdateVersion()
	{
		return "false".equals(getStatus());
	}
}
