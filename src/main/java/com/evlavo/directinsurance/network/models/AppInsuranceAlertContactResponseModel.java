/*
 * Carries the alert contacts from a reply, each reduced to a contact id; status and error handling
 * come from EvlavoResponseModel.
 */
package com.evlavo.directinsurance.network.models;

import com.google.gson.annotations.SerializedName;
import com.evlavo.directinsurance.network.FailureCode;

import java.util.ArrayList;

public class AppInsuranceAlertContactResponseModel extends EvlavoResponseModel {
    @SerializedName("AlertContacts")
    ArrayList<AlertContact> alertContacts;

    public AppInsuranceAlertContactResponseModel(FailureCode failureCode) {
        super(failureCode);
    }

    /**
     * Returns the deserialized list itself, which is null when the reply had no AlertContacts key.
     */
    public ArrayList<AlertContact> getAlertContacts() {
        return alertContacts;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing response; only the
     * ContactId key is mapped.
     */
    public class AlertContact {
        @SerializedName("ContactId")
        String ContactId;

        public String getContactId() {
            return ContactId;
        }
    }
}
