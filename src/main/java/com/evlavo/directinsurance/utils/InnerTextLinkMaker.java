/*
 * Turns a message containing "[title | target]" markers into TextView content where each marker
 * shows as a clickable title. getSpecialLinks finds the markers and their positions, and parseText
 * writes the text between them as plain text and each title as a ClickableString span. A tap
 * stores that marker's target in the shared innerLinkRunnable before running its Runnable.
 * SpecialLink gives targets without a scheme an http prefix.
 */
package com.evlavo.directinsurance.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InnerTextLinkMaker {

    /**
     * Finds links written as "[title | target]". The title cannot contain '|' or '[', and the target
     * is one run of URL characters with optional spaces around it. Matches come back in text order
     * and do not overlap.
     */
    private static ArrayList<SpecialLink> getSpecialLinks(final String testString) {
        Pattern pattern = Pattern.compile("\\[[^|\\[]*(\\|[ ]*)[a-zA-Z0-9./:;~`'@?&,!_\\-=%+#$*]+[ ]*]");
        Matcher matcher = pattern.matcher(testString);
        ArrayList<SpecialLink> specialLinkList = new ArrayList<SpecialLink>();
        while (matcher.find()) /* Iterate the String to find out the desired text */ {
            CharSequence sequence = testString.subSequence(matcher.start(), matcher.end());
            // Removing every bracket and splitting on '|' gives title and target; neither part can
            // hold '|', so there are exactly two parts, e.g. "[Site | example.com]" gives "Site"
            // and "example.com".
            String[] temp = sequence.toString().replace("[", "").replace("]", "").split("\\|");// [ title | url ]
            specialLinkList.add(new SpecialLink(matcher.start(), matcher.end(), temp[0].trim(), temp[1].trim()));
        }
        return specialLinkList;
    }

    private static void makeLinksFocusable(TextView tv) {
        // LinkMovementMethod is what passes taps to ClickableSpan, and it is only set when the
        // view allows clickable links.
        if (tv.getLinksClickable()) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private static SpannableString makeLinkSpan(CharSequence title, Runnable onClick) {
        final SpannableString sb = new SpannableString(title);
        final ClickableSpan clickable = new ClickableString(onClick);
        sb.setSpan(clickable, 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return sb;
    }

    public static void parseText(String message, final TextView msgTextView, innerLinkRunnable onLinkClick) {
        ArrayList<SpecialLink> specialLinkArrayList = getSpecialLinks(message);
        if (specialLinkArrayList.isEmpty()) {
            msgTextView.setText(message);
            return;
        }
        // Text before the first marker is set first; each loop pass then appends one title span
        // and the plain text up to the next marker or to the end.
        msgTextView.setText(message.substring(0, specialLinkArrayList.get(0).getStart()));
        for (int i = 0; i < specialLinkArrayList.size(); i++) {
            final SpecialLink specialLink = specialLinkArrayList.get(i);
            // With no onLinkClick the title is not appended, so the marker's text does not appear
            // in the view.
            if (onLinkClick != null) {
                // getRun is read once here, so a Runnable set later is not used by these spans,
                // and a null Runnable gives a span that does nothing when tapped.
                final Runnable run = onLinkClick.getRun();
                // Each span stores its own target just before running, so it opens the link tapped.
                msgTextView.append(makeLinkSpan(specialLink.getTitle(), run == null ? null : () -> {
                    onLinkClick.setLink(specialLink.getUrl());
                    run.run();
                }));
            }

            if (i == specialLinkArrayList.size() - 1) {
                msgTextView.append(message.substring(specialLink.getEnd()));
            } else {
                msgTextView.append(message.substring(specialLink.getEnd(), specialLinkArrayList.get(i + 1).getStart()));
            }
        }
        // Returning true consumes long clicks so they don't reach the view's default handling.
        msgTextView.setOnLongClickListener(v -> true);
        makeLinksFocusable(msgTextView);
    }

    private static class SpecialLink {
        private final int start;
        private final int end;
        private final String title;
        private final String url;

        SpecialLink(int start, int end, String title, String url) {
            this.start = start;
            this.end = end;
            this.title = title;
            if (!((url.equals("open_garage_screen")) || (url.startsWith("http")))) {
                if (url.startsWith("www"))
                    url = "http://" + url;
                else url = "http://www." + url;
            }
            this.url = url;
        }

        int getStart() {
            return start;
        }

        int getEnd() {
            return end;
        }

        String getTitle() {
            return title;
        }

        String getUrl() {
            return url;
        }
    }

    private static class ClickableString extends ClickableSpan {
        private Runnable callback;

        ClickableString(Runnable callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(View widget) {
            // A null callback makes the span do nothing.
            if (callback != null) {
                callback.run();
            }
        }
    }

}
