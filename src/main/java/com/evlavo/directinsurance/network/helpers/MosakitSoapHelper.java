/*
 * Builds SOAP request fragments from name/value maps and converts a SOAP reply into a JSON string
 * for Gson. Nesting depth is inferred from the namespace prefix letter: top-level elements use
 * "a:", their children "b:", then "c:", and so on. translateServerAnswerToGson walks the "a:"
 * tags, and fillInnerTag recurses one letter deeper for array and object tags. getTagDetail reads
 * one tag's name, kind and text, and SoapTag.toJson renders the resulting tree.
 */
package com.evlavo.directinsurance.network.helpers;

import java.util.ArrayList;
import java.util.HashMap;

public class MosakitSoapHelper {

    /**
     * Tag kinds set by getTagDetail; a tag whose kind stays 0 renders as an empty string.
     */
    private static final int TAG_SINGLE_VALUE = 1;
    private static final int TAG_ARRAY_VALUE = 2;
    private static final int TAG_OBJECT = 3;


    /**
     * Arguments: 1 is the name, 2 the value, 3 the prefix; for example, name Id, value 5 and
     * prefix hs give " <hs:Id>5</hs:Id>" followed by a newline.
     */
    private static String soapParamFormat = " <%3$s:%1$s>%2$s</%3$s:%1$s>\n";

    public static String createSoapSimpleParam(HashMap<String, String> paramsMap, String[] paramsOrder) {
        String param;
        if (paramsMap == null) {
            return "";
        }
        StringBuilder paramsValue = new StringBuilder();

        // Without an order, entries follow HashMap iteration, which has no defined order.
        if (paramsOrder == null || paramsOrder.length == 0) { // no order

            for (String tempParamName : paramsMap.keySet()) {
                paramsValue.append(String.format(soapParamFormat, tempParamName, paramsMap.get(tempParamName), "hs"));
            }
        } else { // order
            // With an order, listed names missing from the map are skipped, and map keys that are
            // not listed are left out.
            for (String tempParamName : paramsOrder) {
                if (paramsMap.containsKey(tempParamName)) {
                    paramsValue.append(String.format(soapParamFormat, tempParamName, paramsMap.get(tempParamName), "hs"));
                }
            }

        }
        param = paramsValue.toString();

        return param;
    }


    /**
     * Same entry rules as createSoapSimpleParam, but entries use the "a" prefix and are wrapped in
     * an hs:paramName element that declares the a and i namespaces.
     */
    public static String createSoapComplexParam(String paramName, HashMap<String, String> paramsMap, String[] paramsOrder) {
        if (paramsMap == null) {
            return "";
        }
        StringBuilder param = new StringBuilder();
        String beforeParamFormat = "<hs:%1$s xmlns:a=\"http://schemas.datacontract.org/2004/07/SignalR_Shared.Appointments.Messages\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" >\n";
        param.append(String.format(beforeParamFormat, paramName));
        if (paramsOrder == null || paramsOrder.length == 0) { // no order

            for (String tempParamName : paramsMap.keySet()) {
                param.append(String.format(soapParamFormat, tempParamName, paramsMap.get(tempParamName), "a"));
            }
        } else { // order
            for (String tempParamName : paramsOrder) {
                if (paramsMap.containsKey(tempParamName)) {
                    param.append(String.format(soapParamFormat, tempParamName, paramsMap.get(tempParamName), "a"));
                }
            }

        }

        param.append("</hs:").append(paramName).append(">\n");

        return param.toString();
    }


