/*
 * Task tag that keeps BleSetResult entries keyed by Integer in a Hashtable, plus a success
 * counter, starting empty and zero.
 */
package cn.belnolix.hublink.manager.task;

import cn.belnolix.hublink.manager.base.task.BaseTaskTag;
import cn.belnolix.hublink.manager.entity.AccessType;
import cn.belnolix.hublink.protocol.bleset.BleSetResult;

import java.net.InetSocketAddress;
import java.util.Hashtable;
import java.util.Map;

public class SetBleTaskTag extends BaseTaskTag {
    public Hashtable<Integer, BleSetResult> bleSetResultMap;
    public int successCount;

    public SetBleTaskTag() {
        this.bleSetResultMap = new Hashtable();
    }

    /**
     * This constructor creates an empty bleSetResultMap, like the no-arg one.
     */
    public SetBleTaskTag(boolean internalOperation, int pkgNum, AccessType reqType, InetSocketAddress udp, Object poll, BleSetResult serial) {
        super(internalOperation, pkgNum, reqType, udp, poll, serial);
        this.bleSetResultMap = new Hashtable();
    }

    /**
     * Returns the live map, not a copy, so callers' changes show in this tag; the lock covers only
     * reading the field, while Hashtable synchronizes each single operation itself.
     */
    public final Map<Integer, BleSetResult> getBleSetResultMap() {
        synchronized (this) {
            return this.bleSetResultMap;
        }
    }

    @Override
    public final String toString() {
        return "SetBleTaskTag{" +
                "pkgNumBleSetResultMap=" + this.bleSetResultMap +
                ", successCnt=" + successCount +
                '}' + ' ' + super.toString();
    }
}
