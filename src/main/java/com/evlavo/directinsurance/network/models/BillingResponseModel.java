/*
 * Holds a billing reply with a policy number, a registration mark, its own errorCode and errorDsc
 * keys, and a list of bill items. Unlike the EvlavoResponseModel family, it builds on
 * CmsResponseModel and reads its error code straight from the reply.
 */
package com.evlavo.directinsurance.network.models;

import com.google.gson.annotations.SerializedName;
import com.evlavo.directinsurance.network.FailureCode;

import java.util.ArrayList;

public class BillingResponseModel extends CmsResponseModel {
    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("errorDsc")
    private String errorDsc;

    @SerializedName("policyNr")
    private String policyNr;

    @SerializedName("regMark")
    private String regMark;

    @SerializedName("billingItemList")
    ArrayList<BillingData> billingItemList;


    public BillingResponseModel(FailureCode failureCode) {
        super(failureCode);
    }

    /**
     * Returns the errorCode key as sent, which may be null; no FailureCode check is made here,
     * unlike EvlavoResponseModel.
     */
    @Override
    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDsc() {
        return errorDsc;
    }

    public ArrayList<BillingData> getBillingItemList() {
        return billingItemList;
    }

    /**
     * One billing entry. Every value stays a string as received, so parsing of price, distance or
     * dates is left to callers.
     */
    public class BillingData {
        @SerializedName("billDate")
        String billDate;

        @SerializedName("totalPrice")
        String totalPrice;

        @SerializedName("totalDistance")
        String totalDistance;

        public String getBillingMonth() {
            return billingMonth;
        }

        @SerializedName("billingMonth")
        String billingMonth;

        public String getBillDate() {
            return billDate;
        }

        public String getTotalDistance() {
            return totalDistance;
        }

        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
