/*
 * Contact record read from and written to JSON, with every getter except getIsActive turning a
 * null field into "" so callers never receive null from them.
 */
package com.evlavo.directinsurance.network.models;

import com.google.gson.annotations.SerializedName;

public class ContactData {

    @SerializedName("Id")
    private String id;

    /**
     * Only id and push have setters; the other fields are set at construction or by
     * deserialization.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setPush(String push) {
        this.push = push;
    }

    @SerializedName("FirstName")
    private String firstNAme;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("Push")
    private String push;

    @SerializedName("Phone")
    private String phone;
    @SerializedName("Comment")
    private String comment;
    @SerializedName("Email")
    private String email;

    public String getPhone() {
        return phone==null? "":phone;
    }

    public String getEmail() {
        return email==null? "" : email;
    }

    public String getComment() {
        return comment==null? "" : comment;
    }

    @SerializedName("IsActive")
    private String isActive;

    public ContactData() {
    }

    /**
     * Builds a new local contact: id, comment and email stay null (and read back as ""), and
     * isActive is set to the string "true".
     */
    public ContactData(String firstNAme, String lastName, String push, String phone) {
        this.firstNAme = firstNAme;
        this.lastName = lastName;
        this.push = push;
        this.phone = phone;
        isActive = "true";
    }

    public String getId() {
        return id ==null? "":id;
    }

    public String getFirstNAme() {
        return firstNAme==null? "" : firstNAme;
    }

    public String getLastName() {
        return lastName==null? "" : lastName;
    }

    public String getPush() {
        return push==null? "" : push;
    }

    /**
     * Has no "" fallback, so it returns null when the IsActive key was absent and the no-arg
     * constructor was used.
     */
    public String getIsActive() {
        return isActive;
    }


}
