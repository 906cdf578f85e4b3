/*
 * Channel future listener that, once the future it is added to completes, calls the context's p
 * method with the stored promise; the future's own outcome is not inspected.
 */
package io.netty.handler.codec.compression;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

class Bzip2EncoderClosure2 implements ChannelFutureListener {
    public final ChannelHandlerContext ctx;
    public final ChannelPromise promise;

    public Bzip2EncoderClosure2(ChannelHandlerContext ctx, ChannelPromise promise) {
        this.ctx = ctx;
        this.promise = promise;
    }

    @Override
    public final void operationComplete(ChannelFuture future) {
        this.ctx.p(this.promise);
    }
}
