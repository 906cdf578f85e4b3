package cn.belnolix.hublink.manager.util;

import android.content.Context;

import cn.belnolix.hublink.manager.HubLinkManager;
import cn.belnolix.hublink.manager.base.task.BaseTaskTag;
import cn.belnolix.hublink.manager.entity.DataSourceType;
import cn.belnolix.hublink.manager.impl.OnToBeSentDataListener;
import cn.belnolix.hublink.transport.net.TransportType;
import cn.belnolix.hublink.transport.net.socket.tcp.OpenSourceTCPServerHelper;
import cn.belnolix.hublink.transport.net.socket.udp.OpenSourceUDPHelper;
import cn.belnolix.hublink.transport.thread.CallbackTask;
import cn.belnolix.hublink.transport.thread.SendThread;
import cn.belnolix.hublink.transport.usb.FtdiTransport;

import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Connection settings of the hub link (data source, ports, timeout, retries) and the sending of
 * packets through the open transport, with resends until the hub answers.
 */
public class ConnectionListener {

    /**
     * Receives what the transport reports.
     */
    public interface EventListener {
    }

    /**
     * Owns the tasks that wait for an answer of the hub.
     */
    public interface TaskListener<T> {
    }

    public DataSourceType dataSourceType;
    public int udpPort;
    public int tcpPort;
    public long timeout;
    public int retryCount;
    public EventListener eventListener;
    public TaskListener<BaseTaskTag> taskListener;
    public OnToBeSentDataListener sentDataListener;
    public HubLinkManager hubLink;
    /**
     * The transport that writes to the hub; null while no connection is open.
     */
    public SendThread.WriteCallback transport;
    /**
     * Runs the sends of schedule; a stopped link shuts it down and sets it to null, and the next
     * schedule makes a new one.
     */
    public ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
    /**
     * Executor the host hands the link for work off the transport's threads; null when none was
     * given. A stopped link shuts it down and sets it to null.
     */
    public ExecutorService executorService;

    public ConnectionListener(DataSourceType dataSourceType) {
        this.dataSourceType = dataSourceType;
    }

    /**
     * The hubs' TCP connections when the data source is the network.
     */
    public OpenSourceTCPServerHelper tcpServer;

    /**
     * The UDP socket to the hubs when one is opened for the network data source; a stopped link
     * closes its channel and event loop and sets it to null.
     */
    public OpenSourceUDPHelper udpHelper;

    /**
     * Takes the transport of the data source (the FTDI serial port for SerialPort, a TCP server on
     * tcpPort for Net) and reports whether it is open to send through.
     */
    public final boolean start(Context context) {
        if (dataSourceType == DataSourceType.SerialPort && context != null) {
            FtdiTransport ftdi = new FtdiTransport(context, this);
            transport = ftdi;
            return ftdi.open;
        }
        if (dataSourceType == DataSourceType.Net) {
            if (tcpServer == null) {
                tcpServer = new OpenSourceTCPServerHelper(tcpPort);
                tcpServer.listener = this;
            }
            return tcpServer.start();
        }
        return transport != null;
    }

    /**
     * The transport is listening; packets follow as transfers.
     */
    public final void onConnected(TransportType type) {
    }

    /**
     * The transport failed as a whole (no device, no context, no port).
     */
    public final void onError(TransportType type, Exception e) {
        if (hubLink != null) {
            hubLink.onSendError(type, true, null, null, null, e, null);
        }
    }

    /**
     * A read or write of the transport finished; bytes read go to the hub link's parser.
     */
    public final void onTransferDone(TransportType type, boolean isWrite, Long requestId, Object sender, Object receiver,
                                     byte[] data) {
        if (!isWrite && hubLink != null) {
            hubLink.notifyByteArray(type, true, requestId, sender, receiver, null, data);
        }
    }

    public final void onTransferError(TransportType type, boolean isWrite, Long requestId, Object sender, Object receiver,
                                      Exception e, byte[] data) {
        if (hubLink != null) {
            hubLink.onSendError(type, false, requestId, sender, receiver, e, data);
        }
    }

    /**
     * Sends the data after delay. With needAck the send is repeated every timeout until the task
     * is cancelled, at most retryCount times, and then reported as timed out.
     */
    public final ScheduledFuture<?> schedule(boolean needAck, long delay, long timeout, int retryCount, long requestId,
                                             Object sender, Object receiver, byte[] data, BaseTaskTag task) {
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = new ScheduledThreadPoolExecutor(1);
        }
        CallbackTask<Object> callbackTask = new CallbackTask<>();
        callbackTask.request = task;
        callbackTask.data = data;
        callbackTask.tag = sender;
        callbackTask.extra = receiver;
        callbackTask.callback = this;
        callbackTask.requestId = requestId;
        callbackTask.maxAttempts = needAck ? retryCount : 1;
        if (needAck) {
            return scheduler.scheduleWithFixedDelay(callbackTask, delay, timeout, TimeUnit.MILLISECONDS);
        }
        return scheduler.schedule(callbackTask, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * One send of a scheduled packet; a failed write is reported to the hub link.
     */
    public final void retry(Long requestId, boolean success, Object sender, Object receiver, byte[] data, BaseTaskTag request) {
        if (tcpServer != null && data != null && receiver instanceof InetSocketAddress) {
            tcpServer.send(requestId, (InetSocketAddress) receiver, data);
            return;
        }
        SendThread.WriteCallback writer = this.transport;
        if (writer == null || data == null) {
            return;
        }
        if (!writer.writeData(requestId, data) && hubLink != null) {
            hubLink.onSendError(request != null ? request.transport : null, false, requestId, sender, receiver,
                    new Exception("Write failed"), data);
        }
    }
}
