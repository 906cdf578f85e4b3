/*
 * Task tag adding no fields; toString prints an empty block before the base fields.
 */
package cn.belnolix.hublink.manager.task;

import cn.belnolix.hublink.manager.base.task.BaseTaskTag;

public class AckTaskTag extends BaseTaskTag {

    public AckTaskTag() {

    }

    @Override
    public final String toString() {
        return "AckTaskTag{" +
                '}' + ' ' + super.toString();
    }
}
