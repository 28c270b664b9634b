/*
 * Base of every response model. A null failure code means success, and subclasses override the
 * empty-string error accessors to expose error text specific to each server.
 */
package com.evlavo.directinsurance.network.models;

import com.evlavo.directinsurance.network.FailureCode;

public abstract class ResponseModel
{
	private FailureCode failureCode;

	public ResponseModel(FailureCode failureCode)
	{
		this.failureCode = failureCode;
	}

	public final FailureCode getFailureCode()
	{
		return failureCode;
	}

	public final void setFailureCode(FailureCode failureCode)
	{
		this.failureCode = failureCode;
	}

	public String getErrorMsg()
	{
		return "";
	}

	public String getErrorCode()
	{
		return "";
	}

	public String getErrorExtendedData()
	{
		return "";
	}

	public final boolean isResponseOk()
	{
		return failureCode == null;
	}
}
