package cn.belnolix.hublink.protocol;

import java.util.HashMap;

/**
 * Per-sensor state: last raw sample, zero-run baseline and last reported values; -1.0 means no
 * value yet.
 */
public class WheelCadenceData {
    public String sensorId;
    public final HashMap cadenceBaseline = new HashMap();
    public final HashMap speedBaseline = new HashMap();
    public final HashMap lastCadenceData = new HashMap();
    public final HashMap lastWheelData = new HashMap();
    public double lastCadence = -1.0D;
    public double lastSpeed = -1.0D;
    public double wheelCircumference = 2.096D;

    /**
     * Undoes counter wrap when a delta is negative. For 2 bytes, 3 - 65534 = -65531 becomes 5,
     * using a 65536 wrap. For 4 bytes 4294967296 is added, and any other width is left
     * unchanged.
     */
    public static double adjustRollover(double current, int bytes) {
        if (current < 0.0D) {
            current = current + (bytes == 4 ? 4294967296.0D : (bytes == 2 ? 65536.0D : 0.0D));
        }

        return current;
    }
}
