/*
 * Carries a reply with a list of contacts and a NewContactId value; status and error fields come
 * from EvlavoResponseModel.
 */
package com.evlavo.directinsurance.network.models;

import com.google.gson.annotations.SerializedName;
import com.evlavo.directinsurance.network.FailureCode;

import java.util.ArrayList;

public class AppInsuranceContactResponseModel extends EvlavoResponseModel {

    @SerializedName("Contacts")
    ArrayList<ContactData> contacts;

    @SerializedName("NewContactId")
    private String NewContactId;

    public AppInsuranceContactResponseModel(FailureCode failureCode) {
        super(failureCode);
    }

    /**
     * Returns the list itself, not a copy, so changing it changes this response.
     */
    public ArrayList<ContactData> getContacts() {
        return contacts;
    }

    public String getNewContactId() {
        return NewContactId;
    }
}
