/*
 * Holds an Integer index; the int constructor ignores its argument and sets zero.
 */
package cn.belnolix.hublink.protocol.bleset;

public class HubIndexHolder {
    public Integer index;

    public HubIndexHolder() {}

    public HubIndexHolder(int i) {
        this.index = 0;
    }
}
