/*
 * Callback for any reply type, parsed as JSON with two retries and no padding; it accepts every
 * non-null parsed reply.
 */
package com.evlavo.directinsurance.network;

import com.evlavo.directinsurance.network.helpers.ParserHelper;

public abstract class SafetyCallback<T> extends Callback<T> {

    public SafetyCallback() {
        super(ParserHelper.ParserType.JSON, 2, 0);
    }

    @Override
    protected boolean isResponseOk(T t) {
        return true;
    }
}
