/*
 * Callback for CmsResponseModel replies, parsed as JSON with two retries and no padding; every
 * non-null parsed reply is delivered as a success.
 */
package com.evlavo.directinsurance.network;

import com.evlavo.directinsurance.network.helpers.ParserHelper;
import com.evlavo.directinsurance.network.models.CmsResponseModel;

public abstract class CmsCallback<T extends CmsResponseModel> extends Callback<T> {

    public CmsCallback() {
        super(ParserHelper.ParserType.JSON, 2, 0);
    }

    @Override
    protected boolean isResponseOk(T t) {
        return true;
    }
}
