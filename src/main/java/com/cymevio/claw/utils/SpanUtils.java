/*
 * Builds styled CharSequences for TextViews. Each static helper colors, bolds or decorates one
 * String in a single call. SpanBuilder instead collects an ordered list of SpanItem entries
 * (plain, colored or clickable text, images, callbacks) and turns them into spans only when build
 * runs. build appends each item's text to one SpannableStringBuilder and attaches that item's span
 * to the characters just appended, so the result depends on append order. Builder-wide settings
 * such as the maximum image height and whether image alignment is honoured are read at build time,
 * not when an item is added.
 */
package com.cymevio.claw.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.quararen.util.AppContext;
import com.cymevio.claw.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description ： 字符Span相关
 */
public class SpanUtils {

    public static CharSequence applyAccentColor(Context context, String text) {
        return applyColor(context, text, R.color.colorAccent);
    }

    public static CharSequence applyColor(Context context, String text, @ColorRes int color) {
        // TextUtils.isEmpty covers both null and "", and the input is handed back as is, so a null
        // text returns null.
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        SpannableString span = new SpannableString(text);
        // The span covers [0, length), so every character takes the color, resolved through the
        // given context's resources.
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0,
                text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static CharSequence highlightAccent(String text, String highlight) {
        return highlightColor(text, highlight, R.color.colorAccent);
    }

    public static CharSequence highlightColor(String text, String highlight, @ColorRes int color) {
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(highlight)) {
            SpannableString span = new SpannableString(text);
            // Unlike applyColor, the color is resolved from the application-wide AppContext, so no
            // Context parameter is needed.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(AppContext.getInstance().getResources().getColor
                    (color));
            // Only the first occurrence is colored: in "a-b-a" with highlight "a", only index 0
            // changes. When highlight is absent the plain String is returned, not a
            // SpannableString.
            int i = text.indexOf(highlight);
            if (i < 0) return text;
            span.setSpan(colorSpan, i, i + highlight.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        } else {
            return text;
        }
    }

    /**
     * 给文字上色
     *
     * @param text 需要上色的原始文字
     * @param color 形式为："#81CCC7"
     * @return 返回上色后的字符串及样式
     */
    public static CharSequence highlightParsedColor(String text, String color) {
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(color)) {
            SpannableString span = new SpannableString(text);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // malformed color reaches the caller instead of falling back to plain text.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(color));
            span.setSpan(colorSpan, 0, text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        } else {
            return text;
        }
    }

