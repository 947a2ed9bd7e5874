/*
 * Gathers the socket protocol's shared constants and the registration of protobuf parsers and
 * serializers with SocketCenter. registerParsers binds incoming message names to parseFrom methods
 * and outgoing ones to toByteArray. The codecs depend on these names: GameSocketCodec looks up
 * Gateway.Game.Packet by name, and SocketManager.initSockets calls registerParsers before it
 * creates any socket. ForbiddenType lists the negative codes checked as bans, and encryptString
 * produces the string that LoginSocketCodec sends in the vk field.
 */
package com.cymevio.claw.socket;

import com.braberex.socket.AfdSocket;
import com.braberex.socket.core.SocketCenter;
import com.google.protobuf.MessageLite;
import com.quararen.util.AppContext;
import com.quararen.util.EncodeUtil;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.proto.gateway.PacketClass;
import com.cymevio.claw.proto.gateway.PinballClass;

import java.nio.charset.Charset;

/**
 * 协议容器
 */
public class ProtocolRegistry {

    ///-------------------------------------- 协议常量 ----------------------------------------------------------
    public static final int CODE_0 = 0;
    /**
     * Values repeat across the suffix groups; CODE_1, CODE_1_B, CODE_1_C, CODE_1_D and CODE_1_E
     * are all the int 1, so a comparison cannot tell which group a code belongs to.
     */
    public static final int CODE_1 = 1;
    public static final int CODE_1001 = 1001;

    public static final int CODE_1_B = 1;
    public static final int CODE_2_B = 2;
    public static final int CODE_140 = 140;
    public static final int CODE_141 = 141;

    public static final int CODE_1_C = 1;
    public static final int CODE_2_C = 2;

    public static final int CODE_1_D = 1;
    public static final int CODE_2_D = 2;
    public static final int CODE_3_D = 3;
    public static final int CODE_4_D = 4;

    public static final int CODE_1_E = 1;
    public static final int CODE_2_E = 2;

    /**
     * 服务器禁用状态码
     */
    public static enum ForbiddenType {

        /**
         * Each constant carries its own negative code, so isForbiddenCode matches exactly -1, -2,
         * -3 and -4.
         */
        FORBIDDEN(-1), FORBIDDEN_PERIOD(-2), FORBIDDEN_FOREVER(-3), FORBIDDEN_BY_POLICE(-4);

        private int code;

        ForbiddenType(int code) {
            this.code = code;
        }

        /**
         * This scans all the values in turn; 0 or any positive code returns false.
         */
        public static boolean isForbiddenCode(int code) {
            for (ForbiddenType type : ForbiddenType.values()) {
                if (type.code == code) {
                    return true;
                }
            }
            return false;
        }
    }

    ///--------------------------------------协议转换---------------------------------------------------------
    private ProtocolRegistry() {
    }

