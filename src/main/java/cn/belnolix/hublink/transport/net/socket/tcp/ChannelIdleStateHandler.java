/*
 * Closes a TCP channel once it has had no reads and no writes for the configured time. On each
 * such event it also prunes the shared ChannelMap of entries whose channel is null or no longer
 * active. The pruning covers the whole map, not just the idle channel's entry. The idle channel is
 * closed only after the sweep, so its own entry stays mapped until a later idle event finds it
 * inactive, and send() rejects it meanwhile through its isActive check.
 */
package cn.belnolix.hublink.transport.net.socket.tcp;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class ChannelIdleStateHandler extends IdleStateHandler {
    @Override
    public final void channelIdle(ChannelHandlerContext channelHandlerContext, IdleStateEvent idleStateEvent) {
        if (channelHandlerContext == null) {
            return;
        }
        if (channelHandlerContext.channel() == null) {
            return;
        }
        // Drop every mapped channel that is gone or inactive, then close the idle one.
        ConcurrentHashMap<String, Channel> concurrentHashMap = ChannelMap.getInstance().channels;
        for (String next : concurrentHashMap.keySet()) {
            if (next == null) {
                next = null;
            } else {
                Channel channel = concurrentHashMap.get(next);
                if (channel != null) {
                    if (channel.isActive()) {
                        continue;
                    }
                }
            }
            concurrentHashMap.remove(next);
        }
        channelHandlerContext.channel().close();
    }

    /**
     * Reader and writer idle times of zero switch those timers off, so only the all-idle timer (no
     * read and no write for idleTime) can reach channelIdle.
     */
    public ChannelIdleStateHandler(long idleTime, TimeUnit timeUnit) {
        super(0L, 0L, idleTime, timeUnit);
    }
}
