/*
 * Defines the claw-control message Op and the two enums it carries. FieldsAdapter reads and writes
 * Op's fields by their @WireField tags: action is tag 1 and direction is tag 2, and each enum goes
 * on the wire as its number. A sender fills one with
 * newBuilder().setAction(..).setDirection(..).build(), and a receiver gets one from parseFrom.
 */
package com.cymevio.claw.proto.gateway;

import com.google.protobuf.InvalidProtocolBufferException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;

/**
 * The claw operation carried by a 4001 Packet of the operate socket.
 */
public class GameClass extends Msg {

    /**
     * The constructor is package-private, so outside the package GameClass serves only as a
     * namespace for its nested types.
     */
    GameClass() {
    }

    /**
     * PRESS starts a move, RELEASE ends it, CLICK is a single action (catch, over).
     */
    public enum ActionType implements WireEnum {
        PRESS(1), RELEASE(2), CLICK(3);

        /**
         * The runtime enum adapter writes a constant as getValue and reads a number back through
         * fromValue. fromValue must keep that name and its int parameter.
         */
        public static final ProtoAdapter<ActionType> ADAPTER = ProtoAdapter.newEnumAdapter(ActionType.class);

        private final int value;

        ActionType(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Searches the constants in order and returns null for any other number. The enum adapter
         * then fails the decode, which parse reports as InvalidProtocolBufferException.
         */
        public static ActionType fromValue(int value) {
            for (ActionType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * The moves are numbered one above the HTTP rocker's direction (0 to 3); CATCH drops the claw,
     * OVER ends the game.
     */
    public enum DirectionType implements WireEnum {
        UP(1), DOWN(2), LEFT(3), RIGHT(4), CATCH(5), OVER(6);

        public static final ProtoAdapter<DirectionType> ADAPTER = ProtoAdapter.newEnumAdapter(DirectionType.class);

        private final int value;

        DirectionType(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Returns the same number as getValue, under the name that protobuf-generated enums use.
         */
        public int getNumber() {
            return value;
        }

        /**
         * Numbers outside 1 to 6, such as 0 or 7, give null.
         */
        public static DirectionType fromValue(int value) {
            for (DirectionType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    public static final class Op extends Fields {
        public static final ProtoAdapter<Op> ADAPTER = new FieldsAdapter<>(Op.class);

        /**
         * An Op left without an action or direction does not write that tag, because FieldsAdapter
         * skips nulls. Decoding such bytes leaves the field null.
         */
        @WireField(tag = 1, adapter = "com.cymevio.claw.proto.gateway.GameClass$ActionType#ADAPTER")
        ActionType action;
        @WireField(tag = 2, adapter = "com.cymevio.claw.proto.gateway.GameClass$DirectionType#ADAPTER")
        DirectionType direction;

        public static Op parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            // Copies the protobuf ByteString into a byte array for the Wire adapter. Malformed
            // input comes back as InvalidProtocolBufferException.
            return parse(ADAPTER, data.toByteArray());
        }

        public ActionType getAction() {
            return action;
        }

        public DirectionType getDirection() {
            return direction;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Every setter changes this single Op, and build returns that same instance. Calling a
             * setter after build therefore alters the built message, so use one Builder per
             * message.
             */
            private final Op message = new Op();

            public Builder setAction(ActionType action) {
                message.action = action;
                return this;
            }

            public Builder setDirection(DirectionType direction) {
                message.direction = direction;
                return this;
            }

            public Op build() {
                return message;
            }
        }
    }
}
