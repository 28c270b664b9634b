/*
 * Callback for EvlavoResponseModel replies that uses the model's error message as the status. Only
 * "ok" or "Nothing" count as success; anything else becomes SERVER_FAILURE carrying the model's
 * message, code and extended data.
 */
package com.evlavo.directinsurance.network.callbacks;

import com.evlavo.directinsurance.network.Callback;
import com.evlavo.directinsurance.network.helpers.ParserHelper;
import com.evlavo.directinsurance.network.models.EvlavoResponseModel;

public abstract class EvlavoCallback<T extends EvlavoResponseModel> extends Callback<T> {
    public EvlavoCallback(ParserHelper.ParserType parser) {
        super(parser);
    }

    /**
     * Implicitly calls Callback(), so it parses XML with two retries.
     */
    public EvlavoCallback() {
    }

    @Override
    protected boolean isResponseOk(T t) {
        // A null error message matches neither word, so it is reported as a server error with an
        // empty description.
        return "ok".equalsIgnoreCase(t.getErrorMsg()) || "Nothing".equalsIgnoreCase(t.getErrorMsg());
    }

    @Override
    protected String getErrorDesc(T t) {
        final String errorMsg = t.getErrorMsg();
        return errorMsg == null? "" : errorMsg;
    }

    @Override
    protected String getErrorCode(T t) {
        final String errorCode = t.getErrorCode();
        return errorCode == null? "" : errorCode;
    }

    @Override
    protected String getErrorExtendedData(T t) {
        final String errorExtendedData = t.getErrorExtendedData();
        return errorExtendedData == null ? "" :errorExtendedData;
    }
}
