/*
 * Base for replies from the CMS-style endpoints, adding the newReg, version, status and Result
 * keys on top of ResponseModel; BillingResponseModel extends it.
 */
package com.evlavo.directinsurance.network.models;

import com.google.gson.annotations.SerializedName;
import com.evlavo.directinsurance.network.FailureCode;

public class CmsResponseModel extends ResponseModel {

    @SerializedName("newReg")
    private String newReg;

    @SerializedName("version")
    private String version;

    @SerializedName("status")
    private String status;

    /**
     * Package-visible and capitalized to match the Result key; getResult returns it unchanged,
     * possibly null.
     */
    @SerializedName("Result")
    String Result;

    public String getVersion() {
        return version;
    }

    public String getNewReg() {
        return newReg;
    }

    public CmsResponseModel(FailureCode failureCode) {
        super(failureCode);
    }

    public String getResult() {
        return Result;
    }


    public String getStatus() {
        return status;
    }
}
