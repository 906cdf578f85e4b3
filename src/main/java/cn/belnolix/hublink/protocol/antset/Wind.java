/*
 * Wind resistance command; toString prints fixed zero wind resistance, speed and coefficient, then
 * the base command text.
 */
package cn.belnolix.hublink.protocol.antset;

/**
 * 风阻
 */
public class Wind extends AntSetCmdBase {

    @Override
    public final String toString() {
        return "Wind{" +
                "windResistance=0.0" +
                ", windSpeed=0" +
                ", resistanceCoefficient=0.0" +
                "} " + super.toString();
    }
}
