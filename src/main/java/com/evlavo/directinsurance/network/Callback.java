/*
 * Base OkHttp callback that turns a raw HTTP reply into a typed result. It can pad the reply time,
 * checks the device's network state and rejects unsuccessful or bodyless replies. It then strips
 * configured tags and parses the body with ParserHelper into the concrete subclass's type
 * argument. The result goes to onResponse(T), or a FailureCode goes to onFailure(FailureCode).
 * Subclasses decide through isResponseOk and the getError* hooks whether a parsed reply is a
 * server error. Transport failures and JSON syntax errors re-enqueue a clone of the call with this
 * same instance, so the retry counter and start time carry over to every attempt.
 */
package com.evlavo.directinsurance.network;

import com.google.gson.JsonSyntaxException;
import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.network.helpers.ParserHelper;
import com.evlavo.directinsurance.utils.Debug;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> implements okhttp3.Callback {
    private final ParserHelper.ParserType parser;
    /**
     * Extra request text added to failure and body log lines; when empty, nothing is added.
     */
    private String requestBulkParams = "";
    /**
     * Set once at construction and not reset on retry, so the padding in onResponse counts from
     * the first attempt.
     */
    private long requestTime;
    /**
     * Retries already made; the transport-failure path and the parse-failure path share this one
     * counter.
     */
    private int count;
    private int maxRetry;
    /**
     * Minimum time in ms before a result is delivered; 0 turns the padding off.
     */
    private long minResponseTime;


    public String getRequestBulkParams() {
        return requestBulkParams;
    }

    public void setBulkParams(String requestBulkParams) {
        this.requestBulkParams = requestBulkParams;
    }

    public Callback(ParserHelper.ParserType parser, int maxRetry, long minResponseTime) {
        this.maxRetry = maxRetry;
        this.minResponseTime = minResponseTime;
        this.parser = parser;
        requestTime = System.currentTimeMillis();
    }

    public Callback(ParserHelper.ParserType parser) {
        // Defaults: two retries and no response padding.
        this(parser, 2, 0);
    }


    public Callback() {
        // Parses XML by default.
        this(ParserHelper.ParserType.XML);
    }

    public abstract void onFailure(FailureCode code);

    public abstract void onResponse(T response);


    @Override
    public void onFailure(Call call, IOException e) {
        // A failure sleeps the full minimum time, because elapsed time is not measured on this
        // path; the sleep blocks the OkHttp callback thread.
        if (shouldDelayResponse()) {
            try {
                Thread.sleep(minResponseTime);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
        }
        // A cancelled call is reported as cancelled and never retried.
        if (call.isCanceled()) {
            onFailure(FailureCode.REQUEST_CANCELLED);
            return;
        }

        // shouldRetry short-circuits, so with maxRetry 0 the counter is never touched. With
        // maxRetry 2, failures at count 0 and 1 re-enqueue, and the third failure (count 2) is
        // reported, giving at most three attempts.
        if (!shouldRetry() || count++ >= maxRetry) {

            final String failureLine = "REQUEST_FAILURE " + e.toString();

            if (requestBulkParams.length() > 0) {
                final StringBuilder stringBuilder = new StringBuilder(failureLine);
                stringBuilder.append("\n");
                stringBuilder.append(requestBulkParams);
                Debug.debug("juda_bug", stringBuilder.toString());
            } else
                Debug.debug("juda_bug", failureLine);

            onFailure(FailureCode.REQUEST_FAILURE);

        } else {
            // clone() is needed because an OkHttp Call can run only once; passing this keeps the
            // shared counter and start time.
            call.clone().enqueue(this);
        }
    }

    private String removeTags(String body) {

        // Each entry of tag_to_remove is used as a regular expression, not a literal, and every
        // match is deleted.
        final String[] tags = App.self().getResources().getStringArray(R.array.tag_to_remove);

        for (String tag : tags) {
            body = body.replaceAll(tag, "");
        }

        return body;
    }

    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        // Example: minResponseTime 1000 and a reply 300 ms after construction gives a 700 ms
        // sleep; a reply after 1200 ms gives -200, which is clamped to 0.
        final long threadTime = response.receivedResponseAtMillis() - requestTime;
        final long timeLeft = minResponseTime - threadTime;
        if (shouldDelayResponse()) {
            try {
                Thread.sleep(timeLeft < 0 ? 0 : timeLeft);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Even a complete reply is reported as CONNECTION_FAILURE when the app reports no network;
        // the response is closed because its body is never read.
        if (!App.self().isNetworkAvailable()) {
            if (requestBulkParams.length() > 0) {
                Debug.debug("juda_bug", "CONNECTION_FAILURE bulkParams = " + requestBulkParams);
            }
            response.close();
            onFailure(FailureCode.CONNECTION_FAILURE);
            return;
        }

        if (response.body() == null || !response.isSuccessful()) {

            final StringBuilder sb = new StringBuilder("RESPONSE_FAILURE ");
            if (response.body() != null) {
                sb.append("body =  ");
                // Reads the whole error body into the log line; a response body can be read only
                // once.
                sb.append(response.body().string());
            } else {
                sb.append("no body");
            }
            if (requestBulkParams.length() > 0) {
                sb.append("\n");
                sb.append(requestBulkParams);
            }
            Debug.debug("juda_bug", sb.toString());

            onFailure(FailureCode.RESPONSE_FAILURE);
            return;
        }

        // Tags are stripped before both logging and parsing.
        final String responseBody = removeTags(response.body().string());
        {
            final StringBuilder logLine = new StringBuilder();
            if (requestBulkParams.length() > 0) {
                logLine.append(requestBulkParams);
                logLine.append("\n");
            }
            logLine.append("body = ");
            logLine.append(responseBody);
            Debug.debug("juda_bug", logLine.toString());
        }

        T parsedResponse;
        try {
            parsedResponse = ParserHelper.parse(parser, responseBody, getType());
        } catch (JsonSyntaxException parserError) {
            parserError.printStackTrace();

            if (shouldRetry() && count++ < maxRetry) {
                call.clone().enqueue(this);
                return;
            }

            onFailure(FailureCode.PARSER_FAILURE);
            return;
        }

        if (parsedResponse != null) {
            if (isResponseOk(parsedResponse)) {
                onResponse(parsedResponse);
            } else {
                // SERVER_FAILURE is a single enum constant, so these setters overwrite the details
                // seen by every holder of it until the next server error.
                FailureCode errorCode = FailureCode.SERVER_FAILURE;
                errorCode.setErrorDesc(getErrorDesc(parsedResponse));
                errorCode.setErrorCode(getErrorCode(parsedResponse));
                errorCode.setErrorExtendedData(getErrorExtendedData(parsedResponse));

                onFailure(errorCode);
            }
        } else {
            // A null parse result, such as the PUSH parser's answer to "OKOK" or Gson's result for
            // an empty body, is reported as a response failure.
            onFailure(FailureCode.RESPONSE_FAILURE);
        }


    }

    /**
     * The default accepts every parsed reply; overriding it is how a subclass routes replies to
     * SERVER_FAILURE.
     */
    protected boolean isResponseOk(T t) {
        return true;
    }

    /**
     * These hooks are read only when isResponseOk returns false; by default each returns an empty
     * string.
     */
    protected String getErrorDesc(T t) {
        return "";
    }

    protected String getErrorCode(T t) {
        return "";
    }

    protected String getErrorExtendedData(T t) {
        return "";
    }

    private boolean shouldDelayResponse() {
        return minResponseTime > 0;
    }

    private boolean shouldRetry() {
        return maxRetry > 0;
    }

    /**
     * The runtime class's direct superclass must carry the concrete response type as its first
     * argument, e.g. new EvlavoCallback<Foo>() {}. A raw superclass makes the cast throw.
     */
    private Type getType() {

        return ((ParameterizedType) Objects.requireNonNull(this.getClass().getGenericSuperclass())).getActualTypeArguments()[0];
    }

}
