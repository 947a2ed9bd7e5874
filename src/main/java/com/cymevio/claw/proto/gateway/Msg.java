/*
 * Gives the gateway messages a protobuf-lite interface, while Wire adapters do the byte work.
 * Every message extends Proto, which routes writeTo, getSerializedSize, toString, equals and
 * hashCode to the static ADAPTER of its own class, looked up once by reflection and cached.
 * Messages backed by a generated Wire class extend Wrapped and are coded by WireAdapter through
 * that class. The rest extend Fields and are coded field by field by FieldsAdapter. Wrapper
 * getters turn Wire's null for an absent field into 0 or "", and parse reports every decode
 * failure as InvalidProtocolBufferException.
 */
package com.cymevio.claw.proto.gateway;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The gateway messages as the app reads and builds them, in protobuf style (getX, hasX,
 * newBuilder().setX(..).build(), parseFrom, toByteArray), with Wire 2.2.0 doing the encoding. A
 * message the tree has as a Wire class (in this package or in com.prinonix.lib.proto.gateway)
 * wraps that class; the others declare their fields here with @WireField.
 */
public class Msg {

    /**
     * The constructor is package-private, so Msg serves only as a namespace for its nested
     * classes.
     */
    Msg() {
    }

    /**
     * Base of every message: encoded by the ADAPTER field of its class.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public abstract static class Proto extends AbstractMessageLite {
        // Caches one adapter per concrete message class. The map is shared by all instances and
        // threads, so access to it is synchronized on the map itself.
        private static final Map<Class<?>, ProtoAdapter<Object>> adapters = new HashMap<>();

        // The first call for a class reads its public static ADAPTER field and caches it. A class
        // without that field throws IllegalStateException on its first encode, size, toString,
        // equals or hashCode, since all of them reach this method.
        private ProtoAdapter<Object> adapter() {
            synchronized (adapters) {
                ProtoAdapter<Object> adapter = adapters.get(getClass());
                if (adapter == null) {
                    try {
                        adapter = (ProtoAdapter<Object>) getClass().getField("ADAPTER").get(null);
                    } catch (Exception e) {
                        throw new IllegalStateException(getClass() + " has no ADAPTER", e);
                    }
                    adapters.put(getClass(), adapter);
                }
                return adapter;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // toByteArray from AbstractMessageLite sizes a buffer with getSerializedSize and then
            // calls this method. Each toByteArray therefore computes the size first and then
            // encodes into a temporary array that is copied into the stream.
            output.writeRawBytes(adapter().encode(this));
        }

        @Override
        public int getSerializedSize() {
            // This size must match the bytes that encode produces. toByteArray allocates exactly
            // this many bytes and throws if the encoded output leaves space over or overflows.
            return adapter().encodedSize(this);
        }

        @Override
        public Parser getParserForType() {
            // Callers that go through the generic MessageLite interface get
            // UnsupportedOperationException here and at the builder hooks below. The static
            // parseFrom and newBuilder of each message class are the way in.
            throw new UnsupportedOperationException("use parseFrom");
        }

        @Override
        public MessageLite.Builder newBuilderForType() {
            throw new UnsupportedOperationException("use newBuilder");
        }

        @Override
        public MessageLite.Builder toBuilder() {
            throw new UnsupportedOperationException("use newBuilder");
        }

        @Override
        public MessageLite getDefaultInstanceForType() {
            throw new UnsupportedOperationException("use newBuilder().build()");
        }

        @Override
        public boolean isInitialized() {
            // No required fields are tracked, so every message counts as initialized.
            return true;
        }

        /**
         * Messages of one type are equal when they encode to the same bytes.
         */
        @Override
        public boolean equals(Object other) {
            // Compares encoded bytes, and each call encodes both messages. For Fields messages an
            // int left at 0 and an absent tag both write nothing. So a LevelChange built with
            // level 0 equals one with no level.
            return other != null && other.getClass() == getClass()
                    && Arrays.equals(toByteArray(), ((Proto) other).toByteArray());
        }

        @Override
        public int hashCode() {
            // Hashes the same bytes that equals compares, so equal messages share a hash. The
            // value is encoded and recomputed on every call rather than cached.
            return Arrays.hashCode(toByteArray());
        }

