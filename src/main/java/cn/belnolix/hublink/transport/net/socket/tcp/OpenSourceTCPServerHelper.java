/*
 * Runs a Netty TCP server on one port and reports connection and transfer events to a
 * ConnectionListener. The constructor only configures boss and worker NIO groups and allocators.
 * start() installs a shared per-connection initializer and binds synchronously; after that, every
 * accepted channel gets an idle-close handler followed by MyHandler. MyHandler records each
 * reading channel in ChannelMap and passes the received bytes to notifySuccess with outgoing
 * false. send() looks up a channel in that map, writes a copy of the bytes and attaches
 * MyChannelFutureListener, which reports the write outcome with outgoing true. When the server
 * channel closes, both event loop groups are shut down.
 */
package cn.belnolix.hublink.transport.net.socket.tcp;

import cn.belnolix.hublink.manager.util.ConnectionListener;
import cn.belnolix.hublink.transport.contract.TransportHelper;
import cn.belnolix.hublink.transport.net.TransportType;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.PooledByteBufAllocator;
import io.netty.buffer.Unpooled;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.channel.AdaptiveRecvByteBufAllocator;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.DefaultChannelPromise;
import io.netty.channel.ReflectiveChannelFactory;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.util.concurrent.AbstractEventExecutorGroup;
import io.netty.util.concurrent.DefaultPromise;
import io.netty.util.concurrent.Future;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.concurrent.TimeUnit;

public class OpenSourceTCPServerHelper implements TransportHelper<TransportType> {
    /**
     * Holds the result of the synchronous bind in start(); the close future of its channel
     * triggers shutdownListener.
     */
    public ChannelFuture serverFuture;
    public final NioEventLoopGroup bossGroup;
    public final ServerBootstrap bootstrap;
    /**
     * Serves as CONNECT_TIMEOUT_MILLIS (2000 ms) in the constructor and, in start(), as the idle
     * limit in seconds, so by default a child channel is closed after 2000 seconds without reads
     * or writes.
     */
    public int connectTimeout = 2000;
    public ConnectionListener listener;
    public final int port;
    /**
     * Set only after a successful bind; start() and send() both check it, and nothing shown resets
     * it to false.
     */
    public boolean started = false;
    public final NioEventLoopGroup workerGroup;
    /**
     * Registered on the server channel's close future, so the boss and worker groups shut down
     * only once the listening socket has closed.
     */
    public final ChannelFutureListener shutdownListener = new ChannelFutureListener() {
        @Override
        public final void operationComplete(ChannelFuture channelFuture) {
            OpenSourceTCPServerHelper openSourceTCPServerHelper = OpenSourceTCPServerHelper.this;
            AbstractEventExecutorGroup bossGroup = openSourceTCPServerHelper.bossGroup;
            if (bossGroup != null) {
                bossGroup.shutdownGracefully();
            }
            AbstractEventExecutorGroup workerGroup = openSourceTCPServerHelper.workerGroup;
            if (workerGroup != null) {
                workerGroup.shutdownGracefully();
            }
        }
    };

    /**
     * Carries the request id, target address and original bytes of one send() call, so the write
     * result can be reported together with them; each write gets its own instance.
     */
    public static class MyChannelFutureListener implements ChannelFutureListener {
        public byte[] data;
        public OpenSourceTCPServerHelper helper;
        public Long requestId;
        public InetSocketAddress remoteAddress;

