/*
 * Receive buffer that adds flags for whether data is available and whether non-real-time data has
 * ended.
 */
package com.belnolix.devicelib.base.protocol.entity;

public class ReceiveDataContainer extends DataContainer{

    public boolean isDataAvailable = false;
    public boolean isNrtDataEnd = false;

    /**
     * Returns the container to its new state, with both flags false and the byte list emptied, so
     * it can be reused.
     */
    public final void reset() {
        this.isDataAvailable = false;
        this.isNrtDataEnd = false;
        this.byteList.clear();
    }

    @Override
    public final String toString() {
        // Leaves out the byte list, so only the two flags are shown.
        return "ReceiveDataContainer{" +
                "isDataAvailable=" + isDataAvailable +
                ", isNrtDataEnd=" + isNrtDataEnd +
                '}';
    }
}
