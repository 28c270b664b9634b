/*
 * Base reply for the main service that maps ResponseStatus, ErrorStr, ResponseCode and
 * HasToChangePassword, and overrides the error accessors so a SERVER_FAILURE code takes precedence
 * over anything parsed.
 */
package com.evlavo.directinsurance.network.models;

import com.google.gson.annotations.SerializedName;
import com.evlavo.directinsurance.network.FailureCode;

public class EvlavoResponseModel extends ResponseModel {
    @SerializedName("ResponseStatus")
    private String errorMsg;

    @SerializedName("ErrorStr")
    private String errorMsg2;

    @SerializedName("HasToChangePassword")
    private String hasToChangePassword;

    /**
     * Case-insensitive match on "true"; null or any other text gives false.
     */
    public boolean hasToChangePassword() {
        return "true".equalsIgnoreCase(hasToChangePassword);
    }

    @SerializedName("ResponseCode")
    private String responseCode;

    public EvlavoResponseModel(FailureCode failureCode) {
        super(failureCode);
    }

    /**
     * Falls back from ResponseStatus to ErrorStr; if both are missing, the result is null.
     */
    @Override
    public String getErrorMsg() {
        if (getFailureCode() == FailureCode.SERVER_FAILURE)
            return getFailureCode().getErrorDesc();

        return (errorMsg != null) ? errorMsg : errorMsg2;
    }


    @Override
    public String getErrorCode() {
        if (getFailureCode() == FailureCode.SERVER_FAILURE)
            return getFailureCode().getErrorCode();

        return (responseCode != null) ? responseCode : "";
    }


}