        @Override
        public final void operationComplete(ChannelFuture channelFuture) {
            SocketAddress socketAddress;
            boolean success;
            // Only DefaultChannelPromise futures are handled; for any other future type nothing is
            // reported and the listener stays attached.
            boolean isChannelPromise = channelFuture instanceof DefaultChannelPromise;
            if (isChannelPromise) {
                // The channel's remote address is reported as the source, and the address that was
                // passed to send() is reported as the target.
                socketAddress = ((DefaultChannelPromise) channelFuture).channel().remoteAddress();
                DefaultPromise defaultPromise = (DefaultPromise) channelFuture;
                success = defaultPromise.isSuccess();
                Throwable cause = defaultPromise.cause();
                OpenSourceTCPServerHelper openSourceTCPServerHelper = this.helper;
                if (openSourceTCPServerHelper != null) {
                    if (success) {
                        openSourceTCPServerHelper.notifySuccess(TransportType.TCP, true, this.requestId, socketAddress, this.remoteAddress, this.data);
                    } else {
                        // The failure cause is wrapped in a new Exception because the listener
                        // interface takes an Exception, not a Throwable.
                        openSourceTCPServerHelper.notifyError(TransportType.TCP, true, this.requestId, socketAddress, this.remoteAddress, new Exception(cause), this.data);
                    }
                }
                if (channelFuture != null) {
                    ((DefaultChannelPromise) channelFuture).removeListener(this);
                }
            }
        }
    }

    /**
     * A single instance is shared by all accepted connections through childHandler. Its channel,
     * idleHandler and handler fields therefore end up holding those of the most recently
     * initialised connection, while each connection still gets its own handler objects.
     */
    public static class MyChannelInitializer extends ChannelInitializer {
        public SocketChannel channel;
        public OpenSourceTCPServerHelper helper;
        public ChannelIdleStateHandler idleHandler;
        public int idleSeconds;
        public MyHandler handler;

        @Override
        public final void initChannel(Channel channel) {
            SocketChannel socketChannel = (SocketChannel) channel;
            if (socketChannel != null) {
                this.channel = socketChannel;
                ChannelIdleStateHandler idleHandler = new ChannelIdleStateHandler((long) this.idleSeconds, TimeUnit.SECONDS);
                this.idleHandler = idleHandler;
                MyHandler myHandler = new MyHandler();
                this.handler = myHandler;
                myHandler.helper = this.helper;
                // The idle handler must come before MyHandler, because MyHandler does not pass
                // reads on; placed after it, the idle timer would never see incoming data and
                // would close busy channels.
                socketChannel.pipeline().addLast(idleHandler);
                socketChannel.pipeline().addLast(myHandler);
            }
        }
    }

    /**
     * Acts as the last inbound handler: each ByteBuf is consumed and released here and is not
     * passed further down the pipeline.
     */
    public static class MyHandler extends ChannelInboundHandlerAdapter {
        public OpenSourceTCPServerHelper helper;

