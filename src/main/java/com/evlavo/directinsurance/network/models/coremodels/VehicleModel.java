/*
 * A vehicle with its plate, policy data and installed product units, mostly read from JSON. It
 * also holds local state set through setters, such as sync time, distance driven and driver ids.
 * Display names fall back to the formatted plate. Both the unit address lookup and the
 * connected-service check search the nested units and their services by product name, ignoring
 * case.
 */
package com.evlavo.directinsurance.network.models.coremodels;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.utils.StringUtils;

import java.util.ArrayList;

public class VehicleModel
{
	@SerializedName("PlatformId")
	private String PlatformId;

	@SerializedName("IP")
	private String ip;

	private String friendlyName;

	@SerializedName("Plate")
	private String plate;

	@SerializedName("InsPolicy_Number")
	private String policyNumber;

	@SerializedName("InsPolicy_EndDate")
	private String policyEndDate;

	@SerializedName("InsPolicy_StartDate")
	private String policyStartDate;

	@SerializedName("Color")
	private String color;

	@SerializedName("ModelName")
	private String modelName;

	@SerializedName("Year")
	private String year;

	@SerializedName("Units")
	private ArrayList<ProductUnit> units;

	@SerializedName("FullModelName")
	private String fullModelName;

	@SerializedName("Model")
	private String model;

	@SerializedName("Make")
	private String brand;

	private boolean insuranceActive;

	private boolean unitAlreadySynced;

	/**
	 * Starts true and stays true until setValidCar changes it, while connectUserActive starts
	 * false.
	 */
	private boolean validCar = true;

	@SerializedName("InsPolicy_DriverAgeTerms")
	private String InsPolicy_DriverAgeTerms;

	@SerializedName("InsPolicy_DrivingYearsTerms")
	private String InsPolicy_DrivingYearsTerms;

	private String utcNextSyncTime;
	private float distDriven;
	private String lastActivationTime;

	private String youngCustomerDriverID;
	private String oldCustomerDriverID;
	private String oldDriversIdentity;

	private boolean connectUserActive = false;

	public void setLastActivationTime(String lastActivationTime)
	{
		this.lastActivationTime = lastActivationTime;
	}

	public void setYoungCustomerDriverID(String youngCustomerDriverID)
	{
		this.youngCustomerDriverID = youngCustomerDriverID;
	}

	public void setOldCustomerDriverID(String oldCustomerDriverID)
	{
		this.oldCustomerDriverID = oldCustomerDriverID;
	}

	public void setOldDriversIdentity(String oldDriversIdentity)
	{
		this.oldDriversIdentity = oldDriversIdentity;
	}

	public String getOldDriversIdentity()
	{
		return oldDriversIdentity;
	}

	public String getOldCustomerDriverID()
	{
		return oldCustomerDriverID;
	}

	public String getYoungCustomerDriverID()
	{
		return youngCustomerDriverID;
	}

	public String getLastActivationTime()
	{
		return lastActivationTime;
	}

	public float getDistDriven()
	{
		return distDriven;
	}

	public void setDistDriven(float distDriven)
	{
		this.distDriven = distDriven;
	}

	public void setValidCar(boolean validCar)
	{
		this.validCar = validCar;
	}

	public boolean isValidCar()
	{
		return validCar;
	}

	public boolean isConnectUserActive()
	{
		return connectUserActive;
	}

	public void setConnectUserActive(boolean connectUserActive)
	{
		this.connectUserActive = connectUserActive;
	}

	/**
	 * A null or empty name falls back to the plate as formatted by StringUtils.
	 */
	public String getFriendlyName()
	{
		if (TextUtils.isEmpty(friendlyName))
			return getFormattedPlate();
		return friendlyName;
	}

	/**
	 * Uses the same check but falls back to the given default. A null default becomes an empty
	 * string, so this never returns null.
	 */
	public String getFriendlyName(String def)
	{
		if (def == null)
			def = "";

		if (TextUtils.isEmpty(friendlyName))
			return def;
		return friendlyName;
	}

	/**
	 * A null brand becomes empty, so a missing brand with model X gives " X". The model is
	 * appended exactly as getModel returns it.
	 */
	public String getBrandAndModel()
	{
		return getBrand() + " " + getModel();
	}

	public String getFormattedPlate()
	{
		return StringUtils.getFormattedPlate(plate);
	}

	public void setPlate(String plate)
	{
		this.plate = plate;
	}

