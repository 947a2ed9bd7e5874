/*
 * Creates and fronts the app's two socket clients, kept under the keys DANMU and OPERATE in a
 * static map. initSockets registers the protocol parsers and initialises SocketCenter. It then
 * builds the danmu client over the gateway addresses, using LoginSocketCodec in big-endian order,
 * and the operate client over the getGoIots addresses, using GameSocketCodec in little-endian
 * order. Both clients report connects and disconnects as analytics events; only the danmu client
 * forwards result codes, posting each one to EventBusTop as a ValueWrapper. The static helpers do
 * nothing, or return false or NetQuality.High, for a key that has no registered client.
 */
package com.cymevio.claw.socket;

import android.app.Application;

import com.braberex.socket.core.SocketCenter;
import com.braberex.socket.core.SocketClient;
import com.braberex.socket.core.SocketListener;
import com.braberex.socket.core.SocketOptions;
import com.braberex.socket.core.NetQuality;
import com.braberex.socket.core.SocketSettings;
import com.braberex.socket.model.SocketHost;
import com.quararen.util.AppContext;
import com.quararen.util.ChannelUtil;
import com.quararen.util.DeviceUtil;
import com.cymevio.base.util.JsonUtil;
import com.quararen.util.Logger;
import com.quararen.util.NetworkUtil;
import com.quararen.util.config.SdkConfig;
import com.cymevio.base.event.EventBusTop;
import com.gallania.base.mta.event.EventLinkSocketConnect;
import com.gallania.base.mta.event.EventLinkSocketDisconnect;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.data.ValueWrapper;