    public static CharSequence applyStyleRange(Context context, String text, int start, int end, @ColorRes int color) {
        // Returns null unless 0 <= start < end <= text.length(). For example, "abcd" accepts start
        // 0, end 4 but rejects end 5.
        if (TextUtils.isEmpty(text) || (start < 0) || (end > text.length()) || (start >= end)) return null;
        SpannableString span = new SpannableString(text);
        // Bold and the resolved color are attached as two separate spans over the same [start,
        // end) range.
        span.setSpan(new StyleSpan(Typeface.BOLD), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }


    public static CharSequence highlightText(Context context, String text, String highlightText, @ColorRes int color) {
        // Empty or null text returns null here, while a null or absent highlightText returns the
        // text unchanged. Callers therefore get null, a plain String or a SpannableString.
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        if (highlightText == null) return text;
        // Only the first match is styled. For "pay 10 or 10" with "10", characters 4 to 6 become
        // bold and colored.
        int start = text.indexOf(highlightText);
        if (start < 0) return text;
        int end = start + highlightText.length();

        SpannableString span = new SpannableString(text);
        span.setSpan(new StyleSpan(Typeface.BOLD), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    public static CharSequence appendIcon(CharSequence text, Drawable icon) {
        if (icon != null) {
            // A "^" placeholder is appended and then covered by the ImageSpan, so the icon is
            // drawn in place of that last character. "Hi" becomes a three-character string whose
            // index 2 shows the icon.
            SpannableString span = new SpannableString(text + "^");
            // The drawable's intrinsic size becomes its bounds, which the ImageSpan uses to size
            // and draw it.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            span.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), span.length() - 1, span.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            return span;
        }

        // With no icon the input is returned as is, with no placeholder added.
        return text;
    }

    /**
     * span的辅助类
     */
    public static class SpanBuilder {
        /**
         * Items are kept in append order. build walks this list on every call and never clears it.
         */
        private List<SpanItem> items;
        /**
         * A value of zero or less means no scaling. A positive value rescales every image item,
         * both plain and aligned, to this height while keeping the aspect ratio.
         */
        private float maxImageHeight = -1;
        //默认不做对齐
        private boolean useImageAlign = false;
        private Context context;
        /**
         * Stays null until build when the one-argument constructor is used. The two-argument form
         * appends after whatever the given builder already holds.
         */
        private SpannableStringBuilder builder;

        public SpanBuilder(Context context) {
            this.context = context;
            items = new ArrayList<>();
        }

        public SpanBuilder(Context context, SpannableStringBuilder builder) {
            this.context = context;
            this.builder = builder;
            items = new ArrayList<>();
        }

        /**
         * 设置最大的缩放高度
         *
         * @param height 最大高度
         * @return 当前对象
         */
        public SpanBuilder setMaxImageHeight(float height) {
            maxImageHeight = height;
            return this;
        }

        public SpanBuilder apply(ValueCallback2<SpanBuilder> callback) {
            // Calls the callback with this builder immediately, so a caller can add several items
            // inline without breaking the chain.
            callback.onValue(this);
            return this;
        }

        /**
         * 追加回调
         */
        public SpanBuilder appendCallback(ValueCallback2<SpannableStringBuilder> callback) {
            // A callback item appends no text. At build time it receives the builder holding
            // everything appended before it, and it may add or style text itself.
            items.add(new SpanItem(callback));
            return this;
        }

        /**
         * 追加图片
         *
         * @param drawable 图片
         * @return 当前辅助类
         */
        public SpanBuilder appendImage(@NonNull Drawable drawable) {
            // Creates a TYPE_IMAGE item with the default ALIGN_BASELINE alignment and no click
            // listener.
            items.add(new SpanItem(drawable));
            return this;
        }

        /**
         * 追加图片
         *
         * @param drawable 图片
         * @param align    垂直对齐（{@link ImageSpan#ALIGN_BASELINE}和{@link ImageSpan#ALIGN_BOTTOM}）
         * @return 当前辅助类
         */
        public SpanBuilder appendImageWithAlign(@NonNull Drawable drawable, int align) {
            // An empty listener array is passed, so the image gets no click span. Any alignment
            // other than ALIGN_BASELINE or ALIGN_BOTTOM makes the SpanItem constructor throw.
            items.add(new SpanItem(drawable, align, new View.OnClickListener[0]));
            return this;
        }

        /**
         * 追加缩放的图片
         *
         * @param drawable    图片
         * @param align       垂直对齐
         * @param scaleHeight 缩放的高度
         * @return 当前辅助类
         */
        public SpanBuilder appendScaledImage(@NonNull Drawable drawable, int align, int scaleHeight) {
            // Becomes a TYPE_ALIGNED_IMAGE item, which build draws with CenteredImageSpan.
            items.add(new SpanItem(drawable, align, scaleHeight));
            return this;
        }

        /**
         * 追加可点击的图片
         *
         * @param drawable       图片
         * @param align          垂直对齐
         * @param clickListeners 点击事件
         * @return 当前辅助类
         */
        public SpanBuilder appendClickableImage(@NonNull Drawable drawable, int align, View.OnClickListener... clickListeners) {
            // Only the first listener is kept. With none, the image behaves like
            // appendImageWithAlign.
            items.add(new SpanItem(drawable, align, clickListeners));
            return this;
        }

        /**
         * 追加文本
         *
         * @param text 文本内容
         * @return 当前辅助类
         */
        public SpanBuilder appendText(@NonNull String text) {
            // Plain text gets no span of its own, but it switches on item alignment for every
            // image in the builder.
            items.add(new SpanItem(text));
            useImageAlign = true;
            return this;
        }

        /**
         * 追加颜色的文字
         *
         * @param text  文字
         * @param color 色值
         * @return 当前辅助类
         */
        public SpanBuilder appendColorText(@NonNull String text, int color) {
            items.add(new SpanItem(text, color));
            useImageAlign = true;
            return this;
        }

        /**
         * 追加颜色的文字
         *
         * @param text     文字
         * @param colorRes 色值文件
         * @return 当前辅助类
         */
        public SpanBuilder appendColorResText(@NonNull String text, @ColorRes int colorRes) {
            // The color resource is resolved now through ContextCompat, so the stored item holds a
            // color int, just as with appendColorText.
            items.add(new SpanItem(text, ContextCompat.getColor(context, colorRes)));
            useImageAlign = true;
            return this;
        }

        /**
         * 追加可点击，有颜色的文字
         *
         * @param text          文字
         * @param color         色值
         * @param clickListener 点击事件
         * @return 当前辅助类
         */
        public SpanBuilder appendLinkText(@NonNull String text, int color, View.OnClickListener clickListener) {
            // color is a color int, applied on each draw of the clickable span, with the underline
            // removed.
            items.add(new SpanItem(text, color, clickListener));
            useImageAlign = true;
            return this;
        }

        /**
         * 追加可点击，有颜色的文字
         *
         * @param text          文字
         * @param colorRes      色值文件
         * @param clickListener 点击事件
         * @return 当前辅助类
         */
        public SpanBuilder appendLinkResText(@NonNull String text, @ColorRes int colorRes, View.OnClickListener clickListener) {
            items.add(new SpanItem(text, ContextCompat.getColor(context, colorRes), clickListener));
            useImageAlign = true;
            return this;
        }

        /**
         * Returns null if the one-argument constructor was used and build has not run yet.
         */
        public SpannableStringBuilder getBuilder() {
            return builder;
        }

        /**
         * 根据追加的数据，返回指定的Span
         *
         * @return SpannableStringBuilder 实例
         */
        public CharSequence build() {
            // Created lazily, so a builder passed to the constructor keeps its existing content
            // and the new items follow it.
            if (builder == null) {
                builder = new SpannableStringBuilder();
            }
            // Items stay in the list after building, so calling build twice appends every item
            // again to the same builder.
            for (final SpanItem item : items) {
                // Each item's text is appended first, and its span then targets [length -
                // item.length, length), the characters just added. For example, "ab" followed by a
                // colored "cd" gives a color span over 2 to 4.
                builder.append(item.text);
                switch (item.type) {
                    case SpanItem.TYPE_CALLBACK:
                        // The callback sees the builder after all earlier items. Its length is 0
                        // because its text is empty.
                        item.callback.onValue(builder);
                        break;
                    case SpanItem.TYPE_COLOR:
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(item.color);
                        builder.setSpan(foregroundColorSpan, builder.length() - item.length, builder.length(),
                                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case SpanItem.TYPE_CLICK:
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                item.clickListener.onClick(widget);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // The color is forced on every draw and the underline turned off,
                                // replacing ClickableSpan's default link style. Clicks reach
                                // onClick only if the TextView uses a movement method such as
                                // LinkMovementMethod.
                                ds.setColor(item.color);
                                ds.setUnderlineText(false);
                            }
                        };
                        builder.setSpan(clickableSpan, builder.length() - item.length, builder.length(),
                                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case SpanItem.TYPE_IMAGE:
                        int imageWidth = item.drawable.getIntrinsicWidth();
                        int imageHeight = item.drawable.getIntrinsicHeight();
                        // Both sides are scaled by maxImageHeight / height and truncated to int. A
                        // 50x30 drawable with maxImageHeight 20 gives a ratio of about 0.667, so
                        // height 20 and width 33. Images smaller than the maximum are scaled up
                        // too.
                        if (maxImageHeight > 0) {
                            float ratio = maxImageHeight / imageHeight;
                            imageHeight *= ratio;
                            imageWidth *= ratio;
                        }
                        item.drawable.setBounds(0, 0, imageWidth, imageHeight);
                        // A carriage return is appended after the item's space. Because
                        // item.length is 1, the image span covers that "\r", and the space stays
                        // in front of the image. For example, "ab" becomes "ab \r" with the image
                        // on index 3.
                        builder.append("\r");
                        // If no text item was ever appended, the item's alignment is ignored and
                        // ALIGN_BOTTOM is used.
                        ImageSpan imageSpan = new ImageSpan(item.drawable, useImageAlign ? item.alignment : ImageSpan.ALIGN_BOTTOM);
                        builder.setSpan(imageSpan, builder.length() - item.length, builder.length(),
                                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //内加点击事件
                        if (item.clickListener != null) {
                            // The click span covers the same single character as the image, so
                            // tapping the image calls the listener.
                            ClickableSpan imageClickSpan = new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    item.clickListener.onClick(widget);
                                }
                            };
                            builder.setSpan(imageClickSpan, builder.length() - item.length, builder.length(),
                                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        break;
                    case SpanItem.TYPE_ALIGNED_IMAGE:
                        // Uses the same sizing and "\r" placeholder as TYPE_IMAGE, but always
                        // honours the item's alignment, whatever useImageAlign holds.
                        int alignedImageWidth = item.drawable.getIntrinsicWidth();
                        int alignedImageHeight = item.drawable.getIntrinsicHeight();
                        if (maxImageHeight > 0) {
                            float ratio = maxImageHeight / alignedImageHeight;
                            alignedImageHeight *= ratio;
                            alignedImageWidth *= ratio;
                        }
                        item.drawable.setBounds(0, 0, alignedImageWidth, alignedImageHeight);
                        builder.append("\r");
                        CenteredImageSpan alignedImageSpan =
                                new CenteredImageSpan(item.drawable, item.alignment);
                        builder.setSpan(alignedImageSpan, builder.length() - item.length, builder.length(),
                                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (item.clickListener != null) {
                            ClickableSpan imageClickSpan = new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    item.clickListener.onClick(widget);
                                }
                            };
                            builder.setSpan(imageClickSpan, builder.length() - item.length, builder.length(),
                                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        break;
                    // TYPE_TEXT items land here: their text was already appended above and needs
                    // no span.
                    default:
                }
            }
            return builder;
        }

        /**
         * 要展示的文本项
         */
        private static class SpanItem {
            /**
             * These values pick a branch in build. TYPE_TEXT and the TYPE_UNUSED constants have no
             * case there.
             */
            static final int TYPE_CALLBACK = -1;
            static final int TYPE_TEXT = 1;
            static final int TYPE_IMAGE = 0;
            static final int TYPE_COLOR = 2;
            static final int TYPE_CLICK = 3;
            static final int TYPE_UNUSED_4 = 4;
            static final int TYPE_ALIGNED_IMAGE = 5;
            static final int TYPE_UNUSED_6 = 6;
            static final int TYPE_UNUSED_7 = 7;
            int type;
            String text;
            /**
             * The number of trailing builder characters the span covers: the text length for text
             * items, 1 for images and 0 for callbacks.
             */
            int length;
            Drawable drawable;
            int color;
            /**
             * The default for images created without an explicit alignment.
             */
            int alignment = ImageSpan.ALIGN_BASELINE;
            View.OnClickListener clickListener;
            ValueCallback2<SpannableStringBuilder> callback;

            private SpanItem(Drawable drawable) {
                this.type = TYPE_IMAGE;
                this.drawable = drawable;
                this.length = 1;
                this.text = " ";
            }

            private SpanItem(Drawable drawable, int align, int scaleHeight) {
                // 只接受 0、1、3、4 四种对齐方式，其余一律按 4 处理
                if (align != ImageSpan.ALIGN_BASELINE && align != ImageSpan.ALIGN_BOTTOM && align != 4 && align != 3) {
                    align = 4;
                }

                this.type = TYPE_ALIGNED_IMAGE;
                this.drawable = drawable;
                this.alignment = align;
                this.length = 1;
                this.text = " ";
            }

            private SpanItem(Drawable drawable, int align, View.OnClickListener... clickListeners) {
                // Other alignments throw here, unlike the scaled-image constructor, which replaces
                // them.
                if (align != ImageSpan.ALIGN_BASELINE && align != ImageSpan.ALIGN_BOTTOM) {
                    throw new IllegalArgumentException("The align can only be ImageSpan.ALIGN_BASELINE or ImageSpan.ALIGN_BOTTOM");
                }
                this.type = TYPE_IMAGE;
                this.drawable = drawable;
                this.alignment = align;
                this.length = 1;
                this.text = " ";
                // Listeners beyond the first are ignored.
                if (clickListeners.length != 0) {
                    this.clickListener = clickListeners[0];
                }
            }

            private SpanItem(ValueCallback2<SpannableStringBuilder> callback) {
                this.type = TYPE_CALLBACK;
                this.callback = callback;
                // The empty text makes build's append a no-op for this item.
                this.text = "";
            }

            private SpanItem(@NonNull String text) {
                this.type = TYPE_TEXT;
                this.text = text;
                this.length = text.length();
            }

            private SpanItem(@NonNull String text, int textColor) {
                this.type = TYPE_COLOR;
                this.text = text;
                this.color = textColor;
                this.length = text.length();
            }

            private SpanItem(@NonNull String text, int color, View.OnClickListener clickListener) {
                this.type = TYPE_CLICK;
                this.text = text;
                this.color = color;
                this.length = text.length();
                this.clickListener = clickListener;
            }
        }
    }
}
