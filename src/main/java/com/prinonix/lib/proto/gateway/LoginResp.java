/*
 * Carries five optional fields (code, uid, rt, time, ext) as an immutable protobuf message, with
 * an adapter for the binary form and a builder for construction. Decoding walks the tags into a
 * LoginRespBuilder and builds the message once the reader reports the end. Encoding writes the
 * non-null fields in tag order and then replays any unknown-field bytes. toBuilder is the way to
 * derive a modified copy, and the adapter's redact reuses it. Null stands for an absent field in
 * equality, hashing, sizing and printing.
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

public final class LoginResp extends Message<LoginResp, LoginResp.LoginRespBuilder> {
    /**
     * Stateless adapter shared by every instance; the constructor hands it to the superclass, and
     * callers use it to read or write the wire form.
     */
    public static final ProtoAdapter<LoginResp> ADAPTER = new LoginRespAdapter();
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_CODE = 0;
    public static final Integer DEFAULT_UID = 0;
    public static final Long DEFAULT_RT = 0L;
    public static final Long DEFAULT_TIME = 0L;
    public static final ByteString DEFAULT_EXT = ByteString.EMPTY;
    /**
     * Tags 1 to 5 here must stay in step with encodedSize, encode and the decode switch. A field
     * left null is not written at all.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer code;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer uid;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long rt;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long time;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString ext;

    /**
     * Stores the arguments unchecked; unknownFields holds the bytes of tags outside 1 to 5 so that
     * encode writes them back unchanged.
     */
    public LoginResp(Integer code, Integer uid, Long rt, Long time, ByteString ext, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.code = code;
        this.uid = uid;
        this.rt = rt;
        this.time = time;
        this.ext = ext;
    }

    /**
     * Fields are shared by reference because all their types are immutable; unknown fields are
     * copied into the builder's buffer.
     */
    public LoginResp.LoginRespBuilder toBuilder() {
        LoginResp.LoginRespBuilder builder = new LoginResp.LoginRespBuilder();
        builder.code = this.code;
        builder.uid = this.uid;
        builder.rt = this.rt;
        builder.time = this.time;
        builder.ext = this.ext;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LoginResp)) {
            return false;
        } else {
            LoginResp o = (LoginResp)other;
            // Compares unknown fields first, then each field with null-safe equality, so code null
            // and code 0 differ.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.code, o.code) && Internal.equals(this.uid, o.uid) && Internal.equals(this.rt, o.rt) && Internal.equals(this.time, o.time) && Internal.equals(this.ext, o.ext);
        }
    }

    @Override
    public int hashCode() {
        // Computed once and cached in the superclass field; a true hash of 0 is recomputed each
        // time. With h as the unknown-fields hash and only code 2 set, the result is (h*37 +
        // 2)*37^4 in wrapping int arithmetic.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.code != null ? this.code.hashCode() : 0);
            result = result * 37 + (this.uid != null ? this.uid.hashCode() : 0);
            result = result * 37 + (this.rt != null ? this.rt.hashCode() : 0);
            result = result * 37 + (this.time != null ? this.time.hashCode() : 0);
            result = result * 37 + (this.ext != null ? this.ext.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public LoginResp.LoginRespBuilder newBuilder() {
        return this.toBuilder();
    }

    @Override
    public String toString() {
        // Each non-null field adds ", name=value", and replacing the first two characters gives,
        // for example, "LoginResp{code=2, time=7}", or "LoginResp{}" when nothing is set.
        StringBuilder builder = new StringBuilder();
        if (this.code != null) {
            builder.append(", code=").append(this.code);
        }

        if (this.uid != null) {
            builder.append(", uid=").append(this.uid);
        }

        if (this.rt != null) {
            builder.append(", rt=").append(this.rt);
        }

        if (this.time != null) {
            builder.append(", time=").append(this.time);
        }

        if (this.ext != null) {
            builder.append(", ext=").append(this.ext);
        }

        return builder.replace(0, 2, "LoginResp{").append('}').toString();
    }

    private static final class LoginRespAdapter extends ProtoAdapter<LoginResp> {
        LoginRespAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, LoginResp.class);
        }

        @Override
        public int encodedSize(LoginResp value) {
            // Must equal the byte count that encode writes. Example: code 2 and time 7 each cost 1
            // tag byte plus 1 varint byte, so 4 in total with no unknown fields. An ext of 3 bytes
            // adds 1 tag byte, 1 length byte and 3 data bytes.
            return (value.code != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.code) : 0) + (value.uid != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.uid) : 0) + (value.rt != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.rt) : 0) + (value.time != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.time) : 0) + (value.ext != null ? ProtoAdapter.BYTES.encodedSizeWithTag(5, value.ext) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, LoginResp value) throws IOException {
            if (value.code != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code);
            }

            if (value.uid != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.uid);
            }

            if (value.rt != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.rt);
            }

            if (value.time != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.time);
            }

            if (value.ext != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.ext);
            }

            // Unknown fields are already tagged bytes, so they go out verbatim after the known
            // fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LoginResp decode(ProtoReader reader) throws IOException {
            LoginResp.LoginRespBuilder builder = new LoginResp.LoginRespBuilder();
            // beginMessage and endMessage bracket this message's bytes, and nextTag returns -1
            // when those bytes are used up.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.buildMessage();
                }

                // A tag seen twice overwrites the earlier value through its setter.
                switch(tag) {
                    case 1:
                        builder.setCode(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.setUid(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.setRt(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.setTime(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.setExt(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Tags outside 1 to 5 are read with the raw adapter for their wire type
                        // and kept on the builder for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        @Override
        public LoginResp redact(LoginResp value) {
            // Produces a copy with the unknown fields dropped and the five known fields kept.
            LoginResp.LoginRespBuilder builder = value.toBuilder();
            builder.clearUnknownFields();
            return builder.buildMessage();
        }
    }

    /**
     * Collects field values for a LoginResp; the setters return the builder for chaining and do no
     * validation.
     */
    public static final class LoginRespBuilder extends Message.Builder<LoginResp, LoginResp.LoginRespBuilder> {
        public Integer code;
        public Integer uid;
        public Long rt;
        public Long time;
        public ByteString ext;

        public LoginRespBuilder() {
        }

        public LoginResp.LoginRespBuilder setCode(Integer code) {
            this.code = code;
            return this;
        }

        public LoginResp.LoginRespBuilder setUid(Integer uid) {
            this.uid = uid;
            return this;
        }

        public LoginResp.LoginRespBuilder setRt(Long rt) {
            this.rt = rt;
            return this;
        }

        public LoginResp.LoginRespBuilder setTime(Long time) {
            this.time = time;
            return this;
        }

        public LoginResp.LoginRespBuilder setExt(ByteString ext) {
            this.ext = ext;
            return this;
        }

        /**
         * Passes the current fields and the collected unknown fields to the constructor; build
         * delegates here.
         */
        public LoginResp buildMessage() {
            return new LoginResp(this.code, this.uid, this.rt, this.time, this.ext, super.buildUnknownFields());
        }

        @Override
        public LoginResp build() {
            return this.buildMessage();
        }
    }
}
