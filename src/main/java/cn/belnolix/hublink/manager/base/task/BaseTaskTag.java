/*
 * Mutable per-request record with public fields for a hub task: operation flag and outcome,
 * package number and hub id, access type, endpoints, outgoing bytes, extra info, transport, and
 * the scheduled and send futures. Subclasses add their own fields and print them ahead of these in
 * toString.
 */
package cn.belnolix.hublink.manager.base.task;

import cn.belnolix.hublink.manager.entity.AccessType;
import cn.belnolix.hublink.protocol.bleset.BleSetResult;
import cn.belnolix.hublink.transport.net.TransportType;
import cn.belnolix.hublink.utils.HexUtil;

import io.netty.channel.ChannelFuture;

import java.io.Serializable;
import java.net.InetSocketAddress;
import java.util.concurrent.ScheduledFuture;

public class BaseTaskTag implements Serializable {
    public boolean internalOperation;
    public boolean success;
    public int pkgNum;
    public int hubId;
    public AccessType accessType;
    public Object sender;
    public Object receiver;
    public byte[] dataToSend;
    public Object extraInfo;
    public TransportType transport;
    public ScheduledFuture taskFuture;
    public ChannelFuture sendDataFuture;

    /**
     * New tags start not internal, unsuccessful, with no access type or transport; numeric fields
     * are 0 and other references null.
     */
    public BaseTaskTag() {
        internalOperation = false;
        success = false;
        accessType = null;
        this.transport = null;
    }


    /**
     * pkgNum is stored as given; hubId stays 0 until set by the caller.
     */
    public BaseTaskTag(boolean internalOperation, int pkgNum, AccessType accessType, InetSocketAddress sender, Object receiver, BleSetResult extraInfo) {
        // dataToSend and both futures keep their null defaults, and transport stays null.
        this.transport = null;
        this.internalOperation = internalOperation;
        this.pkgNum = pkgNum;
        this.success = false;
        this.accessType = accessType;
        this.sender = sender;
        this.receiver = receiver;
        this.extraInfo = extraInfo;
    }

    /**
     * Shallow copy: arrays, futures and endpoint objects are shared with base, not duplicated, and
     * only fields declared here are copied, so subclass fields stay unchanged. A null base resets
     * every field to the state the no-arg constructor leaves.
     */
    public final void copyFrom(BaseTaskTag base) {
        if (base == null) {
            this.internalOperation = false;
            this.success = false;
            this.pkgNum = 0;
            this.hubId = 0;
            this.accessType = null;
            this.sender = null;
            this.receiver = null;
            this.dataToSend = null;
            this.extraInfo = null;
            this.transport = null;
            this.taskFuture = null;
            this.sendDataFuture = null;
        } else {
            this.internalOperation = base.internalOperation;
            this.success = base.success;
            this.pkgNum = base.pkgNum;
            this.hubId = base.hubId;
            this.accessType = base.accessType;
            this.sender = base.sender;
            this.receiver = base.receiver;
            this.dataToSend = base.dataToSend;
            this.extraInfo = base.extraInfo;
            this.transport = base.transport;
            this.taskFuture = base.taskFuture;
            this.sendDataFuture = base.sendDataFuture;
        }
    }

    @Override
    public String toString() {
        return "HubLinkTaskTag{" +
                "isInternalOperation=" + internalOperation +
                ", success=" + success +
                ", pkgNum=" + pkgNum +
                ", hubId=" + hubId +
                ", accessType=" + accessType +
                ", sender=" + sender +
                ", receiver=" + receiver +
                ", dataToSend=" + HexUtil.toHex(dataToSend) +
                ", extraInfo=" + extraInfo +
                ", taskFuture=" + taskFuture +
                ", sendDataFuture=" + sendDataFuture +
                '}';
    }
}
