/*
 * Makes the first occurrence of a substring in a TextView's current text clickable and colored,
 * and masks phone numbers for display. setClickableText only supplies a default color resource
 * before delegating to setColoredClickableText.
 */
package com.cymevio.claw.utils;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.cymevio.claw.R;

public class TextViewUtils {

    public static void setClickableText(@NonNull TextView textView, @NonNull String clickableText, View.OnClickListener clickListener) {
        setColoredClickableText(textView, clickableText, textView.getContext().getResources().getColor(R.color.color_325ab2), clickListener);
    }

    public static void setColoredClickableText(@NonNull TextView textView, @NonNull String clickableText, final @ColorInt int color, View.OnClickListener clickListener) {
        // toString drops any spans already on the text, so earlier styling is lost when the new
        // SpannableString is set.
        String text = textView.getText().toString();
        // If the text is empty or lacks clickableText, the view is left untouched and no movement
        // method is set.
        if (!text.isEmpty() && text.contains(clickableText)) {
            final int start = text.indexOf(clickableText);
            final int end = start + clickableText.length();
            final View.OnClickListener listener = clickListener;
            SpannableString ss = new SpannableString(text);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }
            };
            ss.setSpan(clickableSpan, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod routes touches to the ClickableSpan. Without it, onClick would
            // not be called.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(ss);
        }
    }

    /**
     * 隐藏电话号码
     *
     * @param phoneNumber 电话号码
     * @return 只保留前3位和后4位、中间以*代替的电话号码。
     */
    public static String maskPhoneNumber(String phoneNumber) {
        if (phoneNumber != null && phoneNumber.length() >= 8) {
            StringBuilder sb = new StringBuilder(phoneNumber.substring(0, 3));
            // Stars replace all but the first 3 and last 4 characters. "12345678901" (11
            // characters) becomes "123****8901", and at the minimum length of 8 one star remains.
            // Null and shorter strings fall to the else branch.
            for (int i = 0; i < phoneNumber.length() - 7; i++) {
                sb.append("*");
            }
            sb.append(phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length()));
            return sb.toString();
        } else {
            // 格式不对。
            return phoneNumber;
        }
    }
}