        @Override
        public final void channelRead(ChannelHandlerContext channelHandlerContext, Object msg) {
            SocketAddress socketAddress = channelHandlerContext.channel().localAddress();
            SocketAddress socketAddress2 = channelHandlerContext.channel().remoteAddress();
            // Messages that are not ByteBuf, or channels without inet addresses, are ignored by
            // this handler.
            if (msg instanceof ByteBuf && socketAddress instanceof InetSocketAddress && socketAddress2 instanceof InetSocketAddress) {
                InetSocketAddress inetSocketAddress = (InetSocketAddress) socketAddress2;
                InetSocketAddress inetSocketAddress2 = (InetSocketAddress) socketAddress;
                // Remember the channel under the peer's host so send() can reach it.
                ChannelMap instance = ChannelMap.getInstance();
                // The key is the host string of inetSocketAddress2, which is the channel's local
                // address. The put runs on every read, so the channel that read most recently
                // replaces any earlier channel under the same key.
                instance.channels.put(inetSocketAddress2.getAddress().getHostAddress(), channelHandlerContext.channel());
                ByteBuf byteBuf = (ByteBuf) msg;
                // The bytes are copied out before the listener call, so the buffer can be released
                // in finally whatever the listener does.
                byte[] data = new byte[byteBuf.readableBytes()];
                byteBuf.readBytes(data);
                try {
                    OpenSourceTCPServerHelper openSourceTCPServerHelper = this.helper;
                    if (openSourceTCPServerHelper != null) {
                        // A received message is reported as a completed transfer with outgoing
                        // false and no request id, using the local address as source and the
                        // remote address as target.
                        openSourceTCPServerHelper.notifySuccess(TransportType.TCP, false, null, inetSocketAddress2, inetSocketAddress, data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    OpenSourceTCPServerHelper openSourceTCPServerHelper = this.helper;
                    if (openSourceTCPServerHelper != null) {
                        // An exception thrown by the listener is reported back as a transfer error
                        // with no data attached.
                        openSourceTCPServerHelper.notifyError(TransportType.TCP, false, null, inetSocketAddress2, inetSocketAddress, e, (byte[]) null);
                    }
                } finally {
                    byteBuf.release();
                }
            }
        }

        @Override
        public final void channelReadComplete(ChannelHandlerContext channelHandlerContext) {
            if (channelHandlerContext != null) {
                channelHandlerContext.flush();
            }
            // The flush sends any writes queued during this read batch, and the event then
            // continues down the pipeline.
            channelHandlerContext.fireChannelReadComplete();
        }

        @Override
        public final void exceptionCaught(ChannelHandlerContext channelHandlerContext, Throwable cause) {
            SocketAddress socketAddress = channelHandlerContext.channel().remoteAddress();
            SocketAddress socketAddress2 = channelHandlerContext.channel().localAddress();
            OpenSourceTCPServerHelper openSourceTCPServerHelper = this.helper;
            if (openSourceTCPServerHelper != null) {
                // The error is reported with local as source and remote as target, as in
                // channelRead, and is then passed down the pipeline; the channel is not closed
                // here.
                openSourceTCPServerHelper.notifyError(TransportType.TCP, false, null, socketAddress2, socketAddress, new Exception(cause), (byte[]) null);
            }
            cause.printStackTrace();
            channelHandlerContext.fireExceptionCaught(cause);
        }
    }

    
    /**
     * Binds only once: a call after a successful start returns true without binding again. A
     * failed bind leaves started false so start() can be tried again, and the failure goes to
     * onError instead of being thrown. bind(...).sync() blocks the caller until the port is bound
     * or the bind fails.
     */
    public final boolean start() {
        boolean result;
        if (!this.started && this.bootstrap != null) {
            try {
                MyChannelInitializer myChannelInitializer = new MyChannelInitializer();
                // Reads connectTimeout at call time, so with the default of 2000 each connection's
                // idle limit is 2000 seconds.
                myChannelInitializer.idleSeconds = this.connectTimeout;
                myChannelInitializer.helper = this;
                ServerBootstrap serverBootstrap = this.bootstrap;
                serverBootstrap.childHandler(myChannelInitializer);
                (this.serverFuture = serverBootstrap.bind(this.port).sync()).channel().closeFuture().addListener(this.shutdownListener);
                this.started = true;
                TransportType transportType = TransportType.TCP;
                ConnectionListener connectionListener = this.listener;
                if (connectionListener != null) {
                    // onConnected is called only after started has been set, so a listener that
                    // calls send() from here gets past the started check.
                    connectionListener.onConnected(transportType);
                }
            } catch (Exception e) {
                e.printStackTrace();
                TransportType transportType = TransportType.TCP;
                ConnectionListener connectionListener = this.listener;
                if (connectionListener != null) {
                    connectionListener.onError(transportType, e);
                }
            }
            if (this.started) {
                result = true;
            } else {
                result = false;
            }
            return result;
        }
        // The constructor always sets the final bootstrap field, so this path is reached only when
        // started is already true.
        if (this.started) {
            return true;
        }
        return false;
    }

    /**
     * Only configures the server; nothing is bound until start(). The server channel gets a
     * backlog of 1024 and the pooled allocator, and accepted channels get the pooled allocator and
     * an adaptive receive buffer size.
     */
    public OpenSourceTCPServerHelper(int port) {
        this.port = port;
        this.bossGroup = new NioEventLoopGroup();
        this.workerGroup = new NioEventLoopGroup();
        ServerBootstrap serverBootstrap = new ServerBootstrap();
        this.bootstrap = serverBootstrap;
        serverBootstrap.group(this.bossGroup, this.workerGroup);
        this.bootstrap.channelFactory(new ReflectiveChannelFactory(NioServerSocketChannel.class));
        // connectTimeout is read here once, so changing the field later affects only the idle time
        // used by start(), not this option.
        this.bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, this.connectTimeout);
        this.bootstrap.option(ChannelOption.SO_BACKLOG, 1024);
        PooledByteBufAllocator pooledByteBufAllocator = PooledByteBufAllocator.DEFAULT;
        this.bootstrap.option(ChannelOption.ALLOCATOR, pooledByteBufAllocator);
        this.bootstrap.childOption(ChannelOption.ALLOCATOR, pooledByteBufAllocator);
        this.bootstrap.childOption(ChannelOption.RCVBUF_ALLOCATOR, new AdaptiveRecvByteBufAllocator());
    }

    
    /**
     * Forwards to onTransferError with the exception.
     */
    public final void notifyError(TransportType transportType, boolean outgoing, Long requestId, Object source, Object target, Exception exception, byte[] data) {
        // With no listener set, errors are dropped without any output.
        ConnectionListener connectionListener = this.listener;
        if (connectionListener != null) {
            connectionListener.onTransferError(transportType, outgoing, requestId, source, target, exception, data);
        }
    }

    
    /**
     * Forwards to onTransferDone; inbound messages also come through here with the direction flag false.
     */
    public final void notifySuccess(TransportType transportType, boolean outgoing, Long requestId, Object source, Object target, byte[] data) {
        ConnectionListener connectionListener = this.listener;
        if (connectionListener != null) {
            connectionListener.onTransferDone(transportType, outgoing, requestId, source, target, data);
        }
    }

     
     
