/*
 * Lists the kinds of device the library knows, each paired with a display name and a small numeric
 * index from 0x01 to 0x09.
 */
package com.belnolix.devicelib.base.entity;

public enum DeviceType {
    Tracker("Tracker", 0x01),
    Scale("Scale",0x02),
    HRMonitor("HRMonitor",0x03),
    Cadence("Cadence",0x04),
    Jump("Jump",0x05),
    ArmBand("ArmBand",0x06),
    KettleBell("KettleBell", 0x07),

    BikeComputer("BikeComputer",0x08),

    HubConfig("HubConfig",0x09);


    private String name;
    private int index;

    private DeviceType(String name, int index) {
        this.name = name;
        this.index = index;
    }

    @Override
    public String toString() {
        // Joins the decimal index and the name with an underscore: Scale gives 2_Scale, and
        // HubConfig gives 9_HubConfig.
        return index + "_" + name;
    }
}
