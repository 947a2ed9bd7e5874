package com.prinonix.lib.util;

import com.prinonix.lib.proto.gateway.RoomJoinRespExt;

import java.io.IOException;

import okio.ByteString;

/**
 * Decodes the ext bytes of a room-join reply.
 */
public final class ExtDecoder {
    private ExtDecoder() {
    }

    public static RoomJoinRespExt decode(ByteString ext) throws IOException {
        return RoomJoinRespExt.ADAPTER.decode(ext);
    }
}