import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocketManager {
    //-------------------------------------scoket来源 begin----------------------------------------
    public static final String DANMU_KEY = "DANMU";
    public static final String OPERATE_KEY = "OPERATE";
    //-------------------------------------scoket来源 end----------------------------------------

    private static Map<String, SocketClient> sockets = new HashMap<>();

    /**
     * 方法描述：注册m socket连接到管理器
     */
    public static void registerSocket(String key, SocketClient client) {
        // Registering a second client under the same key replaces the earlier one in the HashMap.
        sockets.put(key, client);
    }

    /**
     * 方法描述：获取对应key的socket
     *
     * @return 返回类型：SocketClient
     */
    public static SocketClient getSocket(String key) {
        return sockets.get(key);
    }
    /**
     * 初始化Socket集合
     */
    public static void initSockets(Application context) {
        // Parsers are registered first, so the codecs created below can find message names such as
        // Gateway.Game.Packet.
        ProtocolRegistry.registerParsers();
        SocketCenter.getInstance().init(context);
        SocketCenter.setDebug(SdkConfig.debug);
        SocketCenter.register(context);
        String deviceId = DeviceUtil.getDeviceId(context);
        String channel = ChannelUtil.getChannel();
        /**
         * ---------------------------------- 弹幕里的socket ---------------------------------------
         */
        List<SocketHost> gateways = AppConfigManager.getInstance().getGoGateways();
        // Big-endian here matches the byte order LoginSocketCodec uses for its frames.
        SocketClient manager = SocketCenter.getInstance().create(new SocketOptions()
                .name(DANMU_KEY)
                .byteOrder(ByteOrder.BIG_ENDIAN)
                .addresses(gateways)
                .codec(new LoginSocketCodec(deviceId, channel))
                );

        // The map stores whatever setListener returns, so that return value is kept rather than
        // the client created above.
        manager = manager.setListener(new SocketListener() {
            @Override
            public void onConnected(SocketClient manager) {
                new EventLinkSocketConnect().setUid(UserSession.getUid())
                        .setHost(manager.getAddress().toString())
                        .setNetType(NetworkUtil.getNetType(AppContext.get()))
                        .sendEvent();
            }

            @Override
            public void onResult(SocketClient manager, int responseCode) {
                // Each result code reaches EventBusTop subscribers as a ValueWrapper; the operate
                // listener below posts nothing.
                EventBusTop.getDefault().post(new ValueWrapper(responseCode));
            }

            @Override
            public void onDisconnected(SocketClient manager, int responseCode, String responseMsg) {
                // The reason string is built from the callback arguments, for example err:5  msg:
                // followed by the message text, and sent alongside uid, host, whether the network
                // is available, and the network type.
                new EventLinkSocketDisconnect().setUid(UserSession.getUid())
                        .setHost(manager.getAddress().toString())
                        .setNetEnable(NetworkUtil.isAvailable(AppContext.get()))
                        .setNetType(NetworkUtil.getNetType(AppContext.get()))
                        .setReson("err:" + responseCode + "  msg:" + responseMsg)
                        .sendEvent();
            }
        });
        registerSocket(DANMU_KEY, manager);
        /**
         * ---------------------------------- 操作的socket ---------------------------------------
         */
        List iots = AppConfigManager.getInstance().getGoIots();
        Logger.print("SocketHelper.OPERATE:" + JsonUtil.toJson(iots));
        // Little-endian here matches the length prefix that GameSocketCodec reads and writes.
        SocketClient operateManager = SocketCenter.getInstance().create(new SocketOptions().name(OPERATE_KEY)
                .byteOrder(ByteOrder.LITTLE_ENDIAN)
                .addresses(iots).codec(new GameSocketCodec(deviceId, channel))
        );
        operateManager = operateManager.setListener(new SocketListener() {
            @Override
            public void onConnected(SocketClient manager) {
                new EventLinkSocketConnect().setUid(UserSession.getUid())
                        .setHost(manager.getAddress().toString())
                        .setNetType(NetworkUtil.getNetType(AppContext.get()))
                        .sendEvent();
            }

            // Result codes from the operate socket are dropped here.
            @Override
            public void onResult(SocketClient manager, int responseCode) {

            }

            @Override
            public void onDisconnected(SocketClient manager, int responseCode, String responseMsg) {
                new EventLinkSocketDisconnect().setUid(UserSession.getUid())
                        .setHost(manager.getAddress().toString())
                        .setNetEnable(NetworkUtil.isAvailable(AppContext.get()))
                        .setNetType(NetworkUtil.getNetType(AppContext.get()))
                        .setReson("err:" + responseCode + "  msg:" + responseMsg)
                        .sendEvent();
            }
        });
        registerSocket(OPERATE_KEY, operateManager);
    }

    /**
     * This returns false when no operate client is registered, as well as when it is not
     * connected.
     */
    public static boolean isOperateConnected() {
        SocketClient socketClient = getSocket(SocketManager.OPERATE_KEY);
        return socketClient != null ? socketClient.isConnected() : false;
    }

    /**
     * The send helpers return false without sending when their client is not registered; otherwise
     * they return the client's own send result.
     */
    public static boolean sendDanmu(com.google.protobuf.MessageLite message) {
        SocketClient socketClient = getSocket(SocketManager.DANMU_KEY);
        return socketClient != null ? socketClient.send(message) : false;
    }

    public static boolean sendOperate(com.google.protobuf.MessageLite message) {
        SocketClient socketClient = getSocket(SocketManager.OPERATE_KEY);
        return socketClient != null ? socketClient.send(message) : false;
    }

    /**
     * Before an operate client is registered, a mode change is ignored without any error.
     */
    public static void setOperateMode(int mode) {
        SocketClient socketClient = getSocket(SocketManager.OPERATE_KEY);
        if (socketClient != null) {
            socketClient.setMode(mode);
        }
    }

    /**
     * 方法描述：获取对应key的socket优先级，没有该socket时返回{@link NetQuality#High}
     */
    public static NetQuality getSocketPriority(String socketKey) {
        SocketClient socketClient = getSocket(socketKey);
        return socketClient != null ? socketClient.getPriority() : NetQuality.High;
    }

    /**
     * 应用socket本地连接设置
     */
    public static void applyConfig(String socketKey, SocketSettings socketConfig, boolean reconnect) {
        // The reconnect flag goes straight to applySettings; an unknown key changes nothing.
        SocketClient socketClient = getSocket(socketKey);
        if (socketClient != null) {
            socketClient.applySettings(socketConfig, reconnect);
        }
    }
}
