/*
 * Holds an immutable protobuf message made of three optional fields: a string font at tag 1, an
 * int32 fontSize at tag 2 and an int32 color at tag 3, using the Wire runtime. The private adapter
 * decodes bytes into a Builder field by field and builds the message, and it encodes an instance
 * back by writing each non-null field in tag order and then the raw unknown fields. encodedSize
 * follows the same null checks as encode, so the size it reports matches what encode writes.
 * equals, hashCode and toString all cover the three fields together with the preserved unknown
 * bytes.
 */
package com.prinonix.lib.proto.gateway;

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
    /**
     * The constructor passes this adapter to Message, so every TextAttribe serializes through
     * ProtoAdapter_TextAttribe.
     */
    public static final ProtoAdapter<TextAttribe> ADAPTER;
    /**
     * Both defaults are set to 0 in the static block, yet build and decode leave a missing color
     * or fontSize null instead of using them.
     */
    public static final Integer DEFAULT_COLOR;
    public static final Integer DEFAULT_FONT_SIZE;
    private static final long serialVersionUID = 0L;
    /**
     * Declaration order differs from tag order; the wire format follows only the tag values, which
     * decode, encode and encodedSize repeat as 1, 2 and 3.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 3
    )
    public final Integer color;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String font;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public final Integer fontSize;

    public TextAttribe(String font, Integer fontSize, Integer color, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.font = font;
        this.fontSize = fontSize;
        this.color = color;
    }

    public boolean equals(Object other) {
        boolean result = true;
        if (other != this) {
            if (!(other instanceof TextAttribe)) {
                return false;
            }

            TextAttribe attribe = (TextAttribe)other;
            // Both sides must match on unknown-field bytes as well as on font, fontSize and color,
            // with two nulls counting as equal; a font differing only in case makes the messages
            // unequal, because String.equals is exact.
            if (!this.unknownFields().equals(attribe.unknownFields()) || !Internal.equals(this.font, attribe.font) || !Internal.equals(this.fontSize, attribe.fontSize) || !Internal.equals(this.color, attribe.color)) {
                result = false;
            }
        }

        return result;
    }

    public int hashCode() {
        // A stored 0 is read as "not computed yet", so the first call fills the cache and later
        // calls return it unless the true hash is 0.
        int result = this.hashCode;
        if (result == 0) {
            int unknownHash = this.unknownFields().hashCode();
            int fontHash;
            if (this.font != null) {
                fontHash = this.font.hashCode();
            } else {
                fontHash = 0;
            }

            int fontSizeHash;
            if (this.fontSize != null) {
                fontSizeHash = this.fontSize.hashCode();
            } else {
                fontSizeHash = 0;
            }

            int colorHash = 0;
            if (this.color != null) {
                colorHash = this.color.hashCode();
            }

            // Example: unknown hash U, font null, fontSize 12, color null gives
            // ((U*37+0)*37+12)*37+0, that is (U*1369+12)*37, with overflow wrapping.
            result = (((unknownHash * 37 + fontHash) * 37 + fontSizeHash) * 37 + colorHash);
            this.hashCode = result;
        }

        return result;
    }

    public Builder newBuilder() {
        return this.toBuilder();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.font != null) {
            builder.append(", font=").append(this.font);
        }

        if (this.fontSize != null) {
            builder.append(", fontSize=").append(this.fontSize);
        }

        if (this.color != null) {
            builder.append(", color=").append(this.color);
        }

        // Only non-null fields appear, each behind ", "; replace(0, 2, ...) removes the first
        // separator, so fontSize 12 and color 3 print as "TextAttribe{fontSize=12, color=3}". The
        // font is printed without quotes.
        return builder.replace(0, 2, "TextAttribe{").append('}').toString();
    }

    static {
        ADAPTER = new ProtoAdapter_TextAttribe();
        DEFAULT_FONT_SIZE = 0;
        DEFAULT_COLOR = 0;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.font = this.font;
        builder.fontSize = this.fontSize;
        builder.color = this.color;
        // Unknown fields go along with the copy, so editing one field and rebuilding keeps any
        // unrecognized data that was read earlier.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TextAttribe, Builder> {
        public Integer color;
        public String font;
        public Integer fontSize;

        /**
         * buildUnknownFields collects whatever was added through addUnknownFields or
         * addUnknownField into the new message's unknown bytes.
         */
        public TextAttribe build() {
            return new TextAttribe(this.font, this.fontSize, this.color, this.buildUnknownFields());
        }

        public Builder setColor(Integer color) {
            this.color = color;
            return this;
        }

        public Builder setFont(String font) {
            this.font = font;
            return this;
        }

        public Builder setFontSize(Integer fontSize) {
            this.fontSize = fontSize;
            return this;
        }
    }

    private static final class ProtoAdapter_TextAttribe extends ProtoAdapter<TextAttribe> {
        ProtoAdapter_TextAttribe() {
            super(FieldEncoding.LENGTH_DELIMITED, TextAttribe.class);
        }

        public TextAttribe decode(ProtoReader reader) throws IOException {
            TextAttribe.Builder builder = new TextAttribe.Builder();
            long token = reader.beginMessage();

            while(true) {
                // A -1 tag marks the end of this message's bytes; if a field repeats, the setter
                // keeps the last value read.
                int tag = reader.nextTag();
                switch (tag) {
                    case 1:
                        builder.setFont(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.setFontSize(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.setColor(ProtoAdapter.INT32.decode(reader));
                        break;
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    default:
                        // Unrecognized tags are read in their raw wire form and kept on the
                        // builder rather than skipped, so encode can write them back.
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        Object value = encoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, encoding, value);
                }
            }
        }

        public int encodedSize(TextAttribe attribe) {
            int fontSize;
            if (attribe.font != null) {
                // Example: font "mono" costs 6 bytes: one tag byte, one length byte and four UTF-8
                // bytes.
                fontSize = ProtoAdapter.STRING.encodedSizeWithTag(1, attribe.font);
            } else {
                fontSize = 0;
            }

            int fontSizeSize;
            if (attribe.fontSize != null) {
                fontSizeSize = ProtoAdapter.INT32.encodedSizeWithTag(2, attribe.fontSize);
            } else {
                fontSizeSize = 0;
            }

            int colorSize;
            if (attribe.color != null) {
                // A negative color is sign-extended to a 10-byte varint, so with its tag byte it
                // takes 11 bytes, while color 3 takes 2.
                colorSize = ProtoAdapter.INT32.encodedSizeWithTag(3, attribe.color);
            } else {
                colorSize = 0;
            }

            // k() gives the byte length of the unknown fields
            return fontSize + fontSizeSize + colorSize + attribe.unknownFields().size();
        }

        public TextAttribe redact(TextAttribe attribe) {
            TextAttribe.Builder builder = attribe.toBuilder();
            // None of the fields is a nested message, so redacting only drops the unknown fields
            // and keeps font, fontSize and color as they are.
            builder.clearUnknownFields();
            return builder.build();
        }

        public void encode(ProtoWriter writer, TextAttribe attribe) throws IOException {
            if (attribe.font != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, attribe.font);
            }

            if (attribe.fontSize != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, attribe.fontSize);
            }

            if (attribe.color != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, attribe.color);
            }

            // The preserved unknown bytes are written last, after tags 1 to 3, matching the order
            // encodedSize adds them up.
            writer.writeBytes(attribe.unknownFields());
        }
    }
}