    /**
     * startIndex must point just past the "<x:" prefix. Characters before the first space form the
     * name, and the rest up to '>' form the attributes. Reaching '>' marks the tag single-valued;
     * attributes containing "Arrays" make it an array, and "XMLSchema-instance" makes it an
     * object, which wins if both appear.
     */
    private static SoapTag getTagDetail(String fullParams, int startIndex) {
        StringBuilder tagNameBuilder = new StringBuilder();
        StringBuilder tagDetailBuilder = new StringBuilder();
        char tempChar = fullParams.charAt(startIndex);
        SoapTag tag = new SoapTag();
        boolean gotAtrributes = false;
        int currentIndexFromStart = 1;
        while (tempChar != '>' && startIndex + currentIndexFromStart < fullParams.length()) {
            if (!gotAtrributes)
                tagNameBuilder.append(tempChar);
            else
                tagDetailBuilder.append(tempChar);
            tempChar = fullParams.charAt(startIndex + currentIndexFromStart++);
            if (tempChar == '>') {
                tag.tagType = TAG_SINGLE_VALUE;
            }
            if (tempChar == ' ') {
                gotAtrributes = true;
            }
        }
        if (tagDetailBuilder.toString().length() > 0 && tagDetailBuilder.toString().contains("Arrays")) {
            tag.tagType = TAG_ARRAY_VALUE;
        }
        if (tagDetailBuilder.toString().length() > 0 && tagDetailBuilder.toString().contains("XMLSchema-instance")) {
            tag.tagType = TAG_OBJECT;
        }
        tag.tagName = tagNameBuilder.toString();
        // For a single value, the text from after '>' up to the next '<' is taken; for example,
        // "Name>Bob</a:Name>" gives name Name and value Bob. If the string ends before any '>',
        // the kind stays 0.
        if (tag.tagType == TAG_SINGLE_VALUE) {
            StringBuilder singleValueBuilder = new StringBuilder();

            tempChar = fullParams.charAt(currentIndexFromStart + startIndex);
            currentIndexFromStart++;
            while (tempChar != '<' && startIndex + currentIndexFromStart < fullParams.length()) {
                singleValueBuilder.append(tempChar);
                tempChar = fullParams.charAt(startIndex + currentIndexFromStart++);
            }

            tag.tagValue = singleValueBuilder.toString();

        }

        return tag;
    }

    /**
     * Collects the children with the tagChar prefix from startIndex up to endIndex into inputTag;
     * a start of -1 leaves the list empty, which renders as [] or {}. An array or object child
     * recurses with the next letter. Its range runs from the first deeper tag to the next sibling
     * opening tag, or, for the last child, to the first closing tag with this prefix.
     */
    private static SoapTag fillInnerTag(SoapTag inputTag, String fullParams, char tagChar, int startIndex, int endIndex) {
        int indexOfTag = startIndex;
        inputTag.InnerTags = new ArrayList<>();
        String tempOpenFixTag = "<" + tagChar + ":";
        String tempCloseFixTag = "</" + tagChar + ":";
        while (indexOfTag > 0 && indexOfTag < endIndex) { // 1 - get tag name
            SoapTag soapTag = getTagDetail(fullParams, indexOfTag + tempOpenFixTag.length());

            if (soapTag.tagType == TAG_ARRAY_VALUE || soapTag.tagType == TAG_OBJECT) { // search for Inner info
                String nextTagOpenString = "<" + (char) (tagChar + 1) + ":";
                int nextIndexStart = fullParams.indexOf(nextTagOpenString, indexOfTag + 1);
                int nextIndexEnd = fullParams.indexOf(tempOpenFixTag, indexOfTag + 1);
                if (nextIndexEnd == -1) { // in case this is the last element and there is close tag same as current
                    nextIndexEnd = fullParams.indexOf(tempCloseFixTag, indexOfTag + 1);
                }
                soapTag = fillInnerTag(soapTag, fullParams, (char) (tagChar + 1), nextIndexStart, nextIndexEnd);
            }


            indexOfTag = indexOfTag + 1;
            // Searching for an opening such as "<b:" never matches a closing tag, because the
            // slash in "</b:" sits between the two characters.
            indexOfTag = fullParams.indexOf(tempOpenFixTag, indexOfTag);
            inputTag.InnerTags.add(soapTag);
        }

        return inputTag;
    }

