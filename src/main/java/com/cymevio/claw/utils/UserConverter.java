/*
 * Converts between the app's User model and the gateway Msg.User protobuf message in both
 * directions. fromProto copies each proto field onto a new User. toProto and toProtoBuilder fill a
 * builder the same way; the first returns the built message and the second returns the builder so
 * callers can change it further. Each method returns null for null input.
 */
package com.cymevio.claw.utils;

import com.cymevio.claw.models.user.User;
import com.cymevio.claw.proto.gateway.Msg;

public class UserConverter {

    public static User fromProto(Msg.User proto) {
        if (proto == null) {
            return null;
        }
        // Reads every field that toProto writes, so a round trip carries every field.
        User user = new User(proto.getUid(), proto.getNickname());
        user.gender = proto.getGender();
        user.authed = proto.getAuthed();
        user.portrait = proto.getPortrait();
        user.playingPortrait = proto.getPlayingPortrait();
        user.successPortrait = proto.getSuccessPortrait();
        user.failurePortrait = proto.getFailurePortrait();
        user.portraitStatus = proto.getPortraitStatus();
        user.level = proto.getLevel();
        user.verified = proto.getVerified();
        user.exp = proto.getExp();
        return user;
    }

    /**
     * String fields are set only when non-null because protobuf builders reject null strings, and
     * exp is cast to int before it is set.
     */
    public static Msg.User toProto(User model) {
        if (model == null) {
            return null;
        }

        Msg.User.Builder builder = Msg.User.newBuilder();
        builder.setUid(model.uid);

        if (model.nickname != null) {
            builder.setNickname(model.nickname);
        }

        builder.setGender(model.gender);
        builder.setAuthed(model.authed);
        builder.setLevel(model.level);
        builder.setVerified(model.verified);
        if (model.portrait != null) {
            builder.setPortrait(model.portrait);
        }
        if (model.playingPortrait != null) {
            builder.setPlayingPortrait(model.playingPortrait);
        }
        if (model.successPortrait != null) {
            builder.setSuccessPortrait(model.successPortrait);
        }
        if (model.failurePortrait != null) {
            builder.setFailurePortrait(model.failurePortrait);
        }
        builder.setPortraitStatus(model.portraitStatus);
        builder.setExp((int) model.exp);

        return builder.build();
    }

    /**
     * Uses the same field mapping as toProto, written out separately, so any change to one mapping
     * has to be repeated in the other.
     */
    public static Msg.User.Builder toProtoBuilder(User model) {
        if (model == null) {
            return null;
        }

        Msg.User.Builder builder = Msg.User.newBuilder();
        builder.setUid(model.uid);

        if (model.nickname != null) {
            builder.setNickname(model.nickname);
        }

        builder.setGender(model.gender);
        builder.setAuthed(model.authed);
        builder.setLevel(model.level);
        builder.setVerified(model.verified);
        if (model.portrait != null) {
            builder.setPortrait(model.portrait);
        }
        if (model.playingPortrait != null) {
            builder.setPlayingPortrait(model.playingPortrait);
        }
        if (model.successPortrait != null) {
            builder.setSuccessPortrait(model.successPortrait);
        }
        if (model.failurePortrait != null) {
            builder.setFailurePortrait(model.failurePortrait);
        }
        builder.setPortraitStatus(model.portraitStatus);
        builder.setExp((int) model.exp);

        return builder;
    }
}
