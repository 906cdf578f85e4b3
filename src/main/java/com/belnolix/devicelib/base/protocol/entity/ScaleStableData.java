/*
 * Stable scale reading: a weight, a unit code that defaults to 0, an electrical impedance and an
 * encrypted impedance value.
 */
package com.belnolix.devicelib.base.protocol.entity;

public class ScaleStableData {
    public float weight;
    public int weightUnit = 0;
    public float eleImpedance;
    public float encryptImpedance; //encryption

    @Override
    public final String toString() {
        // Each field after the class name goes on its own line, and the text ends with a newline.
        return "ScaleStableData{" +
                "\nweight=" + weight +
                "\nweightUnit=" + weightUnit +
                "\neleImpedance=" + eleImpedance +
                "\nencryptImpedance=" + encryptImpedance +
                "}\n";
    }

}
