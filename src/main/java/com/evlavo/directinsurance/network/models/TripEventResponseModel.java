/*
 * A response for one trip. The JSON object EventsReport_Trip becomes a WholeTripData, which holds
 * the start and end coordinates and times, totals, and the list of events. getFirstEvent and
 * getLastEvent turn the start and end fields into TripData points tagged -11 and -12. These are
 * the same ids ReportResponseModel gives its first and last records, so points from both sources
 * carry matching tags.
 */
package com.evlavo.directinsurance.network.models;

import com.google.gson.annotations.SerializedName;
import com.evlavo.directinsurance.network.FailureCode;

import java.util.List;

public class TripEventResponseModel extends EvlavoResponseModel
{
	@SerializedName("EventsReport_Trip")
	private WholeTripData tripData;

	public TripEventResponseModel(FailureCode failureCode)
	{
		super(failureCode);
	}

	public WholeTripData getTripData()
	{
		return tripData;
	}

	public class WholeTripData
	{
		@SerializedName("lon_end")
		private String lon_end;

		@SerializedName("total_km")
		private String total_km;

		@SerializedName("end_time")
		private String end_time;

		@SerializedName("lon_start")
		private String lon_start;

		@SerializedName("events")
		private List<TripData> events;

		@SerializedName("lat_start")
		private String lat_start;

		@SerializedName("lat_end")
		private String lat_end;

		@SerializedName("start_time")
		private String start_time;

		@SerializedName("total_time")
		private String total_time;

		@SerializedName("trip_id")
		private String trip_id;

		public List<TripData> getEvents()
		{
			return events;
		}

		/**
		 * Builds a new object from the start fields on each call; nothing is cached.
		 */
		public TripData getFirstEvent()
		{
			TripData temp = new TripData();
			temp.setLatitude(lat_start);
			temp.setLongtitude(lon_start);
			temp.setTime(start_time);
			temp.setEvent_id("-11");
			return temp;
		}

		public TripData getLastEvent()
		{
			TripData temp = new TripData();
			temp.setLatitude(lat_end);
			temp.setLongtitude(lon_end);
			temp.setTime(end_time);
			temp.setEvent_id("-12");
			return temp;
		}
	}
}
