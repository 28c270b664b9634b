/*
 * A CMS response for accepting terms. Gson fills its four public string fields directly, so
 * callers read them without accessors and must interpret values such as HasToChangePassword
 * themselves.
 */
package com.evlavo.directinsurance.network.models;

import com.google.gson.annotations.SerializedName;
import com.evlavo.directinsurance.network.FailureCode;

public class TermsAcceptedModel extends CmsResponseModel
{
	@SerializedName("ErrorDescription")
	public String errorDescription;
	@SerializedName("HasToChangePassword")
	public String hasToChangePassword;
	@SerializedName("ReturnCode")
	public String returnCode;
	@SerializedName("Username")
	public String userName;

	public TermsAcceptedModel(FailureCode failureCode)
	{
		super(failureCode);
	}
}
