/*
 * Adds a success flag, false until set, to the command fields, and prints it before them.
 */
package cn.belnolix.hublink.protocol.bleset;

//蓝牙设置的回复指令对象
public class BleSetResult extends BleSetCmd{
    public boolean isSuccess=false; //是否处理成功

    @Override
    public final String toString() {
        return "BleSetResult{" +
                "isSuccess=" + isSuccess +
                "} " + super.toString();
    }
}
