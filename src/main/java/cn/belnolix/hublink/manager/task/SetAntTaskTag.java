/*
 * Task tag with no extra fields; toString prints an empty block before the base fields.
 */
package cn.belnolix.hublink.manager.task;

import cn.belnolix.hublink.manager.base.task.BaseTaskTag;

public class SetAntTaskTag extends BaseTaskTag {

    public SetAntTaskTag() {

    }

    @Override
    public final String toString() {
        return "SetAntTaskTag{" +
                '}' + ' ' + super.toString();
    }
}
