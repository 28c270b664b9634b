/*
 * Holds a server report made of location records and a return code, and turns those records into
 * TripData points for display. getTripsData walks the records in order. For each one it copies the
 * raw latitude and longitude strings and the time of day, then tags the point as first, last or
 * middle with a fixed event id. getErrorMsg chooses between the description of the base failure
 * code and the server's own return code.
 */
package com.evlavo.directinsurance.network.models;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.evlavo.directinsurance.network.FailureCode;
import com.evlavo.directinsurance.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class ReportResponseModel extends EvlavoResponseModel
{
	@SerializedName("ReturnCode")
	private String ReturnCode;

	@SerializedName("records")
	private ArrayList<Record> records;

	public ReportResponseModel(FailureCode failureCode)
	{
		super(failureCode);
	}

	@Override
	public String getErrorMsg()
	{
		// Only a SERVER_FAILURE reports the failure code's description. Every other case returns
		// the raw ReturnCode text, including a successful response.
		if (getFailureCode() == FailureCode.SERVER_FAILURE)
			return getFailureCode().getErrorDesc();
		else
			return ReturnCode;
	}

	public ArrayList<Record> getRecords()
	{
		return records;
	}

	/**
	 * Requires records to be non-null. Builds one TripData per record and keeps the record order.
	 */
	public ArrayList<TripData> getTripsData()
	{
		ArrayList<TripData> rideData = new ArrayList<>();
		TripData data;
		Record record;
		for (int i = 0; i < records.size(); i++)
		{
			record = records.get(i);
			data = new TripData();
			data.setLatitude(record.getLat());
			data.setLongtitude(record.getLon());

			// Position decides the id. Three records get -11, -13 and -12. A single record counts
			// as first and gets -11. With two records, the second is last and gets -12.
			if (i == 0)
				data.setEvent_id("-11");
			else if (i == records.size() - 1)
				data.setEvent_id("-12");
			else
				data.setEvent_id("-13");

			// Takes the time from DateTimeFormated, not from DateTimeUTC, and keeps only the time
			// of day.
			data.setTime(record.getTimeUTC());

			rideData.add(data);
		}

		return rideData;
	}

	class Record
	{
		@SerializedName("Lat")
		String Lat;

		@SerializedName("Lon")
		String Lon;

		@SerializedName("DateTimeFormated")
		String DateTimeFormated;

		@SerializedName("DateTimeUTC")
		String DateTimeUTC;

		@SerializedName("HighResolutionId")
		String HighResolutionId;

		@SerializedName("strDate")
		String strDate;

		@SerializedName("Speed")
		String Speed;

		@SerializedName("Mileage")
		String Mileage;

		@SerializedName("Ecm")
		String Ecm;

		@SerializedName("Head")
		String Head;

		@SerializedName("Date")
		String Date;

		@SerializedName("Address")
		String Address;

		@SerializedName("Id")
		String Id;

		/**
		 * Empty or unparsable coordinates stay 0. Longitude is parsed first, so Lon "34.8" with
		 * Lat "x" yields (0, 34.8).
		 */
		public LatLng getMapLocation()
		{
			double mKMLat = 0;
			double mKMLong = 0;

			try
			{
				if (!TextUtils.isEmpty(Lon))
					mKMLong = Double.parseDouble(Lon);

				if (!TextUtils.isEmpty(Lat))
					mKMLat = Double.parseDouble(Lat);
			}
			catch (NumberFormatException e)
			{

			}

			return new LatLng(mKMLat, mKMLong);
		}

		public String getAddress()
		{
			return Address;
		}

		public Calendar getEventTime()
		{
			return StringUtils.StringToCalender("yyyy-MM-dd'T'HH:mm:ss", DateTimeUTC);
		}

		String getLat()
		{
			return Lat;
		}

		String getLon()
		{
			return Lon;
		}

		/**
		 * Parses DateTimeFormated as dd/MM/yyyy HH:mm:ss and formats back only HH:mm:ss, so a
		 * value ending in 14:07:09 gives "14:07:09".
		 */
		String getTimeUTC()
		{
			return StringUtils.CalenderToString("HH:mm:ss", StringUtils.StringToCalender("dd/MM/yyyy HH:mm:ss", DateTimeFormated));
		}

		public String getDateTimeUTC()
		{
			return DateTimeUTC;
		}
	}
}