	public void setFriendlyName(String friendlyName)
	{
		this.friendlyName = friendlyName;
	}

	public void setInsuranceActive(boolean insuranceActive)
	{
		this.insuranceActive = insuranceActive;
	}

	public boolean isInsuranceActive()
	{
		return insuranceActive;
	}

	public String getPlatformId()
	{
		return PlatformId;
	}

	/**
	 * Never null: a missing plate reads as an empty string.
	 */
	public String getPlate()
	{
		if (plate == null)
			return "";
		return plate;
	}

	/**
	 * Reads the product name from the app's string resources, so App.self() must be available. The
	 * first unit whose services include that name supplies its PocsagStr, even if that value is
	 * null. Only when no unit matches does the top-level ip field come back.
	 */
	public String getIp()
	{
		String searchString = App.self().getString(R.string.yashir_product_name);
		if (units != null && !units.isEmpty())
			for (ProductUnit unit : units)
				if (unit.isYahirProduct(searchString))
					return unit.getPocsagStr();

		return ip;
	}

	public void setUnitAlreadySynced(boolean unitAlreadySynced)
	{
		this.unitAlreadySynced = unitAlreadySynced;
	}

	public boolean isUnitAlreadySynced()
	{
		return unitAlreadySynced;
	}

	public void setUtcNextSyncTime(String utcNextSyncTime)
	{
		this.utcNextSyncTime = utcNextSyncTime;
	}

	public String getUtcNextSyncTime()
	{
		return utcNextSyncTime;
	}

	/**
	 * Scans all units once for each of three fixed product names, in a fixed order. The result is
	 * true when any unit offers any of the three names; the order only decides which scan finishes
	 * first.
	 */
	public boolean hasConnect()
	{
		if (units != null && !units.isEmpty())
		{
			for (ProductUnit unit : units)
				if (unit.isYahirProduct("Skoda Connect OS"))
					return true;

			for (ProductUnit unit : units)
				if (unit.isYahirProduct("Seat Connect OS"))
					return true;

			for (ProductUnit unit : units)
				if (unit.isYahirProduct("VW Connect OS"))
					return true;
		}

		return false;
	}

	public String getPolicyNumber()
	{
		return policyNumber;
	}

	public String getBrand()
	{
		if (brand == null)
			return "";
		return brand;
	}

	public String getModel()
	{
		return model;
	}

	public String getYear()
	{
		return year;
	}

	public String getColor()
	{
		return color;
	}

	public String getPolicyStartDate()
	{
		return policyStartDate;
	}

	public String getPolicyEndDate()
	{
		return policyEndDate;
	}

	/**
	 * Missing terms read as "0", and getRequiredDriverExp uses the same default.
	 */
	public String getRequiredDriverAge()
	{
		return InsPolicy_DriverAgeTerms == null ? "0" : InsPolicy_DriverAgeTerms;
	}

	public String getRequiredDriverExp()
	{
		return InsPolicy_DrivingYearsTerms == null ? "0" : InsPolicy_DrivingYearsTerms;
	}

	/**
	 * Overloads Object.equals rather than overriding it, so collections and equals(Object) still
	 * compare by identity. Two vehicles match when their plates are equal or both null.
	 */
	public boolean equals(VehicleModel vehicleModel)
	{
		if (vehicleModel == null)
			return false;

		return TextUtils.equals(this.plate, vehicleModel.plate);
	}

	/**
	 * One installed unit: its PocsagStr address and the services it carries.
	 */
	private static class ProductUnit
	{
		@SerializedName("PocsagStr")
		private String PocsagStr;

		@SerializedName("Services")
		private ArrayList<Service> Services;

		/**
		 * True when any service name matches ignoring case. A null or empty service list matches
		 * nothing.
		 */
		boolean isYahirProduct(String productName)
		{
			if (Services != null && !Services.isEmpty())
				for (Service service : Services)
					if (service.isYahirProduct(productName))
						return true;
			return false;
		}

		public String getPocsagStr()
		{
			return PocsagStr;
		}
	}

	private static class Service
	{
		@SerializedName("ProductName")
		private String ProductName;

		/**
		 * Name match ignores case; a service without a name matches nothing.
		 */
		boolean isYahirProduct(String productName)
		{
			// The call is made on productName, so the argument must not be null.
			return productName.equalsIgnoreCase(ProductName);
		}
	}
}
