/*
 * Sends and receives UDP datagrams through Netty and reports each transfer to a
 * ConnectionListener. The constructor configures a Bootstrap on an NIO event loop with broadcast
 * enabled and installs CLientInitializer, which adds a MyClientHandler to each channel it sets up;
 * that handler copies every inbound datagram into a byte array and passes it to notifySuccess with
 * isSend false. sendPacket writes a datagram on the shared channel field and attaches a
 * MyChannelFutureListener, which reports the write through notifySuccess or notifyFailure with
 * isSend true. The constructor neither binds nor assigns channel, so channel must be set and
 * connected made true before sendPacket sends anything.
 */
package cn.belnolix.hublink.transport.net.socket.udp;

import cn.belnolix.hublink.utils.StringConcat;

import cn.belnolix.hublink.manager.util.ConnectionListener;
import cn.belnolix.hublink.transport.contract.TransportHelper;
import cn.belnolix.hublink.transport.net.TransportType;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.DefaultChannelPromise;
import io.netty.channel.ReflectiveChannelFactory;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.DatagramPacket;
import io.netty.channel.socket.nio.NioDatagramChannel;
import io.netty.util.CharsetUtil;
import io.netty.util.concurrent.DefaultPromise;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.security.InvalidParameterException;

/**
 * Holds the Netty setup and the listener, and each of the three nested types reaches them through
 * its helper back-reference.
 */
public class OpenSourceUDPHelper implements TransportHelper<TransportType> {

    /**
     * Configured once in the constructor; its options capture timeout as it was at that moment.
     */
    public final Bootstrap bootstrap;
    public final NioEventLoopGroup group;
    /**
     * Assigned outside the constructor; sendPacket writes through it and assumes it is non-null
     * whenever connected is true.
     */
    public Channel channel;

    public int port = -1;
    /**
     * Milliseconds; read only while the constructor sets CONNECT_TIMEOUT_MILLIS and SO_TIMEOUT, so
     * later assignments do not reach the bootstrap.
     */
    public int timeout = 2000;
    /**
     * Gate for sendPacket: while false, every send returns null without touching the channel.
     */
    public boolean connected = false;
    /**
     * When null, notifySuccess and notifyFailure do nothing, so transfers go unreported.
     */
    public ConnectionListener listener;

