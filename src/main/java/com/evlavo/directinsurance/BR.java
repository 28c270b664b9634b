/*
 * Holds one int constant per bindable property or variable name, used as the identifier passed to
 * data binding calls. Values run consecutively from 0 to 88, one per name, and the names appear in
 * ASCII order, so capitalized names come before lowercase ones. Code should refer to these by
 * constant name, since a number only has meaning inside this table.
 */
package com.evlavo.directinsurance;

public class BR {
  /**
   * Zero is the catch-all entry, which stands for every property at once rather than a single
   * name.
   */
  public static final int _all = 0;

  /**
   * First of the capitalized names, which sort ahead of every lowercase name because uppercase
   * letters have lower character codes.
   */
  public static final int Accelerations = 1;

  public static final int Brakes = 2;

  public static final int DateItem = 3;

  public static final int ExceededSpeedLimits = 4;

  public static final int FullCarName = 5;

  public static final int PhoneEntered = 6;

  public static final int TZEntered = 7;

  public static final int Turns = 8;

  /**
   * Lowercase names start here at 9, right after Turns at 8.
   */
  public static final int accountListAdapter = 9;

  public static final int actionBack = 10;

  public static final int adapter = 11;

  public static final int addVehicleModeEnabled = 12;

  public static final int autoCloseDialog = 13;

  public static final int billingAdapter = 14;

  public static final int billingDate = 15;

  public static final int billingDist = 16;

  public static final int billingDistExtra = 17;

  public static final int billingPrice = 18;

  public static final int billingPriceExtra = 19;

  public static final int canAskOtp = 20;

  public static final int canUpdateUsers = 21;

  public static final int carData = 22;

  public static final int carName = 23;

  /**
   * carPlate (24) precedes car_model (25), which precedes carlistadapter (26): the character codes
   * compare as P, then underscore, then l.
   */
  public static final int carPlate = 24;

  public static final int car_model = 25;

  public static final int carlistadapter = 26;

  public static final int currCar = 27;

  public static final int currDate = 28;

  public static final int currMonth = 29;

  public static final int dayDate = 30;

  public static final int deleteListener = 31;

  public static final int deleteMode = 32;

  public static final int dialogCancelable = 33;

  public static final int dialogEnabled = 34;

  public static final int distance = 35;

  public static final int drawerOpen = 36;

  public static final int errorMessage = 37;

  public static final int errorString = 38;

  public static final int errorTitle = 39;

  public static final int eventId = 40;

  public static final int eventLocation = 41;

  public static final int eventName = 42;

  public static final int eventTime = 43;

  /**
   * firstNameEntered (44) sorts before foundData (45) because i precedes o.
   */
  public static final int firstNameEntered = 44;

  public static final int foundData = 45;

  public static final int fullScreenClickListener = 46;

  public static final int gotSafety = 47;

  public static final int grade = 48;

  public static final int hasError = 49;

  public static final int hasMultipleAccounts = 50;

  public static final int historyListAdapter = 51;

  public static final int imageViewClickListener = 52;

  public static final int insuranceActive = 53;

  public static final int isEmpty = 54;

  public static final int isFieldsOk = 55;

  public static final int isInsuranceActive = 56;

  public static final int isLoading = 57;

  public static final int isNavBarVisible = 58;

  public static final int isStarted = 59;

  public static final int lastNameEntered = 60;

  public static final int listener = 61;

  public static final int loading = 62;

  public static final int message = 63;

  public static final int messageTitle = 64;

  public static final int modelName = 65;

  public static final int monthName = 66;

  public static final int monthSelected = 67;

  public static final int phoneNotValid = 68;

  public static final int plateNotValid = 69;

  public static final int showErrorMessage = 70;

  public static final int showEventDetails = 71;

  public static final int termsAgreed = 72;

  public static final int test = 73;

  public static final int topBarTitle = 74;

  public static final int tripCount = 75;

  public static final int tripDist = 76;

  public static final int tripDistance = 77;

  public static final int tripEndAddress = 78;

  public static final int tripEndTime = 79;

  public static final int tripStartAddress = 80;

  public static final int tripStartTime = 81;

  /**
   * unreadMessages precedes userCarName because n comes before s.
   */
  public static final int unreadMessages = 82;

  public static final int userCarName = 83;

  public static final int userName = 84;

  public static final int userPhone = 85;

  public static final int usersAdapter = 86;

  public static final int vehicleItem = 87;

  /**
   * Highest id, 88, which makes 89 entries counting _all.
   */
  public static final int waitForServerAnswer = 88;
}
