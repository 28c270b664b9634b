package com.evlavo.directinsurance.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

/** The field and date rules the sign-in and user jobs rest on. */
public class StringUtilsTest {

    @Test
    public void israeliIdChecksTheCheckDigitAndTheForm() {
        assertTrue(StringUtils.checkIsraeliId("000000018"));
        assertTrue(StringUtils.checkIsraeliId("18"));          // shorter ids are padded with zeros
        assertFalse(StringUtils.checkIsraeliId("000000019"));  // wrong check digit
        assertFalse(StringUtils.checkIsraeliId("12345678a"));
        assertFalse(StringUtils.checkIsraeliId("0000000018")); // ten digits
    }

    @Test
    public void serverDatesParseAndFormatBack() {
        Calendar c = StringUtils.StringToCalender(StringUtils.insurance_serverDateFormat, "2026-03-09");
        assertEquals("09/03/2026", StringUtils.CalenderToString(StringUtils.BI_trip_dateformatFromServer, c));
        // an unparsable date reads as now
        long now = System.currentTimeMillis();
        assertTrue(Math.abs(StringUtils.StringToCalender(StringUtils.insurance_serverDateFormat, "9.3.26").getTimeInMillis() - now) < 60_000);
    }
}
