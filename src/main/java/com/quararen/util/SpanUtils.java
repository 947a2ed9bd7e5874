package com.quararen.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

/**
 * Rich text built piece by piece: coloured text and pictures scaled to the text size.
 */
public final class SpanUtils {

    private SpanUtils() {
    }

    public static class Builder {
        private final Context context;
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private float textSize;

        public Builder(Context context) {
            this.context = context;
        }

        /** In pixels; 0 keeps the text view's size and makes pictures 16dp high. */
        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        /** Lets the part append to this builder, in order. */
        public Builder addPart(Part part) {
            part.build(this);
            return this;
        }

        public Builder append(CharSequence piece, int color) {
            if (piece == null) {
                return this;
            }
            int start = text.length();
            text.append(piece);
            text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (textSize > 0) {
                text.setSpan(new AbsoluteSizeSpan((int) textSize), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        /** The picture at the text's height. */
        public Builder appendDrawable(Drawable drawable) {
            return appendImage(drawable, 0, -1);
        }

        /**
         * The picture at the given height in pixels (the text's height when not above 0), with
         * the given space in dp after it.
         */
        public Builder appendImage(Drawable drawable, int spaceAfterDp, int height) {
            int h = height > 0 ? height : textSize > 0 ? (int) textSize : DensityUtil.dp2px(16);
            int w = drawable.getIntrinsicHeight() > 0 ? h * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() : h;
            int space = DensityUtil.dp2px(spaceAfterDp);
            Drawable shown = space > 0 ? new InsetDrawable(drawable, 0, 0, space, 0) : drawable;
            shown.setBounds(0, 0, w + space, h);
            int start = text.length();
            text.append("\u00a0");
            text.setSpan(new ImageSpan(shown, ImageSpan.ALIGN_BASELINE), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public CharSequence build() {
            return text;
        }
    }

    public interface Part {
        void build(Builder builder);
    }
}
