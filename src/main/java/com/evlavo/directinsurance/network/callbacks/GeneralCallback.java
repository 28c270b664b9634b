/*
 * Callback for any reply type, parsed as JSON with two retries and no padding; it accepts every
 * non-null parsed reply, and its protected constructor means only subclasses create it.
 */
package com.evlavo.directinsurance.network.callbacks;

import com.evlavo.directinsurance.network.Callback;
import com.evlavo.directinsurance.network.helpers.ParserHelper;

public abstract class GeneralCallback<T> extends Callback<T> {

    protected GeneralCallback() {
        super(ParserHelper.ParserType.JSON, 2, 0);
    }

    @Override
    protected boolean isResponseOk(T t) {
        return true;
    }
}
