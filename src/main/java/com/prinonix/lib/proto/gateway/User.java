/*
 * Holds an immutable protobuf message with seven optional int32 fields at tags 1 to 7 (uid,
 * gender, verified, exp, level, authed, status) and two optional strings at tags 8 and 9
 * (nickname, portrait), using the Wire runtime. Decoding runs through the private adapter, which
 * reads tags into a Builder and builds the message when the input ends; encoding writes each
 * non-null field in tag order and then the preserved unknown bytes. encodedSize applies the same
 * null checks and tags as encode, so any field added to one must be added to the other, to decode,
 * to the Builder, and to equals, hashCode, toString and toBuilder. Unrecognized tags are kept, so
 * they survive a decode and encode round trip.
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

public final class User extends Message<User, User.Builder> {
    /**
     * Shared by all instances through the Message constructor; it is the codec behind encoding,
     * decoding and redaction of User.
     */
    public static final ProtoAdapter<User> ADAPTER;
    /**
     * These seven zero defaults match the seven int32 fields, and the strings have none; build and
     * decode leave a missing field null rather than filling in these values.
     */
    public static final Integer DEFAULT_AUTHED;
    public static final Integer DEFAULT_EXP;
    public static final Integer DEFAULT_GENDER;
    public static final Integer DEFAULT_LEVEL;
    public static final Integer DEFAULT_STATUS;
    public static final Integer DEFAULT_UID;
    public static final Integer DEFAULT_VERIFIED;
    private static final long serialVersionUID = 0L;
    /**
     * The fields are declared alphabetically, not by tag; only the tag numbers in the annotations
     * decide wire layout, and they must stay in step with the case labels and the tags used in
     * encode and encodedSize.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 6
    )
    public final Integer authed;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 4
    )
    public final Integer exp;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public final Integer gender;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 5
    )
    public final Integer level;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 8
    )
    public final String nickname;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 9
    )
    public final String portrait;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 7
    )
    public final Integer status;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer uid;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 3
    )
    public final Integer verified;

    /**
     * The parameter order follows the tags, 1 to 9, not the order the fields are declared in;
     * Builder.build passes its fields in this same order.
     */
    public User(Integer uid, Integer gender, Integer verified, Integer exp, Integer level, Integer authed, Integer status, String nickname, String portrait, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.gender = gender;
        this.verified = verified;
        this.exp = exp;
        this.level = level;
        this.authed = authed;
        this.status = status;
        this.nickname = nickname;
        this.portrait = portrait;
    }

    public boolean equals(Object other) {
        boolean result = true;
        if (other != this) {
            if (!(other instanceof User)) {
                return false;
            }

            User user = (User) other;
            // The check stops at the first difference; unknown bytes are compared first and must
            // match exactly, and Internal.equals lets null equal null, so a null uid and a uid of
            // 0 are different.
            if (!this.unknownFields().equals(user.unknownFields()) || !Internal.equals(this.uid, user.uid) || !Internal.equals(this.gender, user.gender) || !Internal.equals(this.verified, user.verified) || !Internal.equals(this.exp, user.exp) || !Internal.equals(this.level, user.level) || !Internal.equals(this.authed, user.authed) || !Internal.equals(this.status, user.status) || !Internal.equals(this.nickname, user.nickname) || !Internal.equals(this.portrait, user.portrait)) {
                result = false;
            }
        }

        return result;
    }

    public int hashCode() {
        // Reuses the cached value unless it is 0, the "not computed" marker; a message whose true
        // hash is 0 repeats the work on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each of the nine fields folds in as result*37 plus its hash, or plus 0 when null, in
            // tag order. Example: unknown hash U, uid 42, all else null gives (U*37+42) multiplied
            // by 37 eight more times, wrapping on int overflow.
            result = result * 37 + (this.uid != null ? this.uid.hashCode() : 0);
            result = result * 37 + (this.gender != null ? this.gender.hashCode() : 0);
            result = result * 37 + (this.verified != null ? this.verified.hashCode() : 0);
            result = result * 37 + (this.exp != null ? this.exp.hashCode() : 0);
            result = result * 37 + (this.level != null ? this.level.hashCode() : 0);
            result = result * 37 + (this.authed != null ? this.authed.hashCode() : 0);
            result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
            result = result * 37 + (this.nickname != null ? this.nickname.hashCode() : 0);
            result = result * 37 + (this.portrait != null ? this.portrait.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public Builder newBuilder() {
        return this.toBuilder();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.uid != null) {
            builder.append(", uid=").append(this.uid);
        }

        if (this.gender != null) {
            builder.append(", gender=").append(this.gender);
        }

        if (this.verified != null) {
            builder.append(", verified=").append(this.verified);
        }

        if (this.exp != null) {
            builder.append(", exp=").append(this.exp);
        }

        if (this.level != null) {
            builder.append(", level=").append(this.level);
        }

        if (this.authed != null) {
            builder.append(", authed=").append(this.authed);
        }

        if (this.status != null) {
            builder.append(", status=").append(this.status);
        }

        if (this.nickname != null) {
            builder.append(", nickname=").append(this.nickname);
        }

        if (this.portrait != null) {
            builder.append(", portrait=").append(this.portrait);
        }

        // Each present field adds ", name=value" in tag order, and replace(0, 2, ...) swaps the
        // first ", " for "User{". Nickname and portrait are printed in full and unquoted, so they
        // show up wherever this string is logged. An empty builder yields "User{}".
        return builder.replace(0, 2, "User{").append('}').toString();
    }

    static {
        ADAPTER = new ProtoAdapter_User();
        DEFAULT_UID = 0;
        DEFAULT_GENDER = 0;
        DEFAULT_VERIFIED = 0;
        DEFAULT_EXP = 0;
        DEFAULT_LEVEL = 0;
        DEFAULT_AUTHED = 0;
        DEFAULT_STATUS = 0;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.uid = this.uid;
        builder.gender = this.gender;
        builder.verified = this.verified;
        builder.exp = this.exp;
        builder.level = this.level;
        builder.authed = this.authed;
        builder.status = this.status;
        builder.nickname = this.nickname;
        builder.portrait = this.portrait;
        // Copying the unknown bytes keeps data from unrecognized tags when a copy is changed and
        // rebuilt.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<User, Builder> {
        public Integer authed;
        public Integer exp;
        public Integer gender;
        public Integer level;
        public String nickname;
        public String portrait;
        public Integer status;
        public Integer uid;
        public Integer verified;

        public User build() {
            // The arguments must stay in constructor order; uid, gender and verified are all
            // Integer, so swapping two of them would still compile but store values in the wrong
            // fields.
            return new User(this.uid, this.gender, this.verified, this.exp, this.level, this.authed, this.status, this.nickname, this.portrait, this.buildUnknownFields());
        }

        public Builder setAuthed(Integer authed) {
            this.authed = authed;
            return this;
        }

        public Builder setExp(Integer exp) {
            this.exp = exp;
            return this;
        }

        public Builder setGender(Integer gender) {
            this.gender = gender;
            return this;
        }

        public Builder setLevel(Integer level) {
            this.level = level;
            return this;
        }

        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder setPortrait(String portrait) {
            this.portrait = portrait;
            return this;
        }

        public Builder setStatus(Integer status) {
            this.status = status;
            return this;
        }

        public Builder setUid(Integer uid) {
            this.uid = uid;
            return this;
        }

        public Builder setVerified(Integer verified) {
            this.verified = verified;
            return this;
        }
    }

    private static final class ProtoAdapter_User extends ProtoAdapter<User> {
        ProtoAdapter_User() {
            super(FieldEncoding.LENGTH_DELIMITED, User.class);
        }

        public User decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while (true) {
                // nextTag returns -1 once the message's bytes end, which leads to the return
                // below; a repeated tag overwrites the earlier value through its setter, so the
                // last one read wins.
                int tag = reader.nextTag();
                switch (tag) {
                    case 1:
                        builder.setUid(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.setGender(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.setVerified(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.setExp(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        builder.setLevel(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.setAuthed(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 7:
                        builder.setStatus(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 8:
                        builder.setNickname(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.setPortrait(ProtoAdapter.STRING.decode(reader));
                        break;
                    case -1:
                        // The token from beginMessage is passed back here so the reader closes
                        // this message's scope before the built User is returned.
                        reader.endMessage(token);
                        return builder.build();
                    default:
                        // Tags outside 1 to 9 are read raw according to their wire encoding and
                        // added to the builder's unknown fields instead of being dropped.
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        Object value = encoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, encoding, value);
                }
            }
        }

        public int encodedSize(User user) {
            // Each present field costs one tag byte, since tags 1 to 9 fit in one byte, plus its
            // value. Example: uid 42 takes 2 bytes and nickname "ab" takes 4 (tag, length, two
            // UTF-8 bytes), so the sum is 6 before unknown bytes; a negative int32 value takes 11
            // bytes because it is sign-extended to a 10-byte varint.
            int size = user.uid != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, user.uid) : 0;
            size += user.gender != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, user.gender) : 0;
            size += user.verified != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, user.verified) : 0;
            size += user.exp != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, user.exp) : 0;
            size += user.level != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, user.level) : 0;
            size += user.authed != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, user.authed) : 0;
            size += user.status != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, user.status) : 0;
            size += user.nickname != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, user.nickname) : 0;
            size += user.portrait != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, user.portrait) : 0;

            // k() gives the byte length of the unknown fields
            return size + user.unknownFields().size();
        }

        public User redact(User user) {
            // Only the unknown fields are cleared; every known field, nickname and portrait
            // included, comes through redaction unchanged, since none of them is a nested message
            // to recurse into.
            Builder builder = user.toBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }

        public void encode(ProtoWriter writer, User user) throws IOException {
            if (user.uid != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, user.uid);
            }

            if (user.gender != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, user.gender);
            }

            if (user.verified != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, user.verified);
            }

            if (user.exp != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 4, user.exp);
            }

            if (user.level != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 5, user.level);
            }

            if (user.authed != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 6, user.authed);
            }

            if (user.status != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 7, user.status);
            }

            if (user.nickname != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 8, user.nickname);
            }

            if (user.portrait != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 9, user.portrait);
            }

            // Unknown bytes are appended after tag 9, so unknown fields that arrived between known
            // fields move to the end when encoded again; the count matches the unknown-field size
            // added in encodedSize.
            writer.writeBytes(user.unknownFields());
        }
    }
}
