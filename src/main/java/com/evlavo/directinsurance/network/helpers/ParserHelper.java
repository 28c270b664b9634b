/*
 * Turns a reply body into an object of the requested type according to the parser kind. It uses
 * one lazily created Gson and one lazily created GsonXml, shared by all callers. XML kinds go
 * through GsonXml with a pull parser from XmlPullParserFactory, and JSON kinds go through Gson.
 * The SOAP kind is first converted to JSON by MosakitSoapHelper.
 */
package com.evlavo.directinsurance.network.helpers;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evlavo.directinsurance.utils.Debug;
import com.stanfy.gsonxml.GsonXml;
import com.stanfy.gsonxml.GsonXmlBuilder;
import com.stanfy.gsonxml.XmlParserCreator;

import java.lang.reflect.Type;

import org.xmlpull.v1.XmlPullParserFactory;

public class ParserHelper {

    private static GsonXml gsonXml;
    private static Gson gson;

    /**
     * Creates a new pull parser on each use; checked factory errors are rethrown as unchecked.
     */
    private static final XmlParserCreator parserCreator = () -> {
        try {
            return XmlPullParserFactory.newInstance().newPullParser();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    };

    private static GsonXml gsonXml() {
        if (gsonXml == null)
            gsonXml = new GsonXmlBuilder()
                    .setXmlParserCreator(parserCreator)
                    .create();
        return gsonXml;
    }

    private static Gson gson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static <T> T parse(ParserType parserType, String responseBody, Type type) throws JsonSyntaxException {
        switch (parserType) {
            case XML:
                return gsonXml().fromXml(responseBody, type);

            case JSON:
                return gson().fromJson(responseBody, type);

            case MOSAKIT_SOAP:
                String jsonBody = MosakitSoapHelper.translateServerAnswerToGson(responseBody);
                if (jsonBody != null) {
                    return gson().fromJson(jsonBody, type);
                }
                // no SOAP tags found: handled as a recall check XML answer

            case RECALL_CHECK:
                Debug.log("RECALL_CHECK", "before : body = " + responseBody);
                // Numbered element names are collapsed, for example <item-12> and </item-12>
                // become <item> and </item>, so GsonXml sees repeated item elements.
                responseBody = responseBody.replaceAll("<item-\\d+>", "<item>").replaceAll("</item-\\d+>", "</item>");
                return gsonXml().fromXml(responseBody, type);

            case PUSH:
                // The literal body "OKOK" yields null, which Callback reports as RESPONSE_FAILURE.
                if ("OKOK".equals(responseBody)) {

                    return null;
                }
                return gson().fromJson(responseBody, type);

            default:
                return gsonXml().fromXml(responseBody, type);
        }
    }

    public enum ParserType {
        JSON, XML, MOSAKIT_SOAP, RECALL_CHECK, PUSH
    }
}
