/*
 * Callback for EvlavoResponseModel replies, parsed as XML with two retries and no padding; it
 * skips the error-message check, so every non-null parsed reply is delivered as a success.
 */
package com.evlavo.directinsurance.network;

import com.evlavo.directinsurance.network.helpers.ParserHelper;
import com.evlavo.directinsurance.network.models.EvlavoResponseModel;

public abstract class ItruanNoCheckCallback<T extends EvlavoResponseModel> extends Callback<T> {

    public ItruanNoCheckCallback() {
        super(ParserHelper.ParserType.XML, 2, 0);
    }


    @Override
    protected boolean isResponseOk(T t) {
        return true;
    }

}