    /**
     * 注册消息的解析与序列化
     */
    public static void registerParsers() {

        //Gateway消息
        SocketCenter.registerParser("Gateway.Login.Resp", Msg.LoginResp::parseFrom);
        // Each incoming name is bound to its message class's parseFrom, and other code looks
        // parsers up by these names, as GameSocketCodec does for Gateway.Game.Packet, so renaming
        // one breaks that lookup.
        SocketCenter.registerParser("Gateway.Chat.Notify", Msg.ChatNotify::parseFrom);
        SocketCenter.registerParser("Gateway.RoomJoin.Resp", Msg.RoomJoinResp::parseFrom);
        SocketCenter.registerParser("Gateway.RoomData.Notify", Msg.RoomData::parseFrom);
        SocketCenter.registerParser("Gateway.ClawResult.Notify", Msg.ClawResult::parseFrom);
        SocketCenter.registerParser("Gateway.RoomUpdate.Notify", Msg.RoomUpdateNotify::parseFrom);
        SocketCenter.registerParser("Gateway.Global.Notify", Msg.GlobalNotify::parseFrom);
        SocketCenter.registerParser("Gateway.Grant.Notify", Msg.GrantNotify::parseFrom);
        SocketCenter.registerParser("Gateway.RoomJoin.Notify", Msg.RoomJoinNotify::parseFrom);
        SocketCenter.registerParser("Gateway.View.Change", Msg.ViewChange::parseFrom);
        SocketCenter.registerParser("Gateway.OpenBox.Notify", Msg.OpenBoxNotify::parseFrom);
        SocketCenter.registerParser("Gateway.OpenBox.Info", Msg.OpenBoxInfo::parseFrom);
        SocketCenter.registerParser("Push.RoomState.Notify", Msg.RoomStateNotify::parseFrom);
        SocketCenter.registerParser("Gateway.HideRoom.Join", Msg.HideRoomJoin::parseFrom);
        SocketCenter.registerParser("Gateway.HideRoom.Game", Msg.HideRoomGame::parseFrom);
        SocketCenter.registerParser("Gateway.HideRoom.Result", Msg.HideRoomResult::parseFrom);
        SocketCenter.registerParser("Gateway.HideRoom.Time", Msg.HideRoomTimeOut::parseFrom);
        SocketCenter.registerParser("Gateway.HideRoom.Start", Msg.HideRoomStart::parseFrom);
        SocketCenter.registerParser("Gateway.UserLevel.Change", Msg.LevelChange::parseFrom);

        SocketCenter.registerParser("Gateway.Weekend.WeekRoomNotify", Msg.WeekRoomNotify::parseFrom);//周末房间通知

        // Outgoing messages are registered by both name and class, and all of them serialize
        // through protobuf's toByteArray.
        SocketCenter.registerSerializer("Gateway.Login.Req", Msg.LoginReq.class, MessageLite::toByteArray);
        SocketCenter.registerSerializer("Gateway.RoomJoin.Req", Msg.RoomJoinReq.class, MessageLite::toByteArray);
        SocketCenter.registerSerializer("Gateway.RoomLeave.Up", Msg.RoomLeaveReq.class, MessageLite::toByteArray);
        SocketCenter.registerSerializer("Gateway.Chat.Up", Msg.ChatUp.class, MessageLite::toByteArray);
        SocketCenter.registerSerializer("Gateway.RoomJoin.Up", Msg.RoomJoinUp.class, MessageLite::toByteArray);
        SocketCenter.registerSerializer("Push.Room.Sub", Msg.PushRoomSub.class, MessageLite::toByteArray);

        //操作相关
        SocketCenter.registerParser("Gateway.Game.Packet", PacketClass.Packet::parseFrom);
        SocketCenter.registerParser("Gateway.Game.LoginResp", PacketClass.LoginResp::parseFrom);
        SocketCenter.registerParser("Gateway.Game.OpAckData", PacketClass.OpAckData::parseFrom);
        // Packet is the only class registered in both directions, since the operate socket sends
        // and receives the same envelope; inner payloads such as LoginResp are parsed from its
        // data.
        SocketCenter.registerSerializer("Gateway.Game.Packet", PacketClass.Packet.class, MessageLite::toByteArray);

        //弹珠相关
        SocketCenter.registerParser("Gateway.Pinball.Status", PinballClass.PinballStatus::parseFrom);
        // Pinball messages are registered only for parsing; no serializer is registered for them.
        SocketCenter.registerParser("Gateway.Pinball.Result", PinballClass.PinballResult::parseFrom);

    }

    /**
     * 加密字符串
     */
    public static String encryptString(String data) {
        // The text is converted to UTF-8 bytes before AfdSocket.c, and EncodeUtil.encode turns the
        // returned bytes back into a string.
        byte[] dataByte = data.getBytes(Charset.forName("utf-8"));
        //加密后的字节数组
        byte[] encodDataByte = AfdSocket.c(AppContext.get(), dataByte);
        return EncodeUtil.encode(encodDataByte);
    }
}