    /**
     * Returns null when the server is not started, the address or data is null, the data is empty,
     * no open, active and writable channel is mapped for the address's host, or an exception
     * occurs before writeAndFlush. Otherwise it returns the write future, whose outcome later
     * reaches notifySuccess or notifyError through MyChannelFutureListener.
     */
    public final  ChannelFuture send(long requestId, InetSocketAddress inetSocketAddress, byte[] data) {
        boolean ready;
        UnpooledByteBufAllocator unpooledByteBufAllocator;
        ByteBuf byteBuf;
        ChannelFuture channelFuture = null;
        if (!this.started || inetSocketAddress == null || data == null) {
            ready = false;
        } else {
            ready = true;
        }
        if (!ready || data.length <= 0) {
            return null;
        }
        try {
            ChannelMap instance = ChannelMap.getInstance();
        
            // The lookup uses only the target's host string, so the port in inetSocketAddress
            // plays no part in choosing the channel.
            Channel channel   = (Channel) instance.channels.get(inetSocketAddress.getAddress().getHostAddress());
            // A channel whose outbound buffer is past its writability limit is refused here rather
            // than given more queued data.
            if (channel == null || !channel.isOpen() || !channel.isActive() || !channel.isWritable()) {
                return null;
            }
            unpooledByteBufAllocator = UnpooledByteBufAllocator.DEFAULT;
            if (data.length == 0) {
                byteBuf = Unpooled.EMPTY_BUFFER;
            } else {
                // Because of the clone, later changes to the caller's array do not alter the bytes
                // being written, while the listener still reports the caller's own array.
                byteBuf = Unpooled.wrappedBuffer((byte[]) data.clone());
            }
            
            channelFuture = channel.writeAndFlush(byteBuf);
            MyChannelFutureListener myChannelFutureListener = new MyChannelFutureListener();
            myChannelFutureListener.requestId = Long.valueOf(requestId);
            myChannelFutureListener.remoteAddress = inetSocketAddress;
            myChannelFutureListener.data = data;
            myChannelFutureListener.helper = this;
            channelFuture.addListener(myChannelFutureListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelFuture;
    }
}
