/*
 * A CMS response whose only payload is a text body, read from the JSON key text. The body starts
 * as an empty string.
 */
package com.evlavo.directinsurance.network.models;

import com.google.gson.annotations.SerializedName;
import com.evlavo.directinsurance.network.FailureCode;

public class TakanonResponseModel extends CmsResponseModel
{
	@SerializedName("text")
	private String body = "";

	public TakanonResponseModel(FailureCode failureCode)
	{
		super(failureCode);
	}

	public String getBody()
	{
		return body;
	}
}
