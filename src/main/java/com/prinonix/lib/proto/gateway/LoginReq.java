/*
 * Holds nine optional scalar fields as an immutable protobuf message, with its own binary adapter
 * and a mutable builder. Reading goes through ADAPTER.decode, which fills a LoginReqBuilder tag by
 * tag and then calls buildMessage. Writing goes through encodedSize and encode, which emit only
 * the non-null fields in tag order, followed by any unknown-field bytes kept from decoding.
 * toBuilder copies an instance back into a builder so a changed copy can be made without touching
 * the original. equals, hashCode and toString all treat a null field as absent.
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

public final class LoginReq extends Message<LoginReq, LoginReq.LoginReqBuilder> {
    /**
     * Stateless adapter shared by every instance; each constructor call hands it to the
     * superclass, and callers use it to read or write the wire form.
     */
    public static final ProtoAdapter<LoginReq> ADAPTER = new LoginReqAdapter();
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_UID = 0;
    public static final Long DEFAULT_RT = 0L;
    public static final ByteString DEFAULT_EXT = ByteString.EMPTY;
    /**
     * A field is null when its tag was absent on decode, and encode skips a null field, so null
     * and a zero value are distinct states. The tag numbers in these annotations must match the
     * tags used in encode and the decode switch.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer uid;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pwd;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String devid;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String app;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long rt;
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String vk;
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ver;
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String channel;
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString ext;

    /**
     * Stores each argument as given, with no null check and no default substitution. unknownFields
     * carries the bytes of unrecognized tags, so encode can write them back.
     */
    public LoginReq(Integer uid, String pwd, String devid, String app, Long rt, String vk, String ver, String channel, ByteString ext, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.pwd = pwd;
        this.devid = devid;
        this.app = app;
        this.rt = rt;
        this.vk = vk;
        this.ver = ver;
        this.channel = channel;
        this.ext = ext;
    }

    /**
     * Copying by reference is enough because Integer, Long, String and ByteString are immutable.
     * Unknown fields are appended to the builder's buffer, so a rebuilt message keeps them.
     */
    public LoginReq.LoginReqBuilder toBuilder() {
        LoginReq.LoginReqBuilder builder = new LoginReq.LoginReqBuilder();
        builder.uid = this.uid;
        builder.pwd = this.pwd;
        builder.devid = this.devid;
        builder.app = this.app;
        builder.rt = this.rt;
        builder.vk = this.vk;
        builder.ver = this.ver;
        builder.channel = this.channel;
        builder.ext = this.ext;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LoginReq)) {
            return false;
        } else {
            LoginReq o = (LoginReq)other;
            // Compares unknown fields first, then each field with null-safe equality, so uid null
            // and uid 0 make different messages.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.uid, o.uid) && Internal.equals(this.pwd, o.pwd) && Internal.equals(this.devid, o.devid) && Internal.equals(this.app, o.app) && Internal.equals(this.rt, o.rt) && Internal.equals(this.vk, o.vk) && Internal.equals(this.ver, o.ver) && Internal.equals(this.channel, o.channel) && Internal.equals(this.ext, o.ext);
        }
    }

    @Override
    public int hashCode() {
        // The superclass field caches the hash, with 0 meaning not yet computed; a message whose
        // hash really is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Folds the fields in tag order with multiplier 37. For example, with h as the
            // unknown-fields hash and only uid 5 set, the result is (h*37 + 5)*37^8 in wrapping
            // int arithmetic.
            result = result * 37 + (this.uid != null ? this.uid.hashCode() : 0);
            result = result * 37 + (this.pwd != null ? this.pwd.hashCode() : 0);
            result = result * 37 + (this.devid != null ? this.devid.hashCode() : 0);
            result = result * 37 + (this.app != null ? this.app.hashCode() : 0);
            result = result * 37 + (this.rt != null ? this.rt.hashCode() : 0);
            result = result * 37 + (this.vk != null ? this.vk.hashCode() : 0);
            result = result * 37 + (this.ver != null ? this.ver.hashCode() : 0);
            result = result * 37 + (this.channel != null ? this.channel.hashCode() : 0);
            result = result * 37 + (this.ext != null ? this.ext.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public LoginReq.LoginReqBuilder newBuilder() {
        return this.toBuilder();
    }

    @Override
    public String toString() {
        // Every present field is appended with a leading ", " separator, and the final replace
        // swaps those first two characters for the class prefix. With only uid 5 set, the buffer
        // holds ", uid=5" and the result is "LoginReq{uid=5}".
        StringBuilder builder = new StringBuilder();
        if (this.uid != null) {
            builder.append(", uid=").append(this.uid);
        }

        if (this.pwd != null) {
            builder.append(", pwd=").append(this.pwd);
        }

        if (this.devid != null) {
            builder.append(", devid=").append(this.devid);
        }

        if (this.app != null) {
            builder.append(", app=").append(this.app);
        }

        if (this.rt != null) {
            builder.append(", rt=").append(this.rt);
        }

        if (this.vk != null) {
            builder.append(", vk=").append(this.vk);
        }

        if (this.ver != null) {
            builder.append(", ver=").append(this.ver);
        }

        if (this.channel != null) {
            builder.append(", channel=").append(this.channel);
        }

        if (this.ext != null) {
            builder.append(", ext=").append(this.ext);
        }

        // When every field is null the buffer is empty; StringBuilder.replace clamps the end index
        // to the length, so the result is "LoginReq{}" rather than an exception.
        return builder.replace(0, 2, "LoginReq{").append('}').toString();
    }

    /**
     * LENGTH_DELIMITED marks the message as written with a length prefix when it is nested inside
     * another message.
     */
    private static final class LoginReqAdapter extends ProtoAdapter<LoginReq> {
        LoginReqAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, LoginReq.class);
        }

        @Override
        public int encodedSize(LoginReq value) {
            // Sums the tag and value bytes of each non-null field plus the raw unknown-field
            // length, and must agree byte for byte with encode. Example: uid 5 alone costs 1 tag
            // byte and 1 varint byte, so 2. A negative uid costs 1 plus 10, because INT32
            // sign-extends to a 64-bit varint.
            return (value.uid != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.uid) : 0) + (value.pwd != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.pwd) : 0) + (value.devid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.devid) : 0) + (value.app != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.app) : 0) + (value.rt != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.rt) : 0) + (value.vk != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.vk) : 0) + (value.ver != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.ver) : 0) + (value.channel != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.channel) : 0) + (value.ext != null ? ProtoAdapter.BYTES.encodedSizeWithTag(9, value.ext) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, LoginReq value) throws IOException {
            // Fields are written in ascending tag order and null ones are left out entirely,
            // mirroring encodedSize.
            if (value.uid != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.uid);
            }

            if (value.pwd != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pwd);
            }

            if (value.devid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.devid);
            }

            if (value.app != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.app);
            }

            if (value.rt != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.rt);
            }

            if (value.vk != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.vk);
            }

            if (value.ver != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ver);
            }

            if (value.channel != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.channel);
            }

            if (value.ext != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 9, value.ext);
            }

            // Unknown fields are raw bytes that already carry their own tags, so they are written
            // back exactly as they were read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LoginReq decode(ProtoReader reader) throws IOException {
            LoginReq.LoginReqBuilder builder = new LoginReq.LoginReqBuilder();
            // The token from beginMessage must be passed to endMessage once nextTag returns -1,
            // which marks the end of this message's bytes.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.buildMessage();
                }

                // A repeated tag calls the setter again, so the last value read wins; for ext this
                // means the bytes are replaced, not concatenated.
                switch(tag) {
                    case 1:
                        builder.setUid(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.setPwd(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.setDevid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.setApp(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.setRt(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 6:
                        builder.setVk(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.setVer(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.setChannel(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.setExt(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are decoded with the raw adapter for their wire type
                        // and stored on the builder so encode can replay them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        @Override
        public LoginReq redact(LoginReq value) {
            // Builds a copy whose unknown fields are cleared; the known fields are copied as they
            // are.
            LoginReq.LoginReqBuilder builder = value.toBuilder();
            builder.clearUnknownFields();
            return builder.buildMessage();
        }
    }

    /**
     * Mutable accumulator used by both callers and decode. Its public fields and chaining setters
     * accept any value, including null, without checks.
     */
    public static final class LoginReqBuilder extends Message.Builder<LoginReq, LoginReq.LoginReqBuilder> {
        public Integer uid;
        public String pwd;
        public String devid;
        public String app;
        public Long rt;
        public String vk;
        public String ver;
        public String channel;
        public ByteString ext;

        public LoginReqBuilder() {
        }

        public LoginReq.LoginReqBuilder setUid(Integer uid) {
            this.uid = uid;
            return this;
        }

        public LoginReq.LoginReqBuilder setPwd(String pwd) {
            this.pwd = pwd;
            return this;
        }

        public LoginReq.LoginReqBuilder setDevid(String devid) {
            this.devid = devid;
            return this;
        }

        public LoginReq.LoginReqBuilder setApp(String app) {
            this.app = app;
            return this;
        }

        public LoginReq.LoginReqBuilder setRt(Long rt) {
            this.rt = rt;
            return this;
        }

        public LoginReq.LoginReqBuilder setVk(String vk) {
            this.vk = vk;
            return this;
        }

        public LoginReq.LoginReqBuilder setVer(String ver) {
            this.ver = ver;
            return this;
        }

        public LoginReq.LoginReqBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public LoginReq.LoginReqBuilder setExt(ByteString ext) {
            this.ext = ext;
            return this;
        }

        /**
         * Combines the current fields with the unknown fields collected through addUnknownField or
         * addUnknownFields; build delegates here.
         */
        public LoginReq buildMessage() {
            return new LoginReq(this.uid, this.pwd, this.devid, this.app, this.rt, this.vk, this.ver, this.channel, this.ext, super.buildUnknownFields());
        }

        @Override
        public LoginReq build() {
            return this.buildMessage();
        }
    }
}
