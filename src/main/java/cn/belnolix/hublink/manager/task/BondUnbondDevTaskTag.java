/*
 * Task tag for bind or unbind requests: isBondTask defaults to true and wifiSetResult starts null;
 * toString prints both before the base fields.
 */
package cn.belnolix.hublink.manager.task;

import cn.belnolix.hublink.manager.base.task.BaseTaskTag;
import cn.belnolix.hublink.protocol.result.WifiSetResult902;

public class BondUnbondDevTaskTag extends BaseTaskTag {
    public boolean isBondTask = true;
    public WifiSetResult902 wifiSetResult;

    public BondUnbondDevTaskTag() {

    }

    @Override
    public final String toString() {
        return ("BondUnbondDevTaskTag{" + "isBondTask=" + isBondTask + ", wifiSetResult902=" + wifiSetResult + '}' + ' ' + super.toString());
    }

}
