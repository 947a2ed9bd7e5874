package com.quarorel.common.ui.text;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.cymevio.claw.models.prizes.SpanItemModel;

import java.util.List;

/**
 * Text the server sends in pieces, each with its own colour ("#rrggbb") and font size (sp).
 */
public class RichTextHelper {

    /** The pieces joined in order; a piece without colour or size keeps the view's own. */
    public static CharSequence parse(Context context, List<SpanItemModel> items) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (SpanItemModel item : items) {
            if (TextUtils.isEmpty(item.getTitle())) {
                continue;
            }
            int start = text.length();
            text.append(item.getTitle());
            if (!TextUtils.isEmpty(item.getColor())) {
                try {
                    text.setSpan(new ForegroundColorSpan(Color.parseColor(item.getColor())), start, text.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (IllegalArgumentException ignored) {
                    // a colour the platform can't read leaves the piece in the view's colour
                }
            }
            if (item.getFont() > 0) {
                text.setSpan(new AbsoluteSizeSpan(item.getFont(), true), start, text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    /** Shows the pieces as a message with one button that closes it. */
    public static void showTips(Context context, List<SpanItemModel> items) {
        new AlertDialog.Builder(context)
                .setMessage(parse(context, items))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
