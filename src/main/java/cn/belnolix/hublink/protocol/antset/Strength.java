/*
 * Strength command; toString prints a fixed zero strength plus the base text.
 */
package cn.belnolix.hublink.protocol.antset;

/**
 * 力度控制
 */
public class Strength extends AntSetCmdBase {

    @Override
    public final String toString() {
        return "Strength{" +
                "strength=0.0" +
                "} " + super.toString();
    }
}
