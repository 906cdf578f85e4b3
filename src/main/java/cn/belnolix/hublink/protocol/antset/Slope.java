/*
 * Slope command; toString prints fixed zero slope and roll coefficient, then the base text.
 */
package cn.belnolix.hublink.protocol.antset;

/**
 * 坡度
 */
public class Slope extends AntSetCmdBase {

    @Override
    public final String toString() {
        return "Slope{" +
                "slope=0.0" +
                ", rollResistanceCoefficient=0.0" +
                "} " + super.toString();
    }
}
