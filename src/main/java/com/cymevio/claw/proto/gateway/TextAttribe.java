/*
 * Immutable protobuf message, using the Wire runtime, that holds a string font (tag 1) plus int32
 * fontSize (tag 2) and color (tag 3). Builder collects field values and unknown tags, and build
 * freezes them into a new instance, while newBuilder goes the other way for copy-and-modify.
 * TextAttribeAdapter, exposed as ADAPTER and handed to the superclass by both constructors,
 * computes sizes, encodes fields in tag order followed by preserved unknown fields, decodes into a
 * Builder, and redacts. Every field is nullable, and null means absent: absent fields are skipped
 * when encoding and compare unequal to their DEFAULT_ values.
 */
package com.cymevio.claw.proto.gateway;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

public final class TextAttribe extends Message<TextAttribe, TextAttribe.Builder> {
    public static final ProtoAdapter<TextAttribe> ADAPTER = new TextAttribeAdapter();

    /**
     * None of these defaults is applied by code in this class, so a decoded message leaves a field
     * null when its tag never appears.
     */
    public static final String DEFAULT_FONT = "";

    public static final Integer DEFAULT_FONTSIZE = 0;

    public static final Integer DEFAULT_COLOR = 0;

    private static final long serialVersionUID = 0L;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String font;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer fontSize;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer color;

    public TextAttribe(String font, Integer fontSize, Integer color) {
        // Convenience form that attaches no unknown fields.
        this(font, fontSize, color, ByteString.EMPTY);
    }

    public TextAttribe(String font, Integer fontSize, Integer color, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.font = font;
        this.fontSize = fontSize;
        this.color = color;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.font = font;
        builder.fontSize = fontSize;
        builder.color = color;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TextAttribe)) return false;
        TextAttribe o = (TextAttribe) other;
        // Unknown fields take part in equality. Two messages with identical font, size and color
        // differ if one was decoded with extra tags.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(font, o.font)
                && Internal.equals(fontSize, o.fontSize)
                && Internal.equals(color, o.color);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field. A computed value of 0 looks the same as "not
        // computed" and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (font != null ? font.hashCode() : 0);
            result = result * 37 + (fontSize != null ? fontSize.hashCode() : 0);
            result = result * 37 + (color != null ? color.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (font != null) builder.append(", font=").append(font);
        if (fontSize != null) builder.append(", fontSize=").append(fontSize);
        if (color != null) builder.append(", color=").append(color);
        // Strips the leading ", " of the first part. For example, font "mono" and color 3 give
        // "TextAttribe{font=mono, color=3}", and no fields give "TextAttribe{}".
        return builder.replace(0, 2, "TextAttribe{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<TextAttribe, Builder> {
        public String font;

        public Integer fontSize;

        public Integer color;

        public Builder() {
        }

        public Builder font(String font) {
            this.font = font;
            return this;
        }

        public Builder fontSize(Integer fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        public Builder color(Integer color) {
            this.color = color;
            return this;
        }

        @Override
        public TextAttribe build() {
            // buildUnknownFields gathers the tags added through addUnknownField or
            // addUnknownFields, and is empty when none were added.
            return new TextAttribe(font, fontSize, color, super.buildUnknownFields());
        }
    }

    private static final class TextAttribeAdapter extends ProtoAdapter<TextAttribe> {
        TextAttribeAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, TextAttribe.class);
        }

        @Override
        public int encodedSize(TextAttribe value) {
            // The sum must equal the bytes encode writes. For example, font "ab" is 1 key byte, 1
            // length byte and 2 UTF-8 bytes, so 4, and fontSize 12 is 2. A negative color is a
            // 10-byte sign-extended varint plus its key, so 11.
            return (value.font != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.font) : 0)
                    + (value.fontSize != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.fontSize) : 0)
                    + (value.color != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.color) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TextAttribe value) throws IOException {
            // Fields are written in tag order. An empty-string font is still written (2 bytes),
            // since only null is skipped.
            if (value.font != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.font);
            if (value.fontSize != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.fontSize);
            if (value.color != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.color);
            // Unknown fields are appended after the known ones, as the raw bytes kept from
            // decoding.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public TextAttribe decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag returns -1 at this message's end, and a repeated tag
            // overwrites the earlier value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.font(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.fontSize(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.color(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Unknown tags are read with the raw adapter for their wire type so they
                        // are kept rather than lost.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Must get the token from beginMessage so the reader closes this message's scope.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public TextAttribe redact(TextAttribe value) {
            Builder builder = value.newBuilder();
            // No field is redacted here; only the unknown fields are removed from the copy.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
