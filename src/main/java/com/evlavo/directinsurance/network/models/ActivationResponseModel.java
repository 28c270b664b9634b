/*
 * Holds the activation reply, adding a user name and an insurance start date to the shared
 * response fields, and reuses the start date as the extended error data.
 */
package com.evlavo.directinsurance.network.models;

import com.google.gson.annotations.SerializedName;
import com.evlavo.directinsurance.network.FailureCode;

public class ActivationResponseModel extends EvlavoResponseModel {

    @SerializedName("UserName")
    private String userName;

    @SerializedName("InsuranceStartDate")
    private String insuranceStartDate;

    public ActivationResponseModel(FailureCode failureCode) {
        super(failureCode);
    }

    /**
     * On SERVER_FAILURE the failure code's own extended data wins; otherwise the start date is
     * returned, or "" when the reply had none, so this never yields null for a parsed reply.
     */
    @Override
    public String getErrorExtendedData() {
        if (getFailureCode() == FailureCode.SERVER_FAILURE)
            return getFailureCode().getErrorExtendedData();

        return (insuranceStartDate != null) ? insuranceStartDate : "";
    }

    public String getUserName() {
        return userName;
    }

    public String getInsuranceStartDate() {
        return insuranceStartDate;
    }
}
