/*
 * Connects a hub transport and a packet parser to a set of HubListener listeners. Bytes that
 * arrive through notifyByteArray go to the PacketParser when the read succeeded, and parsed
 * results come back through onResult. Ack results are matched to pending tasks through
 * handleAckResult and postAccessResult, and every other result is dispatched by type in
 * dispatchResult. When callOnMainThread is set, each notification is posted to mainHandler under a
 * message code (0 finished, 1 error, 2 data received, 3 data sent, 4 result, 5 access result);
 * otherwise it is delivered on the calling thread. Subclasses supply connection state, task lookup
 * by sequence and the actual sending.
 */
package cn.belnolix.hublink.manager.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.belnolix.hublink.manager.task.AckTaskTag;
import cn.belnolix.hublink.manager.base.task.BaseTaskTag;
import cn.belnolix.hublink.manager.entity.AccessType;
import cn.belnolix.hublink.manager.impl.HubListener;
import cn.belnolix.hublink.protocol.PacketParser;
import cn.belnolix.hublink.protocol.antset.AntSetPacketBuilder;
import cn.belnolix.hublink.protocol.bleset.BleSetSender;
import cn.belnolix.hublink.protocol.bleset.Hub;
import cn.belnolix.hublink.protocol.bleset.HubCache;
import cn.belnolix.hublink.protocol.callback.DataCallback;
import cn.belnolix.hublink.protocol.callback.Listener;
import cn.belnolix.hublink.protocol.callback.ResultCallback;
import cn.belnolix.hublink.protocol.common.HubLinkHolder;
import cn.belnolix.hublink.protocol.common.ProtocolCodec;
import cn.belnolix.hublink.protocol.packet.AbstractPacket902;
import cn.belnolix.hublink.protocol.result.AckResult902;
import cn.belnolix.hublink.protocol.result.AntSetOverResult902;
import cn.belnolix.hublink.protocol.result.AntSetResult902;
import cn.belnolix.hublink.protocol.result.BikeResult902;
import cn.belnolix.hublink.protocol.result.BleBroadcastResult902;
import cn.belnolix.hublink.protocol.result.BleConnectedResult902;
import cn.belnolix.hublink.protocol.result.BleDataResult902;
import cn.belnolix.hublink.protocol.result.BleSetResultResult902;
import cn.belnolix.hublink.protocol.result.CadenceResult902;
import cn.belnolix.hublink.protocol.result.FecResult902;
import cn.belnolix.hublink.protocol.result.HeartBeatResult902;
import cn.belnolix.hublink.protocol.result.HeartRateResult902;
import cn.belnolix.hublink.protocol.result.HubWorkReportResult902;
import cn.belnolix.hublink.protocol.result.Result902;
import cn.belnolix.hublink.protocol.result.SkipResult902;
import cn.belnolix.hublink.protocol.result.SpeedResult902;
import cn.belnolix.hublink.protocol.result.ThirdAntResult902;
import cn.belnolix.hublink.protocol.result.WifiScanResult902;
import cn.belnolix.hublink.protocol.result.WifiSetResult902;
import cn.belnolix.hublink.protocol.result.WifiSetResultResult902;
import cn.belnolix.hublink.protocol.result.fist.FistDecode;
import cn.belnolix.hublink.protocol.result.fist.RealTimeFistInfo;
import cn.belnolix.hublink.transport.listener.TransportListener;
import cn.belnolix.hublink.transport.net.TransportType;

import java.io.Serializable;
import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Implements the parser, result, data, listener and transport callbacks itself, so one object
 * receives raw bytes, parsed results and outgoing data requests and answers all of them.
 */
