/*
 * Static helpers for text shown or sent by the app: date pattern constants with conversions
 * between Calendar and strings, plate formatting, month names, locale-fixed formatting and a
 * check-digit test on numeric ids. The date converters never throw on bad input: parsing falls
 * back to the current time and formatting to an empty string.
 */
package com.evlavo.directinsurance.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {
    public static final String insurance_started_date_format = "yyyy-MM-dd HH:mm:ss";
    public static final String BI_trip_dateformatFromServer = "dd/MM/yyyy";
    public static final String insurance_serverDateFormat = "yyyy-MM-dd";
    public static final String safery_serverDateFormat = "yyyy/MM/dd";
    public static final String report_server_req_format = "yyyy-MM-dd'T'HH:mm:ss";  //T separator between the date and the hour

    public static String getFormattedPlate(String plate) {
        if (plate == null) return "";
        StringBuilder result = new StringBuilder();
        // Seven characters split 2-3-2, e.g. "1234567" gives "12-345-67"; eight split 3-2-3, e.g.
        // "12345678" gives "123-45-678"; any other length comes back unchanged.
        if (plate.length() == 7) {
            result.append(plate.substring(0, 2));
            result.append('-');
            result.append(plate.substring(2, 5));
            result.append('-');
            result.append(plate.substring(5));

        } else if (plate.length() == 8) {
            result.append(plate.substring(0, 3));
            result.append('-');
            result.append(plate.substring(3, 5));
            result.append('-');
            result.append(plate.substring(5));
        } else {
            result.append(plate);
        }

        return result.toString();
    }


    public static Calendar StringToCalender(String dateFormat, String dateString) {
        try {
            Calendar resultCalendar = Calendar.getInstance();
            // Locale.US keeps parsing of digits and month names the same whatever the device
            // locale is.
            SimpleDateFormat dateformatter = new SimpleDateFormat(dateFormat, Locale.US);

            Date convertedDate = dateformatter.parse(dateString);
            if (convertedDate == null) {
                return Calendar.getInstance();
            }

            resultCalendar.setTime(convertedDate);

            return resultCalendar;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return Calendar.getInstance();
    }

    public static String CalenderToString(String dPattern, Calendar calendar) {
        try {
            // Unlike StringToCalender, this formatter uses the device's default locale.
            DateFormat dateFormat = new SimpleDateFormat(dPattern);

            return dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getMonthName(Calendar calendar, boolean returnShort) {
        if (calendar == null) return "";
        return calendar.getDisplayName(Calendar.MONTH, returnShort ? Calendar.SHORT : Calendar.LONG, Locale.getDefault());
    }

    public static String getMonthNameWithYear(Calendar calendar)
    {
        if (calendar == null) return "";
        String monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        // No space goes between name and year, so the long month name runs straight into the year
        // digits.
        return monthName + calendar.get(Calendar.YEAR);
    }

    public static String formatString(String format, Object... values) {
        try {
            // Locale.ENGLISH fixes digits and separators; a pattern that doesn't fit its values
            // returns "" instead of throwing.
            return String.format(Locale.ENGLISH, format, values);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Pads the id on the left with zeros to nine digits, multiplies digits by alternating weights
     * 1 and 2, replaces each product by its digit sum and accepts a total that is a multiple of
     * ten; e.g. "18" becomes "000000018", the 1 gets weight 2 and the 8 weight 1, the sum is 10,
     * so it passes. Input longer than nine characters or with a non-digit returns false, an empty
     * string sums to 0 and passes, and a null id throws.
     */
    public static boolean checkIsraeliId(String id) {
        //standard weight to multiply for id validation
        int[] w = new int[]{1, 2, 1, 2, 1, 2, 1, 2, 1};
        int sum = 0;

        if (!(id.length() <= 9 && Pattern.matches("^[0-9]*$", id))) {
            return false;
        }

        int[] num = new int[9];
        int[] multiply = new int[9];

        // for numbers with less 9 digits
        int i = 9 - id.length();

        for (int a = i; a < 9; a++) {
            num[a] = Integer.parseInt("" + id.charAt(a - i));
            multiply[a] = num[a] * w[a];

            // Split the product into its digits
            String biDigitNumber = "" + multiply[a];
            multiply[a] = 0;

            // Plus all of all digits: like 10 = 1 + 0
            for (char aBiDigitNumber : biDigitNumber.toCharArray()) {
                multiply[a] += Integer.parseInt("" + aBiDigitNumber);
            }

        }

        // add all of multiply array
        for (int mul : multiply) {
            sum += mul;
        }

        // return true if the number is ok;
        return sum % 10 == 0;
    }
}
