/*
 * Custom Ant set command whose toString always prints data=null followed by the base command text.
 */
package cn.belnolix.hublink.protocol.antset;

import java.util.Arrays;

public class CustomAntSetCmd extends AntSetCmdBase {

    @Override
    public final String toString() {
        return "CustomAntSetCmd{" +
                "data=" + Arrays.toString((byte[]) null) +
                "} " + super.toString();
    }
}
