/*
 * Task tag holding one network-mode boolean, false by default, which toString prints before the
 * base fields.
 */
package cn.belnolix.hublink.manager.task;

import cn.belnolix.hublink.manager.base.task.BaseTaskTag;

public class SetHubNetworkModeTaskTag extends BaseTaskTag {
    public boolean internalOrExternalNetworkMode;

    public SetHubNetworkModeTaskTag() {

    }

    @Override
    public final String toString() {
        return "SetHubNetworkModeTaskTag{" +
                "internalOrExternalNetworkMode=" + internalOrExternalNetworkMode +
                '}' + ' ' + super.toString();
    }
}
