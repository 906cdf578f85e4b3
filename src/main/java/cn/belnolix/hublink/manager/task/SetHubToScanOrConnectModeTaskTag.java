/*
 * Task tag with no fields of its own; toString prints the fixed text scanOrConnectMode=false, then
 * the base fields.
 */
package cn.belnolix.hublink.manager.task;

import cn.belnolix.hublink.manager.base.task.BaseTaskTag;

public class SetHubToScanOrConnectModeTaskTag extends BaseTaskTag {

    public SetHubToScanOrConnectModeTaskTag() {

    }

    @Override
    public final String toString() {
        return "SetHubToScanOrConnectModeTaskTag{" +
                "scanOrConnectMode=false" +
                '}' + ' ' + super.toString();
    }
}
