package com.qn.device.out;

public class QNConfig {
    /**
     * No unit or range is enforced here.
     */
    public int timeout;
    /**
     * The weight unit shown, as the scale's unit code.
     */
    public int unit;
}
