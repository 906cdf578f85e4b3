/*
 * Runnable form of the same call as the future listener: when run, it passes the stored promise to
 * the context's p method, so this step can be scheduled as a task.
 */
package io.netty.handler.codec.compression;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

class Bzip2EncoderClosure3 implements Runnable {
    public final ChannelHandlerContext ctx;
    public final ChannelPromise promise;

    public Bzip2EncoderClosure3(ChannelHandlerContext ctx, ChannelPromise promise) {
        this.ctx = ctx;
        this.promise = promise;
    }

    @Override
    public final void run() {
        this.ctx.p(this.promise);
    }
}
