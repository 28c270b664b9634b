package com.evlavo.directinsurance.database.codemodels;

/**
 * One logged-in account (a car the user signed in to), kept in the AccountModel table under its
 * server user name. carName is the friendly name the user gave the car; token is the password of
 * every later call.
 */
public class AccountModel {

    private String userName;
    private String carName;
    private String token;
    private String phone;
    private boolean pushActivated;
    private boolean SMSActivated;

    public AccountModel(String userName, String carName, String token, String phone) {
        this.userName = userName;
        this.carName = carName;
        this.token = token;
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public String getCarName() {
        return carName;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isPushActivated() {
        return pushActivated;
    }

    public void setPushActivated(boolean pushActivated) {
        this.pushActivated = pushActivated;
    }

    public boolean isSMSActivated() {
        return SMSActivated;
    }

    public void setSMSActivated(boolean SMSActivated) {
        this.SMSActivated = SMSActivated;
    }
}