    /**
     * Returns null when the reply has no "<a:" tag, and ParserHelper then falls back to XML
     * parsing. Example: <a:Name>Bob</a:Name><a:Ids
     * x="Arrays"><b:int>1</b:int><b:int>2</b:int></a:Ids> becomes {"Name":"Bob","Ids":
     * [{"int":"1"},{"int":"2"}]}.
     */
    static String translateServerAnswerToGson(String stringParams) {
        SoapTag rootTag;

        int indexOfTag = stringParams.indexOf("<a:", 0);
        rootTag = new SoapTag();
        if (indexOfTag != -1) {

            rootTag.InnerTags = new ArrayList<>();
        }
        while (indexOfTag != -1) {
            SoapTag soapTag = getTagDetail(stringParams, indexOfTag + 3);
            // Only array tags are expanded at this level; other tags, objects included, keep no
            // inner tags.
            if (soapTag.tagType == TAG_ARRAY_VALUE) { // first b
                int startIndex = indexOfTag + 1;
                int indexOfFirsttag = stringParams.indexOf("<b:", startIndex);
                // The next top-level opening tag also bounds this array's children; for the last
                // array, the first "</a:" after it is used instead.
                indexOfTag = stringParams.indexOf("<a:", startIndex);
                int endIndex = indexOfTag;
                if (indexOfTag == -1) {
                    endIndex = stringParams.indexOf("</a:", startIndex);
                }
                soapTag = fillInnerTag(soapTag, stringParams, 'b', indexOfFirsttag, endIndex);
            } else {
                indexOfTag = indexOfTag + 1;
                indexOfTag = stringParams.indexOf("<a:", indexOfTag);
            }
            rootTag.InnerTags.add(soapTag);
        }

        // The root has no name, so it renders as a bare {...} object.
        rootTag.tagType = TAG_OBJECT;
        if (rootTag.InnerTags != null) {
            return rootTag.toJson();
        } else {
            return null;
        }
    }


    /**
     * One parsed element: its name and kind, text for single values, and children for arrays and
     * objects.
     */
    private static class SoapTag {
        String tagName;
        ArrayList<SoapTag> InnerTags;
        int tagType;
        String tagValue;

        @Override
        public String toString() {
            StringBuilder tagWhole = new StringBuilder();
            tagWhole.append("tag:").append(tagName).append(" tagValue = ").append(tagValue);
            if (InnerTags != null) {
                tagWhole.append("\n");
                for (SoapTag temp : InnerTags) {
                    tagWhole.append(temp);
                }
            }

            return tagWhole.toString();

        }

        private String toJson() {
            switch (tagType) {
                case TAG_ARRAY_VALUE:
                    StringBuilder arrayBuilder = new StringBuilder();
                    int counter = 0;
                    // Each array element is wrapped in its own braces, so each element becomes an
                    // object holding that child's single key.
                    arrayBuilder.append("\"").append(tagName).append("\": [");
                    if (InnerTags != null) {
                        for (SoapTag temp : InnerTags) {
                            if (counter > 0) {
                                arrayBuilder.append(",");
                            }
                            counter++;
                            arrayBuilder.append("{").append(temp.toJson()).append("}");

                        }
                    }
                    arrayBuilder.append("]");
                    return arrayBuilder.toString();

                case TAG_OBJECT:
                    StringBuilder objectBuilder = new StringBuilder();
                    counter = 0;
                    // Only the unnamed root renders without a key.
                    if (tagName != null) {
                        objectBuilder.append("\"").append(tagName).append("\": {");

                    } else {
                        objectBuilder.append("{");
                    }

                    if (InnerTags != null) {
                        for (SoapTag temp : InnerTags) {
                            if (counter > 0) {
                                objectBuilder.append(",");
                            }
                            counter++;
                            objectBuilder.append(temp.toJson());
                        }

                    }
                    objectBuilder.append("}");
                    return objectBuilder.toString();

                case TAG_SINGLE_VALUE:
                    // Every leaf becomes a JSON string, with backslashes and double quotes
                    // escaped.
                    return "\"" + tagName + "\":\"" + tagValue.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";

                default:
                    break;
            }

            // Tags of kind 0 contribute an empty string.
            return "";
        }
    }

}