        @Override
        public String toString() {
            // WireAdapter prints the wrapped Wire message, while FieldsAdapter prints only the
            // fields that are set.
            return adapter().toString(this);
        }
    }

    /**
     * IOException from malformed bytes and runtime failures are both turned into the checked
     * protobuf exception, so parseFrom callers handle one type. The runtime failures include
     * FieldsAdapter's IllegalStateException and an unknown enum number.
     */
    static <M> M parse(ProtoAdapter<M> adapter, byte[] data) throws InvalidProtocolBufferException {
        try {
            return adapter.decode(data);
        } catch (IOException | RuntimeException e) {
            throw new InvalidProtocolBufferException(e.toString());
        }
    }

    /**
     * Wire leaves an absent field null. These helpers give the protobuf default instead: 0, 0L or
     * the empty string.
     */
    static int orZero(Integer value) {
        return value != null ? value : 0;
    }

    static long orZero(Long value) {
        return value != null ? value : 0L;
    }

    static String orEmpty(String value) {
        return value != null ? value : "";
    }

    /**
     * Copies okio bytes into a protobuf ByteString. A null value, meaning an absent bytes field,
     * becomes ByteString.EMPTY.
     */
    static ByteString toProto(okio.ByteString bytes) {
        return bytes != null ? ByteString.copyFrom(bytes.toByteArray()) : ByteString.EMPTY;
    }

    static okio.ByteString toOkio(ByteString bytes) {
        // The argument must not be null, because it is read at once.
        return okio.ByteString.of(bytes.toByteArray());
    }

    /**
     * A message that wraps the Wire message of the tree that has its fields.
     */
    abstract static class Wrapped<W> extends Proto {
        /**
         * Holds the Wire message that carries the fields. Getters read it, and other builders take
         * it directly through addMentions, setUser and addRooms.
         */
        final W wire;

        Wrapped(W wire) {
            this.wire = wire;
        }
    }

    /**
     * Encodes a wrapping message as the Wire message it wraps.
     */
    static final class WireAdapter<M extends Wrapped<W>, W> extends ProtoAdapter<M> {
        private final ProtoAdapter<W> wireAdapter;
        private final Constructor<M> wrap;

        @SuppressWarnings("unchecked")
        WireAdapter(Class<M> type, ProtoAdapter<W> wireAdapter) {
            super(FieldEncoding.LENGTH_DELIMITED, type);
            this.wireAdapter = wireAdapter;
            // Takes the first declared constructor as the wrap function. Each wrapper class
            // therefore has to declare exactly one constructor, taking the Wire message as its
            // only parameter, as every wrapper here does.
            this.wrap = (Constructor<M>) type.getDeclaredConstructors()[0];
            // The wrapper constructors are package-private, and setAccessible lets the adapter
            // call them reflectively.
            wrap.setAccessible(true);
        }

        /**
         * Any reflection failure, including an exception thrown inside the constructor, becomes
         * IllegalStateException. parse then reports it as InvalidProtocolBufferException.
         */
        M wrap(W wire) {
            try {
                return wrap.newInstance(wire);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public int encodedSize(M value) {
            // Size and bytes both come straight from the Wire adapter, so a wrapper encodes
            // exactly as its Wire message would.
            return wireAdapter.encodedSize(value.wire);
        }

        @Override
        public void encode(ProtoWriter writer, M value) throws IOException {
            wireAdapter.encode(writer, value.wire);
        }

        @Override
        public M decode(ProtoReader reader) throws IOException {
            // Decodes into the Wire class first, then wraps the result through the cached
            // constructor.
            return wrap(wireAdapter.decode(reader));
        }

        @Override
        public String toString(M value) {
            return value.wire.toString();
        }
    }

    /**
     * A message the tree has no Wire class for: the fields of its class that carry @WireField are
     * encoded with the adapters they name; a List field is repeated. Fields left at null, 0 or ""
     * are not written.
     */
    abstract static class Fields extends Proto {
    }

    /**
     * Codes Fields messages by reflection. Encoding writes each annotated field in ascending tag
     * order with the adapter its annotation names. Decoding creates the message with its
     * no-argument constructor and sets each field whose tag it meets.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static final class FieldsAdapter<M extends Fields> extends ProtoAdapter<M> {
        private final Class<M> type;
        // Maps tags to fields, built on first use and then reused. Being a TreeMap keeps tags
        // ascending, so a message with tags 1, 2 and 3 always writes 1, then 2, then 3.
        private Map<Integer, Field> fields;
        // Caches each field's adapter, filled the first time that field is coded.
        private final Map<Field, ProtoAdapter<Object>> fieldAdapters = new HashMap<>();

        FieldsAdapter(Class<M> type) {
            super(FieldEncoding.LENGTH_DELIMITED, type);
            this.type = type;
        }

        // Scans only the fields declared on the class itself, so inherited fields are ignored. One
        // adapter instance serves every thread, which is why the lazy build is synchronized. If
        // two fields share a tag, the map keeps only one of them.
        private synchronized Map<Integer, Field> fields() {
            if (fields == null) {
                fields = new TreeMap<>();
                for (Field field : type.getDeclaredFields()) {
                    WireField wireField = field.getAnnotation(WireField.class);
                    if (wireField != null) {
                        // The annotated fields are package-private, and setAccessible lets get and
                        // set reach them.
                        field.setAccessible(true);
                        fields.put(wireField.tag(), field);
                    }
                }
            }
            return fields;
        }

        // Splits the annotation's adapter string at "#" into a class name and a static field name,
        // then loads that field. Nested classes need their binary name with "$", as in Msg$User,
        // for Class.forName to find them. A wrong name fails on first use with
        // IllegalStateException.
        private synchronized ProtoAdapter<Object> adapterOf(Field field) {
            ProtoAdapter<Object> adapter = fieldAdapters.get(field);
            if (adapter == null) {
                String[] name = field.getAnnotation(WireField.class).adapter().split("#");
                try {
                    adapter = (ProtoAdapter<Object>) Class.forName(name[0]).getField(name[1]).get(null);
                } catch (Exception e) {
                    throw new IllegalStateException("no adapter for " + field, e);
                }
                fieldAdapters.put(field, adapter);
            }
            return adapter;
        }

        // Returns null for default values so that encode, encodedSize and toString skip them.
        // Defaults are null, "", any number equal to zero and empty okio bytes. An int field
        // holding 0 is therefore never written, and decoding the missing tag leaves it 0 again. An
        // empty list is not null, and writes nothing.
        private static Object valueOf(Field field, Object message) {
            try {
                Object value = field.get(message);
                boolean unset = value == null || "".equals(value)
                        || (value instanceof Number && ((Number) value).longValue() == 0)
                        || (value instanceof okio.ByteString && ((okio.ByteString) value).size() == 0);
                return unset ? null : value;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public int encodedSize(M message) {
            int size = 0;
            for (Map.Entry<Integer, Field> entry : fields().entrySet()) {
                Object value = valueOf(entry.getValue(), message);
                ProtoAdapter<Object> adapter = adapterOf(entry.getValue());
                // A List value is a repeated field. Each element is written separately under the
                // same tag, unpacked, so two BoxInfo items give two tag 2 entries.
                if (value instanceof List) {
                    for (Object item : (List) value) {
                        size += adapter.encodedSizeWithTag(entry.getKey(), item);
                    }
                } else if (value != null) {
                    size += adapter.encodedSizeWithTag(entry.getKey(), value);
                }
            }
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, M message) throws IOException {
            // Must walk the fields in the same order, with the same skips, as encodedSize, because
            // toByteArray reserves exactly that many bytes. For example, an OpenBoxInfo with score
            // 3, totalScore 0 and status 1 writes tag 1 and tag 3 at two bytes each, four bytes in
            // all.
            for (Map.Entry<Integer, Field> entry : fields().entrySet()) {
                Object value = valueOf(entry.getValue(), message);
                ProtoAdapter<Object> adapter = adapterOf(entry.getValue());
                if (value instanceof List) {
                    for (Object item : (List) value) {
                        adapter.encodeWithTag(writer, entry.getKey(), item);
                    }
                } else if (value != null) {
                    adapter.encodeWithTag(writer, entry.getKey(), value);
                }
            }
        }

        @Override
        public M decode(ProtoReader reader) throws IOException {
            try {
                // Needs a no-argument constructor, which every Fields class here gets implicitly.
                // Field initializers run first, so an empty list or "" stays the value when its
                // tag is absent.
                M message = type.getDeclaredConstructor().newInstance();
                // beginMessage and endMessage bound the message's bytes, and nextTag returns -1 at
                // its end.
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1; ) {
                    Field field = fields().get(tag);
                    if (field == null) {
                        // Tags the class does not declare are skipped and dropped, so re-encoding
                        // the message loses them. Wire messages such as Ext keep their unknown
                        // fields instead.
                        reader.skip();
                        continue;
                    }
                    // Reads one value per occurrence of the tag. A repeated field arrives as
                    // several occurrences, each one decoded here in turn.
                    Object value = adapterOf(field).decode(reader);
                    // A repeated field's list must already exist, as OpenBoxNotify's initializer
                    // makes it, because values are appended to it rather than assigned.
                    if (List.class.isAssignableFrom(field.getType())) {
                        ((List) field.get(message)).add(value);
                    } else {
                        // A single field seen more than once keeps the last value. Message-typed
                        // fields are replaced, not merged.
                        field.set(message, value);
                    }
                }
                reader.endMessage(token);
                return message;
            } catch (Exception e) {
                // Every failure, IOException included, is rethrown unchecked, and parse turns it
                // back into InvalidProtocolBufferException.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String toString(M message) {
            // Prints only the set fields, as Name{field=value, ...}. A ViewChange with type 3
            // prints ViewChange{type=3}, and one with type 0 prints ViewChange{}.
            StringBuilder text = new StringBuilder(type.getSimpleName()).append('{');
            // Starts the separator empty so the first pair has no leading comma.
            String separator = "";
            for (Field field : fields().values()) {
                Object value = valueOf(field, message);
                if (value != null) {
                    text.append(separator).append(field.getName()).append('=').append(value);
                    separator = ", ";
                }
            }
            return text.append('}').toString();
        }
    }

    // ------------------------------------------------------------------ Wire classes of the tree

    public static final class User extends Wrapped<com.cymevio.claw.proto.gateway.User> {
        /**
         * LevelChange's tag 1 names this field as Msg$User#ADAPTER. Renaming the class or the
         * field breaks that lookup.
         */
        public static final ProtoAdapter<User> ADAPTER =
                new WireAdapter<>(User.class, com.cymevio.claw.proto.gateway.User.ADAPTER);

        User(com.cymevio.claw.proto.gateway.User wire) {
            // A null Wire user is replaced with an empty one. Getters on a user missing from its
            // message then return 0 and "" rather than throwing.
            super(wire != null ? wire : new com.cymevio.claw.proto.gateway.User.Builder().build());
        }

        /**
         * The argument must not be null. Wire gives an absent repeated field an empty list, so a
         * ChatNotify without mentions yields an empty list here.
         */
        static List<User> wrap(List<com.cymevio.claw.proto.gateway.User> wires) {
            List<User> users = new ArrayList<>(wires.size());
            for (com.cymevio.claw.proto.gateway.User wire : wires) {
                users.add(new User(wire));
            }
            return users;
        }

        public int getUid() {
            // Each getter maps an absent field to 0 or "". A field sent explicitly as 0 reads the
            // same, so presence cannot be told apart through these getters.
            return orZero(wire.uid);
        }

        public int getGender() {
            return orZero(wire.gender);
        }

        public int getVerified() {
            return orZero(wire.verified);
        }

        public int getExp() {
            return orZero(wire.exp);
        }

        public int getLevel() {
            return orZero(wire.level);
        }

        public int getAuthed() {
            return orZero(wire.authed);
        }

        public int getStatus() {
            return orZero(wire.status);
        }

        public String getNickname() {
            return orEmpty(wire.nickname);
        }

        public String getPortrait() {
            return orEmpty(wire.portrait);
        }

        public String getPlayingPortrait() {
            return orEmpty(wire.playingPortrait);
        }

        public String getSuccessPortrait() {
            return orEmpty(wire.successPortrait);
        }

        public String getFailurePortrait() {
            return orEmpty(wire.failurePortrait);
        }

        public int getPortraitStatus() {
            return orZero(wire.portraitStatus);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Edits a Wire builder, and each build makes a new Wire message and wrapper. One Builder
         * can therefore produce several independent users.
         */
        public static final class Builder {
            private final com.cymevio.claw.proto.gateway.User.Builder wire =
                    new com.cymevio.claw.proto.gateway.User.Builder();

            /**
             * Setters box the value into the Wire field, so even 0 counts as set and is written.
             * Fields-based messages, by contrast, drop 0.
             */
            public Builder setUid(int uid) {
                wire.uid(uid);
                return this;
            }

            public Builder setGender(int gender) {
                wire.gender(gender);
                return this;
            }

            public Builder setVerified(int verified) {
                wire.verified(verified);
                return this;
            }

            public Builder setExp(int exp) {
                wire.exp(exp);
                return this;
            }

            public Builder setLevel(int level) {
                wire.level(level);
                return this;
            }

            public Builder setAuthed(int authed) {
                wire.authed(authed);
                return this;
            }

            public Builder setStatus(int status) {
                wire.status(status);
                return this;
            }

            public Builder setNickname(String nickname) {
                wire.nickname(nickname);
                return this;
            }

            public Builder setPortrait(String portrait) {
                wire.portrait(portrait);
                return this;
            }

            public Builder setPlayingPortrait(String playingPortrait) {
                wire.playingPortrait(playingPortrait);
                return this;
            }

            public Builder setSuccessPortrait(String successPortrait) {
                wire.successPortrait(successPortrait);
                return this;
            }

            public Builder setFailurePortrait(String failurePortrait) {
                wire.failurePortrait(failurePortrait);
                return this;
            }

            public Builder setPortraitStatus(int portraitStatus) {
                wire.portraitStatus(portraitStatus);
                return this;
            }

            public User build() {
                return new User(wire.build());
            }
        }
    }

    public static final class WawaInfo extends Wrapped<com.prinonix.lib.proto.gateway.WawaInfo> {
        public static final ProtoAdapter<WawaInfo> ADAPTER =
                new WireAdapter<>(WawaInfo.class, com.prinonix.lib.proto.gateway.WawaInfo.ADAPTER);

        WawaInfo(com.prinonix.lib.proto.gateway.WawaInfo wire) {
            // An absent wawa becomes an empty one, so getId and getLevel read 0 and getName and
            // getPic read "".
            super(wire != null ? wire : new com.prinonix.lib.proto.gateway.WawaInfo.WawaInfoBuilder().build());
        }

        public int getId() {
            return orZero(wire.id);
        }

        public int getLevel() {
            return orZero(wire.level);
        }

        public String getName() {
            return orEmpty(wire.name);
        }

        public String getPic() {
            return orEmpty(wire.pic);
        }
    }

    public static final class TextAttribe extends Wrapped<com.cymevio.claw.proto.gateway.TextAttribe> {
        public static final ProtoAdapter<TextAttribe> ADAPTER =
                new WireAdapter<>(TextAttribe.class, com.cymevio.claw.proto.gateway.TextAttribe.ADAPTER);

        TextAttribe(com.cymevio.claw.proto.gateway.TextAttribe wire) {
            // An absent attribute block becomes empty: font reads "", and size and colour read 0.
            super(wire != null ? wire : new com.cymevio.claw.proto.gateway.TextAttribe.Builder().build());
        }

        public String getFont() {
            return orEmpty(wire.font);
        }

        public int getFontSize() {
            return orZero(wire.fontSize);
        }

        public int getColor() {
            return orZero(wire.color);
        }
    }

    public static final class LiveData extends Wrapped<com.cymevio.claw.proto.gateway.LiveData> {
        public static final ProtoAdapter<LiveData> ADAPTER =
                new WireAdapter<>(LiveData.class, com.cymevio.claw.proto.gateway.LiveData.ADAPTER);

        LiveData(com.cymevio.claw.proto.gateway.LiveData wire) {
            // A missing live-data block reads online as 0.
            super(wire != null ? wire : new com.cymevio.claw.proto.gateway.LiveData.Builder().build());
        }

        public int getOnline() {
            return orZero(wire.online);
        }
    }

    public static final class Ext extends Wrapped<com.cymevio.claw.proto.gateway.Ext> {
        public static final ProtoAdapter<Ext> ADAPTER =
                new WireAdapter<>(Ext.class, com.cymevio.claw.proto.gateway.Ext.ADAPTER);

        /**
         * Unlike User, a null wire is kept as is. The wire must not be null, because every getter
         * dereferences it; getExtList passes only list elements.
         */
        Ext(com.cymevio.claw.proto.gateway.Ext wire) {
            super(wire);
        }

        public String getTxt() {
            return orEmpty(wire.txt);
        }

        public int getColor() {
            return orZero(wire.color);
        }

        /**
         * Wraps the nested user afresh on each call. A missing user gives an empty User with uid
         * 0.
         */
        public User getUser() {
            return new User(wire.user);
        }
    }

    public static final class LoginReq extends Wrapped<com.prinonix.lib.proto.gateway.LoginReq> {
        public static final ProtoAdapter<LoginReq> ADAPTER =
                new WireAdapter<>(LoginReq.class, com.prinonix.lib.proto.gateway.LoginReq.ADAPTER);

        LoginReq(com.prinonix.lib.proto.gateway.LoginReq wire) {
            super(wire);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Forwards each setter to the other package's builder, whose methods use setX names rather
         * than Wire's bare field names.
         */
        public static final class Builder {
            private final com.prinonix.lib.proto.gateway.LoginReq.LoginReqBuilder wire =
                    new com.prinonix.lib.proto.gateway.LoginReq.LoginReqBuilder();

            public Builder setUid(int uid) {
                wire.setUid(uid);
                return this;
            }

            public Builder setPwd(String pwd) {
                wire.setPwd(pwd);
                return this;
            }

            public Builder setDevid(String devid) {
                wire.setDevid(devid);
                return this;
            }

            public Builder setApp(String app) {
                wire.setApp(app);
                return this;
            }

            public Builder setRt(long rt) {
                wire.setRt(rt);
                return this;
            }

            public Builder setVk(String vk) {
                wire.setVk(vk);
                return this;
            }

            public Builder setVer(String ver) {
                wire.setVer(ver);
                return this;
            }

            public Builder setChannel(String channel) {
                wire.setChannel(channel);
                return this;
            }

            /**
             * Each build creates a new wrapper around a freshly built Wire message.
             */
            public LoginReq build() {
                return new LoginReq(wire.build());
            }
        }
    }

    public static final class LoginResp extends Wrapped<com.cymevio.claw.proto.gateway.LoginResp> {
        public static final ProtoAdapter<LoginResp> ADAPTER =
                new WireAdapter<>(LoginResp.class, com.cymevio.claw.proto.gateway.LoginResp.ADAPTER);

        LoginResp(com.cymevio.claw.proto.gateway.LoginResp wire) {
            super(wire);
        }

        public static LoginResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        /**
         * This ByteString overload copies the bytes to an array and decodes exactly as the byte[]
         * form does.
         */
        public static LoginResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data.toByteArray());
        }

        public int getCode() {
            // Reads 0 when the response carries no code.
            return orZero(wire.code);
        }
    }

    public static final class ChatUp extends Wrapped<com.cymevio.claw.proto.gateway.ChatUp> {
        public static final ProtoAdapter<ChatUp> ADAPTER =
                new WireAdapter<>(ChatUp.class, com.cymevio.claw.proto.gateway.ChatUp.ADAPTER);

        ChatUp(com.cymevio.claw.proto.gateway.ChatUp wire) {
            super(wire);
        }

        public int getType() {
            return orZero(wire.type);
        }

        public String getContent() {
            return orEmpty(wire.content);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final com.cymevio.claw.proto.gateway.ChatUp.Builder wire =
                    new com.cymevio.claw.proto.gateway.ChatUp.Builder();

            public Builder setType(int type) {
                wire.type(type);
                return this;
            }

            public Builder setContent(String content) {
                wire.content(content);
                return this;
            }

            public Builder addMentions(User user) {
                // Adds the user's Wire message itself to the builder's mutable mentions list. A
                // null user throws NullPointerException because its wire is read.
                wire.mentions.add(user.wire);
                return this;
            }

            public ChatUp build() {
                return new ChatUp(wire.build());
            }
        }
    }

    public static final class ChatNotify extends Wrapped<com.cymevio.claw.proto.gateway.ChatNotify> {
        public static final ProtoAdapter<ChatNotify> ADAPTER =
                new WireAdapter<>(ChatNotify.class, com.cymevio.claw.proto.gateway.ChatNotify.ADAPTER);

        ChatNotify(com.cymevio.claw.proto.gateway.ChatNotify wire) {
            super(wire);
        }

        public static ChatNotify parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        public int getRoomId() {
            return orZero(wire.roomId);
        }

        public User getUser() {
            return new User(wire.user);
        }

        public int getType() {
            return orZero(wire.type);
        }

        public String getContent() {
            return orEmpty(wire.content);
        }

        /**
         * Builds a new ArrayList of new wrappers on each call, so changing the returned list
         * leaves the message untouched.
         */
        public List<User> getMentionsList() {
            return User.wrap(wire.mentions);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final com.cymevio.claw.proto.gateway.ChatNotify.Builder wire =
                    new com.cymevio.claw.proto.gateway.ChatNotify.Builder();

            public Builder setRoomId(int roomId) {
                wire.roomId(roomId);
                return this;
            }

            /**
             * user must not be null, because its wire field is read.
             */
            public Builder setUser(User user) {
                wire.user(user.wire);
                return this;
            }

            public Builder setType(int type) {
                wire.type(type);
                return this;
            }

            public Builder setContent(String content) {
                wire.content(content);
                return this;
            }

            public Builder addMentions(User user) {
                wire.mentions.add(user.wire);
                return this;
            }

            public ChatNotify build() {
                return new ChatNotify(wire.build());
            }
        }
    }

    public static final class RoomJoinReq extends Wrapped<com.prinonix.lib.proto.gateway.RoomJoinReq> {
        public static final ProtoAdapter<RoomJoinReq> ADAPTER =
                new WireAdapter<>(RoomJoinReq.class, com.prinonix.lib.proto.gateway.RoomJoinReq.ADAPTER);

        RoomJoinReq(com.prinonix.lib.proto.gateway.RoomJoinReq wire) {
            super(wire);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * The other package's builder names its setter setRoomId, while this package's
             * builders use Wire's roomId form.
             */
            private final com.prinonix.lib.proto.gateway.RoomJoinReq.Builder wire =
                    new com.prinonix.lib.proto.gateway.RoomJoinReq.Builder();

            public Builder setRoomId(int roomId) {
                wire.setRoomId(roomId);
                return this;
            }

            public RoomJoinReq build() {
                return new RoomJoinReq(wire.build());
            }
        }
    }

    public static final class RoomJoinUp extends Wrapped<com.cymevio.claw.proto.gateway.RoomJoinUp> {
        public static final ProtoAdapter<RoomJoinUp> ADAPTER =
                new WireAdapter<>(RoomJoinUp.class, com.cymevio.claw.proto.gateway.RoomJoinUp.ADAPTER);

        RoomJoinUp(com.cymevio.claw.proto.gateway.RoomJoinUp wire) {
            super(wire);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final com.cymevio.claw.proto.gateway.RoomJoinUp.Builder wire =
                    new com.cymevio.claw.proto.gateway.RoomJoinUp.Builder();

            public Builder setRoomId(int roomId) {
                wire.roomId(roomId);
                return this;
            }

            public RoomJoinUp build() {
                return new RoomJoinUp(wire.build());
            }
        }
    }

    public static final class RoomLeaveReq extends Wrapped<com.cymevio.claw.proto.gateway.RoomLeaveReq> {
        public static final ProtoAdapter<RoomLeaveReq> ADAPTER =
                new WireAdapter<>(RoomLeaveReq.class, com.cymevio.claw.proto.gateway.RoomLeaveReq.ADAPTER);

        RoomLeaveReq(com.cymevio.claw.proto.gateway.RoomLeaveReq wire) {
            super(wire);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final com.cymevio.claw.proto.gateway.RoomLeaveReq.Builder wire =
                    new com.cymevio.claw.proto.gateway.RoomLeaveReq.Builder();

            public Builder setRoomId(int roomId) {
                wire.roomId(roomId);
                return this;
            }

            public RoomLeaveReq build() {
                return new RoomLeaveReq(wire.build());
            }
        }
    }

    public static final class RoomJoinResp extends Wrapped<com.prinonix.lib.proto.gateway.RoomJoinResp> {
        public static final ProtoAdapter<RoomJoinResp> ADAPTER =
                new WireAdapter<>(RoomJoinResp.class, com.prinonix.lib.proto.gateway.RoomJoinResp.ADAPTER);

        RoomJoinResp(com.prinonix.lib.proto.gateway.RoomJoinResp wire) {
            super(wire);
        }

        public static RoomJoinResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        /**
         * ext carries undecoded bytes, which RoomJoinRespExt.parseFrom reads. An absent ext gives
         * an empty ByteString, which decodes to an empty extension whose getLiveData().getOnline()
         * is 0.
         */
        public ByteString getExt() {
            return toProto(wire.ext);
        }
    }

    public static final class RoomJoinRespExt extends Wrapped<com.prinonix.lib.proto.gateway.RoomJoinRespExt> {
        public static final ProtoAdapter<RoomJoinRespExt> ADAPTER =
                new WireAdapter<>(RoomJoinRespExt.class, com.prinonix.lib.proto.gateway.RoomJoinRespExt.ADAPTER);

        RoomJoinRespExt(com.prinonix.lib.proto.gateway.RoomJoinRespExt wire) {
            super(wire);
        }

        public static RoomJoinRespExt parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data.toByteArray());
        }

        public LiveData getLiveData() {
            // Wraps the live data each call, and a missing block gives an empty LiveData.
            return new LiveData(wire.liveData);
        }
    }

    public static final class RoomJoinNotify extends Wrapped<com.prinonix.lib.proto.gateway.RoomJoinNotify> {
        public static final ProtoAdapter<RoomJoinNotify> ADAPTER =
                new WireAdapter<>(RoomJoinNotify.class, com.prinonix.lib.proto.gateway.RoomJoinNotify.ADAPTER);

        RoomJoinNotify(com.prinonix.lib.proto.gateway.RoomJoinNotify wire) {
            super(wire);
        }

        public static RoomJoinNotify parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        public User getUser() {
            return new User(wire.user);
        }
    }

    public static final class RoomUpdateNotify extends Wrapped<com.cymevio.claw.proto.gateway.RoomUpdateNotify> {
        public static final ProtoAdapter<RoomUpdateNotify> ADAPTER =
                new WireAdapter<>(RoomUpdateNotify.class, com.cymevio.claw.proto.gateway.RoomUpdateNotify.ADAPTER);

        RoomUpdateNotify(com.cymevio.claw.proto.gateway.RoomUpdateNotify wire) {
            super(wire);
        }

        public static RoomUpdateNotify parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        public LiveData getLiveData() {
            return new LiveData(wire.liveData);
        }
    }

    public static final class RoomData extends Wrapped<com.cymevio.claw.proto.gateway.RoomData> {
        public static final ProtoAdapter<RoomData> ADAPTER =
                new WireAdapter<>(RoomData.class, com.cymevio.claw.proto.gateway.RoomData.ADAPTER);

        RoomData(com.cymevio.claw.proto.gateway.RoomData wire) {
            super(wire);
        }

        public static RoomData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        public int getRid() {
            return orZero(wire.rid);
        }

        /**
         * A missing user gives an empty one, so getUid reads 0.
         */
        public User getUser() {
            return new User(wire.user);
        }

        public int getState() {
            return orZero(wire.state);
        }

        public String getStreamPlayer() {
            return orEmpty(wire.streamPlayer);
        }
    }

    public static final class ClawResult extends Wrapped<com.cymevio.claw.proto.gateway.ClawResult> {
        public static final ProtoAdapter<ClawResult> ADAPTER =
                new WireAdapter<>(ClawResult.class, com.cymevio.claw.proto.gateway.ClawResult.ADAPTER);

        ClawResult(com.cymevio.claw.proto.gateway.ClawResult wire) {
            super(wire);
        }

        public static ClawResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        public int getRid() {
            return orZero(wire.rid);
        }

        public User getUser() {
            return new User(wire.user);
        }

        public int getStatus() {
            return orZero(wire.status);
        }

        /**
         * Wraps wawa on each call. An absent wawa gives id 0 and an empty name and pic.
         */
        public WawaInfo getWawa() {
            return new WawaInfo(wire.wawa);
        }
    }

    public static final class GlobalNotify extends Wrapped<com.cymevio.claw.proto.gateway.GlobalNotify> {
        public static final ProtoAdapter<GlobalNotify> ADAPTER =
                new WireAdapter<>(GlobalNotify.class, com.cymevio.claw.proto.gateway.GlobalNotify.ADAPTER);

        GlobalNotify(com.cymevio.claw.proto.gateway.GlobalNotify wire) {
            super(wire);
        }

        /**
         * Offers no field getters; only parsing and the inherited encode, equality and toString
         * apply.
         */
        public static GlobalNotify parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }
    }

    public static final class GrantNotify extends Wrapped<com.cymevio.claw.proto.gateway.GrantNotify> {
        public static final ProtoAdapter<GrantNotify> ADAPTER =
                new WireAdapter<>(GrantNotify.class, com.cymevio.claw.proto.gateway.GrantNotify.ADAPTER);

        GrantNotify(com.cymevio.claw.proto.gateway.GrantNotify wire) {
            super(wire);
        }

        public static GrantNotify parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        public int getType() {
            return orZero(wire.type);
        }

        public int getRid() {
            return orZero(wire.rid);
        }

        public int getAction() {
            return orZero(wire.action);
        }

        /**
         * Wraps each Ext in wire order into a new list. An absent repeated field gives an empty
         * list.
         */
        public List<Ext> getExtList() {
            List<Ext> list = new ArrayList<>(wire.ext.size());
            for (com.cymevio.claw.proto.gateway.Ext ext : wire.ext) {
                list.add(new Ext(ext));
            }
            return list;
        }

        public WawaInfo getWawa() {
            return new WawaInfo(wire.wawa);
        }

        /**
         * Absent text attributes give font "", size 0 and colour 0.
         */
        public TextAttribe getTextAttr() {
            return new TextAttribe(wire.textAttr);
        }
    }

    public static final class RoomSubInfo extends Wrapped<com.cymevio.claw.proto.gateway.RoomSubInfo> {
        public static final ProtoAdapter<RoomSubInfo> ADAPTER =
                new WireAdapter<>(RoomSubInfo.class, com.cymevio.claw.proto.gateway.RoomSubInfo.ADAPTER);

        RoomSubInfo(com.cymevio.claw.proto.gateway.RoomSubInfo wire) {
            super(wire);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final com.cymevio.claw.proto.gateway.RoomSubInfo.Builder wire =
                    new com.cymevio.claw.proto.gateway.RoomSubInfo.Builder();

            public Builder setRoomId(int roomId) {
                wire.roomId(roomId);
                return this;
            }

            public Builder setStateVer(long stateVer) {
                wire.stateVer(stateVer);
                return this;
            }

            public RoomSubInfo build() {
                return new RoomSubInfo(wire.build());
            }
        }
    }

    public static final class PushRoomSub extends Wrapped<com.cymevio.claw.proto.gateway.PushRoomSub> {
        public static final ProtoAdapter<PushRoomSub> ADAPTER =
                new WireAdapter<>(PushRoomSub.class, com.cymevio.claw.proto.gateway.PushRoomSub.ADAPTER);

        PushRoomSub(com.cymevio.claw.proto.gateway.PushRoomSub wire) {
            super(wire);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final com.cymevio.claw.proto.gateway.PushRoomSub.Builder wire =
                    new com.cymevio.claw.proto.gateway.PushRoomSub.Builder();

            public Builder addRooms(RoomSubInfo room) {
                // Appends each room's Wire message to the repeated rooms field in call order, and
                // a null room throws.
                wire.rooms.add(room.wire);
                return this;
            }

            public PushRoomSub build() {
                return new PushRoomSub(wire.build());
            }
        }
    }

    public static final class RoomStateNotify extends Wrapped<com.cymevio.claw.proto.gateway.RoomStateNotify> {
        public static final ProtoAdapter<RoomStateNotify> ADAPTER =
                new WireAdapter<>(RoomStateNotify.class, com.cymevio.claw.proto.gateway.RoomStateNotify.ADAPTER);

        RoomStateNotify(com.cymevio.claw.proto.gateway.RoomStateNotify wire) {
            super(wire);
        }

        public static RoomStateNotify parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        public int getRoomId() {
            return orZero(wire.roomId);
        }

        public int getState() {
            return orZero(wire.state);
        }

        /**
         * Like the other getters here, reads 0 when the tag is absent.
         */
        public int getStateVer() {
            return orZero(wire.stateVer);
        }
    }

    // ------------------------------------------------------------- messages with no Wire class

    public static final class ViewChange extends Fields {
        /**
         * Reads one int on tag 1. A type of 0 is not written, and it decodes back as 0.
         */
        public static final ProtoAdapter<ViewChange> ADAPTER = new FieldsAdapter<>(ViewChange.class);

        /**
         * FieldsAdapter finds this field only through its annotation, so removing the annotation
         * drops the field from both encoding and decoding.
         */
        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int type;

        public static ViewChange parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        public int getType() {
            return type;
        }
    }

    public static final class LevelChange extends Fields {
        public static final ProtoAdapter<LevelChange> ADAPTER = new FieldsAdapter<>(LevelChange.class);

        /**
         * Nested message on tag 1, coded through the wrapped User adapter as a length-delimited
         * sub-message.
         */
        @WireField(tag = 1, adapter = "com.cymevio.claw.proto.gateway.Msg$User#ADAPTER")
        User user;
        /**
         * prevLevel has no Builder setter and comes only from decoded messages.
         */
        @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int prevLevel;
        @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int level;
        @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int action;

        public static LevelChange parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        /**
         * True only when tag 1 arrived during decoding. The Builder never sets user, so a built
         * LevelChange has none.
         */
        public boolean hasUser() {
            return user != null;
        }

        public User getUser() {
            // Gives a fresh empty User on each call instead of null when no user is present.
            return user != null ? user : new User(null);
        }

        public int getPrevLevel() {
            return prevLevel;
        }

        public int getLevel() {
            return level;
        }

        public int getAction() {
            return action;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * As in Op, build returns the Builder's own instance, so later setter calls change it.
             */
            private final LevelChange message = new LevelChange();

            public Builder setLevel(int level) {
                message.level = level;
                return this;
            }

            public Builder setAction(int action) {
                message.action = action;
                return this;
            }

            public LevelChange build() {
                return message;
            }
        }
    }

    public static final class BoxInfo extends Fields {
        public static final ProtoAdapter<BoxInfo> ADAPTER = new FieldsAdapter<>(BoxInfo.class);

        /**
         * Serves as the element type of OpenBoxNotify's tag 2. It has no parseFrom, so it is
         * decoded only through its ADAPTER.
         */
        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int awardId;
        @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int voucher;

        public int getAwardId() {
            return awardId;
        }

        public int getVoucher() {
            return voucher;
        }
    }

    public static final class OpenBoxNotify extends Fields {
        public static final ProtoAdapter<OpenBoxNotify> ADAPTER = new FieldsAdapter<>(OpenBoxNotify.class);

        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int boxId;
        /**
         * FieldsAdapter treats the field as repeated because it is a List, not because of the
         * label. The list is created up front since decode appends each tag 2 entry to it.
         * getBoxInfoList returns this same live list.
         */
        @WireField(tag = 2, adapter = "com.cymevio.claw.proto.gateway.Msg$BoxInfo#ADAPTER",
                label = WireField.Label.REPEATED)
        List<BoxInfo> boxInfo = new ArrayList<>();

        public static OpenBoxNotify parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        public int getBoxId() {
            return boxId;
        }

        public List<BoxInfo> getBoxInfoList() {
            return boxInfo;
        }
    }

    public static final class OpenBoxInfo extends Fields {
        public static final ProtoAdapter<OpenBoxInfo> ADAPTER = new FieldsAdapter<>(OpenBoxInfo.class);

        /**
         * A field at 0 is omitted on encode, so an OpenBoxInfo whose score, totalScore and status
         * are all 0 encodes to zero bytes.
         */
        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int score;
        @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int totalScore;
        @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int status;

        public static OpenBoxInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        public int getScore() {
            return score;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public int getStatus() {
            return status;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final OpenBoxInfo message = new OpenBoxInfo();

            public Builder setScore(int score) {
                message.score = score;
                return this;
            }

            public Builder setTotalScore(int totalScore) {
                message.totalScore = totalScore;
                return this;
            }

            public Builder setStatus(int status) {
                message.status = status;
                return this;
            }

            public OpenBoxInfo build() {
                return message;
            }
        }
    }

    public static final class HideRoomStart extends Fields {
        public static final ProtoAdapter<HideRoomStart> ADAPTER = new FieldsAdapter<>(HideRoomStart.class);

        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int uid;

        public static HideRoomStart parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        public int getUid() {
            return uid;
        }
    }

    public static final class HideRoomJoin extends Fields {
        public static final ProtoAdapter<HideRoomJoin> ADAPTER = new FieldsAdapter<>(HideRoomJoin.class);

        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int gotoRoomId;

        public static HideRoomJoin parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        public int getGotoRoomId() {
            return gotoRoomId;
        }
    }

    public static final class HideRoomGame extends Fields {
        public static final ProtoAdapter<HideRoomGame> ADAPTER = new FieldsAdapter<>(HideRoomGame.class);

        /**
         * Starts as "", so the getter returns "" rather than null when tag 1 is missing. The empty
         * string is also left out on encode.
         */
        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        String gameId = "";
        @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int result;
        @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int reward;

        public static HideRoomGame parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        public String getGameId() {
            return gameId;
        }

        public int getResult() {
            return result;
        }

        public int getReward() {
            return reward;
        }
    }

    public static final class HideRoomResult extends Fields {
        public static final ProtoAdapter<HideRoomResult> ADAPTER = new FieldsAdapter<>(HideRoomResult.class);

        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int gotoRoomId;
        @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int reward;

        public static HideRoomResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        public int getGotoRoomId() {
            return gotoRoomId;
        }

        public int getReward() {
            return reward;
        }
    }

    public static final class HideRoomTimeOut extends Fields {
        public static final ProtoAdapter<HideRoomTimeOut> ADAPTER = new FieldsAdapter<>(HideRoomTimeOut.class);

        /**
         * Reads 0 when the timeout tag is absent.
         */
        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int timeOut;

        public static HideRoomTimeOut parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        public int getTimeOut() {
            return timeOut;
        }
    }

    public static final class WeekRoomNotify extends Fields {
        /**
         * Holds five int fields on tags 1 to 5. There is no Builder, so it is only parsed, and any
         * absent tag reads 0.
         */
        public static final ProtoAdapter<WeekRoomNotify> ADAPTER = new FieldsAdapter<>(WeekRoomNotify.class);

        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int roomId;
        @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int uid;
        @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int price;
        @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int playCount;
        @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int limitCount;

        public static WeekRoomNotify parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        public int getRoomId() {
            return roomId;
        }

        public int getUid() {
            return uid;
        }

        public int getPrice() {
            return price;
        }

        public int getPlayCount() {
            return playCount;
        }

        public int getLimitCount() {
            return limitCount;
        }
    }
}
