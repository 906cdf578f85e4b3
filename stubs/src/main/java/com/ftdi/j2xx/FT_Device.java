// Stand-in for FTDI's D2XX driver library (com.ftdi.j2xx, a jar that FTDI ships and no registry
// serves), written from its one caller (FtdiTransport), which names its members as R8 renamed them.
// One opened FTDI device; none can be opened here, so an instance acts as a closed device.
package com.ftdi.j2xx;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

public class FT_Device {

    /** The device's USB connection. */
    public UsbDeviceConnection f;
    /** The device's bulk-out endpoint. */
    public UsbEndpoint d;

    FT_Device() {
    }

    /** Whether the device is open. */
    public boolean f() {
        return false;
    }

    /** Closes the device. */
    public void a() {
    }

    /** The number of bytes waiting to be read. */
    public int e() {
        return 0;
    }

    /** Reads up to length bytes into data; answers how many were read. */
    public int g(int length, byte[] data) {
        return 0;
    }
}
