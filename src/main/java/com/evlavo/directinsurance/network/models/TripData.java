/*
 * One map point of a trip. It is either read from JSON or built through its setters by the report
 * model and the trip-event model. Coordinates are kept as strings and are turned into a LatLng
 * only when getMapLocation is called.
 */
package com.evlavo.directinsurance.network.models;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class TripData
{
	@SerializedName("event_id")
	private String event_id;

	@SerializedName("speed")
	private String speed;

	@SerializedName("event_name")
	private String event_name;

	@SerializedName("time")
	private String time;

	@SerializedName("longtitude")
	private String longtitude;

	@SerializedName("color")
	private String color;

	@SerializedName("latitude")
	private String latitude;

	@SerializedName("location")
	private String location;

	public void setLatitude(String latitude)
	{
		this.latitude = latitude;
	}

	public void setLongtitude(String longtitude)
	{
		this.longtitude = longtitude;
	}

	/**
	 * The models in this package use -11, -12 and -13 for the first, last and middle points.
	 */
	public void setEvent_id(String event_id)
	{
		this.event_id = event_id;
	}

	public void setTime(String time)
	{
		this.time = time;
	}

	public String getEvent_name()
	{
		return event_name;
	}

	public String getEvent_id()
	{
		return event_id;
	}

	public String getTime()
	{
		return time;
	}

	public String getLocation()
	{
		return location;
	}

	/**
	 * Empty or unparsable values stay 0. Because longitude is parsed first, a bad latitude after a
	 * good longitude keeps the longitude.
	 */
	public LatLng getMapLocation()
	{
		double mKMLat = 0;
		double mKMLong = 0;

		try
		{
			if (!TextUtils.isEmpty(longtitude))
				mKMLong = Double.parseDouble(longtitude);

			if (!TextUtils.isEmpty(latitude))
				mKMLat = Double.parseDouble(latitude);
		}
		catch (NumberFormatException e)
		{

		}

		return new LatLng(mKMLat, mKMLong);
	}
}