public abstract class HubLinkBase implements PacketParser.Callback<TransportType>, ResultCallback<TransportType>, DataCallback, Listener, TransportListener<TransportType> {
    /**
     * Parser that receives each successfully read byte buffer. The constructor wires it back to
     * this object.
     */
    public final PacketParser cacheManager;
    /**
     * Final and set to true in the constructor, so each notify method that checks it takes its
     * mainHandler branch and listeners are called on the main looper.
     */
    public final boolean callOnMainThread;
    /**
     * Read only once, in the constructor, where it is copied to the parser.
     */
    public boolean enabled = true;
    public final FistDecode fistDecoder;
    /**
     * Every delivery loop skips null entries. As a HashSet it holds each listener once and gives
     * no fixed call order.
     */
    public final HashSet<HubListener> listeners;
    public boolean logEnabled;
    /**
     * Handler on the main looper. Its message codes mirror the direct-call paths, so listeners get
     * the same calls either way.
     */
    public final Handler mainHandler;

    /**
     * Checked by handleAckResult to decide whether an ack's serial number belongs to an
     * outstanding task.
     */
    public abstract boolean isAckPending(int sequence);

    /**
     * Used together with isConnected to decide whether handleTaskData sends an ack reply.
     */
    public abstract boolean isBusy();

    public abstract boolean isConnected(int hubId);

    /**
     * isSend is true for ack replies from handleTaskData and false for data forwarded by onData.
     * extra receives the task tag or the caller's extra object.
     */
    public abstract boolean sendData(boolean isSend, Object sender, Object receiver, int sequence, byte[] data, Object extra);

    public abstract InetSocketAddress getRemoteAddress();

    /**
     * Resolves the destination for a sequence number when onData forwards data.
     */
    public abstract InetSocketAddress getSocketAddress(int sequence);

    /**
     * May return null, in which case postAccessResult reports nothing and returns false.
     */
    public abstract BaseTaskTag getTask(int sequence);

