/*
 * Holds the process-wide map from a host address string to a Netty channel. The inbound handler
 * fills the map on reads, send() reads it and the idle handler prunes it.
 */
package cn.belnolix.hublink.transport.net.socket.tcp;

import io.netty.channel.Channel;

import java.util.concurrent.ConcurrentHashMap;

public class ChannelMap {
    public final ConcurrentHashMap<String, Channel> channels = new ConcurrentHashMap();
    public static ChannelMap instance;

    public static ChannelMap getInstance() {
        if (instance == null) {
            synchronized (ChannelMap.class) {
                if (instance == null) {
                    instance = new ChannelMap();
                }
            }
        }
        return instance;
    }
}
