/*
 * Protobuf pushes of the pinball room, each decoded from raw bytes by its parseFrom through its
 * Wire adapter. PinballStatus stands alone. PinballResult holds a repeated list of BallPosition.
 * BallPosition has no parseFrom and is decoded only as an element of that list, through the
 * adapter that the list field names.
 */
package com.cymevio.claw.proto.gateway;

import com.google.protobuf.InvalidProtocolBufferException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.ArrayList;
import java.util.List;

/**
 * Pushes of the pinball room: the round's state and, when the balls have fallen, its result.
 */
public class PinballClass extends Msg {

    /**
     * Package-private; only the nested message types are used.
     */
    PinballClass() {
    }

    public static final class PinballStatus extends Fields {
        public static final ProtoAdapter<PinballStatus> ADAPTER = new FieldsAdapter<>(PinballStatus.class);

        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        String gameId = "";
        @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int state;
        @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        String betTime = "";

        public static PinballStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        public String getGameId() {
            return gameId;
        }

        public int getState() {
            return state;
        }

        public String getBetTime() {
            return betTime;
        }
    }

    public static final class BallPosition extends Fields {
        /**
         * PinballResult's balls field names this adapter by the binary class name,
         * PinballClass$BallPosition#ADAPTER, so renaming the class or this field breaks that
         * lookup.
         */
        public static final ProtoAdapter<BallPosition> ADAPTER = new FieldsAdapter<>(BallPosition.class);

        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int x;
        @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int y;

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }

    public static final class PinballResult extends Fields {
        public static final ProtoAdapter<PinballResult> ADAPTER = new FieldsAdapter<>(PinballResult.class);

        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
        int betId;
        /**
         * Repeated field: each ball entry in the push becomes one BallPosition element of the
         * list.
         */
        @WireField(tag = 2, adapter = "com.cymevio.claw.proto.gateway.PinballClass$BallPosition#ADAPTER",
                label = WireField.Label.REPEATED)
        List<BallPosition> balls = new ArrayList<>();

        public static PinballResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(ADAPTER, data);
        }

        public int getBetId() {
            return betId;
        }

        /**
         * Returns the list itself, not a copy; it starts empty, so a result without balls gives an
         * empty list rather than null.
         */
        public List<BallPosition> getBallsList() {
            return balls;
        }
    }
}
