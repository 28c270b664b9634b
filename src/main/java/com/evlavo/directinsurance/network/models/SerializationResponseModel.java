/*
 * A response whose only payload is a token string, read from the JSON key Token, next to the
 * failure state inherited from its base class.
 */
package com.evlavo.directinsurance.network.models;

import com.google.gson.annotations.SerializedName;
import com.evlavo.directinsurance.network.FailureCode;

public class SerializationResponseModel extends EvlavoResponseModel
{
	@SerializedName("Token")
	private String Token;

	public SerializationResponseModel(FailureCode failureCode)
	{
		super(failureCode);
	}

	public String getToken()
	{
		return Token;
	}
}