    public HubLinkBase() {
        // Captured by the handler as the flag for any message whose arg1 is not 1.
        boolean defaultFlag = false;
        this.logEnabled = false;
        this.callOnMainThread = true;
        this.cacheManager = new PacketParser<>();
        this.fistDecoder = new FistDecode();
        this.listeners = new HashSet<>();
        this.mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg != null) {
                    boolean flag = msg.arg1 == 1 ? true : defaultFlag;
                    switch (msg.what) {
                        // Code 0 comes from notifyDisconnected, and every non-null listener gets
                        // onFinished.
                        case 0:
                            Iterator it = HubLinkBase.this.listeners.iterator();
                            while (it.hasNext()) {
                                HubListener listener = (HubListener) it.next();
                                if (listener != null) {
                                    listener.onFinished();
                                }
                            }
                            return;
                        // Code 1 comes from onSendError. An obj that is not an Exception,
                        // including null, is reported as a null error.
                        case 1:
                            Iterator it2 = HubLinkBase.this.listeners.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    return;
                                }
                                HubListener listener = (HubListener) it2.next();
                                if (listener != null) {
                                    listener.onError(msg.obj instanceof Exception ? (Exception) msg.obj : null);
                                }
                            }
                        // Code 2 comes from notifyByteArray. byte[] is Serializable, so the array
                        // stored with putByteArray is read back here; if the key holds anything
                        // else, listeners get null bytes.
                        case 2:
                            Serializable serial = msg.getData().getSerializable("byteArray");
                            Exception error = msg.obj instanceof Exception ? (Exception) msg.obj : null;
                            byte[] bytes = null;
                            if (serial instanceof byte[]) {
                                bytes = (byte[]) serial;
                            }
                            Iterator it3 = HubLinkBase.this.listeners.iterator();
                            while (true) {
                                if (!it3.hasNext()) {
                                    return;
                                }
                                HubListener listener = (HubListener) it3.next();
                                if (listener != null) {
                                    listener.onDataReceived(flag, error, bytes);
                                }
                            }
                        // Code 3: a message whose obj is not a byte[] is dropped without reaching
                        // any listener. The sent flag again comes from arg1.
                        case 3:
                            if (msg.obj instanceof byte[]) {
                                byte[] data = (byte[]) msg.obj;
                                Iterator it4 = HubLinkBase.this.listeners.iterator();
                                while (it4.hasNext()) {
                                    HubListener listener = (HubListener) it4.next();
                                    if (listener != null) {
                                        listener.onDataSent(flag, data);
                                    }
                                }
                                return;
                            }
                            return;
                        // Code 4 carries an already parsed result from onResult, so type dispatch
                        // happens on the main thread.
                        case 4:
                            HubLinkBase.this.dispatchResult(msg.obj);
                            return;
                        // Code 5 comes from postAccessResult. Each Bundle entry is read
                        // defensively, so a missing key leaves the access type null, success false
                        // and the extra info null instead of failing.
                        case 5:
                            AccessType at = null;
                            boolean result = false;
                            Object serialAt = null;
                            Bundle bundle = msg.getData();
                            if (bundle != null) {
                                result = bundle.getBoolean("boolean");
                                Serializable accessTypeValue = bundle.getSerializable("accessType");
                                if (accessTypeValue instanceof AccessType) {
                                    at = (AccessType) accessTypeValue;
                                }
                                Serializable taskTagValue = bundle.getSerializable("hubLinkTaskTag");
                                if (taskTagValue instanceof BaseTaskTag) {
                                    BaseTaskTag taskTag = (BaseTaskTag) taskTagValue;
                                    if (taskTag != null) {
                                        serialAt = taskTag.extraInfo;
                                    }
                                }
                            }
                            HubLinkBase.this.notifyAccessError(at, result, msg.obj instanceof Exception ? (Exception) msg.obj : null, serialAt);
                            return;
                        default:
                            return;
                    }
                }
            }
        };
        // Static hooks point at this object. Building a second instance overwrites them, so those
        // classes then work with the newest instance.
        AntSetPacketBuilder.hubLink = this;
        HubLinkHolder.hubLink = this;
        BleSetSender.sender = this;
        BleSetSender.receiver = this;
        // The parser reports parsed packets back to this object, which is why onResult and
        // handleTaskData live here.
        this.cacheManager.callback = this;
        this.cacheManager.hubBase = this;
        // Copies the current value once, so later writes to enabled do not reach the parser.
        this.cacheManager.enabled = this.enabled;
    }

    /**
     * Received bytes go to the packet parser; only success, the error and the buffer reach
     * listeners, the other parameters are not forwarded.
     */
    @Override
    public void notifyByteArray(TransportType type, boolean success, Long hubId, Object sender, Object receiver, Exception e, byte[] buffer) {
        // Only a successful read is parsed. A failed read still reaches listeners, with success
        // false and its exception.
        if (success) {
            this.cacheManager.feedBytes(type, sender, receiver, buffer);
        }
        if (this.callOnMainThread) {
            Message msg = this.mainHandler.obtainMessage(2);
            // arg1 carries success as 1 or 0, and the handler maps any value other than 1 to
            // false.
            msg.arg1 = success ? 1 : 0;
            msg.getData().putByteArray("byteArray", buffer);
            msg.obj = e;
            this.mainHandler.sendMessage(msg);
            return;
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            HubListener listener = (HubListener) it.next();
            if (listener != null) {
                listener.onDataReceived(success, e, buffer);
            }
        }
    }

    /**
     * A send that failed reaches listeners as an error.
     */
    @Override
    public void onSendError(TransportType type, boolean failed, Long sequence, Object sender, Object receiver, Exception e, byte[] data) {
        // Listeners see only the exception, which may be null; the handler turns any non-Exception
        // obj into null.
        if (this.callOnMainThread) {
            this.mainHandler.sendMessage(this.mainHandler.obtainMessage(1, e));
            return;
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            HubListener listener = (HubListener) it.next();
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    @Override
    public void notifyDisconnected(TransportType type) {
        // Posts code 0, so listeners receive onFinished on the main thread; the transport type is
        // not passed on.
        if (this.callOnMainThread) {
            this.mainHandler.sendMessage(this.mainHandler.obtainMessage(0));
            return;
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            HubListener listener = (HubListener) it.next();
            if (listener != null) {
                listener.onFinished();
            }
        }
    }

    /**
     * Forwards outgoing data to the subclass with isSend false. It goes from the remote address to
     * the socket address the subclass resolves for this sequence.
     */
    @Override
    public void onData(int channelIndex, int sequence, byte[] data, Object extra) {
        sendData(false, getRemoteAddress(), getSocketAddress(sequence), sequence, data, extra);
    }

    @Override
    public void onResult(TransportType type, Object hubMac, Object customParam, Object result) {
        if (result instanceof Result902) {
            Result902 result902 = (Result902) result;
        }
        // Ack results are consumed here and never reach listeners through dispatchResult. Every
        // other result, null included, is posted as code 4, and dispatchResult then ignores a
        // null.
        if (result instanceof AckResult902) {
            handleAckResult(hubMac, customParam, (AckResult902) result);
        } else if (this.callOnMainThread) {
            this.mainHandler.sendMessage(this.mainHandler.obtainMessage(4, result));
        } else {
            dispatchResult(result);
        }
    }

    /**
     * Calls exactly one HubListener method per listener, chosen by the first instanceof test the
     * result passes, so a result that matches several tests is delivered only for the first.
     * WifiScanResult902, AckResult902 and any type not tested reach no listener, and a null result
     * does nothing.
     */
    public final void dispatchResult(Object result) {
        if (result != null) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                HubListener listener = (HubListener) it.next();
                if (listener != null) {
                    if (result instanceof HeartRateResult902) {
                        listener.onHeartRate((HeartRateResult902) result);
                    } else if (result instanceof BikeResult902) {
                        listener.onBike((BikeResult902) result);
                    } else if (result instanceof CadenceResult902) {
                        listener.onCadence((CadenceResult902) result);
                    } else if (result instanceof SpeedResult902) {
                        listener.onSpeed((SpeedResult902) result);
                    } else if (result instanceof SkipResult902) {
                        listener.onSkip((SkipResult902) result);
                    } else if (result instanceof AntSetResult902) {
                        listener.onAntSet((AntSetResult902) result);
                    } else if (result instanceof BleBroadcastResult902) {
                        listener.onBleBroadcast((BleBroadcastResult902) result);
                    } else if (result instanceof BleConnectedResult902) {
                        listener.onBleConnected((BleConnectedResult902) result);
                    } else if (result instanceof BleDataResult902) {
                        listener.onBleData((BleDataResult902) result);
                    } else if (result instanceof RealTimeFistInfo) {
                        listener.onRealTimeFist((RealTimeFistInfo) result);
                    } else if (result instanceof BleSetResultResult902) {
                        listener.onBleSetResult((BleSetResultResult902) result);
                    } else if (result instanceof HeartBeatResult902) {
                        listener.onHeartBeat((HeartBeatResult902) result);
                    } else if (result instanceof WifiSetResult902) {
                        listener.onWifiSet((WifiSetResult902) result);
                    } else if (result instanceof WifiSetResultResult902) {
                        listener.onWifiSetResult((WifiSetResultResult902) result);
                    } else if (!(result instanceof WifiScanResult902)) {
                        if (result instanceof FecResult902) {
                            listener.onFec((FecResult902) result);
                        } else if (!(result instanceof AckResult902)) {
                            if (result instanceof ThirdAntResult902) {
                                listener.onThirdAnt((ThirdAntResult902) result);
                            } else if (result instanceof AntSetOverResult902) {
                                listener.onAntSetOver((AntSetOverResult902) result);
                            } else if (result instanceof HubWorkReportResult902) {
                                listener.onHubWorkReport((HubWorkReportResult902) result);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when three things hold: the ack's serial number passes
     * AntSetPacketBuilder.isUint16, the subclass still has it pending, and postAccessResult
     * accepts the task. Example: an ack with serial 42 while task 42 is pending leads to
     * getTask(42) being reported with success true and no exception.
     */
    public boolean handleAckResult(Object hubMac, Object customParam, AckResult902 ack) {
        if (ack == null) {
            return false;
        }
        int i = ack.ackPacketSerialNumber;
        // isUint16 runs first, so isAckPending is never asked about a serial that fails it.
        if (AntSetPacketBuilder.isUint16(i) && isAckPending(i)) {
            return postAccessResult(getTask(i), true, null);
        }
        return false;
    }

    /**
     * Returns false without notifying anyone when the task or its access type is null. Otherwise
     * it returns true once the result is posted as code 5 or delivered directly. True does not
     * mean the access succeeded; that is the success argument.
     */
    public boolean postAccessResult(BaseTaskTag taskTag, boolean success, Exception exception) {
        boolean mainThread = this.callOnMainThread;
        if (taskTag == null) {
            return false;
        }
        AccessType accessType = taskTag.accessType;
        if (accessType == null) {
            return false;
        }
        if (mainThread) {
            Message msg = this.mainHandler.obtainMessage(5, exception);
            Bundle bundle = new Bundle();
            bundle.putSerializable("accessType", accessType);
            // The whole task tag travels in the Bundle so the handler can read its extraInfo.
            // putSerializable requires BaseTaskTag to be Serializable.
            bundle.putSerializable("hubLinkTaskTag", taskTag);
            bundle.putBoolean("boolean", success);
            msg.setData(bundle);
            this.mainHandler.sendMessage(msg);
        } else {
            notifyAccessError(accessType, success, exception, taskTag.extraInfo);
        }
        return true;
    }

    /**
     * Reports successes as well as failures, because handleAckResult comes here with success true.
     * Listeners get the access type, the success flag and the exception.
     */
    public final void notifyAccessError(AccessType accessType, boolean success, Exception e, Object deviceInfo) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            HubListener listener = (HubListener) it.next();
            if (listener != null) {
                listener.onAccessResult(accessType, success, e);
            }
        }
    }

    /**
     * Looks the hub up by MAC in the shared HubCache instance; no state of this object is
     * involved.
     */
    public final Hub findHub(String mac) {
        return HubCache.getInstance().getHub(mac);
    }

    /**
     * Builds and sends a reply to an incoming packet whose ack equals 1 and that carries a
     * non-null callbacks payload. Every other packet, null included, sends nothing. The reply
     * reuses the packet's hubId and serial number so the peer can match it.
     */
    public final void handleTaskData(TransportType type, Object sender, Object receiver, AbstractPacket902 abstractPacket902) {
        BaseTaskTag taskTag;
        if (abstractPacket902 == null || abstractPacket902.ack != 1) {
            taskTag = null;
        } else {
            byte[] payload = abstractPacket902.callbacks;
            if (payload == null) {
                taskTag = null;
            } else {
                // The first payload byte decides whether xorPayload runs before escape; an empty
                // payload is escaped as it is.
                byte[] escaped = ProtocolCodec.escape(payload.length > 0 && PacketParser.isNotFrameStart(payload[0]) ? ProtocolCodec.xorPayload(payload) : payload);
                // The reply is a new AckTaskTag marked internalOperation, and its dataToSend is
                // the escaped payload.
                taskTag = new AckTaskTag();
                taskTag.internalOperation = true;
                byte dataType = payload.length > 0 ? payload[0] : 0;
                // Sender and receiver are swapped so the reply goes back to the packet's origin.
                taskTag.sender = receiver;
                taskTag.receiver = sender;
                taskTag.hubId = abstractPacket902.hubId;
                taskTag.pkgNum = abstractPacket902.packetSerialNumber;
                taskTag.dataToSend = escaped;
            }
        }
        // A reply goes out when the link is not busy, or, while busy, only if the packet's hub is
        // connected; otherwise it is dropped with no error. Example: while busy with hub 3
        // disconnected, a packet from hub 3 gets no reply.
        if (taskTag != null && (!isBusy() || isConnected(abstractPacket902.hubId))) {
            int i = abstractPacket902.packetSerialNumber;
            // Records the transport that delivered the packet on the tag. sendData receives the
            // tag as its extra argument, with isSend true.
            taskTag.transport = type;
            sendData(true, receiver, sender, i, taskTag.dataToSend, taskTag);
        }
    }
}