    /**
     * Builds and configures the bootstrap but opens no socket; binding and assigning channel
     * happen elsewhere.
     */
    public OpenSourceUDPHelper(int port) {
        if (port < 0 && port > 65535) {
            throw new InvalidParameterException(StringConcat.withNumber(port, "Param port:", " is invalid."));
        } else {
            this.port = port;
        }
        bootstrap = new Bootstrap();
        group = new NioEventLoopGroup();
        bootstrap.group(group);
        // NioDatagramChannel is the class CLientInitializer casts each new channel to, so the two
        // must change together.
        bootstrap.channelFactory(new ReflectiveChannelFactory(NioDatagramChannel.class));
        // Allows datagrams to be sent to broadcast addresses.
        bootstrap.option(ChannelOption.SO_BROADCAST, true);
        bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, timeout);
        bootstrap.option(ChannelOption.SO_TIMEOUT, timeout);
        // The back-reference lets the handlers created later for each channel reach this helper's
        // listener.
        CLientInitializer cLientInitializer = new CLientInitializer();
        cLientInitializer.helper = this;
        bootstrap.handler(cLientInitializer);
    }

    /**
     * Shared by inbound reads (isSend false, requestId null) and write completions (isSend true,
     * with the caller's requestId).
     */
    public final void notifySuccess(TransportType type, boolean isSend, Long requestId, Object address, Object targetAddress, byte[] data) {
        if (listener != null) {
            listener.onTransferDone(type, isSend, requestId, address, targetAddress, data);
        }
    }

    public final void notifyFailure(TransportType type, boolean isSend, Long requestId, Object address, Object targetAddress, Exception exception, byte[] data) {
        if (listener != null) {
            listener.onTransferError(type, isSend, requestId, address, targetAddress, exception, data);
        }
    }

    /**
     * Returns null when not connected, when the target or data is null, when data is empty, or
     * when the write throws; otherwise it returns the completed write future with the reporting
     * listener attached.
     */
    public final ChannelFuture sendPacket(long requestId, InetSocketAddress targetAddress, byte[] data) {
        if (!connected || targetAddress == null || data == null || data.length <= 0) {
            return null;
        }
        ChannelFuture future = null;
        try {
            // The clone keeps later changes to the caller's array out of the packet. sync blocks
            // until the write completes and rethrows the cause of a failed write, so a failed
            // write ends in the catch below and returns null instead of reaching notifyFailure.
            // The null sender leaves the source to the channel's bound address.
            future = channel.writeAndFlush(new DatagramPacket(Unpooled.wrappedBuffer(data.clone()), targetAddress, null)).sync();
            // The future is already complete here, so Netty notifies this listener as soon as it
            // is added.
            MyChannelFutureListener listener = new MyChannelFutureListener();
            listener.requestId = requestId;
            listener.address = targetAddress;
            // The listener reports the caller's original array, not the clone that was sent.
            listener.data = data;
            listener.helper = this;
            future = future.addListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return future;
    }

    /**
     * Last handler in each channel's pipeline; it turns inbound datagrams into byte arrays for the
     * helper's listener.
     */
    public static class MyClientHandler extends ChannelInboundHandlerAdapter {

        /**
         * Set by CLientInitializer; when null, packets are still read and released but nothing is
         * reported.
         */
        public OpenSourceUDPHelper helper;

        @Override
        public final void channelRead(ChannelHandlerContext channelHandlerContext, Object msg) {
            if (!(msg instanceof DatagramPacket)) {
                return;
            }
            DatagramPacket packet = (DatagramPacket) msg;
            // The sender is the remote peer and the recipient is the local address; below they are
            // passed as targetAddress and address.
            InetSocketAddress source = packet.sender();
            InetSocketAddress address = packet.recipient();
            ByteBuf content = packet.content();
            content.toString(CharsetUtil.UTF_8);
            // Copying the readable bytes lets the array outlive the buffer release in the finally
            // block.
            byte[] response = new byte[content.readableBytes()];
            content.readBytes(response);
            try {
                if (helper != null) {
                    //notify response
                    helper.notifySuccess(TransportType.UDP, false, null, address, source, response);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (helper != null) {
                    // Reached only when the listener's onTransferDone throws; this report carries
                    // null data.
                    helper.notifyFailure(TransportType.UDP, false, null, address, source, e, null);
                }
            } finally {
                // Releases the inbound buffer on every path once it has been copied, so content
                // must not be read after this point.
                packet.release();
            }
        }

        @Override
        public final void exceptionCaught(ChannelHandlerContext channelHandlerContext, Throwable throwable) {
            // The local address is reported as address and the remote as target, the same order
            // channelRead uses.
            SocketAddress targetAddress = channelHandlerContext.channel().remoteAddress();
            SocketAddress srcAddress = channelHandlerContext.channel().localAddress();
            if (helper != null) {
                helper.notifyFailure(TransportType.UDP, false, null, srcAddress, targetAddress, new Exception(throwable), null);
            }
            throwable.printStackTrace();
            // Passes the error on so that later pipeline stages still see it.
            channelHandlerContext.fireExceptionCaught(throwable);
        }
    }

    /**
     * Runs for each channel the bootstrap sets up and hands its helper to a fresh MyClientHandler.
     */
    public static class CLientInitializer extends ChannelInitializer<Channel> {

        /**
         * Assigned by the constructor right after creation, before the bootstrap can use the
         * initializer.
         */
        public OpenSourceUDPHelper helper;

        @Override
        public final void initChannel(Channel channel) {
            NioDatagramChannel nioDatagramChannel = (NioDatagramChannel) channel;
            if (nioDatagramChannel != null) {
                MyClientHandler myClientHandler = new MyClientHandler();
                myClientHandler.helper = helper;
                nioDatagramChannel.pipeline().addLast(new ChannelHandler[]{myClientHandler});
            }
        }
    }

    /**
     * Carries one send's context into the write completion so the report has the same requestId,
     * target and data.
     */
    public static class MyChannelFutureListener implements ChannelFutureListener {

        public Long requestId;
        public InetSocketAddress address;
        public byte[] data;
        public OpenSourceUDPHelper helper;

        @Override
        public final void operationComplete(ChannelFuture future) {
            ChannelFuture channelFuture = future;
            // Only DefaultChannelPromise futures are reported; any other future type produces no
            // callback.
            if (channelFuture instanceof DefaultChannelPromise) {
                // The channel's remote address becomes the address argument, and the packet's
                // target becomes targetAddress.
                SocketAddress socketAddress = ((DefaultChannelPromise) channelFuture).channel().remoteAddress();
                DefaultPromise defaultFuture = (DefaultPromise) channelFuture;
                boolean success = defaultFuture.isSuccess();
                Throwable throwable = defaultFuture.cause();
                if (helper != null) {
                    if (success) {
                        //write success.
                        helper.notifySuccess(TransportType.UDP, true, requestId, socketAddress, address, data);
                    } else {
                        // The cause is wrapped in a new Exception to fit the listener's signature.
                        helper.notifyFailure(TransportType.UDP, true, requestId, socketAddress, address, new Exception(throwable), data);
                    }
                }
                // Detaches itself so the promise holds no reference to this listener after
                // reporting.
                if (channelFuture != null) {
                    ((DefaultChannelPromise) channelFuture).removeListener(this);
                }
            }
        }
    }
}
