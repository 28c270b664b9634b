/*
 * Lists the outcomes reported to Callback.onFailure. Each carries a string resource id for the
 * user message plus mutable error details filled in by whoever reports it. Each constant is one
 * shared instance, so details set on it, as Callback does on SERVER_FAILURE, stay visible to every
 * holder until overwritten.
 */
package com.evlavo.directinsurance.network;

import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.network.models.FailureResponseModel;

public enum FailureCode {
    REQUEST_FAILURE(R.string.no_network_available),
    RESPONSE_FAILURE(R.string.no_network_available),
    PARSER_FAILURE(R.string.no_network_available),
    REQUEST_CANCELLED(R.string.request_cancelled),
    SERVER_FAILURE(R.string.server_error),
    CONNECTION_FAILURE(R.string.network_error_title),
    CUSTOM_FAILURE(R.string.custom_error_title);

    public final int userMsg;

    /**
     * errorExtendedData starts as null, unlike the other two, until its setter runs.
     */
    private String errorDesc, errorCode, errorExtendedData;

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }


    public void setErrorExtendedData(String errorExtendedData) {
        this.errorExtendedData = errorExtendedData;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorExtendedData() {
        return errorExtendedData;
    }

    FailureCode(int userMsgRes) {
        userMsg = userMsgRes;
        errorDesc = "";
        errorCode = "";
    }


    /**
     * Null until set; the shown callbacks never set it.
     */
    private FailureResponseModel failureResponseModel;

    public void setFailureResponseModel(FailureResponseModel failureResponseModel) {
        this.failureResponseModel = failureResponseModel;
    }

    public FailureResponseModel getFailureResponseModel() {
        return failureResponseModel;
    }
}
