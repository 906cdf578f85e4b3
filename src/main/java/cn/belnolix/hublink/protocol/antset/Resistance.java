/*
 * Resistance command; toString prints a fixed zero percentage followed by the base text.
 */
package cn.belnolix.hublink.protocol.antset;

/**
 * 阻力
 */
public class Resistance extends AntSetCmdBase {

    @Override
    public final String toString() {
        return "Resistance{" +
                "resistancePercent=0.0" +
                "} " + super.toString();
    }
}
