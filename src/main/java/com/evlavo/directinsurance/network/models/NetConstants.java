/*
 * Resolves the base URL for each backend service. getUrl looks up the written URL for a UrlType
 * constant, choosing the debug or production variant from the PrefsUtils debug flag. When the
 * backend.url system property is set, it then swaps the scheme and host for that value while
 * keeping the path and query. Unknown types yield an empty string, returned unchanged.
 */
package com.evlavo.directinsurance.network.models;

import com.evlavo.directinsurance.utils.PrefsUtils;

public final class NetConstants {


    private static String EVLAVO_INSURANCE_BASE_URL = "https://www.provider.example/SoapService/Insurance.asmx/";
    private static String EVLAVO_INSURANCE_BASE_URL_DEBUG = "https://qa.provider.example/SoapService/Insurance.asmx/";

    private static String EVLAVO_BASE_URL = "https://www.provider.example/appmobileservice/mobileservice.asmx/";
    private static String EVLAVO_BASE_URL_DEBUG = "https://qa.provider.example/appmobileservice/mobileservice.asmx/";


    private static String BI_SAFETY_GRADES_URL  = "https://www.provider.example/IBI2_SERVICES/SafetyData.svc/";
    private static String BI_SAFETY_GRADES_URL_DEBUG  =  "https://qa.provider.example/IBI2_SERVICES/SafetyData.svc/";

    private static String BI_SAFETY_TRIPS_URL = "https://www.provider.example/IBI2_Services/TripsData.svc/";
    private static String BI_SAFETY_TRIPS_URL_DEBUG = "https://qa.provider.example/IBI2_Services/TripsData.svc/";

    private static String BI_SAFETY_TRIPS_ONLINE_URL = "https://www.provider.example/IBI2_Services/TripsOnLineService.svc/";
    private static String BI_SAFETY_TRIPS_ONLINE_URL_DEBUG = "https://qa.provider.example/IBI2_Services/TripsOnLineService.svc/";


    private static String CMS_BASE_URL  =  "https://cms.provider.example/";
    private static String CMS_BASE_URL_DEBUG  =  "https://dev.provider.example/";


    private static String CMS_API  =  "https://cms.provider.example/cms/api.php";
    private static String CMS_API_DEBUG  =  "https://dev.provider.example/cms/api.php";

    private static String VERSION_BASE_URL  =  "https://cms.provider.example/cms/versionChecker.php";
    private static String VERSION_BASE_URL_DEBUG  =  "https://dev.provider.example/cms/versionChecker.php";


    private static String BILLING_BASE_URL  =  "https://www.provider.example/SoapService/PartnerInsurance.ashx?";
    private static String BILLING_BASE_URL_DEBUG  =  "https://qa.provider.example/SoapService/PartnerInsurance.ashx?";

    private static String PUSH_BASE_URL  =  "https://cms.provider.example/apppush/api.php";
    private static String PUSH_BASE_URL_DEBUG  =  "https://dev.provider.example/apppush/api.php";


    /**
     * Holds the int constants that getUrl switches on; 5 has no entry, so passing it reaches the
     * default branch and gives "".
     */
    public @interface UrlType {
        int Evlavo_Insurance = 1;
        int Evlavo_Base = 2;
        int BI_Safety_grade = 3;
        int BI_Safety_Trips = 4;
        int CMS = 6;
        int Billing = 7;
        int BI_Safety_Trips_Online = 8;
        int VERSION_CHECK = 9;
        int PUSH = 10;
        int CMS_API = 11;
    }

    // The system property backend.url (e.g. "http://127.0.0.1:8080") replaces scheme and host.
    public static String getUrl(int urlToGet) {
        String url = getUrlAsWritten(urlToGet), backend = System.getProperty("backend.url");
        // The isEmpty check keeps unknown types as "" instead of returning the bare backend value.
        return backend == null || url.isEmpty() ? url : backend + url.replaceFirst("^https?://[^/]+", "");
    }

    private static String getUrlAsWritten(int urlToGet) {
        // Read on every call rather than cached, so a change to the debug setting applies to the
        // next URL requested.
        boolean isDebug = PrefsUtils.getinstance().isInDebugMode();
        switch (urlToGet) {
            // Each case pairs a debug variant with a production one; the CMS, version-check, push
            // and CMS API entries use a different host pair than the other services.
            case UrlType.Evlavo_Insurance:
                return isDebug ? EVLAVO_INSURANCE_BASE_URL_DEBUG : EVLAVO_INSURANCE_BASE_URL;
            case UrlType.Evlavo_Base:
                return isDebug ? EVLAVO_BASE_URL_DEBUG : EVLAVO_BASE_URL;
            case UrlType.BI_Safety_grade:
                return isDebug ? BI_SAFETY_GRADES_URL_DEBUG : BI_SAFETY_GRADES_URL;
            case UrlType.BI_Safety_Trips:
                return isDebug ? BI_SAFETY_TRIPS_URL_DEBUG : BI_SAFETY_TRIPS_URL;
            case UrlType.BI_Safety_Trips_Online:
                return isDebug ? BI_SAFETY_TRIPS_ONLINE_URL_DEBUG: BI_SAFETY_TRIPS_ONLINE_URL;
            case UrlType.CMS:
                return isDebug ? CMS_BASE_URL_DEBUG : CMS_BASE_URL;
            case UrlType.Billing:
                return isDebug ? BILLING_BASE_URL_DEBUG: BILLING_BASE_URL;
            case UrlType.VERSION_CHECK:
                return isDebug ? VERSION_BASE_URL_DEBUG: VERSION_BASE_URL;
            case UrlType.PUSH:
                return isDebug ? PUSH_BASE_URL_DEBUG : PUSH_BASE_URL;
            case UrlType.CMS_API:
                return isDebug ? CMS_API_DEBUG: CMS_API;
            default:
                return "";
        }
    }
}
