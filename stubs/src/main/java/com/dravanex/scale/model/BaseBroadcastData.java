// Stand-in for the broadcast decoder of the QN scale vendor's BLE core (not in the tree, not
// served by any registry): the reading a broadcast-only scale or kitchen scale sends in its
// advertisement. The vendor's broadcast formats are not known here, so parse reads none.
package com.dravanex.scale.model;

public class BaseBroadcastData {
    public double weight;
    public int measureCode;
    public int resistance;
    /**
     * Whether the reading is final.
     */
    public boolean complete;
    /**
     * The unit code of the reading, 1 to 5.
     */
    public int unit;
    /**
     * Kitchen scales: steady, tared, over the maximum.
     */
    public boolean stable;
    public boolean peel;
    public boolean overload;

    /**
     * The reading in an advertisement of a scale of this decoder type, null when it holds none.
     */
    public static BaseBroadcastData parse(int deviceType, byte[] advertisement) {
        return null;
    }
}
