/*
 * Static binding adapters that let layout XML attributes drive view state: visibility, selection,
 * event icons, text spans, an animated grade ring, a time-of-day greeting, and formatted plate and
 * distance text. Each adapter is matched by its attribute name and receives the bound value
 * whenever it changes. The grade adapter parses its value and animates it through gradeToDraw,
 * which paints a fresh bitmap on every frame. Styled text uses ClickableSpan only to repaint a
 * range; its click handlers do nothing.
 */
package com.evlavo.directinsurance;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

import com.evlavo.directinsurance.utils.DisplayUtilsKt;
import com.evlavo.directinsurance.utils.StringUtils;

import java.util.Calendar;
import java.util.Locale;

public class DataBindingExt {

    /**
     * GONE frees the view's layout space, while visibleHidden's INVISIBLE keeps it.
     */
    @BindingAdapter("visibleGone")
    public static void visibleGone(View view, boolean value) {
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("visibleHidden")
    public static void visibleHidden(View view, boolean value) {
        view.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter("eventImage")
    public static void eventImage(final ImageView imageView, final String eventId) {
        // An empty or null id returns early and leaves whatever image the view already shows.
        if(TextUtils.isEmpty(eventId)) return;
        // Ids map as follows: 1 to accelerations, 2 to brakes, 3 to 14 to turns, 99 to speed
        // limit, and anything else to the unknown icon.
        switch (Integer.valueOf(eventId)) {
            case 1:
                imageView.setImageResource(R.drawable.ic_safety_accelerations);
                break;
            case 2:
                imageView.setImageResource(R.drawable.ic_safety_breaks);
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                imageView.setImageResource(R.drawable.ic_safety_turns);
                break;
            case 99:
                imageView.setImageResource(R.drawable.ic_safety_speed_limit);
                break;
            default:
                imageView.setImageResource(R.drawable.ic_unkown);
                break;
        }
    }

    @BindingAdapter({"setTextToMark", "startPoint"})
    public static void markPartOfString(TextView textView, String text, int startFrom) {
        // Skips when there is no text, when the marker is -1, or when it points past the end;
        // startFrom equal to the length styles the whole string.
        if(text == null || startFrom == -1 || startFrom > text.length()) return;
        SpannableString spanText = new SpannableString(text);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setTypeface(ResourcesCompat.getFont(App.self(), R.font.font_reg));
                ds.setColor(Color.BLACK);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        };

        // Only the range from 0 up to startFrom is restyled; for example, "Hello world" with
        // startFrom 5 shows "Hello" in the regular font, black, without underline.
        spanText.setSpan(clickableSpan, 0, startFrom, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanText);
    }

    private static void gradeToDraw(ImageView imageView, int grade) {
        // Ring geometry: a 300 px square with a 10 px stroke circle of radius 140 around the
        // centre (150, 150), matching the arc's oval, which is inset by 10 px.
        final int size = 300;
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmp);

        Paint paint = new Paint();

        paint.setColor(imageView.getContext().getResources().getColor(R.color.gradeColor));
        paint.setStrokeWidth(10.0f);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle((float) (size / 2), (float) (size / 2), (float) ((size / 2) - 10), paint);

        paint.setColor(App.self().getResources().getColor(R.color.colorPrimary));
        paint.setStrokeWidth(10.0f);
        paint.setStyle(Paint.Style.FILL);

        RectF oval = new RectF();
        paint.setStyle(Paint.Style.STROKE);

        oval.set(10, 10, size - 10, size - 10);
        paint.setMaskFilter(new BlurMaskFilter(6, BlurMaskFilter.Blur.SOLID));
        // Starts at 270 degrees, the top, and sweeps clockwise grade times 3.6 degrees, so grade
        // 75 draws a 270 degree arc and 100 closes the ring.
        canvas.drawArc(oval, 270, grade * 360f / 100f, false, paint);

        imageView.setImageBitmap(bmp);
    }

    @BindingAdapter({"gradeDraw"})
    public static void gradeToDrawWithAnim(final ImageView imageView, final String grade) {
        if(TextUtils.isEmpty(grade)) return;

        int to;
        try {
            // Truncates toward zero, so "87.9" animates to 87; text that isn't a number leaves the
            // view untouched.
            to = (int) Float.parseFloat(grade);
        } catch (NumberFormatException ex){
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, to);
        valueAnimator.setDuration(1000);
        // Each animation step builds and sets a new bitmap for the current value, growing the ring
        // from 0 to the target over one second.
        valueAnimator.addUpdateListener(anim -> gradeToDraw(imageView, (Integer) anim.getAnimatedValue()));
        valueAnimator.setRepeatCount(0);
        valueAnimator.start();
    }

    @BindingAdapter("setMessageText")
    public static void greetingTxt(TextView textView, String name) {

        Calendar calendar=Calendar.getInstance();
        int hour=calendar.get(Calendar.HOUR_OF_DAY);

        int greetingResId;
        // Hours 5-11 give morning, 12-16 noon, 17-21 evening and 22-4 night; at 13:00 with a name,
        // the text is the noon greeting, a comma, the name and "!".
        if (hour >= 5 && hour < 12) {
            greetingResId = R.string.greeting_morning;
        } else if (hour >= 12 && hour < 17) {
            greetingResId = R.string.greeting_noon;
        } else if (hour >= 17 && hour < 22) {
            greetingResId = R.string.greeting_evening;
        } else {
            greetingResId = R.string.greeting_night;
        }
        String greeting = textView.getResources().getString(greetingResId);
        // Without a name, only the greeting and an exclamation mark are shown.
        if (TextUtils.isEmpty(name))
            textView.setText(new StringBuilder(greeting).append('!'));
        else
            textView.setText(String.format(Locale.getDefault(), "%s, %s!", greeting, name));
    }

    @BindingAdapter("vehiclePlateTxt")
    public static void vehiclePlateTxt(TextView textView, String vehiclePlate) {
        textView.setText(StringUtils.getFormattedPlate(vehiclePlate));
    }

    @BindingAdapter("android:setSelected")
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter("totalDistanceTxt")
    public static void totalDistanceTxt(TextView textView, String floatDistance) {
        // Guarantees a decimal point so the span below has a start: empty becomes "0.0" and "12"
        // becomes "12.0".
        String distance;
        if (TextUtils.isEmpty(floatDistance)) {
            distance = "0.0";
        } else {
            distance = floatDistance.contains(".") ? floatDistance : floatDistance + ".0";
        }

        SpannableString spanText = new SpannableString(distance);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setTextSize(DisplayUtilsKt.dipToPx(textView,20));
                ds.setUnderlineText(false);
                ds.setColor(Color.WHITE);
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        };

        // Styles from the last '.' to the end, so "12.5" renders ".5" at 20 dp in white and leaves
        // "12" in the view's own style.
        spanText.setSpan(clickableSpan, distance.lastIndexOf('.'), distance.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanText);
    }

}
